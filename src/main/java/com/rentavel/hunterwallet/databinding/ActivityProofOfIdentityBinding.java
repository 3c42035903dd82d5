/*
 * Binds the activity_proof_of_identity layout: a next button, an icon, a step title, a Toolbar, an
 * included navigation toolbar and a LockableViewPager, all under a LinearLayout root. Both inflate
 * overloads pass the inflated tree to bind. bind resolves the six ids in a fixed order and throws
 * a NullPointerException naming the first one absent. The include is wrapped in its own binding,
 * and the pager is held as its own class, so callers can use its methods without casting.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;
import com.rentavel.hunterwallet.ui.viewpager.LockableViewPager;

public final class ActivityProofOfIdentityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holding the button, title and pager together lets one caller coordinate them from a single
   * binding.
   */
  @NonNull
  public final Button btnProofOfIdentityNext;

  @NonNull
  public final ImageView ivIdIcon;

  @NonNull
  public final LayoutNavToolbarBinding layoutToolbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvStepTitle;

  /**
   * Stored as LockableViewPager, not as a base pager type, so the lookup's cast checks the layout
   * really uses that class.
   */
  @NonNull
  public final LockableViewPager vpProofOfIdentitySteps;

  private ActivityProofOfIdentityBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnProofOfIdentityNext, @NonNull ImageView ivIdIcon,
      @NonNull LayoutNavToolbarBinding layoutToolbar, @NonNull Toolbar toolbar,
      @NonNull TextView tvStepTitle, @NonNull LockableViewPager vpProofOfIdentitySteps) {
    this.rootView = rootView;
    this.btnProofOfIdentityNext = btnProofOfIdentityNext;
    this.ivIdIcon = ivIdIcon;
    this.layoutToolbar = layoutToolbar;
    this.toolbar = toolbar;
    this.tvStepTitle = tvStepTitle;
    this.vpProofOfIdentitySteps = vpProofOfIdentitySteps;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProofOfIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root's layout_ attributes are
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProofOfIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives correct layout params, while attaching
    // happens only through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_proof_of_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProofOfIdentityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.btnProofOfIdentityNext;
      Button btnProofOfIdentityNext = rootView.findViewById(id);
      if (btnProofOfIdentityNext == null) {
        break missingId;
      }

      id = R.id.ivIdIcon;
      ImageView ivIdIcon = rootView.findViewById(id);
      if (ivIdIcon == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The nested toolbar binding is built before toolbar, tvStepTitle and the pager are checked,
      // and is dropped if any of them is missing.
      LayoutNavToolbarBinding binding_layoutToolbar = LayoutNavToolbarBinding.bind(layoutToolbar);

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvStepTitle;
      TextView tvStepTitle = rootView.findViewById(id);
      if (tvStepTitle == null) {
        break missingId;
      }

      id = R.id.vpProofOfIdentitySteps;
      // If this id belongs to a view of a different class, the cast throws ClassCastException here
      // instead of reaching the missing-view path.
      LockableViewPager vpProofOfIdentitySteps = rootView.findViewById(id);
      if (vpProofOfIdentitySteps == null) {
        break missingId;
      }

      // Reached only once all six views exist; the root must be a LinearLayout or the cast throws.
      return new ActivityProofOfIdentityBinding((LinearLayout) rootView, btnProofOfIdentityNext,
          ivIdIcon, binding_layoutToolbar, toolbar, tvStepTitle, vpProofOfIdentitySteps);
    }
    // Example: if ivIdIcon is missing, btnProofOfIdentityNext was found first, id holds
    // R.id.ivIdIcon, and the remaining four ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
