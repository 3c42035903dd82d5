/*
 * Holds typed references to the views of the payment-password screen: a send button, three edit
 * fields, two countdown text views of the app's TimeCountDownTextView class, title text views, two
 * row layouts, a Toolbar, and an included navigation toolbar wrapped in its own binding. The
 * inflate methods load the layout and call bind, which can also be called directly on an inflated
 * root. bind looks up thirteen views in a fixed order and passes them to the private constructor
 * only when all are present. The first missing ID stops binding with a NullPointerException that
 * names it.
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

/**
 * Every field is final and set once, so each reference stays bound to the tree passed to bind; a
 * reinflated layout needs a new binding.
 */
public final class ActivitySetPaymentPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText etEmailCode;

  @NonNull
  public final EditText etMobileNumberCode;

  @NonNull
  public final EditText etPassword;

  /**
   * Binding for the included navigation toolbar; its own views are reached through this object,
   * not through fields here.
   */
  @NonNull
  public final LayoutNavToolbarBinding layoutToolbar;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llMobileNumber;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEmailTitle;

  /**
   * Typed as the app's TimeCountDownTextView, so callers can use that class's own methods without
   * casting; the view at this ID must be of that class for bind to succeed.
   */
  @NonNull
  public final TimeCountDownTextView tvGetEmailCode;

  @NonNull
  public final TimeCountDownTextView tvGetMobileCode;

  @NonNull
  public final TextView tvMobileNumberTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so an instance exists only after bind has found all thirteen views.
   */
  private ActivitySetPaymentPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSend, @NonNull EditText etEmailCode, @NonNull EditText etMobileNumberCode,
      @NonNull EditText etPassword, @NonNull LayoutNavToolbarBinding layoutToolbar,
      @NonNull LinearLayout llEmail, @NonNull LinearLayout llMobileNumber,
      @NonNull Toolbar toolbar, @NonNull TextView tvEmailTitle,
      @NonNull TimeCountDownTextView tvGetEmailCode,
      @NonNull TimeCountDownTextView tvGetMobileCode, @NonNull TextView tvMobileNumberTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etEmailCode = etEmailCode;
    this.etMobileNumberCode = etMobileNumberCode;
    this.etPassword = etPassword;
    this.layoutToolbar = layoutToolbar;
    this.llEmail = llEmail;
    this.llMobileNumber = llMobileNumber;
    this.toolbar = toolbar;
    this.tvEmailTitle = tvEmailTitle;
    this.tvGetEmailCode = tvGetEmailCode;
    this.tvGetMobileCode = tvGetMobileCode;
    this.tvMobileNumberTitle = tvMobileNumberTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPaymentPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPaymentPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the tree detached while parent supplies layout parameters; attaching happens
    // below through addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_set_payment_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPaymentPasswordBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out to the error code after this block, and id, assigned before each
    // search, then holds the ID that failed.
    missingId: {
      id = R.id.btnSend;
      Button btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etEmailCode;
      EditText etEmailCode = rootView.findViewById(id);
      if (etEmailCode == null) {
        break missingId;
      }

      id = R.id.etMobileNumberCode;
      EditText etMobileNumberCode = rootView.findViewById(id);
      if (etMobileNumberCode == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      LayoutNavToolbarBinding binding_layoutToolbar = LayoutNavToolbarBinding.bind(layoutToolbar);

      id = R.id.llEmail;
      LinearLayout llEmail = rootView.findViewById(id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.llMobileNumber;
      LinearLayout llMobileNumber = rootView.findViewById(id);
      if (llMobileNumber == null) {
        break missingId;
      }

      // Looked up by its own ID in the whole tree, separately from the included toolbar;
      // findViewById returns the first depth-first match, so a repeated ID would decide which view
      // this is.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEmailTitle;
      TextView tvEmailTitle = rootView.findViewById(id);
      if (tvEmailTitle == null) {
        break missingId;
      }

      id = R.id.tvGetEmailCode;
      // The generic findViewById casts to TimeCountDownTextView at this assignment, so a view of
      // another class at this ID throws a ClassCastException instead of reaching the null check.
      TimeCountDownTextView tvGetEmailCode = rootView.findViewById(id);
      if (tvGetEmailCode == null) {
        break missingId;
      }

      id = R.id.tvGetMobileCode;
      TimeCountDownTextView tvGetMobileCode = rootView.findViewById(id);
      if (tvGetMobileCode == null) {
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

      // The root is cast to RelativeLayout only after all lookups succeed; any other root type
      // fails here with a ClassCastException.
      return new ActivitySetPaymentPasswordBinding((RelativeLayout) rootView, btnSend, etEmailCode,
          etMobileNumberCode, etPassword, binding_layoutToolbar, llEmail, llMobileNumber, toolbar,
          tvEmailTitle, tvGetEmailCode, tvGetMobileCode, tvMobileNumberTitle, tvTitle);
    }
    // Turns the ID left in id into its package:type/entry resource name, so the exception message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
