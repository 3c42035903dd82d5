/*
 * Holds typed references to the views of the restore-wallet screen, so an activity can reach them
 * without searching the tree each time. Callers either use an inflate method, which loads the
 * layout and then calls bind, or pass an already inflated root straight to bind. bind looks up
 * seven views by ID in a fixed order and wraps the three included sub-layouts in their own binding
 * classes before the private constructor stores everything. A missing view stops binding with a
 * NullPointerException that names the first ID not found, so a partly filled binding is never
 * returned.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.rentavel.hunterwallet.R;

/**
 * Every public field is final and set once, so an instance stays tied to the one view tree it was
 * bound to; a new tree needs a new binding from bind.
 */
public final class ActivityRestoreWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flRestoreStepContent;

  /**
   * Binding for the included passphrase layout; that layout's own views are reached through this
   * object rather than through fields here.
   */
  @NonNull
  public final LayoutRestorePassphraseBinding layoutPassphrase;

  @NonNull
  public final LayoutBackupPasswordBinding layoutPassword;

  @NonNull
  public final LayoutNavToolbarBinding layoutToolbar;

  @NonNull
  public final ProgressBar pbSteps;

  @NonNull
  public final TabLayout tlSteps;

  @NonNull
  public final TextView tvStepTitle;

  /**
   * Private, so bind is the only path to an instance, and it calls this only after every required
   * view has been found.
   */
  private ActivityRestoreWalletBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flRestoreStepContent, @NonNull LayoutRestorePassphraseBinding layoutPassphrase,
      @NonNull LayoutBackupPasswordBinding layoutPassword, @NonNull LayoutNavToolbarBinding layoutToolbar,
      @NonNull ProgressBar pbSteps, @NonNull TabLayout tlSteps, @NonNull TextView tvStepTitle) {
    this.rootView = rootView;
    this.flRestoreStepContent = flRestoreStepContent;
    this.layoutPassphrase = layoutPassphrase;
    this.layoutPassword = layoutPassword;
    this.layoutToolbar = layoutToolbar;
    this.pbSteps = pbSteps;
    this.tlSteps = tlSteps;
    this.tvStepTitle = tvStepTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRestoreWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRestoreWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout parameters from it, while false keeps the new
    // tree detached; attaching is done below instead. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_restore_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRestoreWalletBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it. id is set
    // before each lookup, so after a break it still holds the ID that was not found.
    missingId: {
      id = R.id.flRestoreStepContent;
      FrameLayout flRestoreStepContent = rootView.findViewById(id);
      if (flRestoreStepContent == null) {
        break missingId;
      }

      id = R.id.layoutPassphrase;
      View layoutPassphrase = rootView.findViewById(id);
      if (layoutPassphrase == null) {
        break missingId;
      }
      // Binding the included layout checks that layout's own views and can throw before the
      // remaining lookups here run.
      LayoutRestorePassphraseBinding binding_layoutPassphrase = LayoutRestorePassphraseBinding.bind(layoutPassphrase);

      id = R.id.layoutPassword;
      View layoutPassword = rootView.findViewById(id);
      if (layoutPassword == null) {
        break missingId;
      }
      LayoutBackupPasswordBinding binding_layoutPassword = LayoutBackupPasswordBinding.bind(layoutPassword);

      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      LayoutNavToolbarBinding binding_layoutToolbar = LayoutNavToolbarBinding.bind(layoutToolbar);

      id = R.id.pbSteps;
      ProgressBar pbSteps = rootView.findViewById(id);
      if (pbSteps == null) {
        break missingId;
      }

      id = R.id.tlSteps;
      TabLayout tlSteps = rootView.findViewById(id);
      if (tlSteps == null) {
        break missingId;
      }

      id = R.id.tvStepTitle;
      TextView tvStepTitle = rootView.findViewById(id);
      if (tvStepTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups succeed; a root of any other type
      // fails here with a ClassCastException.
      return new ActivityRestoreWalletBinding((LinearLayout) rootView, flRestoreStepContent,
          binding_layoutPassphrase, binding_layoutPassword, binding_layoutToolbar, pbSteps, tlSteps,
          tvStepTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the exception
    // message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
