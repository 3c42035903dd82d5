/*
 * An edit text that reports the back key to an optional listener before the input method handles
 * it, usually the moment the soft keyboard is being dismissed; the event still goes on to the
 * view's normal key dispatch.
 */
package com.rentavel.hunterwallet.ui.edittext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class DetectKeyboardEditText extends AppCompatEditText {

    public interface OnKeyboardEventListener {
        void onKeyboardDismiss();
    }

    private OnKeyboardEventListener listener = null;

    public DetectKeyboardEditText(Context context) {
        super(context);
    }

    public DetectKeyboardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DetectKeyboardEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnKeyboardEventListener(OnKeyboardEventListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Key action is not checked, so a press and its release each notify the listener.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (listener != null) {
                listener.onKeyboardDismiss();
            }
        }

        return super.dispatchKeyEvent(event);
    }

}
