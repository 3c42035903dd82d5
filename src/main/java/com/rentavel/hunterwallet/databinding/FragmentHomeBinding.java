/*
 * Looks up the views of the fragment_home layout once and keeps each one in a final field, so
 * callers can reach every widget without calling findViewById themselves. A caller either uses
 * inflate, which builds the layout and passes its root to bind, or calls bind directly on a view
 * tree it already has. bind resolves the IDs in a fixed order and stops at the first one missing
 * from the tree, throwing a NullPointerException that names that resource. The root must be a
 * DrawerLayout, and the drawer header subtree gets its own nested binding through
 * LayoutLandingDrawerHeaderBinding.bind.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.rentavel.hunterwallet.R;
import com.rentavel.hunterwallet.app.ui.view.MarqueeTextView;

/**
 * The constructor is private, so instances come only from bind, and bind null-checks every
 * looked-up view first; every field is therefore non-null once an instance exists.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * This is the root of the tree and the object getRoot returns. It is the same DrawerLayout as
   * dlDrawer, because bind passes the root cast into both.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button btnMore;

  @NonNull
  public final DrawerLayout dlDrawer;

  @NonNull
  public final ImageButton ibToolbarMenu;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final ImageView ivSwitchWallet;

  /**
   * Holds a nested binding rather than a raw view, so the header's children are reached through
   * this field's own fields.
   */
  @NonNull
  public final LayoutLandingDrawerHeaderBinding layoutDrawerHeader;

  /**
   * Typed only as View, so any kind of widget with this ID satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llAtmLogin;

  @NonNull
  public final LinearLayout llDrawerMenu;

  @NonNull
  public final LinearLayout llSwitchWallet;

  @NonNull
  public final LinearLayout llUsingAtm;

  @NonNull
  public final RelativeLayout rlAnnounce;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlTab;

  @NonNull
  public final RecyclerView rvAsset;

  @NonNull
  public final RecyclerView rvDrawerMenu;

  @NonNull
  public final SwipeRefreshLayout srlHome;

  @NonNull
  public final TextView tabCoin;

  @NonNull
  public final TextView tvATMdes;

  @NonNull
  public final MarqueeTextView tvAnnounce;

  @NonNull
  public final TextView tvFiatUnit;

  @NonNull
  public final TextView tvHunterLink;

  @NonNull
  public final TextView tvLoginATM;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final ImageView vpBannerView;

  /**
   * Only stores the references; every lookup and null check has already happened in bind.
   */
  private FragmentHomeBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull Button btnMore, @NonNull DrawerLayout dlDrawer, @NonNull ImageButton ibToolbarMenu,
      @NonNull ImageView ivNotice, @NonNull ImageView ivSwitchWallet,
      @NonNull LayoutLandingDrawerHeaderBinding layoutDrawerHeader, @NonNull View line,
      @NonNull LinearLayout llAtmLogin, @NonNull LinearLayout llDrawerMenu,
      @NonNull LinearLayout llSwitchWallet, @NonNull LinearLayout llUsingAtm,
      @NonNull RelativeLayout rlAnnounce, @NonNull RelativeLayout rlHeader,
      @NonNull RelativeLayout rlTab, @NonNull RecyclerView rvAsset,
      @NonNull RecyclerView rvDrawerMenu, @NonNull SwipeRefreshLayout srlHome,
      @NonNull TextView tabCoin, @NonNull TextView tvATMdes, @NonNull MarqueeTextView tvAnnounce,
      @NonNull TextView tvFiatUnit, @NonNull TextView tvHunterLink, @NonNull TextView tvLoginATM,
      @NonNull TextView tvToolbarTitle, @NonNull TextView tvTotal, @NonNull TextView tvTotalAmount,
      @NonNull ImageView vpBannerView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnMore = btnMore;
    this.dlDrawer = dlDrawer;
    this.ibToolbarMenu = ibToolbarMenu;
    this.ivNotice = ivNotice;
    this.ivSwitchWallet = ivSwitchWallet;
    this.layoutDrawerHeader = layoutDrawerHeader;
    this.line = line;
    this.llAtmLogin = llAtmLogin;
    this.llDrawerMenu = llDrawerMenu;
    this.llSwitchWallet = llSwitchWallet;
    this.llUsingAtm = llUsingAtm;
    this.rlAnnounce = rlAnnounce;
    this.rlHeader = rlHeader;
    this.rlTab = rlTab;
    this.rvAsset = rvAsset;
    this.rvDrawerMenu = rvDrawerMenu;
    this.srlHome = srlHome;
    this.tabCoin = tabCoin;
    this.tvATMdes = tvATMdes;
    this.tvAnnounce = tvAnnounce;
    this.tvFiatUnit = tvFiatUnit;
    this.tvHunterLink = tvHunterLink;
    this.tvLoginATM = tvLoginATM;
    this.tvToolbarTitle = tvToolbarTitle;
    this.tvTotal = tvTotal;
    this.tvTotalAmount = tvTotalAmount;
    this.vpBannerView = vpBannerView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's XML layout params are not resolved against any container
   * and the view is left detached.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view afterwards, so parent still
    // supplies the layout params. When attachToParent is true, parent must be non-null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every binding built here goes through the same lookups and checks as a direct call to bind.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A labeled block: a missing view breaks out to the throw below while id still names it, and
    // getting through every check returns the binding.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnMore;
      Button btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      // The root itself serves as dlDrawer, so it needs no lookup or null check. The cast throws
      // ClassCastException if the layout root is not a DrawerLayout.
      DrawerLayout dlDrawer = (DrawerLayout) rootView;

      id = R.id.ibToolbarMenu;
      ImageButton ibToolbarMenu = rootView.findViewById(id);
      if (ibToolbarMenu == null) {
        break missingId;
      }

      id = R.id.ivNotice;
      ImageView ivNotice = rootView.findViewById(id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.ivSwitchWallet;
      ImageView ivSwitchWallet = rootView.findViewById(id);
      if (ivSwitchWallet == null) {
        break missingId;
      }

      id = R.id.layoutDrawerHeader;
      View layoutDrawerHeader = rootView.findViewById(id);
      if (layoutDrawerHeader == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null.
      LayoutLandingDrawerHeaderBinding binding_layoutDrawerHeader = LayoutLandingDrawerHeaderBinding.bind(layoutDrawerHeader);

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llAtmLogin;
      LinearLayout llAtmLogin = rootView.findViewById(id);
      if (llAtmLogin == null) {
        break missingId;
      }

      id = R.id.llDrawerMenu;
      LinearLayout llDrawerMenu = rootView.findViewById(id);
      if (llDrawerMenu == null) {
        break missingId;
      }

      id = R.id.llSwitchWallet;
      LinearLayout llSwitchWallet = rootView.findViewById(id);
      if (llSwitchWallet == null) {
        break missingId;
      }

      id = R.id.llUsingAtm;
      LinearLayout llUsingAtm = rootView.findViewById(id);
      if (llUsingAtm == null) {
        break missingId;
      }

      id = R.id.rlAnnounce;
      RelativeLayout rlAnnounce = rootView.findViewById(id);
      if (rlAnnounce == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = rootView.findViewById(id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rlTab;
      RelativeLayout rlTab = rootView.findViewById(id);
      if (rlTab == null) {
        break missingId;
      }

      id = R.id.rvAsset;
      RecyclerView rvAsset = rootView.findViewById(id);
      if (rvAsset == null) {
        break missingId;
      }

      id = R.id.rvDrawerMenu;
      RecyclerView rvDrawerMenu = rootView.findViewById(id);
      if (rvDrawerMenu == null) {
        break missingId;
      }

      id = R.id.srlHome;
      SwipeRefreshLayout srlHome = rootView.findViewById(id);
      if (srlHome == null) {
        break missingId;
      }

      id = R.id.tabCoin;
      TextView tabCoin = rootView.findViewById(id);
      if (tabCoin == null) {
        break missingId;
      }

      id = R.id.tvATMdes;
      TextView tvATMdes = rootView.findViewById(id);
      if (tvATMdes == null) {
        break missingId;
      }

      id = R.id.tvAnnounce;
      // findViewById is generic, so the cast to MarqueeTextView happens at this assignment. A view
      // with this ID of another type throws ClassCastException here rather than a missing-view
      // error.
      MarqueeTextView tvAnnounce = rootView.findViewById(id);
      if (tvAnnounce == null) {
        break missingId;
      }

      id = R.id.tvFiatUnit;
      TextView tvFiatUnit = rootView.findViewById(id);
      if (tvFiatUnit == null) {
        break missingId;
      }

      id = R.id.tvHunterLink;
      TextView tvHunterLink = rootView.findViewById(id);
      if (tvHunterLink == null) {
        break missingId;
      }

      id = R.id.tvLoginATM;
      TextView tvLoginATM = rootView.findViewById(id);
      if (tvLoginATM == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.vpBannerView;
      ImageView vpBannerView = rootView.findViewById(id);
      if (vpBannerView == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as dlDrawer, keeping the arguments in the same
      // order as the fields.
      return new FragmentHomeBinding((DrawerLayout) rootView, appbar, btnMore, dlDrawer,
          ibToolbarMenu, ivNotice, ivSwitchWallet, binding_layoutDrawerHeader, line, llAtmLogin,
          llDrawerMenu, llSwitchWallet, llUsingAtm, rlAnnounce, rlHeader, rlTab, rvAsset,
          rvDrawerMenu, srlHome, tabCoin, tvATMdes, tvAnnounce, tvFiatUnit, tvHunterLink,
          tvLoginATM, tvToolbarTitle, tvTotal, tvTotalAmount, vpBannerView);
    }
    // Reached only by a break. For example, if appbar is found but btnMore is not, id still holds
    // R.id.btnMore, and getResourceName turns it into a name of the form package:id/btnMore.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it also propagates unchanged out of both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
