/*
 * Builds an expandable history list of exchange records. Each ExchangeGroup header shows its first
 * record's time, status, base asset icon, amount and buy/sell direction. Each expanded child row
 * shows one record's paid-in or target asset, exchange rate, fee and total. The expandable-list
 * library holds the groups, decides whether a flat position is a header or a child, and calls the
 * matching bind method. The status text color and badge color both come from the record's
 * transaction status.
 */
package com.rentavel.hunterwallet.ui.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.rentavel.hunterwallet.R;
import com.rentavel.hunterwallet.flux.data.ExchangeRecord;
import com.rentavel.hunterwallet.flux.data.OrderType;
import com.rentavel.hunterwallet.ui.viewholder.ExchangeChildViewHolder;
import com.rentavel.hunterwallet.ui.viewholder.ExchangeGroupViewHolder;
import com.rentavel.hunterwallet.utils.IconUtil;
import com.rentavel.hunterwallet.utils.StringUtil;
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.text.SimpleDateFormat;
import java.util.List;

public class ExchangeHistoryAdapter extends ExpandableRecyclerViewAdapter<ExchangeGroupViewHolder, ExchangeChildViewHolder> {
    private final Context context;
    /**
     * The pattern gives year-month-day, a comma, then 24-hour time with seconds. One instance is
     * reused for every header bind.
     */
    private SimpleDateFormat groupFormat;

    public ExchangeHistoryAdapter(Context context, List<ExchangeGroup> groups) {
        super(groups);
        groupFormat = new SimpleDateFormat("yyyy-MM-dd, HH:mm:ss");
        this.context = context;

    }

    @Override
    public ExchangeGroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_exchange_group, parent, false);
        return new ExchangeGroupViewHolder(view);

    }

    @Override
    public ExchangeChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_exchange_child, parent, false);
        return new ExchangeChildViewHolder(view);
    }

    @Override
    public void onBindChildViewHolder(ExchangeChildViewHolder holder, int flatPosition, ExpandableGroup group, int childIndex) {
        // childIndex counts within this group's own items, not the flat list, so the record always
        // belongs to this group.
        ExchangeRecord exchangeRecord = (ExchangeRecord) group.getItems().get(childIndex);


        // Buy records label the major asset as paid in. Any other type labels it as the asset
        // exchanged to.
        holder.tvMajorAssetIdTitle.setText(new StringBuilder().append(exchangeRecord.getTransType().equals(OrderType.buy) ? context.getString(R.string.paid_in_no_comma) : context.getString(R.string.exchange_to)).append(" : ").toString());
        holder.tvMajorAssetId.setText(exchangeRecord.getMajorAssetId());

        holder.tvExchangeRateTitle.setText(context.getString(R.string.exchange_rate) + " : ");
        holder.tvExchangeRate.setText(context.getString(R.string.fiat_value_with_unit, StringUtil.roundEightNumber(exchangeRecord.getExchangeRate()), exchangeRecord.getMajorAssetId()));

        holder.tvTxFeeTitle.setText(context.getString(R.string.transaction_fee) + " : ");
        // The fee row shows the pair transaction amount, using the major asset as its unit, as the
        // rate and total rows do.
        holder.tvTxFee.setText(context.getString(R.string.fiat_value_with_unit, StringUtil.roundEightNumber(exchangeRecord.getPairTransactionAmt()), exchangeRecord.getMajorAssetId()));

        holder.tvTotalTitle.setText(context.getString(R.string.total) + " : ");
        holder.tvTotal.setText(context.getString(R.string.fiat_value_with_unit,
                StringUtil.roundEightNumber(exchangeRecord.getMajorAssetAmt()), exchangeRecord.getMajorAssetId()));


    }

    @Override
    public void onBindGroupViewHolder(ExchangeGroupViewHolder holder, int flatPosition, ExpandableGroup group) {
        // Only the group's first record feeds the header, so every group must hold at least one
        // record.
        ExchangeRecord exchangeRecord = (ExchangeRecord) group.getItems().get(0);
        holder.tvTime.setText(groupFormat.format(exchangeRecord.getRecTimeTS()));
        holder.tvStatus.setText(exchangeRecord.getTransStatus().descTextRes);
        holder.tvStatus.setTextColor(ContextCompat.getColor(context, exchangeRecord.getTransStatus().textColor));

        // The status background color depends on the status, so it is set in code
        setStatusTextBg(holder, exchangeRecord);
        // If the icon load fails, Glide falls back to the default icon for the base asset's type.
        Glide.with(context).load(exchangeRecord.getBaseAsset().getIcon())
                .error(IconUtil.getCryptoDefaultIcon(exchangeRecord.getBaseAsset().getType()))
                .into(holder.ivCryptoIcon);
        holder.tvCryptoId.setText(exchangeRecord.getBaseAssetId());
        holder.tvAmount.setText(StringUtil.roundEightNumber(exchangeRecord.getBaseAssetAmt()));
        // The arrow's selected state copies whether the library reports this group as expanded at
        // bind time.
        holder.ivDropDown.setSelected(isGroupExpanded(flatPosition));

        // Buy shows the down arrow and the buy label. Every other type shows the up arrow and the
        // sell label.
        holder.ivDirectionIcon.setImageResource(exchangeRecord.getTransType().equals(OrderType.buy) ? R.drawable.ic_arrowdown : R.drawable.ic_arrowup);
        holder.tvDirection.setText(context.getString(exchangeRecord.getTransType().equals(OrderType.buy) ? R.string.buy : R.string.sell));

    }

    private void setStatusTextBg(ExchangeGroupViewHolder holder, ExchangeRecord exchangeRecord) {
        // mutate() gives this view its own drawable state. Without it, drawables inflated from the
        // same resource share state, and coloring one badge would recolor the others. The cast
        // requires the tvStatus background to be a GradientDrawable.
        GradientDrawable gradientDrawable = (GradientDrawable) holder.tvStatus.getBackground().mutate();
        gradientDrawable.setColor(ContextCompat.getColor(context, exchangeRecord.getTransStatus().bgColor));
    }

    /**
     * Fixes the group's item type to ExchangeRecord. The title goes to the library, but neither
     * bind method here displays it.
     */
    public static class ExchangeGroup extends ExpandableGroup<ExchangeRecord> {

        public ExchangeGroup(String title, List<ExchangeRecord> items) {
            super(title, items);
        }
    }
}
