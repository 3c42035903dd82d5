/*
 * Wraps the LinearLayout root of the item_exchange_child layout and eight TextViews, grouped as
 * four pairs where each tvXxx field has a matching tvXxxTitle field. Both inflate overloads
 * inflate the layout without attaching it and then call bind. bind looks up all eight children in
 * a fixed order and constructs the object only when every one is present. The fields are final, so
 * one instance stays tied to one view tree.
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

public final class ItemExchangeChildBinding implements ViewBinding {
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

  private ItemExchangeChildBinding(@NonNull LinearLayout rootView,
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
  public static ItemExchangeChildBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent, so the root is inflated without a parent's layout
    // parameters and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExchangeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded: the inflater only reads the parent's layout parameters, and
    // the addView below attaches. A true value therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.item_exchange_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExchangeChildBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups run in constructor-argument order and stop at the first null, which breaks past the
    // return with id still set. For example, if the first three are found and tvMajorAssetIdTitle
    // is not, the error names that resource and the last four ids are never queried.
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

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemExchangeChildBinding((LinearLayout) rootView, tvExchangeRate,
          tvExchangeRateTitle, tvMajorAssetId, tvMajorAssetIdTitle, tvTotal, tvTotalTitle, tvTxFee,
          tvTxFeeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
