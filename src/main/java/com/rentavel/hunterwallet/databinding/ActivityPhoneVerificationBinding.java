/*
 * Binds the activity_phone_verification layout: a button, a phone number EditText, an ImageView,
 * three TextViews, a Toolbar and an included navigation toolbar. Either inflate overload produces
 * the view tree and passes it to bind. bind checks all eight ids in declaration order and stops at
 * the first one absent. The include becomes a LayoutNavToolbarBinding, and every other view is
 * stored as the type its field declares. The instance keeps these references for as long as the
 * caller holds it, so it stays tied to that one view tree.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

public final class ActivityPhoneVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and non-null once construction succeeds, so callers can use it
   * without null checks.
   */
  @NonNull
  public final Button btnGetCode;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final LayoutNavToolbarBinding layoutToolbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCountryCode;

  /**
   * tvMessage and tvPhoneVerificationTitle are separate lookups, so both ids must exist in the
   * layout even if one of them is unused.
   */
  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPhoneVerificationTitle;

  private ActivityPhoneVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnGetCode, @NonNull EditText etPhoneNumber, @NonNull ImageView ivPhone,
      @NonNull LayoutNavToolbarBinding layoutToolbar, @NonNull Toolbar toolbar,
      @NonNull TextView tvCountryCode, @NonNull TextView tvMessage,
      @NonNull TextView tvPhoneVerificationTitle) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.etPhoneNumber = etPhoneNumber;
    this.ivPhone = ivPhone;
    this.layoutToolbar = layoutToolbar;
    this.toolbar = toolbar;
    this.tvCountryCode = tvCountryCode;
    this.tvMessage = tvMessage;
    this.tvPhoneVerificationTitle = tvPhoneVerificationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the root's own layout_ attributes are dropped as
    // a result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent while passing false lets the inflater size the root for that parent but
    // leaves the addView call as the only place the root is attached.
    View root = inflater.inflate(R.layout.activity_phone_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneVerificationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.btnGetCode;
      // findViewById casts its result to the declared type, so a view with this id but of an
      // unrelated class throws ClassCastException here instead of breaking out.
      Button btnGetCode = rootView.findViewById(id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = rootView.findViewById(id);
      if (etPhoneNumber == null) {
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
      // Wrapping happens right away, so the nested binding exists before toolbar is checked; a
      // later failure simply drops it.
      LayoutNavToolbarBinding binding_layoutToolbar = LayoutNavToolbarBinding.bind(layoutToolbar);

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      TextView tvCountryCode = rootView.findViewById(id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvPhoneVerificationTitle;
      TextView tvPhoneVerificationTitle = rootView.findViewById(id);
      if (tvPhoneVerificationTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; the root must also be a LinearLayout
      // for the cast.
      return new ActivityPhoneVerificationBinding((LinearLayout) rootView, btnGetCode,
          etPhoneNumber, ivPhone, binding_layoutToolbar, toolbar, tvCountryCode, tvMessage,
          tvPhoneVerificationTitle);
    }
    // Example: if ivPhone is missing, btnGetCode and etPhoneNumber have already been found, id
    // equals R.id.ivPhone, and the message names ivPhone only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
