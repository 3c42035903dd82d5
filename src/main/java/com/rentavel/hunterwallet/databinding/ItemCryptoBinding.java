/*
 * Binds the R.layout.item_crypto row, exposing an icon and four text views plus the LinearLayout
 * root. Inflation through either overload ends in bind, which finds the five required ids under
 * the root one after another. It either builds a binding whose fields never change or throws
 * naming the first id not found. Its members match ItemCryptoHomeBinding's, so both layouts must
 * define the same five ids.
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

public final class ItemCryptoBinding implements ViewBinding {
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
   * Reached only from bind once all five lookups returned views.
   */
  private ItemCryptoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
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

  /**
   * A null parent means no container is available to build the root's layout params.
   */
  @NonNull
  public static ItemCryptoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCryptoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the code below decide on attachment, while a non-null parent still shapes
    // the root's layout params.
    View root = inflater.inflate(R.layout.item_crypto, parent, false);
    // parent must be non-null when this is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCryptoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters only for the error message: if ivIcon and tvAssetName are both absent, the
      // exception names ivIcon.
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

      id = R.id.tvAssetName;
      TextView tvAssetName = rootView.findViewById(id);
      if (tvAssetName == null) {
        break missingId;
      }

      id = R.id.tvAssetRawValue;
      TextView tvAssetRawValue = rootView.findViewById(id);
      if (tvAssetRawValue == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ItemCryptoBinding((LinearLayout) rootView, ivIcon, tvAssetFiatValue, tvAssetId,
          tvAssetName, tvAssetRawValue);
    }
    // Converts the failed id into its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
