/*
 * Binds the create-wallet screen, which has a LinearLayout root: three included backup layouts
 * (confirm, passphrase and password), each exposed through its own binding, together with a
 * FrameLayout for step content, an included navigation toolbar, a progress bar, a step tab layout
 * and a step title. inflate passes the inflated root to bind, which finds the eight children by id
 * in a fixed order. Four of them are wrapped in nested bindings as soon as each is found, and the
 * first absent id ends the lookup with an exception.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.rentavel.hunterwallet.R;

public final class ActivityCreateWalletBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LayoutBackupConfirmBinding backConfirm;

  public final LayoutBackupPassphraseBinding backPassphrase;

  public final LayoutBackupPasswordBinding backPassword;

  public final FrameLayout flBackupStepContent;

  public final LayoutNavToolbarBinding layoutToolbar;

  public final ProgressBar pbSteps;

  public final TabLayout tlSteps;

  public final TextView tvStepTitle;

  private ActivityCreateWalletBinding(LinearLayout rootView,
      LayoutBackupConfirmBinding backConfirm, LayoutBackupPassphraseBinding backPassphrase,
      LayoutBackupPasswordBinding backPassword, FrameLayout flBackupStepContent,
      LayoutNavToolbarBinding layoutToolbar, ProgressBar pbSteps, TabLayout tlSteps,
      TextView tvStepTitle) {
    this.rootView = rootView;
    this.backConfirm = backConfirm;
    this.backPassphrase = backPassphrase;
    this.backPassword = backPassword;
    this.flBackupStepContent = flBackupStepContent;
    this.layoutToolbar = layoutToolbar;
    this.pbSteps = pbSteps;
    this.tlSteps = tlSteps;
    this.tvStepTitle = tvStepTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityCreateWalletBinding inflate(LayoutInflater inflater) {
    // A null parent with false returns a detached root with no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  public static ActivityCreateWalletBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated detached and added only if attachToParent is true, so in that case
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_create_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCreateWalletBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The check order is backConfirm, backPassphrase, backPassword, flBackupStepContent,
    // layoutToolbar, pbSteps, tlSteps, tvStepTitle; for example, a missing backPassword leaves id
    // at R.id.backPassword, so the two earlier nested bindings are built and then dropped, and
    // nothing later is searched.
    missingId: {
      id = R.id.backConfirm;
      View backConfirm = rootView.findViewById(id);
      if (backConfirm == null) {
        break missingId;
      }
      // Each nested bind receives the included view only after its null check, so the nested
      // bindings never see a null root.
      LayoutBackupConfirmBinding binding_backConfirm = LayoutBackupConfirmBinding.bind(backConfirm);

      id = R.id.backPassphrase;
      View backPassphrase = rootView.findViewById(id);
      if (backPassphrase == null) {
        break missingId;
      }
      LayoutBackupPassphraseBinding binding_backPassphrase = LayoutBackupPassphraseBinding.bind(backPassphrase);

      id = R.id.backPassword;
      View backPassword = rootView.findViewById(id);
      if (backPassword == null) {
        break missingId;
      }
      LayoutBackupPasswordBinding binding_backPassword = LayoutBackupPasswordBinding.bind(backPassword);

      id = R.id.flBackupStepContent;
      FrameLayout flBackupStepContent = rootView.findViewById(id);
      if (flBackupStepContent == null) {
        break missingId;
      }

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

      // The nested binding objects are passed, not the raw included views; the argument order must
      // match the constructor, where several parameters share a type.
      return new ActivityCreateWalletBinding((LinearLayout) rootView, binding_backConfirm,
          binding_backPassphrase, binding_backPassword, flBackupStepContent, binding_layoutToolbar,
          pbSteps, tlSteps, tvStepTitle);
    }
    // The numeric id is turned into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
