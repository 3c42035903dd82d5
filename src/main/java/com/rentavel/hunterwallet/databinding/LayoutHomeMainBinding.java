/*
 * Binds the home main layout, with all its views under a LinearLayout root: an app bar, a floating
 * action button and asset count rows with crypto and token counts and units. It also holds a total
 * fiat value line, a bottom TabLayout, a ViewPager and a CoordinatorLayout. The two inflate
 * overloads build the tree and pass it to bind. bind resolves thirteen children by id, in the
 * order the fields are declared, and constructs the holder only if every one is found. Callers
 * holding an instance can use any field without a null check, and the binding sets no text, tabs
 * or pager adapter.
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

public final class LayoutHomeMainBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(); it is typed as LinearLayout because bind
   * casts the passed root to that class.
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

  private LayoutHomeMainBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull FloatingActionButton fabAddCoint, @NonNull LinearLayout llAssetsCount,
      @NonNull LinearLayout llUsingAtm, @NonNull TabLayout tlBottom, @NonNull TextView tvCryptoCount,
      @NonNull TextView tvCryptoUnit, @NonNull TextView tvTokenCount, @NonNull TextView tvTokenUnit,
      @NonNull TextView tvTotalAssetsFiatValue, @NonNull CoordinatorLayout vLifeKabRoot,
      @NonNull LinearLayout vMainContent, @NonNull ViewPager vpAssets) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.fabAddCoint = fabAddCoint;
    this.llAssetsCount = llAssetsCount;
    this.llUsingAtm = llUsingAtm;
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
  public static LayoutHomeMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, lets inflation resolve the root's layout params; attachment happens only
    // through the explicit addView, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_home_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeMainBinding bind(@NonNull View rootView) {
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

      // This lookup uses the ll_using_atm id, unlike the camel-case ids around it, while the field
      // keeps the name llUsingAtm; renaming the id in the layout means changing this line too.
      id = R.id.ll_using_atm;
      LinearLayout llUsingAtm = rootView.findViewById(id);
      if (llUsingAtm == null) {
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

      // findViewById searches the whole subtree, so vLifeKabRoot and vMainContent can sit at any
      // depth below the root; if an id appears twice, the first match in traversal order is taken.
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

      // Reached only when all thirteen lookups succeeded, so no argument here is null.
      return new LayoutHomeMainBinding((LinearLayout) rootView, appbar, fabAddCoint, llAssetsCount,
          llUsingAtm, tlBottom, tvCryptoCount, tvCryptoUnit, tvTokenCount, tvTokenUnit,
          tvTotalAssetsFiatValue, vLifeKabRoot, vMainContent, vpAssets);
    }
    // id still holds the value set just before the failed lookup; a layout lacking the ViewPager,
    // for example, ends with id set to vpAssets's id and a message naming vpAssets.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
