/*
 * A LinearLayout with a grey stroked background that can show an error message in an
 * EditTextErrorPopup drop-down below itself, marking itself selected while it does. Unlike the
 * edit texts in this package it has no text-change hook, so an error stays until the caller passes
 * null to setError.
 */
package com.rentavel.hunterwallet.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.rentavel.hunterwallet.R;
import com.rentavel.hunterwallet.ui.popup.EditTextErrorPopup;

/**
 * 1. 可设置文本错误，弹窗显示
 */
public class HunterErrorHintLinearLayout extends LinearLayout {

    private EditTextErrorPopup errorPopup;
    private Drawable bg;

    public HunterErrorHintLinearLayout(Context context) {
        this(context, null);
    }

    public HunterErrorHintLinearLayout(Context context, @Nullable AttributeSet attrs) {
        // Passes the edit-text style attribute as the default style, as the other widgets in this
        // package do.
        this(context, attrs, R.attr.editTextStyle);
    }

    public HunterErrorHintLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    protected void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        bg = ContextCompat.getDrawable(context, R.drawable.bg_edittext_grey_stroke_small);
        setBackground(bg);
    }

    /**
     * Not an override, since LinearLayout has no setError; null is the only way to clear an error.
     */
    public void setError(CharSequence error) {
        if (error == null) {
            dismissErrorPopup();
        } else {
            showErrorPopup(error);
        }
    }

    private void showErrorPopup(CharSequence error) {
        if (errorPopup == null) {
            // Lazily created, sized from the measured width at first creation.
            errorPopup = new EditTextErrorPopup(getContext(), getMeasuredWidth());
        }
        errorPopup.setErrorMessage(error.toString());
        errorPopup.showDropDown(this);
        setSelected(true);
    }


    private void dismissErrorPopup() {
        if (errorPopup != null && errorPopup.isShowing()) {
            errorPopup.dismiss();
        }
        // Only the selected state is cleared here; the background is never reset.
        setSelected(false);
    }
}
