/*
 * Wraps the LinearLayout root of the item_exchange_history_child layout and eight TextViews. The
 * fields and lookup order match ItemExchangeChildBinding, but the views come from a different
 * layout. inflate builds the tree and hands it to bind, which finds every child by id and
 * constructs the object only if none is missing. Each tvXxx field has a tvXxxTitle partner, and
 * bind requires both halves of every pair.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

public final class ItemExchangeHistoryChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvExchangeRate;

  @NonNull
  public final TextView tvExchangeRateTitle;

  @NonNull
  public final TextView tvMajorAssetId;

  @NonNull
  public final TextView tvMajorAssetIdTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalTitle;

  @NonNull
  public final TextView tvTxFee;

  @NonNull
  public final TextView tvTxFeeTitle;

  private ItemExchangeHistoryChildBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvExchangeRate, @NonNull TextView tvExchangeRateTitle,
      @NonNull TextView tvMajorAssetId, @NonNull TextView tvMajorAssetIdTitle,
      @NonNull TextView tvTotal, @NonNull TextView tvTotalTitle, @NonNull TextView tvTxFee,
      @NonNull TextView tvTxFeeTitle) {
    this.rootView = rootView;
    this.tvExchangeRate = tvExchangeRate;
    this.tvExchangeRateTitle = tvExchangeRateTitle;
    this.tvMajorAssetId = tvMajorAssetId;
    this.tvMajorAssetIdTitle = tvMajorAssetIdTitle;
    this.tvTotal = tvTotal;
    this.tvTotalTitle = tvTotalTitle;
    this.tvTxFee = tvTxFee;
    this.tvTxFeeTitle = tvTxFeeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchangeHistoryChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout parameters from a parent and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExchangeHistoryChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the addView below attaches instead, so
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_exchange_history_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExchangeHistoryChildBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks to the throw below with id left at that lookup's id. For example,
    // with tvTotal absent, the error names R.id.tvTotal's resource, and tvTotalTitle, tvTxFee and
    // tvTxFeeTitle are never checked.
    missingId: {
      id = R.id.tvExchangeRate;
      TextView tvExchangeRate = rootView.findViewById(id);
      if (tvExchangeRate == null) {
        break missingId;
      }

      id = R.id.tvExchangeRateTitle;
      TextView tvExchangeRateTitle = rootView.findViewById(id);
      if (tvExchangeRateTitle == null) {
        break missingId;
      }

      id = R.id.tvMajorAssetId;
      TextView tvMajorAssetId = rootView.findViewById(id);
      if (tvMajorAssetId == null) {
        break missingId;
      }

      id = R.id.tvMajorAssetIdTitle;
      TextView tvMajorAssetIdTitle = rootView.findViewById(id);
      if (tvMajorAssetIdTitle == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalTitle;
      TextView tvTotalTitle = rootView.findViewById(id);
      if (tvTotalTitle == null) {
        break missingId;
      }

      id = R.id.tvTxFee;
      TextView tvTxFee = rootView.findViewById(id);
      if (tvTxFee == null) {
        break missingId;
      }

      id = R.id.tvTxFeeTitle;
      TextView tvTxFeeTitle = rootView.findViewById(id);
      if (tvTxFeeTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemExchangeHistoryChildBinding((LinearLayout) rootView, tvExchangeRate,
          tvExchangeRateTitle, tvMajorAssetId, tvMajorAssetIdTitle, tvTotal, tvTotalTitle, tvTxFee,
          tvTxFeeTitle);
    }
    // Resolves the failed id to its resource name so the message identifies which view is absent
    // from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
