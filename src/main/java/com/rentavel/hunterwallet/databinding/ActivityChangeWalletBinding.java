/*
 * Wraps the change-wallet layout, whose root is a LinearLayout, in an object holding the update
 * button, the wallet radio group and the included toolbar's own binding as final fields. Both
 * inflate overloads inflate the layout and pass its root to bind, which finds each required view
 * by id and builds the instance, or throws if any is absent.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

public final class ActivityChangeWalletBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnUpdate;

  public final LayoutNavToolbarBinding layoutToolbar;

  public final RadioGroup rgWallets;

  private ActivityChangeWalletBinding(LinearLayout rootView, Button btnUpdate,
      LayoutNavToolbarBinding layoutToolbar, RadioGroup rgWallets) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.layoutToolbar = layoutToolbar;
    this.rgWallets = rgWallets;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityChangeWalletBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityChangeWalletBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is never attached during inflation; if attachToParent is true the root is added
    // afterwards, so parent must then be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_change_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityChangeWalletBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Views are checked in the order btnUpdate, layoutToolbar, rgWallets; if btnUpdate exists but
    // layoutToolbar does not, id still holds R.id.layoutToolbar at the break, so the error names
    // it and rgWallets is never looked up.
    missingId: {
      id = R.id.btnUpdate;
      Button btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      LayoutNavToolbarBinding binding_layoutToolbar = LayoutNavToolbarBinding.bind(layoutToolbar);

      id = R.id.rgWallets;
      RadioGroup rgWallets = rootView.findViewById(id);
      if (rgWallets == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type fails with
      // ClassCastException.
      return new ActivityChangeWalletBinding((LinearLayout) rootView, btnUpdate,
          binding_layoutToolbar, rgWallets);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
