/*
 * Holds direct references to the views of the loan screen layout, so callers read fields instead
 * of searching the view tree each time. Both inflate methods create the layout and then hand its
 * root to bind, and callers with an already inflated root call bind directly. bind resolves every
 * view by id and stops at the first one it cannot find. Only when all are found does it run the
 * private constructor, so the finished object never holds a null reference and never changes
 * afterwards.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.rentavel.hunterwallet.R;

public final class ActivityLoanBinding implements ViewBinding {
  /**
   * getRoot returns this view, and bind casts the incoming view to LinearLayout, so the layout's
   * top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLoan;

  /**
   * A nested binding for the included toolbar layout rather than a View, built in bind from the
   * view found under that id.
   */
  @NonNull
  public final LayoutNavToolbarBinding layoutToolbar;

  @NonNull
  public final TabLayout tlTab;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvLoanAmount;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvPayBack;

  @NonNull
  public final LinearLayout vMainContent;

  @NonNull
  public final ViewPager vpPager;

  private ActivityLoanBinding(@NonNull LinearLayout rootView, @NonNull Button btnLoan,
      @NonNull LayoutNavToolbarBinding layoutToolbar, @NonNull TabLayout tlTab,
      @NonNull Toolbar toolbar, @NonNull TextView tvAmount, @NonNull TextView tvLoanAmount,
      @NonNull TextView tvNotice, @NonNull TextView tvPayBack, @NonNull LinearLayout vMainContent,
      @NonNull ViewPager vpPager) {
    this.rootView = rootView;
    this.btnLoan = btnLoan;
    this.layoutToolbar = layoutToolbar;
    this.tlTab = tlTab;
    this.toolbar = toolbar;
    this.tvAmount = tvAmount;
    this.tvLoanAmount = tvLoanAmount;
    this.tvNotice = tvNotice;
    this.tvPayBack = tvPayBack;
    this.vMainContent = vMainContent;
    this.vpPager = vpPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is neither attached to anything nor given layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that the returned view is the layout root itself, which
    // bind needs, rather than the parent; a given parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_loan, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoanBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing ends the lookup with its id.
    int id;
    missingId: {
      id = R.id.btnLoan;
      Button btnLoan = rootView.findViewById(id);
      if (btnLoan == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested binding always receives a found view.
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

      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvLoanAmount;
      TextView tvLoanAmount = rootView.findViewById(id);
      if (tvLoanAmount == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      TextView tvNotice = rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvPayBack;
      TextView tvPayBack = rootView.findViewById(id);
      if (tvPayBack == null) {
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

      // Reached only when all ten lookups found a view; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityLoanBinding((LinearLayout) rootView, btnLoan, binding_layoutToolbar, tlTab,
          toolbar, tvAmount, tvLoanAmount, tvNotice, tvPayBack, vMainContent, vpPager);
    }
    // Reached only through a break, so id still holds the id that was not found. For example, if
    // tvNotice is absent, id equals R.id.tvNotice and the message carries that resource's full
    // name. When several views are missing, the lookup order decides which one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
