/*
 * Holds the icon, asset id label and check box of a selectable coin row. Unlike
 * AvailableCoinViewHolder, it has no name label.
 */
package com.rentavel.hunterwallet.ui.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.rentavel.hunterwallet.R;

public class SelectCoinViewHolder extends RecyclerView.ViewHolder {
    public ImageView ivIcon;
    public TextView tvAssetId;
    /**
     * A recycled holder keeps the previous row's checked state until binding code resets it.
     */
    public AppCompatCheckBox cbSelect;

    public SelectCoinViewHolder(View itemView) {
        super(itemView);
        ivIcon = itemView.findViewById(R.id.ivIcon);
        tvAssetId = itemView.findViewById(R.id.tvAssetId);
        cbSelect = itemView.findViewById(R.id.cbSelect);
    }
}
