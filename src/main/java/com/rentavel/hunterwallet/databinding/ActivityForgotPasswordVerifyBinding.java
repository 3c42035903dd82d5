/*
 * Binds the views of the activity_forgot_password_verify layout to typed, non-null fields so
 * callers skip repeated lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind finds each required child by ID in a fixed order and wraps the included toolbar in
 * its own LayoutNavToolbarBinding. It then builds an instance, or throws naming the first ID it
 * could not find.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;
import com.rentavel.hunterwallet.app.ui.view.TimeCountDownTextView;

public final class ActivityForgotPasswordVerifyBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as RelativeLayout because bind casts the root
   * to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText etVerifyCode;

  /**
   * A nested binding over the included toolbar layout rather than a raw view, so that layout's
   * children are reached through it.
   */
  @NonNull
  public final LayoutNavToolbarBinding layoutToolbar;

  @NonNull
  public final LinearLayout llMobileNumber;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TimeCountDownTextView tvGetCode;

  @NonNull
  public final TextView tvMobileNumberTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so instances come only from bind, which reaches this call only after every lookup
   * returned non-null.
   */
  private ActivityForgotPasswordVerifyBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSend, @NonNull EditText etVerifyCode,
      @NonNull LayoutNavToolbarBinding layoutToolbar, @NonNull LinearLayout llMobileNumber,
      @NonNull Toolbar toolbar, @NonNull TimeCountDownTextView tvGetCode,
      @NonNull TextView tvMobileNumberTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etVerifyCode = etVerifyCode;
    this.layoutToolbar = layoutToolbar;
    this.llMobileNumber = llMobileNumber;
    this.toolbar = toolbar;
    this.tvGetCode = tvGetCode;
    this.tvMobileNumberTitle = tvMobileNumberTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater itself never attaches; parent, when given, only supplies
    // layout parameters. With attachToParent true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_forgot_password_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordVerifyBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID for the error message.
    int id;
    // Each lookup sets id before searching, so after a break id holds the missing ID; a layout
    // without etVerifyCode leaves id at R.id.etVerifyCode and skips all later lookups.
    missingId: {
      id = R.id.btnSend;
      Button btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etVerifyCode;
      EditText etVerifyCode = rootView.findViewById(id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      LayoutNavToolbarBinding binding_layoutToolbar = LayoutNavToolbarBinding.bind(layoutToolbar);

      id = R.id.llMobileNumber;
      LinearLayout llMobileNumber = rootView.findViewById(id);
      if (llMobileNumber == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // findViewById searches the whole tree, including the included layoutToolbar, and returns
      // the first match in depth-first order.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      TimeCountDownTextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tvMobileNumberTitle;
      TextView tvMobileNumberTitle = rootView.findViewById(id);
      if (tvMobileNumberTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityForgotPasswordVerifyBinding((RelativeLayout) rootView, btnSend,
          etVerifyCode, binding_layoutToolbar, llMobileNumber, toolbar, tvGetCode,
          tvMobileNumberTitle, tvTitle);
    }
    // Converts the numeric ID to a name of the form package:id/etVerifyCode for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
