/*
 * Group header for the expandable transaction list. It caches eight views, among them the llStatus
 * container alongside its own status icon and text, and it shows the open or closed state only
 * through the selected flag of ivDropDown.
 */
package com.rentavel.hunterwallet.ui.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentavel.hunterwallet.R;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

public class TransactionGroupViewHolder extends GroupViewHolder {
    public final ImageView ivDirection;
    public final TextView tvDirection;
    public final ImageView ivDropDown;
    public final TextView tvTime;
    public final TextView tvTransactionAmount;
    public final LinearLayout llStatus;
    public final ImageView ivStatusIcon;
    public final TextView tvStatus;

    public TransactionGroupViewHolder(View itemView) {
        super(itemView);
        ivDirection = itemView.findViewById(R.id.ivDirection);
        tvDirection = itemView.findViewById(R.id.tvDirection);
        ivDropDown = itemView.findViewById(R.id.ivDropDown);
        tvTime = itemView.findViewById(R.id.tvTime);
        tvTransactionAmount = itemView.findViewById(R.id.tvTransactionAmount);
        llStatus = itemView.findViewById(R.id.llStatus);
        ivStatusIcon = itemView.findViewById(R.id.ivStatusIcon);
        tvStatus = itemView.findViewById(R.id.tvStatus);
    }

    /**
     * The expandable list library calls this when the group opens. Only ivDropDown changes; the
     * status and direction views stay as they were bound.
     */
    @Override
    public void expand() {
        ivDropDown.setSelected(true);
    }

    /**
     * Reverses expand by clearing the selected flag on ivDropDown.
     */
    @Override
    public void collapse() {
        ivDropDown.setSelected(false);
    }
}
