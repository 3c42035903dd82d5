/*
 * A TextView with a white stroked background and 10dp by 5dp padding that shows errors in an
 * EditTextErrorPopup drop-down, with the same behaviour as HunterEditText. setError and
 * setErrorWithAction open the popup and mark the view selected; a null error or any text change,
 * including a programmatic setText, closes it, restores the background and clears selection.
 */
package com.rentavel.hunterwallet.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.rentavel.hunterwallet.R;
import com.rentavel.hunterwallet.ui.popup.EditTextErrorPopup;
import com.rentavel.hunterwallet.utils.SystemUtil;

/**
 * 1. 可设置文本错误，弹窗显示
 */
public class HunterTextView extends AppCompatTextView {


    /**
     * Created lazily and shared by both show methods; the last show call decides its content.
     */
    private EditTextErrorPopup errorPopup;
    /**
     * Held so each dismiss can restore the original background.
     */
    private Drawable bg;

    public HunterTextView(Context context) {
        this(context, null);
    }

    public HunterTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.editTextStyle);
    }

    public HunterTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }


    /**
     * Called from the constructor, so a subclass override runs before that subclass's field
     * initializers.
     */
    protected void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        bg = ContextCompat.getDrawable(context, R.drawable.bg_edittext_white_with_stroke_small);
        setBackground(bg);
        int padding = SystemUtil.dp2px(getContext(), 10);
        int padding2 = SystemUtil.dp2px(getContext(), 5);
        // Padding is 10dp left and right, 5dp top and bottom.
        setPadding(padding, padding2, padding, padding2);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Because a TextView's text normally changes only from code, setting new text is what
        // clears an error here.
        dismissErrorPopup();
    }

    @Override
    public void setError(CharSequence error) {
        if (error == null) {
            dismissErrorPopup();
        } else {
            showErrorPopup(error);
        }
    }

    /**
     * Adds an action label and listener to the error; null error dismisses like setError(null).
     */
    public void setErrorWithAction(String error, String actionName, View.OnClickListener listener) {
        if (error == null) {
            dismissErrorPopup();
        } else {
            showErrorPopup(error, actionName, listener);
        }
    }

    private void showErrorPopup(CharSequence error) {
        if (errorPopup == null) {
            // The width is fixed from the measured width when the popup is first built.
            errorPopup = new EditTextErrorPopup(getContext(), getMeasuredWidth());
        }
        errorPopup.setErrorMessage(error.toString());
        errorPopup.showDropDown(this);
        // The view stays selected until the next dismiss clears it.
        setSelected(true);
    }

    private void showErrorPopup(String error, String actionName, View.OnClickListener listener) {
        if (errorPopup == null) {
            errorPopup = new EditTextErrorPopup(getContext(), getMeasuredWidth());
        }
        errorPopup.setErrorWithAction(error, actionName, listener);
        errorPopup.showDropDown(this);
        setSelected(true);
    }

    private void dismissErrorPopup() {
        if (errorPopup != null && errorPopup.isShowing()) {
            errorPopup.dismiss();
        }

        // Restores the background on every dismiss, whether or not a popup was showing.
        setBackground(bg);
        setSelected(false);
    }
}
