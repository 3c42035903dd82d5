/*
 * Binds the views of the ATM record layout into final fields: a tab strip, a view pager, a content
 * container, the toolbar and the included toolbar layout. inflate creates the tree from
 * R.layout.activity_atm_record and passes it to bind, which checks all five children by ID before
 * the private constructor stores them.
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

public final class ActivityAtmRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutNavToolbarBinding layoutToolbar;

  @NonNull
  public final TabLayout tlTab;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout vMainContent;

  @NonNull
  public final ViewPager vpPager;

  private ActivityAtmRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutNavToolbarBinding layoutToolbar, @NonNull TabLayout tlTab,
      @NonNull Toolbar toolbar, @NonNull LinearLayout vMainContent, @NonNull ViewPager vpPager) {
    this.rootView = rootView;
    this.layoutToolbar = layoutToolbar;
    this.tlTab = tlTab;
    this.toolbar = toolbar;
    this.vMainContent = vMainContent;
    this.vpPager = vpPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAtmRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAtmRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to parent.
    // The explicit addView that follows attaches it only when attachToParent is true, and that
    // case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_atm_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAtmRecordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups run in the order layoutToolbar, tlTab, toolbar, vMainContent, vpPager. The first
    // null breaks out here and skips the return, so only that one ID reaches the exception; if
    // tlTab and vpPager are both missing, tlTab is named.
    missingId: {
      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      LayoutNavToolbarBinding binding_layoutToolbar = LayoutNavToolbarBinding.bind(layoutToolbar);

      id = R.id.tlTab;
      TabLayout tlTab = rootView.findViewById(id);
      if (tlTab == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vMainContent;
      LinearLayout vMainContent = rootView.findViewById(id);
      if (vMainContent == null) {
        break missingId;
      }

      id = R.id.vpPager;
      ViewPager vpPager = rootView.findViewById(id);
      if (vpPager == null) {
        break missingId;
      }

      // The cast fixes the root type: a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new ActivityAtmRecordBinding((LinearLayout) rootView, binding_layoutToolbar, tlTab,
          toolbar, vMainContent, vpPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
