/*
 * Binds the screen that offers create-wallet and restore-wallet buttons under an included
 * navigation toolbar, with a LinearLayout as root. inflate creates the tree and bind resolves the
 * three children by id, returning a binding only when all are present and otherwise throwing with
 * the missing id's name.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

public final class ActivityCreateOrRestoreWalletBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnCreateWallet;

  public final Button btnRestoreWallet;

  public final LayoutNavToolbarBinding layoutToolbar;

  private ActivityCreateOrRestoreWalletBinding(LinearLayout rootView, Button btnCreateWallet,
      Button btnRestoreWallet, LayoutNavToolbarBinding layoutToolbar) {
    this.rootView = rootView;
    this.btnCreateWallet = btnCreateWallet;
    this.btnRestoreWallet = btnRestoreWallet;
    this.layoutToolbar = layoutToolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityCreateOrRestoreWalletBinding inflate(LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without parent-supplied layout parameters.
    return inflate(inflater, null, false);
  }

  public static ActivityCreateOrRestoreWalletBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand, so with attachToParent true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_create_or_restore_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCreateOrRestoreWalletBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If only btnRestoreWallet is missing, the block breaks after btnCreateWallet succeeds with id
    // set to R.id.btnRestoreWallet, and layoutToolbar is not searched.
    missingId: {
      id = R.id.btnCreateWallet;
      Button btnCreateWallet = rootView.findViewById(id);
      if (btnCreateWallet == null) {
        break missingId;
      }

      id = R.id.btnRestoreWallet;
      Button btnRestoreWallet = rootView.findViewById(id);
      if (btnRestoreWallet == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The found toolbar view is handed to the nested binding's bind, which is reached only after
      // the null check passes.
      LayoutNavToolbarBinding binding_layoutToolbar = LayoutNavToolbarBinding.bind(layoutToolbar);

      return new ActivityCreateOrRestoreWalletBinding((LinearLayout) rootView, btnCreateWallet,
          btnRestoreWallet, binding_layoutToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
