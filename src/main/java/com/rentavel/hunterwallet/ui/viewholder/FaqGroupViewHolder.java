/*
 * Group header for the expandable FAQ list. Unlike the other group holders here, it marks the open
 * state on ivGroupIcon rather than on a separate ivDropDown view.
 */
package com.rentavel.hunterwallet.ui.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentavel.hunterwallet.R;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

public class FaqGroupViewHolder extends GroupViewHolder {
    public final ImageView ivGroupIcon;
    public final TextView tvGroupTitle;
    /**
     * This view is only looked up here; expand and collapse leave it untouched.
     */
    public final View vGroupDivider;

    public FaqGroupViewHolder(View itemView) {
        super(itemView);
        ivGroupIcon = itemView.findViewById(R.id.ivGroupIcon);
        tvGroupTitle = itemView.findViewById(R.id.tvGroupTitle);
        vGroupDivider = itemView.findViewById(R.id.vGroupDivider);
    }

    @Override
    public void expand() {
        ivGroupIcon.setSelected(true);
    }

    @Override
    public void collapse() {
        ivGroupIcon.setSelected(false);
    }
}
