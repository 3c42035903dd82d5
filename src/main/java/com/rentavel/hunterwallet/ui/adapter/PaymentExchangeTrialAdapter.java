/*
 * Lists the assets that could pay for a purchase, one row each with icon, balance, amount to pay
 * and a fiat value. A row whose balance is below its total is dimmed and gets no click listener.
 * Tapping any other unselected row clears the current selection, selects that row, redraws and
 * reports it to the EventListener. Selection is stored in each PaymentResultItem's selected flag
 * rather than in the adapter, so getSelection, setSelection and clearSelection all read and write
 * the shared item list.
 */
package com.rentavel.hunterwallet.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rentavel.hunterwallet.R;
import com.rentavel.hunterwallet.flux.data.PaymentResultItem;
import com.rentavel.hunterwallet.ui.viewholder.PaymentExchangeTrialViewHolder;
import com.rentavel.hunterwallet.utils.IconUtil;
import com.rentavel.hunterwallet.utils.LogUtil;
import com.rentavel.hunterwallet.utils.StringUtil;
import com.rentavel.hunterwallet.wallet.ws.Asset;

import java.math.BigDecimal;
import java.util.List;

public class PaymentExchangeTrialAdapter extends RecyclerView.Adapter<PaymentExchangeTrialViewHolder> {

	private Context context;
	private List<PaymentResultItem> data;
	private EventListener eventListener;
	/**
	 * When set, rows paying in this asset get their fiat value from the total instead of from the
	 * fees.
	 */
	private Asset merchantAsset;

	public PaymentExchangeTrialAdapter(Context context, List<PaymentResultItem> data) {
		this.context = context;
		this.data = data;
	}

	public void setMerchantAsset(Asset merchantAsset) {
		this.merchantAsset = merchantAsset;
	}

	public void setEventListener(EventListener eventListener) {
		this.eventListener = eventListener;
	}

	/**
	 * Does not call notifyDataSetChanged; rows redraw only when the caller or another method
	 * notifies.
	 */
	public void setData(List<PaymentResultItem> data) {
		this.data = data;
	}

	public List<PaymentResultItem> getData() {
		return data;
	}

	/**
	 * Returns the first selected item in list order, or null when none is selected.
	 */
	public PaymentResultItem getSelection() {
		synchronized (data) {
			for (PaymentResultItem paymentResultItem : data) {
				if (paymentResultItem.isSelected()) {
					return paymentResultItem;
				}
			}
		}
		return null;
	}

	public void clearSelection() {
		for (PaymentResultItem paymentResultItem : data) {
			paymentResultItem.setSelected(false);
		}
		notifyDataSetChanged();
	}

	/**
	 * Matches by asset id rather than by instance, so an item from another list can select the row
	 * for the same asset; every other row is deselected, disabled ones included.
	 */
	public void setSelection(PaymentResultItem paymentResultItem) {
		for (int i = 0; i < data.size(); i++) {
			if (data.get(i).getCompoAssetBalance().getAsset().getAssetId().equals(paymentResultItem.getCompoAssetBalance().getAsset().getAssetId())) {
				data.get(i).setSelected(true);
			} else {
				data.get(i).setSelected(false);
			}
		}
		notifyDataSetChanged();
	}

