/*
 * Binds the forgot password screen: a send button, a mobile number field inside its row, an area
 * number text, title and hint texts, and the shared toolbar. Either inflate overload creates
 * activity_forgot_password and passes its root to bind. bind looks up each required id in turn and
 * hands the results to the private constructor. The first missing id ends bind with a
 * NullPointerException carrying that id's resource name, so an instance always has every field
 * filled.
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

public final class ActivityForgotPasswordBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind casts the view it receives to RelativeLayout to produce
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSend;

  /**
   * Typed as EditText, so a view under etMobileNumber that is not an EditText makes the assignment
   * in bind throw ClassCastException.
   */
  @NonNull
  public final EditText etMobileNumber;

  /**
   * Nested binding for the included toolbar, created from the view found under layoutToolbar.
   */
  @NonNull
  public final LayoutNavToolbarBinding layoutToolbar;

  @NonNull
  public final LinearLayout llMobileNumber;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAreaNumber;

  @NonNull
  public final TextView tvMobileNumberTitle;

  @NonNull
  public final TextView tvSystemHint;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, after every one of the nine view arguments passed its null check, so no
   * field here is null.
   */
  private ActivityForgotPasswordBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSend,
      @NonNull EditText etMobileNumber, @NonNull LayoutNavToolbarBinding layoutToolbar,
      @NonNull LinearLayout llMobileNumber, @NonNull Toolbar toolbar,
      @NonNull TextView tvAreaNumber, @NonNull TextView tvMobileNumberTitle,
      @NonNull TextView tvSystemHint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etMobileNumber = etMobileNumber;
    this.layoutToolbar = layoutToolbar;
    this.llMobileNumber = llMobileNumber;
    this.toolbar = toolbar;
    this.tvAreaNumber = tvAreaNumber;
    this.tvMobileNumberTitle = tvMobileNumberTitle;
    this.tvSystemHint = tvSystemHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates without a parent and without attaching; the caller decides where the
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the layout root bind expects. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id first, so after a break id identifies the first missing view. If
    // btnSend is absent, nothing else is searched and the exception names btnSend.
    missingId: {
      id = R.id.btnSend;
      Button btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etMobileNumber;
      EditText etMobileNumber = rootView.findViewById(id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The included layout is found as a plain View and passed to its own binding's bind;
      // exceptions from that call leave this method unchanged.
      LayoutNavToolbarBinding binding_layoutToolbar = LayoutNavToolbarBinding.bind(layoutToolbar);

      id = R.id.llMobileNumber;
      LinearLayout llMobileNumber = rootView.findViewById(id);
      if (llMobileNumber == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAreaNumber;
      TextView tvAreaNumber = rootView.findViewById(id);
      if (tvAreaNumber == null) {
        break missingId;
      }

      id = R.id.tvMobileNumberTitle;
      TextView tvMobileNumberTitle = rootView.findViewById(id);
      if (tvMobileNumberTitle == null) {
        break missingId;
      }

      id = R.id.tvSystemHint;
      TextView tvSystemHint = rootView.findViewById(id);
      if (tvSystemHint == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the RelativeLayout cast throws
      // ClassCastException if the bound view has another type.
      return new ActivityForgotPasswordBinding((RelativeLayout) rootView, btnSend, etMobileNumber,
          binding_layoutToolbar, llMobileNumber, toolbar, tvAreaNumber, tvMobileNumberTitle,
          tvSystemHint, tvTitle);
    }
    // getResourceName turns the id left by the break into its full name, in the form
    // package:id/entry, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
