/*
 * Group header row of an expandable list. It caches six views when it is built, and shows whether
 * the group is open or closed by switching the selected state of ivDropDown.
 */
package com.rentavel.hunterwallet.ui.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentavel.hunterwallet.R;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

public class DepositGroupViewHolder extends GroupViewHolder {
    public final TextView tvTime;
    public final TextView tvStatus;
    public final ImageView ivCryptoIcon;
    public final TextView tvCryptoId;
    public final TextView tvAmount;
    public final ImageView ivDropDown;

    public DepositGroupViewHolder(View itemView) {
        super(itemView);
        tvTime = itemView.findViewById(R.id.tvTime);
        tvStatus = itemView.findViewById(R.id.tvStatus);
        ivCryptoIcon = itemView.findViewById(R.id.ivCryptoIcon);
        tvCryptoId = itemView.findViewById(R.id.tvCryptoId);
        tvAmount = itemView.findViewById(R.id.tvAmount);
        ivDropDown = itemView.findViewById(R.id.ivDropDown);
    }

    /**
     * The expandable list library calls this when the group opens. Marking ivDropDown as selected
     * lets a state-list drawable, if one is set, draw the open state.
     */
    @Override
    public void expand() {
        ivDropDown.setSelected(true);
    }

    /**
     * Called when the group closes; clearing the selected flag returns ivDropDown to its default
     * state.
     */
    @Override
    public void collapse() {
        ivDropDown.setSelected(false);
    }
}
