/*
 * Supplies AssetModel rows to a spinner, showing each asset's code and icon, with a generic crypto
 * icon as fallback. getView reuses getDropDownView, which inflates or recycles a row and binds it
 * through bindData. bindData hides the dropdown arrow on every row, and getView then shows it
 * again for the closed selection view. The list given to setData is kept as is and read on every
 * count, item lookup and bind.
 */
package com.rentavel.hunterwallet.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rentavel.hunterwallet.R;
import com.rentavel.hunterwallet.model.AssetModel;
import com.rentavel.hunterwallet.utils.IconUtil;

import java.util.List;

/**
 * Spinner adapter for crypto assets. Dropdown rows hide the dropdown icon,
 * the selected view shows it.
 */
public class FundCryptoSpinnerAdapter extends BaseAdapter {

    protected Context context;
    protected List<AssetModel> data;

    public FundCryptoSpinnerAdapter(Context context, List<AssetModel> data) {
        this.context = context;
        setData(data);

    }

    public List<AssetModel> getData() {
        return data;
    }

    public void setData(List<AssetModel> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public AssetModel getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // On first use the row is inflated and its ViewHolder is stored in the tag. Recycled views
        // read the holder back instead of looking up the child views again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_currency_fund, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        bindData(viewHolder, position);

        return convertView;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = getDropDownView(position, convertView, parent);
        // This runs after bindData has hidden the arrow. That order leaves the closed selection
        // view as the only view showing it.
        view.findViewById(R.id.ivDropDownIcon).setVisibility(View.VISIBLE);
        return view;
    }

    protected void bindData(ViewHolder holder, int position) {
        // The arrow is hidden on every bind because a recycled view may come from the closed view,
        // where it was made visible.
        holder.ivDropDownIcon.setVisibility(View.GONE);

        AssetModel cryptoData = data.get(position);
        holder.ivIcon.setVisibility(View.VISIBLE);
        holder.tvTitle.setText(cryptoData.getCode());
        // The fallback icon is looked up with the fixed "CRYPTO" type, not the asset's own type.
        Glide.with(context).load(cryptoData.getIcon())
                .error(IconUtil.getCryptoDefaultIcon("CRYPTO")).into(holder.ivIcon);
    }


    /**
     * Holds the row's child views. This adapter keeps the holder in the row's tag rather than in a
     * RecyclerView.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView ivIcon;
        public final TextView tvTitle;
        public final ImageView ivDropDownIcon;

        public ViewHolder(View view) {
            super(view);
            ivIcon = (ImageView) view.findViewById(R.id.ivIcon);
            tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            ivDropDownIcon = (ImageView) view.findViewById(R.id.ivDropDownIcon);
        }
    }
}
