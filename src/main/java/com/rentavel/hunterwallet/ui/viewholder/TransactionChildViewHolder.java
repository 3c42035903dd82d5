/*
 * Child row shown under an expanded transaction group. It caches five text views: the amount, a
 * direction title with its value, the transaction id and the date.
 */
package com.rentavel.hunterwallet.ui.viewholder;

import android.view.View;
import android.widget.TextView;

import com.rentavel.hunterwallet.R;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;

public class TransactionChildViewHolder extends ChildViewHolder {
    public final TextView tvAmount;
    /**
     * tvDirectionTitle is kept apart from tvDirection, so the label and the value can be set
     * independently.
     */
    public final TextView tvDirectionTitle;
    public final TextView tvDirection;
    public final TextView tvTxId;
    public final TextView tvDate;

    public TransactionChildViewHolder(View itemView) {
        super(itemView);
        tvAmount = itemView.findViewById(R.id.tvAmount);
        tvDirectionTitle = itemView.findViewById(R.id.tvDirectionTitle);
        tvDirection = itemView.findViewById(R.id.tvDirection);
        tvTxId = itemView.findViewById(R.id.tvTxId);
        tvDate = itemView.findViewById(R.id.tvDate);
    }
}
