/*
 * Lists ChoosableAsset entries with a checkbox per row and writes each toggle back into the
 * asset's enable flag. Disabled rows are drawn at half opacity. Each change is reported to an
 * EventListener, and getSelections later collects the enabled assets from the same list.
 * setChoosable shows or hides every checkbox and rebinds all rows.
 */
package com.rentavel.hunterwallet.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rentavel.hunterwallet.R;
import com.rentavel.hunterwallet.flux.data.ChoosableAsset;
import com.rentavel.hunterwallet.ui.viewholder.AvailableCoinViewHolder;
import com.rentavel.hunterwallet.utils.IconUtil;

import java.util.ArrayList;
import java.util.List;

public class AvailableCoinListAdapter extends RecyclerView.Adapter<AvailableCoinViewHolder> implements CompoundButton.OnCheckedChangeListener {

    /**
     * Asset objects are modified in place by onCheckedChanged, so the caller's list reflects the
     * user's choices.
     */
    private List<ChoosableAsset> assetList;

    private Context context;
    private EventListener eventListener;

    private boolean choosable = true;

    public interface EventListener {
        void onItemChecked(int position, boolean isChecked, ChoosableAsset asset);
    }

    public AvailableCoinListAdapter(Context context) {
        this.context = context;
        this.assetList = new ArrayList<>();
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setAssetList(List<ChoosableAsset> assetList) {
        // A null list becomes an empty one; the list is kept by reference and the adapter is not
        // notified.
        this.assetList = assetList == null ? new ArrayList<ChoosableAsset>() : assetList;
    }

    @Override
    public AvailableCoinViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AvailableCoinViewHolder(LayoutInflater.from(context).inflate(R.layout.item_available_coin, parent, false));
    }

    @Override
    public void onBindViewHolder(AvailableCoinViewHolder holder, int position) {
        ChoosableAsset asset = assetList.get(position);
        // icon
        Glide.with (context)
                .load (asset.getIcon())
                .error (IconUtil.getCryptoDefaultIcon(asset.getType()))
                .into (holder.ivIcon);

        // asset name and type
        holder.tvAssetId.setText(asset.getId());
        holder.tvAssetName.setText(asset.getName());

        // check box
        holder.cbSelect.setVisibility(choosable ? View.VISIBLE : View.GONE);
        // The listener is removed before setChecked, so restoring a recycled row's state does not
        // fire onCheckedChanged and change the enable flag of whichever asset the row showed
        // before.
        holder.cbSelect.setOnCheckedChangeListener(null);
        holder.cbSelect.setChecked(asset.isEnable());
        holder.itemView.setAlpha(asset.isEnable() ? 1f : 0.5f);
        // The holder, not the position, is tagged so that the current adapter position is looked
        // up when the box is toggled.
        holder.cbSelect.setTag(holder);
        holder.cbSelect.setOnCheckedChangeListener(this);
    }

    @Override
    public int getItemCount() {
        return assetList.size();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AvailableCoinViewHolder holder = (AvailableCoinViewHolder) buttonView.getTag();
        int position = holder.getAdapterPosition();

        // Updating the asset itself keeps the checkbox state when the row is rebound and makes
        // getSelections see it.
        assetList.get(position).setEnable(isChecked);
        holder.itemView.setAlpha(isChecked ? 1f : 0.5f);

        if (eventListener != null) {
            eventListener.onItemChecked(position, isChecked, assetList.get(position));
        }
    }

    public List<ChoosableAsset> getSelections() {
        // The capacity of 10 is only a sizing hint; any number of enabled assets is returned, and
        // none gives an empty list.
        List<ChoosableAsset> selected = new ArrayList<>(10);

        // The lock is on the list object that is current at this moment.
        synchronized (assetList) {
            for (ChoosableAsset asset : assetList) {
                if (asset.isEnable()) {
                    selected.add(asset);
                }
            }
        }

        return selected;
    }

    public void setChoosable(boolean choosable) {
        this.choosable = choosable;
        // Rebinding every row applies the new checkbox visibility.
        notifyDataSetChanged();
    }
}
