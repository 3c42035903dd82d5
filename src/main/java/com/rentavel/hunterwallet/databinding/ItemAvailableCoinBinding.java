/*
 * Holds typed references to the check box, icon and two text views of the
 * R.layout.item_available_coin row so callers avoid lookups. Both inflate overloads end in bind,
 * which looks up the four ids under the root and either builds the binding or throws naming the
 * first missing one. The ids cbSelect, ivIcon and tvAssetId are the same ones ItemCoinBinding
 * requires; this layout must also carry tvAssetName.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

public final class ItemAvailableCoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbSelect;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAssetId;

  @NonNull
  public final TextView tvAssetName;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ItemAvailableCoinBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbSelect, @NonNull ImageView ivIcon, @NonNull TextView tvAssetId,
      @NonNull TextView tvAssetName) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.ivIcon = ivIcon;
    this.tvAssetId = tvAssetId;
    this.tvAssetName = tvAssetName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout params from the layout file are not applied against
   * any container.
   */
  @NonNull
  public static ItemAvailableCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvailableCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true; the attach happens on the next lines.
    View root = inflater.inflate(R.layout.item_available_coin, parent, false);
    // parent must be non-null here, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvailableCoinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If tvAssetName alone is absent, the first three lookups succeed and the exception names
      // tvAssetName.
      id = R.id.cbSelect;
      AppCompatCheckBox cbSelect = rootView.findViewById(id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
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

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemAvailableCoinBinding((LinearLayout) rootView, cbSelect, ivIcon, tvAssetId,
          tvAssetName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
