/*
 * Lists CompoAssetBalance entries as rows that show an icon, asset id and name, a rounded
 * quantity, and a fiat value labelled with the current fiat currency code. A zero exchange rate
 * shows "-" in place of the fiat value. Taps are reported with position and item through a shared
 * click listener that reads the position stored in the row's tag during binding.
 */
package com.rentavel.hunterwallet.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rentavel.hunterwallet.R;
import com.rentavel.hunterwallet.room.composition.CompoAssetBalance;
import com.rentavel.hunterwallet.ui.viewholder.CryptoItemViewHolder;
import com.rentavel.hunterwallet.utils.IconUtil;
import com.rentavel.hunterwallet.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class CryptoListAdapter extends RecyclerView.Adapter<CryptoItemViewHolder> {

    private Context context;

    private List<CompoAssetBalance> assetList;
    private String fiatCurrency;

    private EventListener eventListener;

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the position from the last bind of this view, and it indexes the current
            // assetList.
            int position = (int) v.getTag();

            if (eventListener != null) {
                eventListener.onItemCLick(position, assetList.get(position));
            }
        }
    };

    public CryptoListAdapter(Context context, String fiatCurrency) {
        this.context = context;
        this.fiatCurrency = fiatCurrency;
        this.assetList = new ArrayList<>();
    }

    public void setFiatCurrency(String fiatCurrency) {
        this.fiatCurrency = fiatCurrency;
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * The list and currency are replaced together so that later binds label values consistently; a
     * null list becomes empty, and the adapter is not notified.
     */
    public void setAssetList(List<CompoAssetBalance> assetList, String fiatCurrency) {
        this.assetList = assetList == null ? new ArrayList<CompoAssetBalance>() : assetList;
        this.fiatCurrency = fiatCurrency;
    }

    @Override
    public CryptoItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CryptoItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_crypto, parent, false));
    }

    @Override
    public void onBindViewHolder(CryptoItemViewHolder holder, int position) {
        CompoAssetBalance asset = assetList.get(position);
        // icon
        Glide.with (context)
                .load (asset.getAsset().getIconUrl())
                .error (IconUtil.getCryptoDefaultIcon(asset.getAsset().getAssetType()))
                .into (holder.ivIcon);

        // asset name and type
        holder.tvAssetId.setText(asset.getAsset().getAssetId());
        holder.tvAssetName.setText(asset.getAsset().getAssetName());
        // asset exchange values
        holder.tvAssetRawValue.setText(StringUtil.roundNumber(asset.getQty()));
        // An exchange rate of zero is treated as unknown, so no fiat value is computed for
        // display.
        if (asset.getExchangeRate() == 0) {
            holder.tvAssetFiatValue.setText("-");
        } else {
            // The fiat value is formatted with the currency code string held by the adapter.
            holder.tvAssetFiatValue.setText(context.getString(R.string.fiat_value_with_unit, StringUtil.roundFiAt(asset.getFiatValue()), fiatCurrency));
        }

        // on click event
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        return assetList.size();
    }

    public interface EventListener {
        void onItemCLick(int position, CompoAssetBalance asset);
    }
}
