/*
 * Displays withdrawal records as an expandable list: each group header summarizes a record, and
 * its children show destination addresses. Headers are bound from the group's first
 * FundTradeRecord, so every group needs at least one item. Children are bound from the record at
 * their own index. The header shows the request time, a status label whose text and background
 * colors come from the processing status, the asset icon loaded through Glide, the asset id and
 * the amount.
 */
package com.rentavel.hunterwallet.ui.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.rentavel.hunterwallet.R;
import com.rentavel.hunterwallet.flux.data.FundTradeRecord;
import com.rentavel.hunterwallet.ui.viewholder.WithdrawChildViewHolder;
import com.rentavel.hunterwallet.ui.viewholder.WithdrawGroupViewHolder;
import com.rentavel.hunterwallet.utils.IconUtil;
import com.rentavel.hunterwallet.utils.StringUtil;
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.text.SimpleDateFormat;
import java.util.List;

public class WithdrawListAdapter extends
    ExpandableRecyclerViewAdapter<WithdrawGroupViewHolder, WithdrawChildViewHolder> {

  private final Context context;
  /**
   * Uses the device's default locale and time zone, and one instance is shared by every group
   * bind.
   */
  private SimpleDateFormat groupFormat = new SimpleDateFormat("yyyy-MM-dd, HH:mm:ss");

  public WithdrawListAdapter(
      Context context,
      List<WithdrawGroup> groups) {
    super(groups);
    this.context = context;
  }

  @Override
  public WithdrawGroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
    return new WithdrawGroupViewHolder(LayoutInflater.from(context)
        .inflate(R.layout.item_withdraw_group, parent, false));
  }

  @Override
  public WithdrawChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
    return new WithdrawChildViewHolder(LayoutInflater.from(context)
        .inflate(R.layout.item_withdraw_child, parent, false));
  }

  @Override
  public void onBindChildViewHolder(WithdrawChildViewHolder holder, int flatPosition,
      ExpandableGroup group, int childIndex) {
    FundTradeRecord fundTradeRecord = ((FundTradeRecord) (group.getItems().get(childIndex)));
    holder.tvToAddress.setText(fundTradeRecord.getRecord().getPublicUserAddr());
  }

  @Override
  public void onBindGroupViewHolder(WithdrawGroupViewHolder holder, int flatPosition,
      ExpandableGroup group) {
    // Only item 0 feeds the header, so the other items in a group never change what it shows.
    FundTradeRecord fundTradeRecord = ((FundTradeRecord) (group.getItems().get(0)));
    holder.tvTime
        .setText(groupFormat.format(fundTradeRecord.getRecord().getRequestUtcTS()));
    holder.tvStatus.setText(fundTradeRecord.getRecord().getProcStatus().descTextRes);
    holder.tvStatus.setTextColor(getStatusTextColor(fundTradeRecord));
    setStatusTextBg(holder, fundTradeRecord);
    // If loading the icon fails, Glide shows the default icon for the asset's type instead.
    Glide.with(context)
        .load(fundTradeRecord.getAsset().getIcon())
        .error(IconUtil.getCryptoDefaultIcon(fundTradeRecord.getAsset().getType()))
        .into(holder.ivCryptoIcon);
    holder.tvCryptoId.setText(fundTradeRecord.getRecord().getAssetId());
    holder.tvAmount.setText(StringUtil.roundEightNumber(fundTradeRecord.getRecord().getAmt()));
    // The selected state of the arrow follows whether this group is currently expanded.
    holder.ivDropDown.setSelected(isGroupExpanded(flatPosition));
  }

  private void setStatusTextBg(WithdrawGroupViewHolder holder, FundTradeRecord fundTradeRecord) {
    // mutate() gives this view its own drawable state, so recoloring it does not recolor other
    // status labels that share the same background resource.
    GradientDrawable bg = (GradientDrawable) holder.tvStatus.getBackground().mutate();
    int color = ContextCompat.getColor(context, fundTradeRecord.getRecord().getProcStatus().bgColor);
    bg.setColor(color);
  }

  private int getStatusTextColor(FundTradeRecord fundTradeRecord) {
    // WAITING, REJECT and UNKNOWN get white text, while DONE and any other status get the hint
    // grey.
    switch (fundTradeRecord.getRecord().getProcStatus()) {
      case WAITING:
      case REJECT:
      case UNKNOWN:
        return ContextCompat.getColor(context, android.R.color.white);
      case DONE:
        return ContextCompat.getColor(context, R.color.colorTextHintGrey);
      default:
        return ContextCompat.getColor(context, R.color.colorTextHintGrey);
    }
  }


  public static class WithdrawGroup extends ExpandableGroup<FundTradeRecord> {

    public WithdrawGroup(String title, List<FundTradeRecord> items) {
      super(title, items);
    }
  }
}
