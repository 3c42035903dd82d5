/*
 * Binds the item_nft_property layout, a LinearLayout root with two text views, tvProperty and
 * tvPropertyValue. Inflating runs through bind, which looks up tvProperty and then
 * tvPropertyValue. It builds the binding only when both are found; otherwise it throws naming the
 * first one missing.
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

public final class ItemNftPropertyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvProperty;

  @NonNull
  public final TextView tvPropertyValue;

  /**
   * Private, so a binding exists only after bind has found both text views.
   */
  private ItemNftPropertyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvProperty,
      @NonNull TextView tvPropertyValue) {
    this.rootView = rootView;
    this.tvProperty = tvProperty;
    this.tvPropertyValue = tvPropertyValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNftPropertyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNftPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attaching follows below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_nft_property, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNftPropertyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tvProperty;
      TextView tvProperty = rootView.findViewById(id);
      if (tvProperty == null) {
        break missingId;
      }

      // Reached only after tvProperty was found; if this lookup fails, id holds
      // R.id.tvPropertyValue for the message.
      id = R.id.tvPropertyValue;
      TextView tvPropertyValue = rootView.findViewById(id);
      if (tvPropertyValue == null) {
        break missingId;
      }

      return new ItemNftPropertyBinding((LinearLayout) rootView, tvProperty, tvPropertyValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
