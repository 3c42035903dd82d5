/*
 * Gives typed, non-null access to each widget of the change-email layout, so callers use fields
 * instead of repeated id lookups. Control runs one way: inflate builds the view tree from the
 * layout resource, attaches it to a parent only on request, and passes the root to bind. bind
 * looks up every required id in turn and hands the results to the private constructor. A missing
 * id makes bind throw at that lookup, so any instance that is returned has all fields set. The
 * toolbar area is wrapped through LayoutNavToolbarBinding.bind instead of being kept as a plain
 * view.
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

public final class ActivityChangeEmailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText etEmailAddress;

  @NonNull
  public final EditText etEmailCode;

  @NonNull
  public final EditText etMobileNumberCode;

  @NonNull
  public final EditText etNewEmailCode;

  @NonNull
  public final LayoutNavToolbarBinding layoutToolbar;

  @NonNull
  public final LinearLayout llMobileNumber;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEmailTitle;

  /**
   * bind casts the views at these three ids to TimeCountDownTextView, so a layout that places a
   * plain TextView there fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final TimeCountDownTextView tvGetEmailCode;

  @NonNull
  public final TimeCountDownTextView tvGetMobileCode;

  @NonNull
  public final TimeCountDownTextView tvGetNewEmailCode;

  @NonNull
  public final TextView tvMobileNumberTitle;

  @NonNull
  public final TextView tvSystemHint;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance; it just stores references that bind has
   * already checked for null.
   */
  private ActivityChangeEmailBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSend,
      @NonNull EditText etEmailAddress, @NonNull EditText etEmailCode,
      @NonNull EditText etMobileNumberCode, @NonNull EditText etNewEmailCode,
      @NonNull LayoutNavToolbarBinding layoutToolbar, @NonNull LinearLayout llMobileNumber,
      @NonNull Toolbar toolbar, @NonNull TextView tvEmailTitle,
      @NonNull TimeCountDownTextView tvGetEmailCode, @NonNull TimeCountDownTextView tvGetMobileCode,
      @NonNull TimeCountDownTextView tvGetNewEmailCode, @NonNull TextView tvMobileNumberTitle,
      @NonNull TextView tvSystemHint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etEmailAddress = etEmailAddress;
    this.etEmailCode = etEmailCode;
    this.etMobileNumberCode = etMobileNumberCode;
    this.etNewEmailCode = etNewEmailCode;
    this.layoutToolbar = layoutToolbar;
    this.llMobileNumber = llMobileNumber;
    this.toolbar = toolbar;
    this.tvEmailTitle = tvEmailTitle;
    this.tvGetEmailCode = tvGetEmailCode;
    this.tvGetMobileCode = tvGetMobileCode;
    this.tvGetNewEmailCode = tvGetNewEmailCode;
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
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, even when attachToParent is true; parent is still
    // passed so the root's layout params are made for that container, and attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.activity_change_email, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView is called on null and
    // throws before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeEmailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the error code while
    // id still holds the id just tried. For example, if btnSend and etEmailAddress are found but
    // etEmailCode is not, the break leaves id equal to R.id.etEmailCode.
    missingId: {
      id = R.id.btnSend;
      Button btnSend = (Button) rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etEmailAddress;
      EditText etEmailAddress = (EditText) rootView.findViewById(id);
      if (etEmailAddress == null) {
        break missingId;
      }

      id = R.id.etEmailCode;
      EditText etEmailCode = (EditText) rootView.findViewById(id);
      if (etEmailCode == null) {
        break missingId;
      }

      id = R.id.etMobileNumberCode;
      EditText etMobileNumberCode = (EditText) rootView.findViewById(id);
      if (etMobileNumberCode == null) {
        break missingId;
      }

      id = R.id.etNewEmailCode;
      EditText etNewEmailCode = (EditText) rootView.findViewById(id);
      if (etNewEmailCode == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Reached only after the null check, so the toolbar binding never gets null; a failure
      // inside it surfaces from this call, not through the missingId path.
      LayoutNavToolbarBinding binding_layoutToolbar = LayoutNavToolbarBinding.bind(layoutToolbar);

      id = R.id.llMobileNumber;
      LinearLayout llMobileNumber = (LinearLayout) rootView.findViewById(id);
      if (llMobileNumber == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEmailTitle;
      TextView tvEmailTitle = (TextView) rootView.findViewById(id);
      if (tvEmailTitle == null) {
        break missingId;
      }

      id = R.id.tvGetEmailCode;
      TimeCountDownTextView tvGetEmailCode = (TimeCountDownTextView) rootView.findViewById(id);
      if (tvGetEmailCode == null) {
        break missingId;
      }

      id = R.id.tvGetMobileCode;
      TimeCountDownTextView tvGetMobileCode = (TimeCountDownTextView) rootView.findViewById(id);
      if (tvGetMobileCode == null) {
        break missingId;
      }

      id = R.id.tvGetNewEmailCode;
      TimeCountDownTextView tvGetNewEmailCode = (TimeCountDownTextView) rootView.findViewById(id);
      if (tvGetNewEmailCode == null) {
        break missingId;
      }

      id = R.id.tvMobileNumberTitle;
      TextView tvMobileNumberTitle = (TextView) rootView.findViewById(id);
      if (tvMobileNumberTitle == null) {
        break missingId;
      }

      id = R.id.tvSystemHint;
      TextView tvSystemHint = (TextView) rootView.findViewById(id);
      if (tvSystemHint == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the RelativeLayout cast of the root comes
      // last, so a root of another type fails only after every child id checks out.
      return new ActivityChangeEmailBinding((RelativeLayout) rootView, btnSend, etEmailAddress,
          etEmailCode, etMobileNumberCode, etNewEmailCode, binding_layoutToolbar, llMobileNumber,
          toolbar, tvEmailTitle, tvGetEmailCode, tvGetMobileCode, tvGetNewEmailCode,
          tvMobileNumberTitle, tvSystemHint, tvTitle);
    }
    // Turns the numeric id into its full name, of the form package:id/etEmailCode, so the message
    // names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
