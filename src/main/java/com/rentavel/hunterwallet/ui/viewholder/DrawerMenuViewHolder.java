/*
 * Holds the single text view of one drawer menu row, found once by id when the holder is built.
 */
package com.rentavel.hunterwallet.ui.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentavel.hunterwallet.R;

public class DrawerMenuViewHolder extends RecyclerView.ViewHolder{
    public final TextView tvMenuItem;

    public DrawerMenuViewHolder(View itemView) {
        super(itemView);
        tvMenuItem = itemView.findViewById(R.id.tvMenuItem);
    }
}
