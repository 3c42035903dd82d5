/*
 * Shows a list of coins, each with an icon, its id and a checkbox bound to the asset's enable
 * flag. Toggling a checkbox writes the new state into that ChoosableAsset, dims or restores the
 * row, and reports the change to the EventListener. getSelections then collects the enabled
 * assets. setChoosable hides or shows the checkboxes without touching any enable flag.
 */
package com.rentavel.hunterwallet.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rentavel.hunterwallet.R;
import com.rentavel.hunterwallet.flux.data.ChoosableAsset;
import com.rentavel.hunterwallet.ui.viewholder.SelectCoinViewHolder;
import com.rentavel.hunterwallet.utils.IconUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectCoinListAdapter extends RecyclerView.Adapter<SelectCoinViewHolder> implements CompoundButton.OnCheckedChangeListener {
	private Context context;
	private List<ChoosableAsset> assetList;
	private EventListener eventListener;
	/**
	 * When false the checkboxes are GONE, but rows still show their enabled or dimmed alpha.
	 */
	private boolean choosable = true;

	public SelectCoinListAdapter(Context context) {
		this.context = context;
		this.assetList = new ArrayList<>();
	}

	public void setEventListener(EventListener eventListener) {
		this.eventListener = eventListener;
	}

	public void setAssetList(List<ChoosableAsset> assetList) {
		// A null list becomes an empty one so getItemCount has a list to size; this call does not
		// redraw the rows.
		this.assetList = (assetList == null) ? new ArrayList<>() : assetList;
	}

	@NonNull
	@Override
	public SelectCoinViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(context);
		return new SelectCoinViewHolder(inflater.inflate(R.layout.item_coin, parent, false));
	}

	@Override
	public void onBindViewHolder(@NonNull SelectCoinViewHolder holder, int position) {
		ChoosableAsset asset = assetList.get(position);
		Glide.with(context)
				.load(asset.getIcon())
				.error(IconUtil.getCryptoDefaultIcon(asset.getType()))
				.into(holder.ivIcon);
		holder.tvAssetId.setText(asset.getId());
		holder.cbSelect.setVisibility(choosable ? View.VISIBLE : View.GONE);
		// The listener is detached before setChecked, so loading this asset's state into a
		// recycled checkbox does not fire onCheckedChanged and write into the asset at the old
		// position.
		holder.cbSelect.setOnCheckedChangeListener(null);
		holder.cbSelect.setChecked(asset.isEnable());
		holder.itemView.setAlpha(asset.isEnable() ? 1.0f : 0.5f);
		// The holder is stored instead of a position so onCheckedChanged can ask it for the
		// current adapter position.
		holder.cbSelect.setTag(holder);
		holder.cbSelect.setOnCheckedChangeListener(this);
	}

	@Override
	public int getItemCount() {
		return assetList.size();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// need use holder, cant use tag position, cuz position will toggle with data set changed
		SelectCoinViewHolder holder = (SelectCoinViewHolder) buttonView.getTag();
		int position = holder.getAdapterPosition();
		assetList.get(position).setEnable(isChecked);
		holder.itemView.setAlpha(isChecked ? 1.0f : 0.5f);
		if (eventListener != null) {
			eventListener.onItemChecked(position, isChecked, assetList.get(position));
		}
	}

	public List<ChoosableAsset> getSelections() {
		// Returns a new list holding the same asset objects, empty when nothing is enabled.
		List<ChoosableAsset> selections = new ArrayList<>(10);
		synchronized (assetList) {
			for (ChoosableAsset asset : assetList) {
				if (asset.isEnable()) {
					selections.add(asset);
				}
			}
		}
		return selections;
	}

	public void setChoosable(boolean choosable) {
		this.choosable = choosable;
		notifyDataSetChanged();
	}

	public interface EventListener {
		void onItemChecked(int position, boolean isChecked, ChoosableAsset asset);
	}
}
