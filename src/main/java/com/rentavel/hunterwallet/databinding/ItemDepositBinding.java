/*
 * Binds the R.layout.item_deposit row, giving typed access to its crypto icon and eight text views
 * through final fields. Either inflate overload inflates the layout and calls bind, which finds
 * the nine required ids under the root in declaration order. It either constructs the binding or
 * throws a NullPointerException carrying the resource name of the first one missing. All nine
 * lookups must succeed; no field is optional, and none is reassigned after construction.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

public final class ItemDepositBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout, matching the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCryptoIcon;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvChain;

  @NonNull
  public final TextView tvCryptoId;

  @NonNull
  public final TextView tvFromAddress;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvToAddress;

  @NonNull
  public final TextView tvTxId;

  /**
   * Private, so every instance comes from bind with all nine views resolved.
   */
  private ItemDepositBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCryptoIcon,
      @NonNull TextView tvAmount, @NonNull TextView tvChain, @NonNull TextView tvCryptoId,
      @NonNull TextView tvFromAddress, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvToAddress, @NonNull TextView tvTxId) {
    this.rootView = rootView;
    this.ivCryptoIcon = ivCryptoIcon;
    this.tvAmount = tvAmount;
    this.tvChain = tvChain;
    this.tvCryptoId = tvCryptoId;
    this.tvFromAddress = tvFromAddress;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvToAddress = tvToAddress;
    this.tvTxId = tvTxId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so the root gets no parent-derived layout params and is not
   * attached.
   */
  @NonNull
  public static ItemDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the root take layout params from it while attachment stays
    // under the flag below.
    View root = inflater.inflate(R.layout.item_deposit, parent, false);
    // When true, parent has to be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepositBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // With nine sequential lookups, a layout missing both tvChain and tvTxId reports tvChain,
      // the third checked; the later gap only surfaces once that one is present.
      id = R.id.ivCryptoIcon;
      ImageView ivCryptoIcon = rootView.findViewById(id);
      if (ivCryptoIcon == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvChain;
      TextView tvChain = rootView.findViewById(id);
      if (tvChain == null) {
        break missingId;
      }

      id = R.id.tvCryptoId;
      TextView tvCryptoId = rootView.findViewById(id);
      if (tvCryptoId == null) {
        break missingId;
      }

      id = R.id.tvFromAddress;
      TextView tvFromAddress = rootView.findViewById(id);
      if (tvFromAddress == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvToAddress;
      TextView tvToAddress = rootView.findViewById(id);
      if (tvToAddress == null) {
        break missingId;
      }

      id = R.id.tvTxId;
      TextView tvTxId = rootView.findViewById(id);
      if (tvTxId == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even after all nine lookups
      // succeed.
      return new ItemDepositBinding((LinearLayout) rootView, ivCryptoIcon, tvAmount, tvChain,
          tvCryptoId, tvFromAddress, tvStatus, tvTime, tvToAddress, tvTxId);
    }
    // Expands the id from the failed step into its package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
