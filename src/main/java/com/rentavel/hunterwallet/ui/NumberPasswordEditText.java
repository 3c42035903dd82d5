/*
 * A numeric PIN field built on HunterEditText: input is digits only, masked, and capped at 6
 * characters, with an eye icon at the right edge. A press that starts on the icon and is released
 * switches between masked and plain numeric input, swaps the icon and keeps the cursor at the end.
 * onTouchEvent and toggleRevealPassword share touchFlag and isPwdShowing, and error popups come
 * unchanged from the parent class.
 */
package com.rentavel.hunterwallet.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.rentavel.hunterwallet.R;
import com.rentavel.hunterwallet.utils.SystemUtil;

public class NumberPasswordEditText extends HunterEditText {

    /**
     * Replaced with a new drawable on every toggle; the touch band reads its intrinsic width.
     */
    private Drawable revealDrawable;
    /**
     * False means masked, which is the state init sets.
     */
    private boolean isPwdShowing = false;

    public NumberPasswordEditText(Context context) {
        this(context, null);
    }

    public NumberPasswordEditText(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.editTextStyle);
    }

    public NumberPasswordEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The base constructor already ran this override once; this second call runs after the
        // field initializers have reset isPwdShowing and touchFlag to false, so the field ends in
        // the masked state.
        init(context, attrs, defStyleAttr);
    }

    private boolean touchFlag = false;

    @Override
    protected void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super.init(context, attrs, defStyleAttr);

        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Resets the typeface to the default after the input-type change.
        setTypeface(Typeface.DEFAULT);

        setCompoudDrawalbe(R.drawable.ic_eye);
        int padding = SystemUtil.dp2px(getContext(), 10);
        // Replaces the base 10dp by 5dp padding with 10dp on all sides.
        setPadding(padding, padding, padding, padding);
        // Replaces any existing filters with a 6-character cap, so a seventh digit typed after
        // 123456 is dropped.
        setFilters(new InputFilter[] { new InputFilter.LengthFilter(6) });

    }

    private void setCompoudDrawalbe(int resId) {
        revealDrawable = ContextCompat.getDrawable(getContext(), resId);
        // Bounds come from the drawable's intrinsic size here, so the hit band matches the drawn
        // icon; the icon stays even when the text is empty.
        setCompoundDrawablesWithIntrinsicBounds(null, null, revealDrawable, null);
        setCompoundDrawablePadding(getContext().getResources().getDimensionPixelOffset(R.dimen.padding_5dp));
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                // a press counts as a toggle tap when it lands on the right-hand drawable
                float edtWidth = this.getPaddingRight();
                // With width 320, paddingRight 30, drawable padding 15 and intrinsic width 48,
                // presses at x from 227 to 290 start a toggle.
                float leftEdgeOfRightDrawable = getCompoundDrawablePadding() + revealDrawable.getIntrinsicWidth();
                if (event.getX() >= getWidth() - edtWidth - leftEdgeOfRightDrawable &&
                        event.getX() <= getWidth() - edtWidth) {
                    touchFlag = true;
                }
                else {
                    touchFlag = false;
                }

                break;


            case MotionEvent.ACTION_UP:
                // A matching release toggles and returns true without calling super, so default
                // handling of that release is skipped.
                if (touchFlag) {
                    toggleRevealPassword();
                    touchFlag = false;
                    return true;
                }
                else {
                    touchFlag = false;
                }

                break;
        }
        return super.onTouchEvent(event);
    }


    /**
     * Toggle password reveal on the EditText.
     */
    private void toggleRevealPassword() {
        if (isPwdShowing) {
            // Hide password
            setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            setTypeface(Typeface.DEFAULT);
            // Moves the cursor to the end after the input-type change, e.g. to 4 when four digits
            // are entered.
            setSelection(getText().length());

            setCompoudDrawalbe(R.drawable.ic_eye);
        } else {
            // Show password
            setInputType(InputType.TYPE_CLASS_NUMBER);
            setTypeface(Typeface.DEFAULT);
            setSelection(getText().length());

            setCompoudDrawalbe(R.drawable.ic_eyeclose);
        }

        // The flag is flipped only after the new input type and icon are applied.
        isPwdShowing = !isPwdShowing;

        invalidate();
    }

}
