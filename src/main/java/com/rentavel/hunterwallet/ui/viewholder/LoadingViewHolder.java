/*
 * Holds the progress bar of a loading row, found once by id. The row has no other views to bind.
 */
package com.rentavel.hunterwallet.ui.viewholder;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.rentavel.hunterwallet.R;

public class LoadingViewHolder extends RecyclerView.ViewHolder {
    public final ProgressBar pbLoading;

    public LoadingViewHolder(View itemView) {
        super(itemView);
        pbLoading = itemView.findViewById(R.id.pbLoading);
    }
}
