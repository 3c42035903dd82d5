/*
 * Binds the exchange screen's toolbar, tab strip, main content container and pager to typed
 * fields. inflate builds R.layout.activity_exchange and passes its root to bind. bind resolves
 * four IDs under that root in order and wraps layoutToolbar in a LayoutNavToolbarBinding. No
 * separate R.id.toolbar lookup is made here, so a layout without a view of that ID still binds.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.rentavel.hunterwallet.R;

public final class ActivityExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutNavToolbarBinding layoutToolbar;

  @NonNull
  public final TabLayout tlTab;

  @NonNull
  public final LinearLayout vExchangeMainContent;

  @NonNull
  public final ViewPager vpPager;

  private ActivityExchangeBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutNavToolbarBinding layoutToolbar, @NonNull TabLayout tlTab,
      @NonNull LinearLayout vExchangeMainContent, @NonNull ViewPager vpPager) {
    this.rootView = rootView;
    this.layoutToolbar = layoutToolbar;
    this.tlTab = tlTab;
    this.vExchangeMainContent = vExchangeMainContent;
    this.vpPager = vpPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params at this step.
    View root = inflater.inflate(R.layout.activity_exchange, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block and reports its ID below.
    int id;
    // The first null among layoutToolbar, tlTab, vExchangeMainContent and vpPager ends the block,
    // and only that ID appears in the error.
    missingId: {
      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Runs after the null check, so the nested bind always gets a view that was found.
      LayoutNavToolbarBinding binding_layoutToolbar = LayoutNavToolbarBinding.bind(layoutToolbar);

      id = R.id.tlTab;
      TabLayout tlTab = rootView.findViewById(id);
      if (tlTab == null) {
        break missingId;
      }

      id = R.id.vExchangeMainContent;
      LinearLayout vExchangeMainContent = rootView.findViewById(id);
      if (vExchangeMainContent == null) {
        break missingId;
      }

      id = R.id.vpPager;
      ViewPager vpPager = rootView.findViewById(id);
      if (vpPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityExchangeBinding((LinearLayout) rootView, binding_layoutToolbar, tlTab,
          vExchangeMainContent, vpPager);
    }
    // getResourceName turns the failed id into a package:type/name string. For example, a missing
    // pager is reported as the resource named vpPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
