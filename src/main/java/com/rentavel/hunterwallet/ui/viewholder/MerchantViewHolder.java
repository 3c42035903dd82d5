/*
 * Holds three text views and one image view of a merchant row. Each is looked up once from the
 * item view passed to the constructor.
 */
package com.rentavel.hunterwallet.ui.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentavel.hunterwallet.R;

public class MerchantViewHolder extends RecyclerView.ViewHolder {
    public final TextView tvName;
    public final TextView tvLocation;
    public final TextView tvIndustry;
    public final ImageView ivExchange;

    public MerchantViewHolder(View itemView) {
        super(itemView);

        // If the inflated layout lacks one of these ids, findViewById returns null and that field
        // stays null.
        tvName = itemView.findViewById(R.id.tvName);
        tvLocation = itemView.findViewById(R.id.tvLocation);
        tvIndustry = itemView.findViewById(R.id.tvIndustry);
        ivExchange = itemView.findViewById(R.id.ivExchange);
    }
}
