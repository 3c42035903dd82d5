/*
 * A drop-down popup that shows an error message under an anchor view, optionally with one action
 * button. The constructor inflates the layout at once, so the setters can write straight into its
 * views; call a setter before showDropDown, which centers the popup under the anchor 5dp below it.
 * Tapping outside or the action button closes it.
 */
package com.rentavel.hunterwallet.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rentavel.hunterwallet.R;
import com.rentavel.hunterwallet.utils.SystemUtil;

public class EditTextErrorPopup extends PopupWindow {

    private static final String TAG = "EditTextErrorPopup";

    private Context context;
    private View rootView;

    private int width;
    private String error;
    private TextView tvErrorMessage;
    private Button btnAction;

    public EditTextErrorPopup(Context context, int width) {
        super(context);

        this.context = context;
        this.width = width;

        setOutsideTouchable(true);

        init();
    }

    /**
     * Prefixes the message with "* " unless it already starts with "*" ("Invalid" becomes "*
     * Invalid"; null is shown as is), and hides the action button so a plain error never shows a
     * stale action.
     */
    public void setErrorMessage(String error) {
        if (error != null && !error.startsWith("*")) {
            error = "* " + error;
        }

        this.error = error;

        if (tvErrorMessage != null) {
            tvErrorMessage.setText(error);
        }

        btnAction.setVisibility(View.GONE);
    }

    public void setErrorWithAction(String error, String actionTitle, View.OnClickListener clickListener) {
        // With no action title the call does nothing at all, not even update the message.
        if (actionTitle == null || actionTitle.isEmpty()) {
            return;
        }

        setErrorMessage(error);

        btnAction.setText(actionTitle);
        btnAction.setVisibility(View.VISIBLE);
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }

                // Dismissed after the caller's handler, whether or not one was given.
                dismiss();
            }
        });

    }

    private void init() {
        initViews();
    }

    private void initViews() {
        rootView = LayoutInflater.from(context).inflate(R.layout.popup_edittext_error, null);
        setContentView(rootView);

        tvErrorMessage = (TextView) rootView.findViewById(R.id.tvErrorMessage);
        btnAction = (Button) rootView.findViewById(R.id.btnErrorAction);

        if (error != null) {
            tvErrorMessage.setText(error);
        }

        setWidth(width);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setAnimationStyle(R.style.Popup_ScaleVerticalTop);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void showDropDown(View anchor) {
        int yOffset = SystemUtil.dp2px(context, 5);
        int xOffset = getXOffset(anchor);

        showAsDropDown(anchor, xOffset, yOffset);
    }

    /**
     * Offset = anchor width - (popup width / 2 + anchor width / 2), lining up both centers; with
     * popup 600px and anchor 200px, -400 + 200 = -200, so the popup spans -200..400 around the
     * anchor's center at 100.
     */
    private int getXOffset(View anchor) {
        int centerX = width / 2;
        centerX += anchor.getWidth() / 2;

        int xOffset = 0 - centerX;
        xOffset += anchor.getWidth();

        return xOffset;
    }

}
