/*
 * Shows one line of selectable merchant categories that fits a given width, ending with a "more"
 * cell when not all categories fit. The constructor and updateCategories measure each category
 * label offscreen with the real item layout. That measurement decides how many cells to show and
 * whether the last one is "more". Tapping a category toggles a selection flag stored on the
 * category object and reports it to the listener. Tapping "more" hands the listener the full list
 * and the selected ids. setSelections and the getters read and write these flags by category id.
 */
package com.rentavel.hunterwallet.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.annotations.SerializedName;
import com.rentavel.hunterwallet.R;
import com.rentavel.hunterwallet.ui.viewholder.MerchantCategoryHolder;
import com.rentavel.hunterwallet.ui.viewholder.MerchantCategoryMoreHolder;
import com.rentavel.hunterwallet.utils.ListUtil;
import com.rentavel.hunterwallet.utils.LogUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MerchantCategoryAdapter<T extends MerchantCategoryAdapter.SelectableCategory> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_TEXT = 1;
    private static final int VIEW_TYPE_MORE = 2;
    /**
     * Available width in pixels, kept so updateCategories can redo the fit for a new list.
     */
    private int viewWidthWithoutPadding;
    /**
     * Number of cells shown, the "more" cell included. getItemCount returns it.
     */
    private int displayItemSize;
    /**
     * True when at least one category was left out. It makes the last cell the "more" cell.
     */
    private boolean hasMore;

    private Context context;
    private List<T> categories;
    private EventListener<T> eventListener;

    public MerchantCategoryAdapter(Context context, List<T> categories, int viewWidthWithoutPadding) {
        this.context = context;
        this.categories = categories;
        this.viewWidthWithoutPadding = viewWidthWithoutPadding;
        setUpViewParam(viewWidthWithoutPadding);
    }

    private void setUpViewParam(int viewWidthWithoutPadding) {
        // A null or empty list shows no cells at all.
        if (categories == null || categories.isEmpty()) {
            displayItemSize = 0;
        } else {
            displayItemSize = calculateSpanCount(viewWidthWithoutPadding);
        }
        LogUtil.d("displayItemSize = [" + displayItemSize + "]");
    }

    /**
     * Greedy fit: labels are measured in list order and summed until the next one would pass
     * maxWidth. Example with maxWidth 250, label widths 100, 120 and 90, and a "more" width of 60.
     * 100 and 220 fit, 310 does not, so two fit and hasMore is true. 220 + 60 = 280 exceeds 250,
     * so the second label is dropped, leaving 100. The result is 2: one category cell and the
     * "more" cell.
     */
    private int calculateSpanCount(int maxWidth) {
        int totalItemWidth = 0;
        int spanSize = 0;

        // With no parent the view is detached and measured at its wrapped size. One view is reused
        // to measure every label.
        View viewItem = LayoutInflater.from(context).inflate(R.layout.item_merchant_category, null);
        TextView tvCategory = (TextView) viewItem.findViewById(R.id.tvCategory);

        //Prepare More view
        View viewMore = LayoutInflater.from(context).inflate(R.layout.item_merchant_category_more, null);
        // The "more" cell is measured once, and its natural width is reserved out of the total
        // later.
        viewMore.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int viewMoreWidth = viewMore.getMeasuredWidth();


        for (int i = 0; i < categories.size(); i++) {
            tvCategory.setText(categories.get(i).getCategoryName());
            viewItem.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int viewWidth = viewItem.getMeasuredWidth();
            LogUtil.i("text item (" + categories.get(i).getCategoryName() + ") viewWidth: " + viewWidth);


            int newTotalWidth = totalItemWidth + viewWidth;
            // The first label that overflows ends the scan. A later, shorter label is never tried,
            // even if it would fit.
            if (newTotalWidth > maxWidth) {
                // Exceed. No need to add more item
                break;
            } else if (newTotalWidth < maxWidth) {
                spanSize++;
                totalItemWidth = newTotalWidth;
            } else {
                // An exact fill leaves no room for any further label, so the scan stops here.
                spanSize++;
                totalItemWidth = newTotalWidth;
                break;
            }
        }

        // Need to check exceed or not by adding more view if needed.
        hasMore = spanSize < categories.size();
        if (hasMore) {
            int i = spanSize;
            // Drops categories from the end, subtracting each measured width, until the "more"
            // width fits or none are left. i then counts the categories kept.
            while (i > 0 && totalItemWidth + viewMoreWidth > maxWidth) {
                i--;
                tvCategory.setText(categories.get(i).getCategoryName());
                viewItem.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                totalItemWidth -= viewItem.getMeasuredWidth();
            }

            // The extra one is the "more" cell. If i reached 0, only the "more" cell is shown. If
            // "more" fit without dropping anything, all fitted categories stay.
            spanSize = i + 1;
        }


        return spanSize;
    }

    public void setEventListener(EventListener<T> eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Nothing is notified here, so the cells change only once the RecyclerView is told to refresh.
     */
    public void updateCategories(List<T> categories) {
        this.categories = categories;
        setUpViewParam(viewWidthWithoutPadding);
    }

    public List<T> getCategories() {
        return categories;
    }

    /**
     * If ListUtil.isEmpty reports the list empty, flags and view stay as they are. Otherwise every
     * category's flag is set by whether its id is listed, so ids not listed become unselected.
     */
    public void setSelections(List<String> selectedList) {
        if (!ListUtil.isEmpty(selectedList)) {
            for (T category : categories) {
                category.setSelected(selectedList.contains(category.getCategoryId()));
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Walks all categories, not only the displayed ones, so selections hidden behind "more" are
     * included.
     */
    public List<String> getSelections() {
        List<String> selectedList = new ArrayList<>();
        for (T category : categories) {
            if (category.isSelected())
                selectedList.add(category.getCategoryId());
        }
        return selectedList;
    }

    public List<T> getCategorySelections() {
        List<T> selectedList = new ArrayList<>();
        for (T category : categories) {
            if (category.isSelected())
                selectedList.add(category);
        }
        return selectedList;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == VIEW_TYPE_MORE) {
            view = LayoutInflater.from(context).inflate(R.layout.item_merchant_category_more, parent, false);
            return new MerchantCategoryMoreHolder(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_merchant_category, parent, false);
            return new MerchantCategoryHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder type, chosen through getItemViewType, picks the branch. The "more" cell's
        // position is tagged too because moreClick reads it.
        if (holder instanceof MerchantCategoryMoreHolder) {
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(moreClick);
            ((MerchantCategoryMoreHolder) holder).llCategory.setSelected(false);
        } else {
            SelectableCategory category = categories.get(position);
            ((MerchantCategoryHolder) holder).tvCategory.setText(category.getCategoryName());
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(itemClick);
            ((MerchantCategoryHolder) holder).tvCategory.setSelected(category.isSelected());
        }

    }

    @Override
    public int getItemCount() {
        return displayItemSize;
    }

    @Override
    public int getItemViewType(int position) {
        // The "more" type is only used when some categories do not fit. It
        // then goes on the last visible position, displayItemSize - 1.
        if (hasMore && (position >= (displayItemSize - 1))) {
            return VIEW_TYPE_MORE;
        } else {
            return VIEW_TYPE_TEXT;
        }
    }

    /**
     * ======================================================================================================
     * Listeners
     * ======================================================================================================
     */

    private View.OnClickListener itemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            // Toggles the flag on the category object itself, so getSelections and later binds see
            // the change. Only this cell is rebound.
            T category = categories.get(position);

            category.setSelected(!category.isSelected());

            notifyItemChanged(position);

            if (eventListener != null) {
                eventListener.onCategorySelect(position, category.isSelected(), category);
            }
        }
    };

    private View.OnClickListener moreClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();

            if (eventListener != null) {
                // Passes the full category list, including those not shown, with the ids selected
                // so far.
                eventListener.onMoreClick(position, categories, getSelections());
            }
        }
    };


    /**
     * ======================================================================================================
     * Data Class & Interface
     * ======================================================================================================
     */

    public abstract static class SelectableCategory implements Serializable {

        /**
         * Gson reads and writes this flag under the "isSelected" key.
         */
        @SerializedName("isSelected")
        private boolean isSelected = false;

        public abstract String getCategoryId();

        public abstract String getCategoryName();

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }

    public interface EventListener<T extends MerchantCategoryAdapter.SelectableCategory> {
        void onCategorySelect(int pos, boolean isSelected, T item);

        void onMoreClick(int pos, List<T> categories, List<String> selectedTypeIdList);
    }
}
