/*
 * Adds horizontal spacing to RecyclerView items: space before the first item and after every item
 * except the last.
 */
package com.rentavel.hunterwallet.ui.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpaceWidth;

    public HorizontalSpaceItemDecoration(int horizontalSpaceWidth) {
        this.horizontalSpaceWidth = horizontalSpaceWidth;
    }

    @Override
    public void getItemOffsets(Rect outRect,
                               View view,
                               RecyclerView parent,
                               RecyclerView.State state) {

        int position = parent.getChildAdapterPosition(view);
        // With space 8 and three items: item 0 gets left 8 and right 8, item 1 right 8, item 2
        // right 0; a single item keeps both sides because position 0 is tested first. Without an
        // adapter every item gets right space.
        if (position == 0) {
            outRect.left = horizontalSpaceWidth;
            outRect.right = horizontalSpaceWidth;
        } else if (parent.getAdapter() == null ||
                position != parent.getAdapter().getItemCount() - 1) {
            outRect.right = horizontalSpaceWidth;
        } else {
            outRect.right = 0;
        }

    }

}
