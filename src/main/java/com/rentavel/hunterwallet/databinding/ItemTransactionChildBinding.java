/*
 * Wraps the item_transaction_child layout, a LinearLayout holding eight text views paired as title
 * and value for amount, date, direction and transaction id. Callers get an instance either from
 * inflate, which builds the view tree and then delegates, or from bind on an existing view. bind
 * resolves all eight children in a fixed order and stops at the first one that is missing. Every
 * public field of a returned instance is therefore non-null.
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

public final class ItemTransactionChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvDirectionTitle;

  @NonNull
  public final TextView tvTxId;

  @NonNull
  public final TextView tvTxIdTitle;

  private ItemTransactionChildBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmount,
      @NonNull TextView tvAmountTitle, @NonNull TextView tvDate, @NonNull TextView tvDateTitle,
      @NonNull TextView tvDirection, @NonNull TextView tvDirectionTitle, @NonNull TextView tvTxId,
      @NonNull TextView tvTxIdTitle) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvAmountTitle = tvAmountTitle;
    this.tvDate = tvDate;
    this.tvDateTitle = tvDateTitle;
    this.tvDirection = tvDirection;
    this.tvDirectionTitle = tvDirectionTitle;
    this.tvTxId = tvTxId;
    this.tvTxIdTitle = tvTxIdTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is created detached and without container layout
    // params, which suits callers that attach it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the root comes back unattached and is
    // added with addView only when requested. This path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_transaction_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionChildBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a break leaves this block it identifies
    // exactly the child that was not found.
    missingId: {
      // Lookups run in declaration order. If several ids are missing, only the first one in this
      // sequence is reported.
      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAmountTitle;
      TextView tvAmountTitle = rootView.findViewById(id);
      if (tvAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateTitle;
      TextView tvDateTitle = rootView.findViewById(id);
      if (tvDateTitle == null) {
        break missingId;
      }

      id = R.id.tvDirection;
      TextView tvDirection = rootView.findViewById(id);
      if (tvDirection == null) {
        break missingId;
      }

      id = R.id.tvDirectionTitle;
      TextView tvDirectionTitle = rootView.findViewById(id);
      if (tvDirectionTitle == null) {
        break missingId;
      }

      id = R.id.tvTxId;
      TextView tvTxId = rootView.findViewById(id);
      if (tvTxId == null) {
        break missingId;
      }

      id = R.id.tvTxIdTitle;
      TextView tvTxIdTitle = rootView.findViewById(id);
      if (tvTxIdTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. Casting the root to LinearLayout fails with
      // ClassCastException if bind is given a view of another type.
      return new ItemTransactionChildBinding((LinearLayout) rootView, tvAmount, tvAmountTitle,
          tvDate, tvDateTitle, tvDirection, tvDirectionTitle, tvTxId, tvTxIdTitle);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the error
    // names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
