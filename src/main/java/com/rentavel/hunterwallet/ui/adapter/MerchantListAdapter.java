/*
 * Shows a paged merchant list with a loading row at the end while more pages are expected. The
 * caller drives paging: setMerchantList replaces the list, addNextPage appends to it, and
 * setIsAllDataLoaded removes the loading row. None of these notify the RecyclerView, so a refresh
 * has to be requested separately. Rows report taps on the whole row and on the exchange icon
 * through the EventListener, with the position read from the view tag.
 */
package com.rentavel.hunterwallet.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.rentavel.hunterwallet.R;
import com.rentavel.hunterwallet.flux.data.Merchant;
import com.rentavel.hunterwallet.ui.viewholder.LoadingViewHolder;
import com.rentavel.hunterwallet.ui.viewholder.MerchantViewHolder;
import com.rentavel.hunterwallet.utils.ListUtil;

import java.util.List;

public class MerchantListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEWTYPE_MERCHANT = 1;
    private static final int VIEWTYPE_PREOGRESS_BAR = 2;
    private Context context;
    private List<Merchant> merchantList;
    private EventListener eventListener;

    /**
     * While false, one extra loading row follows a non-empty list.
     */
    private boolean isAllDataLoaded = false;

    public MerchantListAdapter(Context context, List<Merchant> mList) {
        this.context = context;
        merchantList = mList;
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setIsAllDataLoaded(boolean isAllDataLoaded) {
        this.isAllDataLoaded = isAllDataLoaded;
    }

    public void setMerchantList(List<Merchant> mList) {
        this.merchantList = mList;
    }

    public void addNextPage(List<Merchant> mList) {
        // Appends into the list object held by the adapter, so that list must accept additions and
        // is changed in place.
        this.merchantList.addAll(mList);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEWTYPE_PREOGRESS_BAR) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_loading, parent, false);
            return new LoadingViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_merchant, parent, false);
            return new MerchantViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position, matching the type onCreateViewHolder used. The
        // loading row needs no binding.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case VIEWTYPE_MERCHANT:
                bindMerchantView((MerchantViewHolder) holder, position);
                break;
            case VIEWTYPE_PREOGRESS_BAR:
                break;
        }
    }

    private void bindMerchantView(MerchantViewHolder merchantVieHolder, int position) {
        Merchant m = merchantList.get(position);

        merchantVieHolder.tvName.setText(m.getMerchantName());
        merchantVieHolder.tvLocation.setText(m.getLocationName());

        // Only the first type mapping is shown. With no mappings the industry reads "-".
        if (!ListUtil.isEmpty(m.getMerchantTypeMapping()))
            merchantVieHolder.tvIndustry.setText(m.getMerchantTypeMapping().get(0).getTypeName());
        else
            merchantVieHolder.tvIndustry.setText("-");

        // Both the icon and the row carry the position tag because each listener reads it from its
        // own clicked view.
        merchantVieHolder.ivExchange.setTag(position);
        merchantVieHolder.ivExchange.setOnClickListener(exchangeClick);

        merchantVieHolder.itemView.setTag(position);
        merchantVieHolder.itemView.setOnClickListener(itemClick);
    }

    @Override
    public int getItemCount() {
        // Example: 10 merchants with more pages to come give 11 rows, the last being the loading
        // row. An empty list shows no loading row, even when not all data is loaded.
        if (merchantList.size() > 0 && !isAllDataLoaded){
            return merchantList.size() + 1;
        }else{
            return merchantList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (merchantList.size() > 0 && !isAllDataLoaded) {
            // The final row is the loading row, and every earlier one is a merchant.
            if (position == getItemCount() - 1) {
                return VIEWTYPE_PREOGRESS_BAR;
            } else {
                return VIEWTYPE_MERCHANT;
            }
        } else {
            return VIEWTYPE_MERCHANT;
        }
    }


    /**
     * ========================================================================================
     * Listeners
     * ========================================================================================
     */
    private View.OnClickListener itemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only bindMerchantView sets this listener, so the tag always points at a merchant
            // entry.
            int position = (int) v.getTag();
            if (eventListener != null) {
                eventListener.onMerchantClick(position, merchantList.get(position));
            }
        }
    };

    private View.OnClickListener exchangeClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            if (eventListener != null) {
                eventListener.onMerchantExchangeClick(position, merchantList.get(position));
            }
        }
    };

    public interface EventListener {
        public void onMerchantClick(int pos, Merchant m);

        public void onMerchantExchangeClick(int pos, Merchant m);
    }
}
