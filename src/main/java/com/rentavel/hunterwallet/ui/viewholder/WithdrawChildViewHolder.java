/*
 * Child row of an expandable withdrawal list with one text view, tvToAddress. It is found once by
 * id and shown when its group opens.
 */
package com.rentavel.hunterwallet.ui.viewholder;

import android.view.View;
import android.widget.TextView;

import com.rentavel.hunterwallet.R;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;

public class WithdrawChildViewHolder extends ChildViewHolder {
    public final TextView tvToAddress;

    public WithdrawChildViewHolder(View itemView) {
        super(itemView);
        tvToAddress = itemView.findViewById(R.id.tvToAddress);
    }
}
