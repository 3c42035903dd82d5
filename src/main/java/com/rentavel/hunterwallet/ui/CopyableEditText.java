/*
 * An EditText that shows a 14dp copy icon at its right edge while it holds text, and copies the
 * whole text to the clipboard when a press starts on that icon and is then released. Errors are
 * shown in an EditTextErrorPopup drop-down instead of the platform bubble, and any text change
 * closes it. The icon hit-test in onTouchEvent and the copy step share the touchFlag field, so
 * each ACTION_DOWN decides what the following ACTION_UP does.
 */
package com.rentavel.hunterwallet.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.rentavel.hunterwallet.R;
import com.rentavel.hunterwallet.ui.popup.EditTextErrorPopup;
import com.rentavel.hunterwallet.utils.SystemUtil;

public class CopyableEditText extends AppCompatEditText {

    /**
     * Bounds are set once to 14dp square, which setCompoundDrawables in onTextChanged relies on
     * because that call keeps a drawable's existing bounds.
     */
    private Drawable copyDrawable;
    /**
     * Created lazily on the first non-null error and reused afterwards; its width is the measured
     * width at that first creation only.
     */
    private EditTextErrorPopup errorPopup;
    private EvetListener evetListener;

    public void setEvetListener(EvetListener evetListener) {
        this.evetListener = evetListener;
    }

    /**
     * Notified only after a non-empty text has actually been put on the clipboard.
     */
    public interface EvetListener {
        void onTextCopied(String text);
    }

    public CopyableEditText(Context context) {
        this(context, null);
    }

    public CopyableEditText(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.editTextStyle);
    }

    public CopyableEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * True only between an ACTION_DOWN that landed on the icon area and the next ACTION_UP.
     */
    private boolean touchFlag = false;


    private void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        setCompoudDrawalbe(R.drawable.ic_copy);
        int padding = SystemUtil.dp2px(getContext(), 10);
        // Sets 10dp padding on all four sides.
        setPadding(padding, padding, padding, padding);

    }

    private void setCompoudDrawalbe(int resId) {
        copyDrawable = ContextCompat.getDrawable(getContext(), resId);
        int width = SystemUtil.dp2px(getContext(), 14);
        int height = SystemUtil.dp2px(getContext(), 14);
        copyDrawable.setBounds(0, 0, width, height);
        setCompoundDrawablePadding(getContext().getResources().getDimensionPixelOffset(R.dimen.padding_5dp));
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Any edit closes an open error popup, so a shown error lasts only until the user types.
        if (errorPopup != null && errorPopup.isShowing()) {
            errorPopup.dismiss();
        }
        // Empty text removes the icon; the touch band still exists then, but a tap there copies
        // nothing because copyTextToClipboard skips empty text.
        if (getText().toString().isEmpty()) {
            setCompoundDrawables(null, null, null, null);
        } else {
            setCompoundDrawables(null, null, copyDrawable, null);
        }
    }

    @Override
    public void setError(CharSequence error) {
        // A null error only hides the popup and keeps it for reuse.
        if (error == null) {
            if (errorPopup != null && errorPopup.isShowing()) {
                errorPopup.dismiss();
            }
            return;
        }
        if (errorPopup == null) {
            errorPopup = new EditTextErrorPopup(getContext(), getMeasuredWidth());
        }
        errorPopup.setErrorMessage(error.toString());
        errorPopup.showDropDown(this);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                // a press counts as a copy tap when it lands on the right-hand drawable
                float edtWidth = this.getPaddingRight();
                // The band uses the drawable's intrinsic width, not the 14dp bounds: with width
                // 300, paddingRight 30, drawable padding 15 and intrinsic width 42, presses at x
                // from 213 to 270 count.
                float leftEdgeOfRightDrawable = getCompoundDrawablePadding() + copyDrawable.getIntrinsicWidth();
                if (event.getX() >= getWidth() - edtWidth - leftEdgeOfRightDrawable &&
                        event.getX() <= getWidth() - edtWidth) {
                    touchFlag = true;
                } else {
                    touchFlag = false;
                }

                break;


            case MotionEvent.ACTION_UP:
                // A matching release copies and returns true without calling super, so default
                // handling of that release is skipped; other actions fall through to super.
                if (touchFlag) {
                    copyTextToClipboard();
                    touchFlag = false;
                    return true;
                } else {
                    touchFlag = false;
                }


                break;
        }
        return super.onTouchEvent(event);
    }

    private void copyTextToClipboard() {
        // Both the clipboard and the listener receive the same full text string.
        if (getText() != null && !getText().toString().isEmpty()) {
            SystemUtil.copyTextToClipboard(getContext(), getText().toString());
            if (evetListener != null) {
                evetListener.onTextCopied(getText().toString());
            }
        }
    }


}
