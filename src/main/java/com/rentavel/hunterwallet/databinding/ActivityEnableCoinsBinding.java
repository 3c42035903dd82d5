/*
 * Binds the coin-enabling screen: a toolbar bound through LayoutTextActionToolbarBinding, a
 * TabLayout of asset types and a ViewPager of assets. inflate builds
 * R.layout.activity_enable_coins and passes its root to bind. bind checks four IDs in order before
 * constructing the instance, and throws NullPointerException naming the first one missing.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.rentavel.hunterwallet.R;

public final class ActivityEnableCoinsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed LayoutTextActionToolbarBinding rather than the LayoutNavToolbarBinding used elsewhere.
   * This type must match the bind call that produces it below.
   */
  @NonNull
  public final LayoutTextActionToolbarBinding layoutToolbar;

  @NonNull
  public final TabLayout tlAssetType;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager vpAssets;

  private ActivityEnableCoinsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTextActionToolbarBinding layoutToolbar, @NonNull TabLayout tlAssetType,
      @NonNull Toolbar toolbar, @NonNull ViewPager vpAssets) {
    this.rootView = rootView;
    this.layoutToolbar = layoutToolbar;
    this.tlAssetType = tlAssetType;
    this.toolbar = toolbar;
    this.vpAssets = vpAssets;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnableCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnableCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only, and the root is attached below only on request.
    View root = inflater.inflate(R.layout.activity_enable_coins, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnableCoinsBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block and reports its ID below.
    int id;
    // Order is layoutToolbar, tlAssetType, toolbar, vpAssets. If tlAssetType is missing, the error
    // names it, and the last two are never looked up.
    missingId: {
      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Reached only with a non-null layoutToolbar, so LayoutTextActionToolbarBinding.bind is
      // never handed null.
      LayoutTextActionToolbarBinding binding_layoutToolbar = LayoutTextActionToolbarBinding.bind(layoutToolbar);

      id = R.id.tlAssetType;
      TabLayout tlAssetType = rootView.findViewById(id);
      if (tlAssetType == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vpAssets;
      ViewPager vpAssets = rootView.findViewById(id);
      if (vpAssets == null) {
        break missingId;
      }

      return new ActivityEnableCoinsBinding((LinearLayout) rootView, binding_layoutToolbar,
          tlAssetType, toolbar, vpAssets);
    }
    // id holds the ID that failed, because the break happens right after that ID is assigned and
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
