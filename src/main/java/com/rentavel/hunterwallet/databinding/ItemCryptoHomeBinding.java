/*
 * Binds the R.layout.item_crypto_home row to typed fields for its icon and four text views. The
 * two inflate overloads inflate the layout and pass it to bind, which checks each required id
 * under the root in the order declared. It either constructs the binding or throws naming the
 * first one missing. Its fields mirror ItemCryptoBinding's one for one, differing only in the
 * layout it inflates.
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

public final class ItemCryptoHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot; other code reaches the whole row through it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAssetFiatValue;

  @NonNull
  public final TextView tvAssetId;

  @NonNull
  public final TextView tvAssetName;

  @NonNull
  public final TextView tvAssetRawValue;

  /**
   * Only bind calls this, after all lookups succeeded.
   */
  private ItemCryptoHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvAssetFiatValue, @NonNull TextView tvAssetId, @NonNull TextView tvAssetName,
      @NonNull TextView tvAssetRawValue) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvAssetFiatValue = tvAssetFiatValue;
    this.tvAssetId = tvAssetId;
    this.tvAssetName = tvAssetName;
    this.tvAssetRawValue = tvAssetRawValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCryptoHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Use this form when a container is known, so the root's layout params are resolved against it.
   */
  @NonNull
  public static ItemCryptoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_crypto_home, parent, false);
    // Needs a non-null parent when true, since addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCryptoHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // A view counts as found if it has this id anywhere in the subtree under rootView, including
      // rootView itself.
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

      id = R.id.tvAssetName;
      TextView tvAssetName = rootView.findViewById(id);
      if (tvAssetName == null) {
        break missingId;
      }

      // Reached only when the four earlier lookups succeeded; if just this one fails, the message
      // names tvAssetRawValue.
      id = R.id.tvAssetRawValue;
      TextView tvAssetRawValue = rootView.findViewById(id);
      if (tvAssetRawValue == null) {
        break missingId;
      }

      // Casting fails with ClassCastException unless the root is a LinearLayout.
      return new ItemCryptoHomeBinding((LinearLayout) rootView, ivIcon, tvAssetFiatValue,
          tvAssetId, tvAssetName, tvAssetRawValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
