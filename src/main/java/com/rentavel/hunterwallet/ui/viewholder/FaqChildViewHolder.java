/*
 * Child row of an expandable FAQ list that holds one text view, for the content shown when its
 * group is expanded.
 */
package com.rentavel.hunterwallet.ui.viewholder;

import android.view.View;
import android.widget.TextView;

import com.rentavel.hunterwallet.R;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;

public class FaqChildViewHolder extends ChildViewHolder {
    public final TextView tvChildContent;

    public FaqChildViewHolder(View itemView) {
        super(itemView);
        tvChildContent = itemView.findViewById(R.id.tvChildContent);
    }
}
