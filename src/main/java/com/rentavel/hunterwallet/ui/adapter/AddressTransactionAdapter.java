/*
 * Shows address transactions as an expandable list in which each group row summarises the first
 * TransactionDetail of its group and each child row shows one detail. Direction comes from the
 * sign of the first asset's quantity: negative means sent. A sent item is dated by getTime and a
 * received item by getTimereceived, both in seconds and scaled to milliseconds. The group row
 * shows a relative age or a date, and a pending badge while the item has no confirmations. Tapping
 * a child's transaction id opens an explorer URI through an ACTION_VIEW intent.
 */
package com.rentavel.hunterwallet.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.rentavel.hunterwallet.R;
import com.rentavel.hunterwallet.ui.viewholder.TransactionChildViewHolder;
import com.rentavel.hunterwallet.ui.viewholder.TransactionGroupViewHolder;
import com.rentavel.hunterwallet.utils.MultichainExploreURI;
import com.rentavel.hunterwallet.utils.StringUtil;
import com.rentavel.hunterwallet.wallet.multichain.data.TransactionDetail;
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AddressTransactionAdapter extends ExpandableRecyclerViewAdapter<TransactionGroupViewHolder, TransactionChildViewHolder> {

    private final Context context;

    /**
     * Durations in milliseconds; ONE_DAY is 86,400,000, which still fits in an int.
     */
    private final int ONE_MINUTE = 60000;
    private final int ONE_HOUR = ONE_MINUTE * 60;
    private final int ONE_DAY = ONE_HOUR * 24;
    private SimpleDateFormat groupFormat = new SimpleDateFormat("yyyy-MM-dd ");
    private SimpleDateFormat childFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private View.OnClickListener txIDClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag holds the whole group, so the link is built from the txid of the group's
            // first detail.
            TransactionGroup group = (TransactionGroup)v.getTag();
            TransactionDetail transactionDetail = group.getItems().get(0);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(new MultichainExploreURI.Builder()
                    .txID(transactionDetail.getTxid())
                    .build()
                    .toURI()));
            context.startActivity(intent);
        }
    };

    public AddressTransactionAdapter(Context context, List<TransactionGroup> groups) {
        super(groups);
        this.context = context;
    }

    @Override
    public TransactionGroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_transaction_group, parent, false);
        return new TransactionGroupViewHolder(view);
    }

    @Override
    public TransactionChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_transaction_child, parent, false);
        return new TransactionChildViewHolder(view);
    }

    @Override
    public void onBindChildViewHolder(TransactionChildViewHolder holder, int flatPosition, ExpandableGroup group,
                                      int childIndex) {
        TransactionDetail transactionDetail = (TransactionDetail) group.getItems().get(childIndex);
        holder.tvAmount.setText(getChildTransactionDisplayAmount(transactionDetail));
        // The direction title and the counterparty shown come from the first entry of
        // getAddresses.
        holder.tvDirectionTitle.setText(isSend(transactionDetail) ? R.string.sent_to : R.string.received_from);
        holder.tvDirection.setText(transactionDetail.getAddresses().get(0));
        holder.tvTxId.setText(transactionDetail.getTxid());
        holder.tvTxId.setTag(group);
        holder.tvTxId.setOnClickListener(txIDClickListener);
        // The timestamps are seconds; multiplying by 1000L makes the product a long in
        // milliseconds.
        long timeInMillis = (isSend(transactionDetail) ? transactionDetail.getTime() : transactionDetail.getTimereceived()) * 1000L;
        holder.tvDate.setText(childFormat.format(new Date(timeInMillis)));
    }

    private String getChildTransactionDisplayAmount(TransactionDetail transactionDetail) {
        // Only the first asset of the balance is shown; its absolute value is used, so sent
        // amounts appear without a minus sign.
        TransactionDetail.Asset asset = transactionDetail.getBalance().getAssets().get(0);
        double amount = Math.abs(asset.getQty());

        return context.getString(R.string.transaction_amount_without_fiat,
                StringUtil.roundEightNumber(amount), asset.getName());
    }

    @Override
    public void onBindGroupViewHolder(TransactionGroupViewHolder holder, int flatPosition, ExpandableGroup group) {
        TransactionDetail transactionDetail = (TransactionDetail) group.getItems().get(0);

        boolean isSend = isSend(transactionDetail);
        // Sent rows get the accent colour and the sent icon, and received rows get light grey
        // text.
        holder.ivDirection.setImageResource(isSend ? R.drawable.icon_sent : R.drawable.icon_received);
        holder.tvDirection.setText(isSend ? R.string.sent : R.string.received);
        holder.tvDirection.setTextColor(ContextCompat.getColor(context, isSend ? R.color.colorAccent : R.color.colorTextLightGrey));
        // The drop-down arrow's selected state mirrors whether this group is currently expanded.
        holder.ivDropDown.setSelected(isGroupExpanded(flatPosition));
        holder.tvTime.setText(getGroupDisplayTime(transactionDetail));
        holder.tvTransactionAmount.setText(StringUtil.roundEightNumber(Math.abs(transactionDetail.getBalance().getAssets().get(0).getQty())));

        // Any positive confirmation count hides the status area; zero shows it as pending.
        if (transactionDetail.getConfirmations() > 0) {
            holder.llStatus.setVisibility(View.GONE);
        } else {
            holder.llStatus.setVisibility(View.VISIBLE);
            holder.ivStatusIcon.setImageResource(R.drawable.ic_pending);
            holder.tvStatus.setText(context.getString(R.string.pending));
        }
    }

    /**
     * Chooses a display bucket by age: more than a day shows the date, otherwise whole hours,
     * minutes or seconds through plural resources. The long divisions truncate, so 90 minutes
     * (5,400,000 ms) gives 1 hour, and exactly one day gives 24 hours. A time in the future gives
     * a negative diff and falls into the seconds branch.
     */
    private String getGroupDisplayTime(TransactionDetail detail) {
        long timeInMillis = (isSend(detail) ? detail.getTime() : detail.getTimereceived()) * 1000L;
        long now = System.currentTimeMillis();
        long diff = now - timeInMillis;

        if (diff > ONE_DAY) {
            return groupFormat.format(new Date(timeInMillis));
        } else if (diff > ONE_HOUR) {
            int howManyHours = Double.valueOf(diff / ONE_HOUR).intValue();
            return context.getResources().getQuantityString(R.plurals.hour_ago, howManyHours, howManyHours);
        } else if (diff > ONE_MINUTE) {
            int howManyMins = Double.valueOf(diff / ONE_MINUTE).intValue();
            return context.getResources().getQuantityString(R.plurals.minute_ago, howManyMins, howManyMins);
        } else {
            int howManySecs = Double.valueOf(diff / 1000).intValue();
            return context.getResources().getQuantityString(R.plurals.second_ago, howManySecs, howManySecs);
        }
    }

    private boolean isSend(TransactionDetail transactionDetail) {
        // A quantity of zero counts as received.
        return transactionDetail.getBalance().getAssets().get(0).getQty() < 0;
    }

    /**
     * Group type passed to the expandable adapter; its title and detail list go straight to
     * ExpandableGroup.
     */
    public static class TransactionGroup extends ExpandableGroup<TransactionDetail> {

        public TransactionGroup(String title, List<TransactionDetail> items) {
            super(title, items);
        }
    }
}
