/*
 * Group header for the expandable withdrawal list. It caches the same six views as
 * DepositGroupViewHolder and shows its open state through the selected flag of ivDropDown.
 */
package com.rentavel.hunterwallet.ui.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentavel.hunterwallet.R;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

public class WithdrawGroupViewHolder extends GroupViewHolder {
    public final TextView tvTime;
    public final TextView tvStatus;
    public final ImageView ivCryptoIcon;
    public final TextView tvCryptoId;
    public final TextView tvAmount;
    public final ImageView ivDropDown;

    public WithdrawGroupViewHolder(View itemView) {
        super(itemView);
        tvTime = itemView.findViewById(R.id.tvTime);
        tvStatus = itemView.findViewById(R.id.tvStatus);
        ivCryptoIcon = itemView.findViewById(R.id.ivCryptoIcon);
        tvCryptoId = itemView.findViewById(R.id.tvCryptoId);
        tvAmount = itemView.findViewById(R.id.tvAmount);
        ivDropDown = itemView.findViewById(R.id.ivDropDown);
    }

    /**
     * The expandable list library calls this when the group opens. Setting ivDropDown as selected
     * lets a state-list drawable draw its open state.
     */
    @Override
    public void expand() {
        ivDropDown.setSelected(true);
    }

    /**
     * Called when the group closes; clearing the flag returns ivDropDown to its unselected look.
     */
    @Override
    public void collapse() {
        ivDropDown.setSelected(false);
    }
}
