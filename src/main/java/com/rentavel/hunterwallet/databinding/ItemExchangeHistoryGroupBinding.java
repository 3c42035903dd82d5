/*
 * Wraps the LinearLayout root of the item_exchange_history_group layout with three ImageViews and
 * five TextViews. It uses the same fields and lookup order as ItemExchangeGroupBinding, but over a
 * different layout. Either inflate overload produces the tree and delegates to bind, which
 * requires all eight children before constructing. The references are final, so an instance stays
 * tied to the tree it was bound from.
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

public final class ItemExchangeHistoryGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCryptoIcon;

  @NonNull
  public final ImageView ivDirectionIcon;

  @NonNull
  public final ImageView ivDropDown;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCryptoId;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private ItemExchangeHistoryGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCryptoIcon, @NonNull ImageView ivDirectionIcon,
      @NonNull ImageView ivDropDown, @NonNull TextView tvAmount, @NonNull TextView tvCryptoId,
      @NonNull TextView tvDirection, @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivCryptoIcon = ivCryptoIcon;
    this.ivDirectionIcon = ivDirectionIcon;
    this.ivDropDown = ivDropDown;
    this.tvAmount = tvAmount;
    this.tvCryptoId = tvCryptoId;
    this.tvDirection = tvDirection;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchangeHistoryGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters are not applied and the view is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExchangeHistoryGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the addView below does it, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_exchange_history_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExchangeHistoryGroupBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups stop at the first null: the break skips the constructor call and reaches the throw
    // with id set to that lookup. For example, id is R.id.tvCryptoId when the three ImageViews and
    // tvAmount were found.
    missingId: {
      id = R.id.ivCryptoIcon;
      ImageView ivCryptoIcon = rootView.findViewById(id);
      if (ivCryptoIcon == null) {
        break missingId;
      }

      id = R.id.ivDirectionIcon;
      ImageView ivDirectionIcon = rootView.findViewById(id);
      if (ivDirectionIcon == null) {
        break missingId;
      }

      id = R.id.ivDropDown;
      ImageView ivDropDown = rootView.findViewById(id);
      if (ivDropDown == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCryptoId;
      TextView tvCryptoId = rootView.findViewById(id);
      if (tvCryptoId == null) {
        break missingId;
      }

      id = R.id.tvDirection;
      TextView tvDirection = rootView.findViewById(id);
      if (tvDirection == null) {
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

      // Runs only when every lookup succeeded; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ItemExchangeHistoryGroupBinding((LinearLayout) rootView, ivCryptoIcon,
          ivDirectionIcon, ivDropDown, tvAmount, tvCryptoId, tvDirection, tvStatus, tvTime);
    }
    // The resource name, not the raw integer id, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
