/*
 * Gives typed, direct access to the views of the activity_repurchase layout. Callers either use
 * inflate, which builds the layout and hands its root to bind, or call bind on a view tree they
 * already hold. bind resolves each required ID under the root, stops at the first one that is
 * absent and throws. Otherwise it passes every view it found to the private constructor, which
 * stores them in public final fields. getRoot returns the top-level RelativeLayout those lookups
 * started from.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.rentavel.hunterwallet.R;

/**
 * The constructor is private, so instances come only from bind, and every field has passed a null
 * check before it is set; no field changes after construction.
 */
public final class ActivityRepurchaseBinding implements ViewBinding {
  /**
   * The same object is also stored in rlRoot, because bind passes the cast root for both
   * parameters.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnCreate;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibHistory;

  /**
   * Declared as plain View, so whatever view class carries R.id.line satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextView orderTitle;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlOrderInfo;

  @NonNull
  public final RelativeLayout rlOrders;

  /**
   * Not looked up by ID: bind assigns the root view itself, so this field and getRoot() return one
   * object.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountTitle;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvOrderAmountTitle;

  @NonNull
  public final TextView tvOrderNO;

  @NonNull
  public final TextView tvOrderNOTitle;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvOrderPriceTitle;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvOrderTimeTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQuiting;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Only stores its arguments, and their order must match the call at the end of bind. Seventeen
   * parameters are TextViews and five are RelativeLayouts, so two swapped arguments of one type
   * would still compile but wire a view to the wrong field.
   */
  private ActivityRepurchaseBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull Button btnCancel, @NonNull Button btnCreate, @NonNull ImageButton ibBack,
      @NonNull ImageButton ibHistory, @NonNull View line, @NonNull LinearLayout llPrice,
      @NonNull TextView orderTitle, @NonNull RelativeLayout rlHeader, @NonNull RelativeLayout rlOrderInfo,
      @NonNull RelativeLayout rlOrders, @NonNull RelativeLayout rlRoot, @NonNull TextView tvAmount,
      @NonNull TextView tvAmountTitle, @NonNull TextView tvEmpty, @NonNull TextView tvOrderAmount,
      @NonNull TextView tvOrderAmountTitle, @NonNull TextView tvOrderNO,
      @NonNull TextView tvOrderNOTitle, @NonNull TextView tvOrderPrice,
      @NonNull TextView tvOrderPriceTitle, @NonNull TextView tvOrderTime,
      @NonNull TextView tvOrderTimeTitle, @NonNull TextView tvPrice, @NonNull TextView tvQuiting,
      @NonNull TextView tvStatus, @NonNull TextView tvTips, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnCancel = btnCancel;
    this.btnCreate = btnCreate;
    this.ibBack = ibBack;
    this.ibHistory = ibHistory;
    this.line = line;
    this.llPrice = llPrice;
    this.orderTitle = orderTitle;
    this.rlHeader = rlHeader;
    this.rlOrderInfo = rlOrderInfo;
    this.rlOrders = rlOrders;
    this.rlRoot = rlRoot;
    this.tvAmount = tvAmount;
    this.tvAmountTitle = tvAmountTitle;
    this.tvEmpty = tvEmpty;
    this.tvOrderAmount = tvOrderAmount;
    this.tvOrderAmountTitle = tvOrderAmountTitle;
    this.tvOrderNO = tvOrderNO;
    this.tvOrderNOTitle = tvOrderNOTitle;
    this.tvOrderPrice = tvOrderPrice;
    this.tvOrderPriceTitle = tvOrderPriceTitle;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderTimeTitle = tvOrderTimeTitle;
    this.tvPrice = tvPrice;
    this.tvQuiting = tvQuiting;
    this.tvStatus = tvStatus;
    this.tvTips = tvTips;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching. With no parent, the inflater
   * cannot turn the root's layout_ attributes into layout params, so the root arrives without
   * them.
   */
  @NonNull
  public static ActivityRepurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root, which bind
    // needs, rather than the parent. A non-null parent still supplies layout params, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.activity_repurchase, parent, false);
    // A true attachToParent requires a non-null parent; with null, addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a root that already holds this layout; findViewById searches the root and all its
   * descendants, so each view may sit at any depth below it.
   */
  @NonNull
  public static ActivityRepurchaseBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each break skips the return and lands after this block, with id still holding the failed ID.
    // For example, if tvEmpty is absent, appbar through tvAmountTitle are found, id becomes
    // R.id.tvEmpty and that lookup returns null. The exception then names tvEmpty, and the IDs
    // after it are never tried.
    missingId: {
      id = R.id.appbar;
      // The declared type sets the cast inside the generic findViewById, so a view found under
      // this ID with an incompatible class throws ClassCastException here instead of taking the
      // missing-view path.
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnCreate;
      Button btnCreate = rootView.findViewById(id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = rootView.findViewById(id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ibHistory;
      ImageButton ibHistory = rootView.findViewById(id);
      if (ibHistory == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llPrice;
      LinearLayout llPrice = rootView.findViewById(id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.orderTitle;
      TextView orderTitle = rootView.findViewById(id);
      if (orderTitle == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = rootView.findViewById(id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rlOrderInfo;
      RelativeLayout rlOrderInfo = rootView.findViewById(id);
      if (rlOrderInfo == null) {
        break missingId;
      }

      id = R.id.rlOrders;
      RelativeLayout rlOrders = rootView.findViewById(id);
      if (rlOrders == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RelativeLayout throws
      // ClassCastException here once the eleven earlier lookups have passed.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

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

      id = R.id.tvEmpty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvOrderAmount;
      TextView tvOrderAmount = rootView.findViewById(id);
      if (tvOrderAmount == null) {
        break missingId;
      }

      id = R.id.tvOrderAmountTitle;
      TextView tvOrderAmountTitle = rootView.findViewById(id);
      if (tvOrderAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvOrderNO;
      TextView tvOrderNO = rootView.findViewById(id);
      if (tvOrderNO == null) {
        break missingId;
      }

      id = R.id.tvOrderNOTitle;
      TextView tvOrderNOTitle = rootView.findViewById(id);
      if (tvOrderNOTitle == null) {
        break missingId;
      }

      id = R.id.tvOrderPrice;
      TextView tvOrderPrice = rootView.findViewById(id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tvOrderPriceTitle;
      TextView tvOrderPriceTitle = rootView.findViewById(id);
      if (tvOrderPriceTitle == null) {
        break missingId;
      }

      id = R.id.tvOrderTime;
      TextView tvOrderTime = rootView.findViewById(id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tvOrderTimeTitle;
      TextView tvOrderTimeTitle = rootView.findViewById(id);
      if (tvOrderTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvQuiting;
      TextView tvQuiting = rootView.findViewById(id);
      if (tvQuiting == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Reached only after all twenty-seven lookups returned non-null.
      return new ActivityRepurchaseBinding((RelativeLayout) rootView, appbar, btnCancel, btnCreate,
          ibBack, ibHistory, line, llPrice, orderTitle, rlHeader, rlOrderInfo, rlOrders, rlRoot,
          tvAmount, tvAmountTitle, tvEmpty, tvOrderAmount, tvOrderAmountTitle, tvOrderNO,
          tvOrderNOTitle, tvOrderPrice, tvOrderPriceTitle, tvOrderTime, tvOrderTimeTitle, tvPrice,
          tvQuiting, tvStatus, tvTips, tvToolbarTitle);
    }
    // This turns the numeric ID into its resource name, such as
    // "com.rentavel.hunterwallet:id/tvEmpty", so the message names the layout entry rather than a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so neither bind nor inflate declares it; it reaches whichever caller asked for
    // the binding, and no binding object is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
