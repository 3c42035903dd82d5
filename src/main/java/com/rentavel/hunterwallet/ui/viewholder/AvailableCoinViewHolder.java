/*
 * Holds one coin row's icon, asset id and name labels, and its selection check box. Each is looked
 * up by id once, when the holder is created, so binding code can reuse them instead of searching
 * the row's view tree again.
 */
package com.rentavel.hunterwallet.ui.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.rentavel.hunterwallet.R;

public class AvailableCoinViewHolder extends RecyclerView.ViewHolder {
    public ImageView ivIcon;
    public TextView tvAssetId, tvAssetName;
    public AppCompatCheckBox cbSelect;

    public AvailableCoinViewHolder(View itemView) {
        super(itemView);
        ivIcon = itemView.findViewById(R.id.ivIcon);
        tvAssetId = itemView.findViewById(R.id.tvAssetId);
        tvAssetName = itemView.findViewById(R.id.tvAssetName);
        cbSelect = itemView.findViewById(R.id.cbSelect);
    }
}
