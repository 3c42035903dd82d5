/*
 * Wraps the layout layout_main_toolbar so callers get its LinearLayout root and four child views
 * as typed fields instead of repeated id lookups. Both inflate overloads build the view tree and
 * pass it to bind. bind finds each child by id in a fixed order and creates the instance through
 * the private constructor; it can also be called directly on a view that is already inflated. All
 * fields are final, so a binding only ever refers to the views of the one tree it was bound from.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

public final class LayoutMainToolbarBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibToolbarMenu;

  @NonNull
  public final ImageView ivSwitchWallet;

  @NonNull
  public final LinearLayout llSwitchWallet;

  @NonNull
  public final TextView tvToolbarTitle;

  private LayoutMainToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibToolbarMenu,
      @NonNull ImageView ivSwitchWallet, @NonNull LinearLayout llSwitchWallet,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.ibToolbarMenu = ibToolbarMenu;
    this.ivSwitchWallet = ivSwitchWallet;
    this.llSwitchWallet = llSwitchWallet;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until a caller
   * adds it somewhere.
   */
  @NonNull
  public static LayoutMainToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent only supplies layout params, and addView below
    // does the attaching. Parent must therefore be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_main_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainToolbarBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error below.
    int id;
    // Example: if ibToolbarMenu is found but R.id.ivSwitchWallet is absent, id still holds that
    // value when the break skips the return. The message then names it in the package:type/entry
    // form returned by getResourceName.
    missingId: {
      id = R.id.ibToolbarMenu;
      ImageButton ibToolbarMenu = rootView.findViewById(id);
      if (ibToolbarMenu == null) {
        break missingId;
      }

      id = R.id.ivSwitchWallet;
      ImageView ivSwitchWallet = rootView.findViewById(id);
      if (ivSwitchWallet == null) {
        break missingId;
      }

      id = R.id.llSwitchWallet;
      LinearLayout llSwitchWallet = rootView.findViewById(id);
      if (llSwitchWallet == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, so a root of another type throws
      // ClassCastException here instead of the missing-view error.
      return new LayoutMainToolbarBinding((LinearLayout) rootView, ibToolbarMenu, ivSwitchWallet,
          llSwitchWallet, tvToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
