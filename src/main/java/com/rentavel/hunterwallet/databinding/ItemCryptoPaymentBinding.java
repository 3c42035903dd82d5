/*
 * Binds the R.layout.item_crypto_payment row, exposing an asset icon and four text views alongside
 * the LinearLayout root. The inflate overloads inflate that layout and hand it to bind, which
 * looks up all five ids under the root in sequence. It either returns a binding or throws a
 * NullPointerException naming the first missing id. Unlike the other crypto row bindings, it
 * requires ivAssetIcon and tvAssetBalance rather than ivIcon and tvAssetId.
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

public final class ItemCryptoPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAssetIcon;

  @NonNull
  public final TextView tvAssetBalance;

  @NonNull
  public final TextView tvAssetFiatValue;

  @NonNull
  public final TextView tvAssetName;

  @NonNull
  public final TextView tvAssetRawValue;

  /**
   * Private; bind supplies views it has already checked for null.
   */
  private ItemCryptoPaymentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAssetIcon,
      @NonNull TextView tvAssetBalance, @NonNull TextView tvAssetFiatValue,
      @NonNull TextView tvAssetName, @NonNull TextView tvAssetRawValue) {
    this.rootView = rootView;
    this.ivAssetIcon = ivAssetIcon;
    this.tvAssetBalance = tvAssetBalance;
    this.tvAssetFiatValue = tvAssetFiatValue;
    this.tvAssetName = tvAssetName;
    this.tvAssetRawValue = tvAssetRawValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to passing a null parent with attachToParent false.
   */
  @NonNull
  public static ItemCryptoPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCryptoPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the layout; attachment, if requested, follows.
    View root = inflater.inflate(R.layout.item_crypto_payment, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCryptoPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivAssetIcon;
      ImageView ivAssetIcon = rootView.findViewById(id);
      if (ivAssetIcon == null) {
        break missingId;
      }

      // As with every step, id is set before the lookup, so a break leaves it pointing at this
      // view; with tvAssetBalance missing, the message names it even if later views are also
      // absent.
      id = R.id.tvAssetBalance;
      TextView tvAssetBalance = rootView.findViewById(id);
      if (tvAssetBalance == null) {
        break missingId;
      }

      id = R.id.tvAssetFiatValue;
      TextView tvAssetFiatValue = rootView.findViewById(id);
      if (tvAssetFiatValue == null) {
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

      // ClassCastException results if the root view is not a LinearLayout.
      return new ItemCryptoPaymentBinding((LinearLayout) rootView, ivAssetIcon, tvAssetBalance,
          tvAssetFiatValue, tvAssetName, tvAssetRawValue);
    }
    // getResourceName gives the id's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
