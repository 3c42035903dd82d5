/*
 * Holds typed references to the views of the security-center screen: four buttons, five image
 * views, a RelativeLayout row, a Toolbar, two text views, and an included navigation toolbar
 * wrapped in its own binding. The inflate methods load the layout and call bind, and bind can also
 * be given a root that is already inflated. bind looks up the fourteen views in a fixed order and
 * builds the instance only when all of them are found. Otherwise it throws a NullPointerException
 * naming the first missing ID, so later views are never looked up once one is absent.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

/**
 * Each public field is final and assigned once in the constructor, so the references remain fixed
 * to the tree that bind received.
 */
public final class ActivitySecurityCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnChangeLoginPsw;

  @NonNull
  public final Button btnChangeMobile;

  @NonNull
  public final Button btnEmail;

  @NonNull
  public final Button btnPayment;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ImageView ivEmailCheck;

  @NonNull
  public final ImageView ivLoginPassword;

  @NonNull
  public final ImageView ivMobile;

  @NonNull
  public final ImageView ivPaymentPassword;

  /**
   * Binding for the included navigation toolbar layout; its inner views are reached through this
   * object.
   */
  @NonNull
  public final LayoutNavToolbarBinding layoutToolbar;

  @NonNull
  public final RelativeLayout rlEmail;

  /**
   * A separate view located by its own ID in the whole tree, not through the included toolbar
   * binding. findViewById returns the first match in a depth-first search, so a duplicate ID
   * elsewhere in the tree would change which view this refers to.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind, after checking all fourteen lookups, is the only way to construct an
   * instance.
   */
  private ActivitySecurityCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnChangeLoginPsw, @NonNull Button btnChangeMobile, @NonNull Button btnEmail,
      @NonNull Button btnPayment, @NonNull ImageView ivEmail, @NonNull ImageView ivEmailCheck,
      @NonNull ImageView ivLoginPassword, @NonNull ImageView ivMobile,
      @NonNull ImageView ivPaymentPassword, @NonNull LayoutNavToolbarBinding layoutToolbar,
      @NonNull RelativeLayout rlEmail, @NonNull Toolbar toolbar, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnChangeLoginPsw = btnChangeLoginPsw;
    this.btnChangeMobile = btnChangeMobile;
    this.btnEmail = btnEmail;
    this.btnPayment = btnPayment;
    this.ivEmail = ivEmail;
    this.ivEmailCheck = ivEmailCheck;
    this.ivLoginPassword = ivLoginPassword;
    this.ivMobile = ivMobile;
    this.ivPaymentPassword = ivPaymentPassword;
    this.layoutToolbar = layoutToolbar;
    this.rlEmail = rlEmail;
    this.toolbar = toolbar;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecurityCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the tree detached while still letting parent supply layout
    // parameters; addView then attaches it only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_security_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityCenterBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this labeled block to the error code. Because id is assigned
    // before every search, it holds the failing ID at that point.
    missingId: {
      id = R.id.btnChangeLoginPsw;
      Button btnChangeLoginPsw = rootView.findViewById(id);
      if (btnChangeLoginPsw == null) {
        break missingId;
      }

      id = R.id.btnChangeMobile;
      Button btnChangeMobile = rootView.findViewById(id);
      if (btnChangeMobile == null) {
        break missingId;
      }

      id = R.id.btnEmail;
      Button btnEmail = rootView.findViewById(id);
      if (btnEmail == null) {
        break missingId;
      }

      id = R.id.btnPayment;
      Button btnPayment = rootView.findViewById(id);
      if (btnPayment == null) {
        break missingId;
      }

      id = R.id.ivEmail;
      ImageView ivEmail = rootView.findViewById(id);
      if (ivEmail == null) {
        break missingId;
      }

      id = R.id.ivEmailCheck;
      ImageView ivEmailCheck = rootView.findViewById(id);
      if (ivEmailCheck == null) {
        break missingId;
      }

      id = R.id.ivLoginPassword;
      ImageView ivLoginPassword = rootView.findViewById(id);
      if (ivLoginPassword == null) {
        break missingId;
      }

      id = R.id.ivMobile;
      ImageView ivMobile = rootView.findViewById(id);
      if (ivMobile == null) {
        break missingId;
      }

      id = R.id.ivPaymentPassword;
      ImageView ivPaymentPassword = rootView.findViewById(id);
      if (ivPaymentPassword == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      // Fetched as a plain View, because only the nested binding gives its children types.
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The nested bind checks the toolbar layout's own views and may throw before rlEmail and the
      // later views are looked up.
      LayoutNavToolbarBinding binding_layoutToolbar = LayoutNavToolbarBinding.bind(layoutToolbar);

      id = R.id.rlEmail;
      RelativeLayout rlEmail = rootView.findViewById(id);
      if (rlEmail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every lookup succeeds; a root of another
      // type fails here with a ClassCastException.
      return new ActivitySecurityCenterBinding((RelativeLayout) rootView, btnChangeLoginPsw,
          btnChangeMobile, btnEmail, btnPayment, ivEmail, ivEmailCheck, ivLoginPassword, ivMobile,
          ivPaymentPassword, binding_layoutToolbar, rlEmail, toolbar, tvSubTitle, tvTitle);
    }
    // getResourceName maps the numeric ID to its package:type/entry name, so the message names the
    // view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
