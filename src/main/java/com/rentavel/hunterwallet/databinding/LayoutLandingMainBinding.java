/*
 * Binds the landing main layout, which holds the fields of the home main binding plus a second
 * TabLayout and an included toolbar whose own binding is nested as mainToolbar. inflate builds the
 * tree and passes it to bind. bind walks fifteen ids in field order, without looking up the root
 * itself, and builds the holder only when every lookup succeeds. The first missing id ends the
 * walk and is reported through a NullPointerException. The nested toolbar binding is created
 * midway through the walk, from the view found under the mainToolbar id.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.rentavel.hunterwallet.R;

public final class LayoutLandingMainBinding implements ViewBinding {
  /**
   * Not looked up by bind; it is the view passed in, cast to LinearLayout, and getRoot() returns
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FloatingActionButton fabAddCoint;

  @NonNull
  public final LinearLayout llAssetsCount;

  @NonNull
  public final LinearLayout llUsingAtm;

  /**
   * Holds a binding for the included toolbar rather than a View; the toolbar's child views are
   * reached through this object.
   */
  @NonNull
  public final LayoutMainToolbarBinding mainToolbar;

  @NonNull
  public final TabLayout tlAssetType;

  @NonNull
  public final TabLayout tlBottom;

  @NonNull
  public final TextView tvCryptoCount;

  @NonNull
  public final TextView tvCryptoUnit;

  @NonNull
  public final TextView tvTokenCount;

  @NonNull
  public final TextView tvTokenUnit;

  @NonNull
  public final TextView tvTotalAssetsFiatValue;

  @NonNull
  public final CoordinatorLayout vLifeKabRoot;

  @NonNull
  public final LinearLayout vMainContent;

  @NonNull
  public final ViewPager vpAssets;

  private LayoutLandingMainBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull FloatingActionButton fabAddCoint, @NonNull LinearLayout llAssetsCount,
      @NonNull LinearLayout llUsingAtm, @NonNull LayoutMainToolbarBinding mainToolbar,
      @NonNull TabLayout tlAssetType, @NonNull TabLayout tlBottom, @NonNull TextView tvCryptoCount,
      @NonNull TextView tvCryptoUnit, @NonNull TextView tvTokenCount, @NonNull TextView tvTokenUnit,
      @NonNull TextView tvTotalAssetsFiatValue, @NonNull CoordinatorLayout vLifeKabRoot,
      @NonNull LinearLayout vMainContent, @NonNull ViewPager vpAssets) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.fabAddCoint = fabAddCoint;
    this.llAssetsCount = llAssetsCount;
    this.llUsingAtm = llUsingAtm;
    this.mainToolbar = mainToolbar;
    this.tlAssetType = tlAssetType;
    this.tlBottom = tlBottom;
    this.tvCryptoCount = tvCryptoCount;
    this.tvCryptoUnit = tvCryptoUnit;
    this.tvTokenCount = tvTokenCount;
    this.tvTokenUnit = tvTokenUnit;
    this.tvTotalAssetsFiatValue = tvTotalAssetsFiatValue;
    this.vLifeKabRoot = vLifeKabRoot;
    this.vMainContent = vMainContent;
    this.vpAssets = vpAssets;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLandingMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent; the caller attaches getRoot() where it wants it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLandingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so this method and not the inflater decides about attaching; with
    // attachToParent true and parent null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_landing_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLandingMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.fabAddCoint;
      FloatingActionButton fabAddCoint = rootView.findViewById(id);
      if (fabAddCoint == null) {
        break missingId;
      }

      id = R.id.llAssetsCount;
      LinearLayout llAssetsCount = rootView.findViewById(id);
      if (llAssetsCount == null) {
        break missingId;
      }

      // Here the id is llUsingAtm, whereas the home main binding looks up the same field under
      // ll_using_atm, so each layout must keep its own id.
      id = R.id.llUsingAtm;
      LinearLayout llUsingAtm = rootView.findViewById(id);
      if (llUsingAtm == null) {
        break missingId;
      }

      id = R.id.mainToolbar;
      // Found as a plain View; the nested binding's bind receives it as that binding's root and
      // deals with its concrete type.
      View mainToolbar = rootView.findViewById(id);
      if (mainToolbar == null) {
        break missingId;
      }
      // Bound right after the toolbar view is found and before tlAssetType is checked, so anything
      // this call throws surfaces before the later missing-view checks run.
      LayoutMainToolbarBinding binding_mainToolbar = LayoutMainToolbarBinding.bind(mainToolbar);

      id = R.id.tlAssetType;
      TabLayout tlAssetType = rootView.findViewById(id);
      if (tlAssetType == null) {
        break missingId;
      }

      id = R.id.tlBottom;
      TabLayout tlBottom = rootView.findViewById(id);
      if (tlBottom == null) {
        break missingId;
      }

      id = R.id.tvCryptoCount;
      TextView tvCryptoCount = rootView.findViewById(id);
      if (tvCryptoCount == null) {
        break missingId;
      }

      id = R.id.tvCryptoUnit;
      TextView tvCryptoUnit = rootView.findViewById(id);
      if (tvCryptoUnit == null) {
        break missingId;
      }

      id = R.id.tvTokenCount;
      TextView tvTokenCount = rootView.findViewById(id);
      if (tvTokenCount == null) {
        break missingId;
      }

      id = R.id.tvTokenUnit;
      TextView tvTokenUnit = rootView.findViewById(id);
      if (tvTokenUnit == null) {
        break missingId;
      }

      id = R.id.tvTotalAssetsFiatValue;
      TextView tvTotalAssetsFiatValue = rootView.findViewById(id);
      if (tvTotalAssetsFiatValue == null) {
        break missingId;
      }

      id = R.id.vLifeKabRoot;
      CoordinatorLayout vLifeKabRoot = rootView.findViewById(id);
      if (vLifeKabRoot == null) {
        break missingId;
      }

      id = R.id.vMainContent;
      LinearLayout vMainContent = rootView.findViewById(id);
      if (vMainContent == null) {
        break missingId;
      }

      id = R.id.vpAssets;
      ViewPager vpAssets = rootView.findViewById(id);
      if (vpAssets == null) {
        break missingId;
      }

      // The nested binding, not the raw toolbar view, is stored in mainToolbar; all fifteen
      // lookups must pass to reach this line.
      return new LayoutLandingMainBinding((LinearLayout) rootView, appbar, fabAddCoint,
          llAssetsCount, llUsingAtm, binding_mainToolbar, tlAssetType, tlBottom, tvCryptoCount,
          tvCryptoUnit, tvTokenCount, tvTokenUnit, tvTotalAssetsFiatValue, vLifeKabRoot,
          vMainContent, vpAssets);
    }
    // Reached only through a break, with id naming the first absent view. The name comes back
    // package-qualified, e.g. "com.rentavel.hunterwallet:id/vpAssets".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller that wants to tell a missing view apart from
    // other null errors has to read the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
