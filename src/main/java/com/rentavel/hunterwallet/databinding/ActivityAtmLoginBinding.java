/*
 * Gives typed access to the views of the ATM login layout: four buttons, three image views, two
 * text views, a button row, a code area, the toolbar and the included toolbar layout. inflate
 * builds the tree from R.layout.activity_atm_login and calls bind on it, and bind may also receive
 * a tree inflated by other means. bind finds every child by ID in a fixed order and returns a
 * binding only when all thirteen lookups succeed; otherwise it throws. The fields are final and
 * set once, so the binding keeps the views found at bind time.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

public final class ActivityAtmLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final ImageView ivLogin;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivQrCode;

  /**
   * Kept as a binding of its own rather than a View, so the views inside the included toolbar are
   * reached through that object's fields.
   */
  @NonNull
  public final LayoutNavToolbarBinding layoutToolbar;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final RelativeLayout rlCode;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTimeCountdown;

  @NonNull
  public final TextView tvTimeTitle;

  /**
   * Reachable only through bind, which has already rejected any null lookup, so the constructor
   * stores its arguments without checking them.
   */
  private ActivityAtmLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull Button btnLogout, @NonNull Button btnRefresh,
      @NonNull ImageView ivLogin, @NonNull ImageView ivLogo, @NonNull ImageView ivQrCode,
      @NonNull LayoutNavToolbarBinding layoutToolbar, @NonNull LinearLayout llBtn,
      @NonNull RelativeLayout rlCode, @NonNull Toolbar toolbar, @NonNull TextView tvTimeCountdown,
      @NonNull TextView tvTimeTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnLogout = btnLogout;
    this.btnRefresh = btnRefresh;
    this.ivLogin = ivLogin;
    this.ivLogo = ivLogo;
    this.ivQrCode = ivQrCode;
    this.layoutToolbar = layoutToolbar;
    this.llBtn = llBtn;
    this.rlCode = rlCode;
    this.toolbar = toolbar;
    this.tvTimeCountdown = tvTimeCountdown;
    this.tvTimeTitle = tvTimeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAtmLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAtmLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params here, and the following addView attaches the
    // root only when asked. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_atm_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAtmLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A lookup that returns null breaks to the end of this block, past the return, leaving id at
    // the failing ID for the message built below.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      Button btnLogout = rootView.findViewById(id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      Button btnRefresh = rootView.findViewById(id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.ivLogin;
      ImageView ivLogin = rootView.findViewById(id);
      if (ivLogin == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // layoutToolbar is found as a plain View and then wrapped by LayoutNavToolbarBinding.bind,
      // which runs only after the null check has passed.
      LayoutNavToolbarBinding binding_layoutToolbar = LayoutNavToolbarBinding.bind(layoutToolbar);

      id = R.id.llBtn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.rlCode;
      RelativeLayout rlCode = rootView.findViewById(id);
      if (rlCode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTimeCountdown;
      TextView tvTimeCountdown = rootView.findViewById(id);
      if (tvTimeCountdown == null) {
        break missingId;
      }

      id = R.id.tvTimeTitle;
      TextView tvTimeTitle = rootView.findViewById(id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      // Requires the root passed to bind to be a LinearLayout; any other type fails this cast with
      // ClassCastException.
      return new ActivityAtmLoginBinding((LinearLayout) rootView, btnCancel, btnConfirm, btnLogout,
          btnRefresh, ivLogin, ivLogo, ivQrCode, binding_layoutToolbar, llBtn, rlCode, toolbar,
          tvTimeCountdown, tvTimeTitle);
    }
    // Converts the integer ID to a readable resource name, so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
