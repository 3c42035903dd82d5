/*
 * Caches the one text view of a merchant category row, so each bind can set its text without
 * another lookup by id.
 */
package com.rentavel.hunterwallet.ui.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentavel.hunterwallet.R;

public class MerchantCategoryHolder extends RecyclerView.ViewHolder{
    public final TextView tvCategory;

    public MerchantCategoryHolder(View view) {
        super(view);
        tvCategory = view.findViewById(R.id.tvCategory);
    }
}
