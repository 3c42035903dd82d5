/*
 * Child row under an expandable exchange group. It caches four title labels and four matching
 * value labels, so an adapter can set both the titles and the values on each bind.
 */
package com.rentavel.hunterwallet.ui.viewholder;

import android.view.View;
import android.widget.TextView;

import com.rentavel.hunterwallet.R;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;

public class ExchangeChildViewHolder extends ChildViewHolder {
    /**
     * The title views are kept alongside their values, so binding code can change a label's
     * wording or visibility together with the value it describes.
     */
    public final TextView tvMajorAssetIdTitle;
    public final TextView tvExchangeRateTitle;
    public final TextView tvTxFeeTitle;
    public final TextView tvTotalTitle;
    public final TextView tvMajorAssetId;
    public final TextView tvExchangeRate;
    public final TextView tvTxFee;
    public final TextView tvTotal;

    public ExchangeChildViewHolder(View itemView) {
        super(itemView);
        tvMajorAssetIdTitle = itemView.findViewById(R.id.tvMajorAssetIdTitle);
        tvExchangeRateTitle = itemView.findViewById(R.id.tvExchangeRateTitle);
        tvTxFeeTitle = itemView.findViewById(R.id.tvTxFeeTitle);
        tvTotalTitle = itemView.findViewById(R.id.tvTotalTitle);
        tvMajorAssetId = itemView.findViewById(R.id.tvMajorAssetId);
        tvExchangeRate = itemView.findViewById(R.id.tvExchangeRate);
        tvTxFee = itemView.findViewById(R.id.tvTxFee);
        tvTotal = itemView.findViewById(R.id.tvTotal);
    }
}
