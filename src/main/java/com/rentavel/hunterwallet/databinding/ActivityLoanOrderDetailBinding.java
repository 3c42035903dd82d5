/*
 * Gives typed, final access to the views of the loan order detail layout. These are a toolbar
 * binding, a toolbar, an add-pledge button and a group of text labels for amounts, rates, order
 * number and status. Every creation path ends in bind, which looks up fifteen views by id in
 * declaration order. bind throws as soon as one is absent, so the private constructor only ever
 * receives non-null views. Instances are immutable, and the binding is tied to the one root view
 * it was built from.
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

import com.rentavel.hunterwallet.R;

public final class ActivityLoanOrderDetailBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the incoming view to LinearLayout, so the layout's top
   * element must be a LinearLayout or binding fails after all lookups.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddPledge;

  /**
   * Not a View but a nested binding, made by bind from the view found under the included toolbar's
   * id.
   */
  @NonNull
  public final LayoutNavToolbarBinding layoutToolbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAllRate;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountTitle;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvPayBackAmount;

  @NonNull
  public final TextView tvPledge;

  @NonNull
  public final TextView tvPledgeAmount;

  @NonNull
  public final TextView tvRateAmount;

  @NonNull
  public final TextView tvRateOneHour;

  @NonNull
  public final TextView tvRateTitle;

  @NonNull
  public final TextView tvTotalLoanAmount;

  /**
   * Private, so the only way to obtain an instance is through bind and its checks, which ensures
   * that no field is null.
   */
  private ActivityLoanOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddPledge, @NonNull LayoutNavToolbarBinding layoutToolbar,
      @NonNull Toolbar toolbar, @NonNull TextView tvAllRate, @NonNull TextView tvAmount,
      @NonNull TextView tvAmountTitle, @NonNull TextView tvOrderNum,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvPayBackAmount,
      @NonNull TextView tvPledge, @NonNull TextView tvPledgeAmount, @NonNull TextView tvRateAmount,
      @NonNull TextView tvRateOneHour, @NonNull TextView tvRateTitle,
      @NonNull TextView tvTotalLoanAmount) {
    this.rootView = rootView;
    this.btnAddPledge = btnAddPledge;
    this.layoutToolbar = layoutToolbar;
    this.toolbar = toolbar;
    this.tvAllRate = tvAllRate;
    this.tvAmount = tvAmount;
    this.tvAmountTitle = tvAmountTitle;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPayBackAmount = tvPayBackAmount;
    this.tvPledge = tvPledge;
    this.tvPledgeAmount = tvPledgeAmount;
    this.tvRateAmount = tvRateAmount;
    this.tvRateOneHour = tvRateOneHour;
    this.tvRateTitle = tvRateTitle;
    this.tvTotalLoanAmount = tvTotalLoanAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoanOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container and without attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoanOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout root rather than the
    // parent; bind must receive that root for its cast and lookups. A non-null parent still
    // provides layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_loan_order_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoanOrderDetailBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing ends the lookup with its id.
    int id;
    missingId: {
      id = R.id.btnAddPledge;
      // findViewById returns the first match among rootView and its descendants, or null, and null
      // sends control to the error path.
      Button btnAddPledge = rootView.findViewById(id);
      if (btnAddPledge == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Built only after the null check above, so the nested binding never receives a null view.
      LayoutNavToolbarBinding binding_layoutToolbar = LayoutNavToolbarBinding.bind(layoutToolbar);

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAllRate;
      TextView tvAllRate = rootView.findViewById(id);
      if (tvAllRate == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAmountTitle;
      TextView tvAmountTitle = rootView.findViewById(id);
      if (tvAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvOrderNum;
      TextView tvOrderNum = rootView.findViewById(id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvPayBackAmount;
      TextView tvPayBackAmount = rootView.findViewById(id);
      if (tvPayBackAmount == null) {
        break missingId;
      }

      id = R.id.tvPledge;
      TextView tvPledge = rootView.findViewById(id);
      if (tvPledge == null) {
        break missingId;
      }

      id = R.id.tvPledgeAmount;
      TextView tvPledgeAmount = rootView.findViewById(id);
      if (tvPledgeAmount == null) {
        break missingId;
      }

      id = R.id.tvRateAmount;
      TextView tvRateAmount = rootView.findViewById(id);
      if (tvRateAmount == null) {
        break missingId;
      }

      id = R.id.tvRateOneHour;
      TextView tvRateOneHour = rootView.findViewById(id);
      if (tvRateOneHour == null) {
        break missingId;
      }

      id = R.id.tvRateTitle;
      TextView tvRateTitle = rootView.findViewById(id);
      if (tvRateTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalLoanAmount;
      TextView tvTotalLoanAmount = rootView.findViewById(id);
      if (tvTotalLoanAmount == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast to LinearLayout throws
      // ClassCastException if the root has another type.
      return new ActivityLoanOrderDetailBinding((LinearLayout) rootView, btnAddPledge,
          binding_layoutToolbar, toolbar, tvAllRate, tvAmount, tvAmountTitle, tvOrderNum,
          tvOrderStatus, tvPayBackAmount, tvPledge, tvPledgeAmount, tvRateAmount, tvRateOneHour,
          tvRateTitle, tvTotalLoanAmount);
    }
    // Control arrives here only through a break, and id still holds the id whose lookup failed.
    // For example, if tvRateOneHour is absent, id equals R.id.tvRateOneHour and its resource name
    // appears in the exception message. Because checking stops at the first failure, later missing
    // views go unreported until that one is added.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
