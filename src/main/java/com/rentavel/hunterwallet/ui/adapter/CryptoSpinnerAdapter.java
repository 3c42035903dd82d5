/*
 * Feeds a Spinner a list of assets with an extra prompt row at position 0, so asset n appears at
 * position n + 1. The closed spinner and its drop-down share one row layout and one binding path.
 * getView reuses getDropDownView and then shows the arrow that bindData always hides, so only the
 * closed spinner shows it. The prompt row hides the icon and uses grey text; asset rows show the
 * name in black with an icon loaded by Glide.
 */
package com.rentavel.hunterwallet.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rentavel.hunterwallet.R;
import com.rentavel.hunterwallet.utils.IconUtil;
import com.rentavel.hunterwallet.wallet.ws.AssetProvider;

import java.util.List;

public class CryptoSpinnerAdapter extends BaseAdapter {

    protected List<? extends AssetProvider> data;
    protected Context context;

    public CryptoSpinnerAdapter(Context context, List<? extends AssetProvider> data) {
        this.context = context;
        setData(data);
    }

    public List<? extends AssetProvider> getData() {
        return data;
    }

    public void setData(List<? extends AssetProvider> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        // first data is null item
        return data.size() + 1;
    }

    @Override
    public AssetProvider getItem(int position) {
        // The prompt row has no item; data item n is at position n + 1.
        return position == 0 ? null : data.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row position, prompt included.
        return position;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // New rows are inflated once and carry their ViewHolder in the tag; recycled rows reuse
        // it.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_currency, parent, false);

            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        bindData(holder, position);

        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View decorView = getDropDownView(position, convertView, parent);
        // This must run after getDropDownView, because bindData has just hidden the arrow.
        decorView.findViewById(R.id.ivDropDownIcon).setVisibility(View.VISIBLE);
        return decorView;
    }

    protected void bindData(ViewHolder holder, int position) {
        // Hidden by default so that drop-down rows never show the arrow.
        holder.ivDropDownIcon.setVisibility(View.GONE);

        // The prompt row returns early with no icon and a grey hint text.
        if (position == 0) {
            holder.ivIcon.setVisibility(View.GONE);
            holder.tvTitle.setText(context.getString(R.string.select_crypto_token));
            holder.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.colorTextDarkGrey));
            return;
        }

        AssetProvider data = this.data.get(position - 1);

        // Icon visibility and text colour are reset on every asset row, because a recycled view
        // may have been the prompt row.
        holder.ivIcon.setVisibility(View.VISIBLE);
        holder.tvTitle.setTextColor(ContextCompat.getColor(context, android.R.color.black));

        String name = data.getAssetName();

        holder.tvTitle.setText(name);

        // A failed icon load falls back to a default icon chosen by asset type.
        Glide.with(context)
                .load(data.getIconUrl())
                .error(IconUtil.getCryptoDefaultIcon(data.getAssetType()))
                .into(holder.ivIcon);
    }

    /**
     * Holds the three child views of a row so that recycled rows skip findViewById; it is only
     * stored in the row's tag.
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
