/*
 * Wraps the LinearLayout root of the item_drawer_menu layout and its single TextView. inflate
 * builds the tree, and bind checks for the one required child before constructing the object.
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

public final class ItemDrawerMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMenuItem;

  private ItemDrawerMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMenuItem) {
    this.rootView = rootView;
    this.tvMenuItem = tvMenuItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrawerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrawerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The addView below does the attaching and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_drawer_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrawerMenuBinding bind(@NonNull View rootView) {
    TextView tvMenuItem = rootView.findViewById(R.id.tvMenuItem);
    // With only one required view, the id is named directly in the message instead of being
    // tracked in a variable.
    if (tvMenuItem == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.tvMenuItem)));
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new ItemDrawerMenuBinding((LinearLayout) rootView, tvMenuItem);
  }
}
