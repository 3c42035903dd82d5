/*
 * Group header row for an expandable exchange list. It caches eight views, including a direction
 * icon and a direction label, and shows whether its children are open through the selected state
 * of ivDropDown.
 */
package com.rentavel.hunterwallet.ui.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentavel.hunterwallet.R;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

public class ExchangeGroupViewHolder extends GroupViewHolder {
    public final ImageView ivDirectionIcon;
    public final TextView tvDirection;
    public final TextView tvTime;
    public final TextView tvStatus;
    public final ImageView ivCryptoIcon;
    public final TextView tvCryptoId;
    public final TextView tvAmount;
    public final ImageView ivDropDown;

    public ExchangeGroupViewHolder(View itemView) {
        super(itemView);
        ivDirectionIcon = itemView.findViewById(R.id.ivDirectionIcon);
        tvDirection = itemView.findViewById(R.id.tvDirection);
        tvTime = itemView.findViewById(R.id.tvTime);
        tvStatus = itemView.findViewById(R.id.tvStatus);
        ivCryptoIcon = itemView.findViewById(R.id.ivCryptoIcon);
        tvCryptoId = itemView.findViewById(R.id.tvCryptoId);
        tvAmount = itemView.findViewById(R.id.tvAmount);
        ivDropDown = itemView.findViewById(R.id.ivDropDown);
    }

    /**
     * The expandable list library calls this when the group opens. Setting ivDropDown as selected
     * changes which state-list drawable state is drawn.
     */
    @Override
    public void expand() {
        ivDropDown.setSelected(true);
    }

    /**
     * Called when the group closes; it undoes the selected flag that expand set, so ivDropDown
     * goes back to its unselected look.
     */
    @Override
    public void collapse() {
        ivDropDown.setSelected(false);
    }
}
