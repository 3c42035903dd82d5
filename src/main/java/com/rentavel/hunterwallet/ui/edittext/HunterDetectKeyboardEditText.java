/*
 * Same back-key detection as the plain detecting edit text, built on HunterEditText instead: a
 * listener set through the setter hears the back key ahead of the input method, and the event then
 * goes through the view's normal dispatch.
 */
package com.rentavel.hunterwallet.ui.edittext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.rentavel.hunterwallet.ui.HunterEditText;

public class HunterDetectKeyboardEditText extends HunterEditText {

    public interface OnKeyboardEventListener {
        void onKeyboardDismiss();
    }

    private OnKeyboardEventListener listener = null;

    public HunterDetectKeyboardEditText(Context context) {
        super(context);
    }

    public HunterDetectKeyboardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HunterDetectKeyboardEditText(Context context, AttributeSet attrs,
                                        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnKeyboardEventListener(OnKeyboardEventListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (listener != null) {
                listener.onKeyboardDismiss();
            }
        }

        // The result of normal dispatch, not of the pre-IME hook, decides whether the back key
        // counts as consumed.
        return super.dispatchKeyEvent(event);
    }

}
