/*
 * Caches only the LinearLayout container llCategory of this row, which gives binding code a parent
 * where it can add or change child views.
 */
package com.rentavel.hunterwallet.ui.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.rentavel.hunterwallet.R;

public class MerchantCategoryMoreHolder extends RecyclerView.ViewHolder {
    public final LinearLayout llCategory;

    public MerchantCategoryMoreHolder(View view) {
        super(view);
        llCategory = view.findViewById(R.id.llCategory);
    }
}
