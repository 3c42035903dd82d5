/*
 * Lists AssetModel entries as rows that show an icon, code and name, and reports a tapped row's
 * position and model to an EventListener. One shared click listener reads the row position from
 * the item view's tag, which onBindViewHolder sets.
 */
package com.rentavel.hunterwallet.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rentavel.hunterwallet.R;
import com.rentavel.hunterwallet.model.AssetModel;
import com.rentavel.hunterwallet.ui.viewholder.CryptoItemViewHolder;
import com.rentavel.hunterwallet.utils.IconUtil;
import com.rentavel.hunterwallet.utils.PrefsUtil;

import java.util.ArrayList;
import java.util.List;

public class AssetListAdapter extends RecyclerView.Adapter<CryptoItemViewHolder> {

    private Context context;

    private List<AssetModel> assetList;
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

    public AssetListAdapter(Context context) {
        this.context = context;
        this.fiatCurrency = new PrefsUtil(context).getBaseCurrency().name();
        this.assetList = new ArrayList<>();
    }

    public void setFiatCurrency(String fiatCurrency) {
        this.fiatCurrency = fiatCurrency;
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setAssetList(List<AssetModel> assetList) {
        // A null list becomes an empty one. The given list is kept by reference, and the adapter
        // is not notified here.
        this.assetList = assetList == null ? new ArrayList<AssetModel>() : assetList;
    }

    @Override
    public CryptoItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CryptoItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_crypto, parent, false));
    }

    @Override
    public void onBindViewHolder(CryptoItemViewHolder holder, int position) {
        AssetModel assetModel = assetList.get(position);

        // icon
        Glide.with (context)
                .load (assetModel.getIcon())
                .error (IconUtil.getCryptoDefaultIcon(assetModel.getCode()))
                .into (holder.ivIcon);

        // asset name and type
        holder.tvAssetId.setText(assetModel.getCode());
        holder.tvAssetName.setText(assetModel.getName());

        // on click event
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        return assetList.size();
    }

    public interface EventListener {
        void onItemCLick(int position, AssetModel asset);
    }
}
