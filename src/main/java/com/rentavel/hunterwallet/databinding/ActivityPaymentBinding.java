/*
 * Binds the activity_payment layout, whose root LinearLayout holds three included sections and no
 * plain widgets of its own. bind finds each include by id and wraps it at once in that section's
 * binding: the toolbar, the get-address view and the pay view. Callers then reach inner widgets
 * through those nested bindings. A missing include stops the lookup and throws with its resource
 * name.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

public final class ActivityPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutNavToolbarBinding layoutToolbar;

  /**
   * viewAddress and viewPay each expose their own section's views, so this class only holds and
   * hands on the two sub-bindings.
   */
  @NonNull
  public final ViewPaymentGetAddressBinding viewAddress;

  @NonNull
  public final ViewPaymentPayBinding viewPay;

  private ActivityPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutNavToolbarBinding layoutToolbar,
      @NonNull ViewPaymentGetAddressBinding viewAddress, @NonNull ViewPaymentPayBinding viewPay) {
    this.rootView = rootView;
    this.layoutToolbar = layoutToolbar;
    this.viewAddress = viewAddress;
    this.viewPay = viewPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; the view is added to it further down, and
    // only when attachToParent is set.
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Each nested binding is built as soon as its view is found, so when a later include is
      // missing, the sub-bindings already built are dropped and the exception is thrown instead.
      LayoutNavToolbarBinding binding_layoutToolbar = LayoutNavToolbarBinding.bind(layoutToolbar);

      id = R.id.viewAddress;
      View viewAddress = rootView.findViewById(id);
      if (viewAddress == null) {
        break missingId;
      }
      ViewPaymentGetAddressBinding binding_viewAddress = ViewPaymentGetAddressBinding.bind(viewAddress);

      id = R.id.viewPay;
      View viewPay = rootView.findViewById(id);
      if (viewPay == null) {
        break missingId;
      }
      ViewPaymentPayBinding binding_viewPay = ViewPaymentPayBinding.bind(viewPay);

      // Only bindings are passed for the three sections; the raw include views are not kept.
      return new ActivityPaymentBinding((LinearLayout) rootView, binding_layoutToolbar,
          binding_viewAddress, binding_viewPay);
    }
    // Example: with layoutToolbar and viewAddress present but viewPay absent, id is R.id.viewPay
    // here, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
