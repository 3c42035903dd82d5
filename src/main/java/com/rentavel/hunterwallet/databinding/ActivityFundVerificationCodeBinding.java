/*
 * Binds the views of the activity_fund_verification_code layout, with a LinearLayout root, to
 * typed fields that are all non-null once construction succeeds. The inflate overloads create the
 * tree and hand its root to bind, so both entry points share one set of checks. bind resolves nine
 * children in a fixed order, turns the included toolbar into a LayoutNavToolbarBinding, and stops
 * at the first missing ID by throwing a NullPointerException that names it.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;
import com.rentavel.hunterwallet.ui.VerificationCodeInputLayout;

public final class ActivityFundVerificationCodeBinding implements ViewBinding {
  /**
   * Returned by getRoot as the LinearLayout that heads the layout, not as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final LayoutNavToolbarBinding layoutToolbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCodeHint;

  @NonNull
  public final TextView tvDurationCountDown;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvVerificationCodeTitle;

  /**
   * Typed as the app's VerificationCodeInputLayout, so the view carrying this ID must be that
   * class or a subclass.
   */
  @NonNull
  public final VerificationCodeInputLayout vciCodeInputLayout;

  /**
   * Private, so only bind can create an instance, and only after all nine lookups succeed.
   */
  private ActivityFundVerificationCodeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnVerify, @NonNull ImageView ivPhone,
      @NonNull LayoutNavToolbarBinding layoutToolbar, @NonNull Toolbar toolbar,
      @NonNull TextView tvCodeHint, @NonNull TextView tvDurationCountDown,
      @NonNull TextView tvMessage, @NonNull TextView tvVerificationCodeTitle,
      @NonNull VerificationCodeInputLayout vciCodeInputLayout) {
    this.rootView = rootView;
    this.btnVerify = btnVerify;
    this.ivPhone = ivPhone;
    this.layoutToolbar = layoutToolbar;
    this.toolbar = toolbar;
    this.tvCodeHint = tvCodeHint;
    this.tvDurationCountDown = tvDurationCountDown;
    this.tvMessage = tvMessage;
    this.tvVerificationCodeTitle = tvVerificationCodeTitle;
    this.vciCodeInputLayout = vciCodeInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFundVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFundVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching happens below and needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_fund_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFundVerificationCodeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID for the error message.
    int id;
    // A break skips the return and lands on the error code with id still set to the failed lookup;
    // if only vciCodeInputLayout is absent, all eight earlier lookups run first and id ends at
    // R.id.vciCodeInputLayout.
    missingId: {
      id = R.id.btnVerify;
      Button btnVerify = rootView.findViewById(id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.ivPhone;
      ImageView ivPhone = rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a real view.
      LayoutNavToolbarBinding binding_layoutToolbar = LayoutNavToolbarBinding.bind(layoutToolbar);

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCodeHint;
      TextView tvCodeHint = rootView.findViewById(id);
      if (tvCodeHint == null) {
        break missingId;
      }

      id = R.id.tvDurationCountDown;
      TextView tvDurationCountDown = rootView.findViewById(id);
      if (tvDurationCountDown == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvVerificationCodeTitle;
      TextView tvVerificationCodeTitle = rootView.findViewById(id);
      if (tvVerificationCodeTitle == null) {
        break missingId;
      }

      id = R.id.vciCodeInputLayout;
      // findViewById infers its return type from this variable, so a view of another class under
      // this ID fails here with ClassCastException rather than a break.
      VerificationCodeInputLayout vciCodeInputLayout = rootView.findViewById(id);
      if (vciCodeInputLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityFundVerificationCodeBinding((LinearLayout) rootView, btnVerify, ivPhone,
          binding_layoutToolbar, toolbar, tvCodeHint, tvDurationCountDown, tvMessage,
          tvVerificationCodeTitle, vciCodeInputLayout);
    }
    // getResourceName produces a readable name such as package:id/vciCodeInputLayout in place of
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
