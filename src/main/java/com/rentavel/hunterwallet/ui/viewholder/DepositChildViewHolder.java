/*
 * Child row of an expandable list that appears under its group when the group is expanded. It
 * holds the tvToAddress, tvFromAddress and tvTxId text views, each found once when the holder is
 * built.
 */
package com.rentavel.hunterwallet.ui.viewholder;

import android.view.View;
import android.widget.TextView;

import com.rentavel.hunterwallet.R;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;

public class DepositChildViewHolder extends ChildViewHolder {
    public final TextView tvToAddress;
    public final TextView tvFromAddress;
    public final TextView tvTxId;

    public DepositChildViewHolder(View itemView) {
        super(itemView);
        tvToAddress = itemView.findViewById(R.id.tvToAddress);
        tvFromAddress = itemView.findViewById(R.id.tvFromAddress);
        tvTxId = itemView.findViewById(R.id.tvTxId);
    }
}
