/*
 * Wraps the LinearLayout root of the item_exchange_group layout with three ImageViews and five
 * TextViews. The inflate overloads inflate the layout without attaching it, optionally add it to
 * the parent, and delegate to bind. bind looks up the eight children by id in a fixed order and
 * builds the object only when all are present. The class holds no state beyond these final
 * references, so reading a field costs no lookup.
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

public final class ItemExchangeGroupBinding implements ViewBinding {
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

  private ItemExchangeGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCryptoIcon,
      @NonNull ImageView ivDirectionIcon, @NonNull ImageView ivDropDown, @NonNull TextView tvAmount,
      @NonNull TextView tvCryptoId, @NonNull TextView tvDirection, @NonNull TextView tvStatus,
      @NonNull TextView tvTime) {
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
  public static ItemExchangeGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater ignores the root's layout parameters and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExchangeGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below, not by the inflater, and requires a non-null
    // parent when true.
    View root = inflater.inflate(R.layout.item_exchange_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExchangeGroupBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // The three ImageViews are checked before the TextViews. If ivDropDown is missing, id holds
    // R.id.ivDropDown when the break reaches the throw, and none of the five TextViews is queried.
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

      // Only reachable after all eight lookups succeed; casts the root to LinearLayout and throws
      // ClassCastException if it is another type.
      return new ItemExchangeGroupBinding((LinearLayout) rootView, ivCryptoIcon, ivDirectionIcon,
          ivDropDown, tvAmount, tvCryptoId, tvDirection, tvStatus, tvTime);
    }
    // getResourceName converts the failed id into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
