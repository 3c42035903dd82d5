/*
 * Binds the activity_phone_verification_code layout, whose views include a
 * VerificationCodeInputLayout, several TextViews, an ImageView, a button, a Toolbar and an
 * included navigation toolbar, all under a LinearLayout root. Both inflate overloads pass the
 * inflated root to bind. bind resolves nine ids in a fixed order and throws a NullPointerException
 * naming the first one it cannot find. Only the include is wrapped in a nested binding; the other
 * views are kept as their declared widget types. Callers get one object whose final fields stay
 * bound to that view tree.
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

public final class ActivityPhoneVerificationCodeBinding implements ViewBinding {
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

  /**
   * The field name is spelled as in the layout's id, so the field changes only when that id
   * changes.
   */
  @NonNull
  public final TextView tvDurationCounDown;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvVerificationCodeTitle;

  /**
   * The custom input widget is held by its own class, so its methods are reachable without a cast
   * at the call site.
   */
  @NonNull
  public final VerificationCodeInputLayout vciCodeInputLayout;

  private ActivityPhoneVerificationCodeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnVerify, @NonNull ImageView ivPhone,
      @NonNull LayoutNavToolbarBinding layoutToolbar, @NonNull Toolbar toolbar,
      @NonNull TextView tvCodeHint, @NonNull TextView tvDurationCounDown,
      @NonNull TextView tvMessage, @NonNull TextView tvVerificationCodeTitle,
      @NonNull VerificationCodeInputLayout vciCodeInputLayout) {
    this.rootView = rootView;
    this.btnVerify = btnVerify;
    this.ivPhone = ivPhone;
    this.layoutToolbar = layoutToolbar;
    this.toolbar = toolbar;
    this.tvCodeHint = tvCodeHint;
    this.tvDurationCounDown = tvDurationCounDown;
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
  public static ActivityPhoneVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no parent-based layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that attaching happens only in the conditional addView below and
    // never twice.
    View root = inflater.inflate(R.layout.activity_phone_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneVerificationCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // The order of these nine checks sets which id appears in the message when several are
    // missing; only the first one is reported.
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
      // The nested binding is created before the remaining six lookups, so it is thrown away when
      // any of them fails.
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

      id = R.id.tvDurationCounDown;
      TextView tvDurationCounDown = rootView.findViewById(id);
      if (tvDurationCounDown == null) {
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
      // The assignment casts to VerificationCodeInputLayout, so a view with this id of a different
      // class throws ClassCastException and not the missing-view exception.
      VerificationCodeInputLayout vciCodeInputLayout = rootView.findViewById(id);
      if (vciCodeInputLayout == null) {
        break missingId;
      }

      // Constructed only after all nine lookups succeed; the root's type must match LinearLayout
      // for the cast.
      return new ActivityPhoneVerificationCodeBinding((LinearLayout) rootView, btnVerify, ivPhone,
          binding_layoutToolbar, toolbar, tvCodeHint, tvDurationCounDown, tvMessage,
          tvVerificationCodeTitle, vciCodeInputLayout);
    }
    // Example: with every view present except tvCodeHint, id holds R.id.tvCodeHint after the
    // earlier four lookups, and the message names tvCodeHint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
