/*
 * Holds a setting row's name label and its image view, each found once by id. The fields are
 * public and not final, so other code can replace them.
 */
package com.rentavel.hunterwallet.ui.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentavel.hunterwallet.R;

public class SettingMenuViewHolder extends RecyclerView.ViewHolder {
    public TextView tvSettingName;
    public ImageView ivSettingEnter;

    public SettingMenuViewHolder(View itemView) {
        super(itemView);
        tvSettingName = itemView.findViewById(R.id.tvSettingName);
        ivSettingEnter = itemView.findViewById(R.id.ivSettingEnter);
    }
}