	@NonNull
	@Override
	public PaymentExchangeTrialViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(context);
		return new PaymentExchangeTrialViewHolder(inflater.inflate(R.layout.item_crypto_payment, parent, false));
	}

	@Override
	public void onBindViewHolder(@NonNull PaymentExchangeTrialViewHolder holder, int position) {
		PaymentResultItem paymentResultItem = data.get(position);

		final int defaultIcon = IconUtil.getCryptoDefaultIcon(paymentResultItem.getCompoAssetBalance().getAsset().getAssetType());
		Glide.with(context)
				.load(paymentResultItem.getCompoAssetBalance().getAsset().getIconUrl())
				.placeholder(defaultIcon)
				.error(defaultIcon)
				.into(holder.ivAssetIcon);
		holder.tvAssetName.setText(paymentResultItem.getCompoAssetBalance().getAsset().getAssetId());
		holder.tvAssetBalance.setText(context.getString(R.string.value_with_unit,
				StringUtil.roundEightNumber(paymentResultItem.getCompoAssetBalance().getQty()),
				paymentResultItem.getCompoAssetBalance().getAsset().getAssetId()));
		holder.tvAssetRawValue.setText(context.getString(R.string.value_with_unit,
				StringUtil.roundEightNumber(paymentResultItem.getTotal()),
				paymentResultItem.getCompoAssetBalance().getAsset().getAssetId()));
		// The fiat figure comes from getMajorPaymentFiat, not from the raw total shown above it.
		holder.tvAssetFiatValue.setText(StringUtil.getFiatValueString(context, getMajorPaymentFiat(paymentResultItem), paymentResultItem.getCurrentFiatUnit()));

		holder.itemView.setTag(position);
		holder.itemView.setSelected(paymentResultItem.isSelected());

		// Example: balance 0.5 with total 0.6 gives false, so the row is dimmed and cannot be
		// tapped; an equal balance and total count as available.
		boolean paymentAvailable = paymentResultItem.getCompoAssetBalance().getQty() >= paymentResultItem.getTotal();
		setEnabled(holder, paymentAvailable);
	}

	/**
	 * Multiplies exchangeRateViewByUSD by mobileCurrencyRate through BigDecimal and returns the
	 * product as a double; for example 2.0 and 30.0 give 60.0.
	 */
	private double getCurrencyRate(PaymentResultItem paymentResultItem) {
        double fiatExchangeRate = new BigDecimal(paymentResultItem.getExchangeRateViewByUSD())
                .multiply(new BigDecimal(paymentResultItem.getMobileCurrencyRate())).doubleValue();
        LogUtil.i("Payment Currency Rate", "Fiat Exchange Rate = exchangeRateViewByUSD * mobileCurrencyRate = " + fiatExchangeRate);
        return fiatExchangeRate;
    }

	/**
	 * For the merchant's own asset the value is total times the balance's exchange rate; for any
	 * other asset only the exchange fee and transaction fee are priced at getCurrencyRate.
	 * Example: fees 0.01 and 0.002 at rate 60.0 give 0.6 + 0.12 = 0.72.
	 */
	private double getMajorPaymentFiat(PaymentResultItem paymentResultItem) {
		if ((merchantAsset != null) && paymentResultItem.getCompoAssetBalance().getAssetId().equals(merchantAsset.getAssetId())) {
			return paymentResultItem.getTotal() * paymentResultItem.getCompoAssetBalance().getExchangeRate();
		} else {
			double fiatExchangeRate = getCurrencyRate(paymentResultItem);
			return (paymentResultItem.getExchangeFee() * fiatExchangeRate +
					paymentResultItem.getTransactionFee() * fiatExchangeRate);
		}
	}

	/**
	 * Runs on every bind so a recycled view never keeps the previous row's enabled state, alpha or
	 * listener.
	 */
	private void setEnabled(PaymentExchangeTrialViewHolder holder, boolean isEnabled) {
		holder.itemView.setEnabled(isEnabled);
		holder.itemView.setAlpha(isEnabled? 1.0f : 0.5f);
		holder.itemView.setOnClickListener(isEnabled? clickListener : null);
	}

	@Override
	public int getItemCount() {
		return data.size();
	}

	public void clear() {
		// Deselects the items before removing them, so references the caller still holds no longer
		// read as selected.
		clearSelection();
		if (data != null)
			data.clear();
		notifyDataSetChanged();
	}

	public interface EventListener {
		void onItemCheck(int index, PaymentResultItem paymentResultItem);
	}

	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// A tap on the row that is already selected does nothing, so the listener is not
			// called again for the same choice.
			if (!view.isSelected()) {
				PaymentResultItem selection = getSelection();
				if (selection != null)
					selection.setSelected(false);
				// The tag holds the position from the last bind of this view.
				int tag = (int) view.getTag();
				data.get(tag).setSelected(true);
				notifyDataSetChanged();
				if (eventListener != null) {
					eventListener.onItemCheck(tag, data.get(tag));
				}
			}
		}
	};
}
