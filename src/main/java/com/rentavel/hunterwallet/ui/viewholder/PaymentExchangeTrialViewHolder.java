/*
 * Caches an asset row's icon and four text views: name, balance, raw value and fiat value. Binding
 * code can therefore fill each figure separately on every bind.
 */
package com.rentavel.hunterwallet.ui.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentavel.hunterwallet.R;

public class PaymentExchangeTrialViewHolder extends RecyclerView.ViewHolder {
    /**
     * All fields are final and set only in the constructor, so a holder stays tied to the views of
     * the row it was created with.
     */
    public final ImageView ivAssetIcon;
    public final TextView tvAssetName;
    public final TextView tvAssetBalance;
    public final TextView tvAssetRawValue;
    public final TextView tvAssetFiatValue;

    public PaymentExchangeTrialViewHolder(View itemView) {
        super(itemView);
        ivAssetIcon = itemView.findViewById(R.id.ivAssetIcon);
        tvAssetName = itemView.findViewById(R.id.tvAssetName);
        tvAssetBalance = itemView.findViewById(R.id.tvAssetBalance);
        tvAssetRawValue = itemView.findViewById(R.id.tvAssetRawValue);
        tvAssetFiatValue = itemView.findViewById(R.id.tvAssetFiatValue);
    }
}
