/*
 * Wraps the LinearLayout root of the item_exchange_coin layout, one ImageView and three TextViews.
 * inflate builds the tree, and bind finds each child by id in a single pass, mixing ImageView and
 * TextView lookups, before constructing the object.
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

public final class ItemExchangeCoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAssetFiatValue;

  @NonNull
  public final TextView tvAssetId;

  @NonNull
  public final TextView tvAssetRawValue;

  private ItemExchangeCoinBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvAssetFiatValue, @NonNull TextView tvAssetId,
      @NonNull TextView tvAssetRawValue) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvAssetFiatValue = tvAssetFiatValue;
    this.tvAssetId = tvAssetId;
    this.tvAssetRawValue = tvAssetRawValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchangeCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExchangeCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater, so a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_exchange_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExchangeCoinBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // findViewById returns the type of the receiving variable. A child with the right id but the
    // wrong widget class would therefore raise ClassCastException rather than break here; only an
    // absent id reaches the throw.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvAssetFiatValue;
      TextView tvAssetFiatValue = rootView.findViewById(id);
      if (tvAssetFiatValue == null) {
        break missingId;
      }

      id = R.id.tvAssetId;
      TextView tvAssetId = rootView.findViewById(id);
      if (tvAssetId == null) {
        break missingId;
      }

      id = R.id.tvAssetRawValue;
      TextView tvAssetRawValue = rootView.findViewById(id);
      if (tvAssetRawValue == null) {
        break missingId;
      }

      return new ItemExchangeCoinBinding((LinearLayout) rootView, ivIcon, tvAssetFiatValue,
          tvAssetId, tvAssetRawValue);
    }
    // id holds whichever lookup failed, for example R.id.tvAssetId when ivIcon and
    // tvAssetFiatValue were found. getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
