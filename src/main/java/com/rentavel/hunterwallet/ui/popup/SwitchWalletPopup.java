/*
 * A drop-down popup listing wallets as radio buttons, with the current wallet pre-checked. The
 * constructor builds the buttons from the given list, giving each the id of its list position, and
 * only then attaches the change listener; picking another button looks the wallet up by that id,
 * hands it to the select listener and closes the popup. showDropDown centers the fixed-width popup
 * under its anchor.
 */
package com.rentavel.hunterwallet.ui.popup;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.rentavel.hunterwallet.R;
import com.rentavel.hunterwallet.utils.SystemUtil;
import com.rentavel.hunterwallet.wallet.payload.data.HDWallet;

import java.util.List;

public class SwitchWalletPopup extends PopupWindow implements RadioGroup.OnCheckedChangeListener{

    private static final String TAG = "SwitchWalletPopup";

    private Context context;
    private View rootView;

    private HDWallet current;
    private RadioGroup rgWallets;

    private List<HDWallet> wallets;
    /**
     * Nullable; while unset, picking a wallet neither reports it nor closes the popup.
     */
    private OnItemSelectListener onItemSelectListener;

    public SwitchWalletPopup(Context context,
                             HDWallet current,
                             List<HDWallet> wallets,
                             OnItemSelectListener onItemSelectListener) {
        super(context);

        this.context = context;

        this.current = current;
        this.wallets = wallets;
        this.onItemSelectListener = onItemSelectListener;

        setOutsideTouchable(true);

        init();
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    private void init() {
        initViews();
    }

    private void initViews() {
        rootView = LayoutInflater.from(context).inflate(R.layout.popup_switch_wallet, null);
        setContentView(rootView);

        rgWallets = (RadioGroup) rootView.findViewById(R.id.rgWallets);
        buildRadioButtons(rgWallets, wallets);
        // Attached after the buttons are built and checked, so pre-checking the current wallet
        // does not count as a selection.
        rgWallets.setOnCheckedChangeListener(this);

        // Must stay the same dimension as in getXOffset, or the centering math uses the wrong
        // width.
        setWidth(context.getResources().getDimensionPixelOffset(R.dimen.padding_200dp));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.Popup_ScaleVerticalTop);
    }

    private void buildRadioButtons(RadioGroup group, List<HDWallet> wallets) {
        // A null list leaves the group empty.
        if (wallets == null) {
            return;
        }

        int padding = context.getResources().getDimensionPixelOffset(R.dimen.popup_switch_wallet_padding);
        android.view.ViewGroup.LayoutParams layoutParams =
                new android.view.ViewGroup.LayoutParams(
                        android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                        android.view.ViewGroup.LayoutParams.WRAP_CONTENT);

        int index = 0;
        for (HDWallet wallet : wallets) {
            RadioButton radioButton = new RadioButton(context);

            // Set id of radio button.
            radioButton.setId(index);
            index++;

            // Set style.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                radioButton.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                radioButton.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                radioButton.setPadding(padding, padding, padding, padding);
            } else {
                radioButton.setPadding(SystemUtil.dp2px(context, 40), padding, padding, padding);
            }

            // Set text for radio button.
            String text = wallet.getWalletName();
            radioButton.setText(text);

            // Set state.
            if (current != null) {
                // Wallets are matched by seed hex rather than object identity, so a separately
                // loaded copy of the current wallet still gets checked.
                boolean checked = wallet.getSeedHex().equals(current.getSeedHex());
                radioButton.setChecked(checked);
            }

            group.addView(radioButton, layoutParams);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (onItemSelectListener != null) {
            onItemSelectListener.onItemSelected(wallets.get(checkedId));
            dismiss();
        }
    }

    public void showDropDown(View anchor) {
        int xOffset = getXOffset(anchor);
        int yOffset = 0;

        showAsDropDown(anchor, xOffset, yOffset);
    }

    /**
     * Same centering as the error popup: if the width resolves to 400px and the anchor is 100px,
     * -(200 + 50) + 100 = -150 puts both centers 50px from the anchor's left edge.
     */
    private int getXOffset(View anchor) {
        int width = context.getResources().getDimensionPixelOffset(R.dimen.padding_200dp);

        int centerX = width / 2;
        centerX += anchor.getWidth() / 2;

        int xOffset = 0 - centerX;
        xOffset += anchor.getWidth();

        return xOffset;
    }

    public interface OnItemSelectListener {
        void onItemSelected(HDWallet wallet);
    }

}
