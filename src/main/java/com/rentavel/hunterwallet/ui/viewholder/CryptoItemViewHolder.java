/*
 * Caches the icon and four text views of one asset row, so an adapter can set them on every bind
 * without repeating the lookups by id.
 */
package com.rentavel.hunterwallet.ui.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentavel.hunterwallet.R;

public class CryptoItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView ivIcon;
    /**
     * The raw and fiat values have separate views, so each amount can be set on its own.
     */
    public TextView tvAssetId, tvAssetName, tvAssetRawValue, tvAssetFiatValue;

    public CryptoItemViewHolder(View itemView) {
        super(itemView);
        ivIcon = itemView.findViewById(R.id.ivIcon);
        tvAssetId = itemView.findViewById(R.id.tvAssetId);
        tvAssetName = itemView.findViewById(R.id.tvAssetName);
        tvAssetRawValue = itemView.findViewById(R.id.tvAssetRawValue);
        tvAssetFiatValue = itemView.findViewById(R.id.tvAssetFiatValue);
    }
}
