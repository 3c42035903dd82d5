/*
 * Binds the item_withdrawal_history_child layout, giving typed access to five text views under a
 * LinearLayout root. inflate turns the layout into views and passes the root to bind. bind
 * searches for each child in declaration order and fails fast on the first missing id. A returned
 * instance therefore has no null fields.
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

public final class ItemWithdrawalHistoryChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChainName;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvReceiveAddress;

  @NonNull
  public final TextView tvTxFee;

  @NonNull
  public final TextView tvTxFeeTitle;

  private ItemWithdrawalHistoryChildBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvChainName, @NonNull TextView tvId, @NonNull TextView tvReceiveAddress,
      @NonNull TextView tvTxFee, @NonNull TextView tvTxFeeTitle) {
    this.rootView = rootView;
    this.tvChainName = tvChainName;
    this.tvId = tvId;
    this.tvReceiveAddress = tvReceiveAddress;
    this.tvTxFee = tvTxFee;
    this.tvTxFeeTitle = tvTxFeeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawalHistoryChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, producing a detached view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawalHistoryChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for layout params. Attachment happens separately below
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_withdrawal_history_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawalHistoryChildBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup jumps past the constructor call to the error path. id still carries
    // the id that failed.
    missingId: {
      id = R.id.tvChainName;
      TextView tvChainName = rootView.findViewById(id);
      if (tvChainName == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvReceiveAddress;
      TextView tvReceiveAddress = rootView.findViewById(id);
      if (tvReceiveAddress == null) {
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

      // Every lookup succeeded at this point; casting the root assumes the layout's top view is a
      // LinearLayout.
      return new ItemWithdrawalHistoryChildBinding((LinearLayout) rootView, tvChainName, tvId,
          tvReceiveAddress, tvTxFee, tvTxFeeTitle);
    }
    // Builds the error message from the resource name of the first missing view, so a layout
    // missing both tvTxFee and tvTxFeeTitle reports tvTxFee.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
