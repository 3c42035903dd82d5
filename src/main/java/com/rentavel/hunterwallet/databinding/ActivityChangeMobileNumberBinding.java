/*
 * Gives typed, non-null access to the widgets of the change-mobile-number layout, among them four
 * EditText fields and three TimeCountDownTextView views. inflate builds the tree from the layout
 * resource, attaches it to a parent only on request, and passes the root to bind. bind checks each
 * of seventeen ids in field order before calling the private constructor. The first absent id ends
 * the lookups and becomes a NullPointerException naming it, so a returned instance never has a
 * null field. getRoot returns the same root object that bind received, typed as RelativeLayout.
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

public final class ActivityChangeMobileNumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText etEmailCode;

  @NonNull
  public final EditText etMobileCode;

  @NonNull
  public final EditText etNewMobileCode;

  @NonNull
  public final EditText etNewMobileNumber;

  /**
   * bind finds this area as a plain View and passes it to LayoutNavToolbarBinding.bind, so the
   * field holds that binding object rather than the view itself.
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
  public final TextView tvAreaNumber;

  @NonNull
  public final TextView tvEmailTitle;

  @NonNull
  public final TimeCountDownTextView tvGetEmailCode;

  @NonNull
  public final TimeCountDownTextView tvGetMobileCode;

  @NonNull
  public final TimeCountDownTextView tvGetNewMobileCode;

  @NonNull
  public final TextView tvMobileNumberTitle;

  @NonNull
  public final TextView tvSystemHint;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances exist only through bind; every argument has already passed its null
   * check there.
   */
  private ActivityChangeMobileNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSend, @NonNull EditText etEmailCode, @NonNull EditText etMobileCode,
      @NonNull EditText etNewMobileCode, @NonNull EditText etNewMobileNumber,
      @NonNull LayoutNavToolbarBinding layoutToolbar, @NonNull LinearLayout llEmail,
      @NonNull LinearLayout llMobileNumber, @NonNull Toolbar toolbar,
      @NonNull TextView tvAreaNumber, @NonNull TextView tvEmailTitle,
      @NonNull TimeCountDownTextView tvGetEmailCode, @NonNull TimeCountDownTextView tvGetMobileCode,
      @NonNull TimeCountDownTextView tvGetNewMobileCode, @NonNull TextView tvMobileNumberTitle,
      @NonNull TextView tvSystemHint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etEmailCode = etEmailCode;
    this.etMobileCode = etMobileCode;
    this.etNewMobileCode = etNewMobileCode;
    this.etNewMobileNumber = etNewMobileNumber;
    this.layoutToolbar = layoutToolbar;
    this.llEmail = llEmail;
    this.llMobileNumber = llMobileNumber;
    this.toolbar = toolbar;
    this.tvAreaNumber = tvAreaNumber;
    this.tvEmailTitle = tvEmailTitle;
    this.tvGetEmailCode = tvGetEmailCode;
    this.tvGetMobileCode = tvGetMobileCode;
    this.tvGetNewMobileCode = tvGetNewMobileCode;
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
  public static ActivityChangeMobileNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no container-based layout params and stays
    // detached from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeMobileNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not given to the inflater; parent is passed only so the
    // root's layout params suit it, and the actual attach is the addView step below.
    View root = inflater.inflate(R.layout.activity_change_mobile_number, parent, false);
    // When the flag is true, parent must not be null, or addView fails before any lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree that contains these ids, not just one made by inflate; findViewById searches
   * rootView and its descendants. Type mismatches are not reported by id: if etNewMobileNumber
   * were a plain TextView, the EditText cast would throw ClassCastException out of this method.
   */
  @NonNull
  public static ActivityChangeMobileNumberBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null check breaks out of the labeled block with id still set to the failed lookup. For
    // example, if the first five views are found but layoutToolbar is not, id equals
    // R.id.layoutToolbar and the toolbar binding is never created.
    missingId: {
      id = R.id.btnSend;
      Button btnSend = (Button) rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etEmailCode;
      EditText etEmailCode = (EditText) rootView.findViewById(id);
      if (etEmailCode == null) {
        break missingId;
      }

      id = R.id.etMobileCode;
      EditText etMobileCode = (EditText) rootView.findViewById(id);
      if (etMobileCode == null) {
        break missingId;
      }

      id = R.id.etNewMobileCode;
      EditText etNewMobileCode = (EditText) rootView.findViewById(id);
      if (etNewMobileCode == null) {
        break missingId;
      }

      id = R.id.etNewMobileNumber;
      EditText etNewMobileNumber = (EditText) rootView.findViewById(id);
      if (etNewMobileNumber == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Runs only once layoutToolbar is known to be non-null; anything thrown inside it bypasses
      // the missingId reporting.
      LayoutNavToolbarBinding binding_layoutToolbar = LayoutNavToolbarBinding.bind(layoutToolbar);

      id = R.id.llEmail;
      LinearLayout llEmail = (LinearLayout) rootView.findViewById(id);
      if (llEmail == null) {
        break missingId;
      }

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

      id = R.id.tvAreaNumber;
      TextView tvAreaNumber = (TextView) rootView.findViewById(id);
      if (tvAreaNumber == null) {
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

      id = R.id.tvGetNewMobileCode;
      TimeCountDownTextView tvGetNewMobileCode = (TimeCountDownTextView) rootView.findViewById(id);
      if (tvGetNewMobileCode == null) {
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

      // Reached only after all seventeen lookups succeed; the RelativeLayout cast of rootView is
      // checked last, so a wrong root type shows up only when every child exists.
      return new ActivityChangeMobileNumberBinding((RelativeLayout) rootView, btnSend, etEmailCode,
          etMobileCode, etNewMobileCode, etNewMobileNumber, binding_layoutToolbar, llEmail,
          llMobileNumber, toolbar, tvAreaNumber, tvEmailTitle, tvGetEmailCode, tvGetMobileCode,
          tvGetNewMobileCode, tvMobileNumberTitle, tvSystemHint, tvTitle);
    }
    // Converts the last attempted id into a name of the form package:id/entry, giving a readable
    // message rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
