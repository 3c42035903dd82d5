/*
 * Exposes the deposit screen's toolbar, tab strip, content container and ViewPager as typed
 * fields. inflate builds R.layout.activity_deposit and passes its root to bind. bind fills the
 * fields by ID under that root and turns the layoutToolbar view into a LayoutNavToolbarBinding. An
 * instance exists only if all five lookups succeed.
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

public final class ActivityDepositBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutNavToolbarBinding layoutToolbar;

  /**
   * Nothing in this class links tlTab to vpPager; they are only stored side by side.
   */
  @NonNull
  public final TabLayout tlTab;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout vMainContent;

  @NonNull
  public final ViewPager vpPager;

  private ActivityDepositBinding(@NonNull LinearLayout rootView,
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
  public static ActivityDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params at this step, and the root is attached below only when
    // requested.
    View root = inflater.inflate(R.layout.activity_deposit, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDepositBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block and reports its ID below.
    int id;
    // There are five lookups in order, and a null at any one skips past the return. A layout
    // without tlTab throws naming tlTab, even if vpPager is also absent.
    missingId: {
      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Built only after layoutToolbar passed its null check.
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

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityDepositBinding((LinearLayout) rootView, binding_layoutToolbar, tlTab,
          toolbar, vMainContent, vpPager);
    }
    // id is only ever set from R.id constants, so it resolves to a resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
