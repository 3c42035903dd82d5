/*
 * Gives typed, non-null access to the change-password layout's widgets: three EditText fields,
 * three CheckBox and three ImageButton fields with matching Confirm, New and Old suffixes, plus
 * layouts, an image and several labels. inflate builds the tree from the layout resource, attaches
 * it only when asked, and hands the root to bind. bind checks twenty-one ids in field order and
 * passes them to the private constructor. Any absent id stops bind and raises a
 * NullPointerException naming that id, so a built instance has every field set. The toolbar area
 * is stored as a LayoutNavToolbarBinding, not as a raw view.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSend;

  /**
   * bind looks these up in the same alphabetical field order as declared, not grouped by suffix,
   * so the first missing one reported follows that order.
   */
  @NonNull
  public final CheckBox cbShowConfirm;

  @NonNull
  public final CheckBox cbShowNew;

  @NonNull
  public final CheckBox cbShowOld;

  @NonNull
  public final EditText etPasswordConfirm;

  @NonNull
  public final EditText etPasswordNew;

  @NonNull
  public final EditText etPasswordOld;

  @NonNull
  public final ImageButton ibClearConfirm;

  @NonNull
  public final ImageButton ibClearNew;

  @NonNull
  public final ImageButton ibClearOld;

  @NonNull
  public final ImageView ivPassword;

  @NonNull
  public final LayoutNavToolbarBinding layoutToolbar;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llStrength;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvMobileNumberTitle;

  @NonNull
  public final TextView tvPageTitle;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvPaymentHint;

  @NonNull
  public final TextView tvSystemHint;

  /**
   * Private, so bind is the sole way to create an instance; it only stores references bind has
   * already confirmed non-null.
   */
  private ActivityChangePasswordBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSend,
      @NonNull CheckBox cbShowConfirm, @NonNull CheckBox cbShowNew, @NonNull CheckBox cbShowOld,
      @NonNull EditText etPasswordConfirm, @NonNull EditText etPasswordNew,
      @NonNull EditText etPasswordOld, @NonNull ImageButton ibClearConfirm,
      @NonNull ImageButton ibClearNew, @NonNull ImageButton ibClearOld,
      @NonNull ImageView ivPassword, @NonNull LayoutNavToolbarBinding layoutToolbar,
      @NonNull LinearLayout llPassword, @NonNull LinearLayout llStrength,
      @NonNull Toolbar toolbar, @NonNull TextView tvForgotPassword,
      @NonNull TextView tvMobileNumberTitle, @NonNull TextView tvPageTitle,
      @NonNull TextView tvPassword, @NonNull TextView tvPaymentHint,
      @NonNull TextView tvSystemHint) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.cbShowConfirm = cbShowConfirm;
    this.cbShowNew = cbShowNew;
    this.cbShowOld = cbShowOld;
    this.etPasswordConfirm = etPasswordConfirm;
    this.etPasswordNew = etPasswordNew;
    this.etPasswordOld = etPasswordOld;
    this.ibClearConfirm = ibClearConfirm;
    this.ibClearNew = ibClearNew;
    this.ibClearOld = ibClearOld;
    this.ivPassword = ivPassword;
    this.layoutToolbar = layoutToolbar;
    this.llPassword = llPassword;
    this.llStrength = llStrength;
    this.toolbar = toolbar;
    this.tvForgotPassword = tvForgotPassword;
    this.tvMobileNumberTitle = tvMobileNumberTitle;
    this.tvPageTitle = tvPageTitle;
    this.tvPassword = tvPassword;
    this.tvPaymentHint = tvPaymentHint;
    this.tvSystemHint = tvSystemHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no container, the root receives no container-based layout params and is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false for the inflater itself; passing parent only shapes the root's layout
    // params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    // A true attachToParent with a null parent throws from addView before bind runs, so callers
    // must supply a parent in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree holding these ids; findViewById covers rootView and its descendants. A
   * view of the wrong class at an id throws ClassCastException from the cast, which escapes
   * without the id-named message.
   */
  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed check jumps to the error code with id still naming that lookup. For example, if the
    // three CheckBox views are found but etPasswordNew is missing, etPasswordConfirm has already
    // been found and id equals R.id.etPasswordNew at the break.
    missingId: {
      id = R.id.btnSend;
      Button btnSend = (Button) rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.cbShowConfirm;
      CheckBox cbShowConfirm = (CheckBox) rootView.findViewById(id);
      if (cbShowConfirm == null) {
        break missingId;
      }

      id = R.id.cbShowNew;
      CheckBox cbShowNew = (CheckBox) rootView.findViewById(id);
      if (cbShowNew == null) {
        break missingId;
      }

      id = R.id.cbShowOld;
      CheckBox cbShowOld = (CheckBox) rootView.findViewById(id);
      if (cbShowOld == null) {
        break missingId;
      }

      id = R.id.etPasswordConfirm;
      EditText etPasswordConfirm = (EditText) rootView.findViewById(id);
      if (etPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.etPasswordNew;
      EditText etPasswordNew = (EditText) rootView.findViewById(id);
      if (etPasswordNew == null) {
        break missingId;
      }

      id = R.id.etPasswordOld;
      EditText etPasswordOld = (EditText) rootView.findViewById(id);
      if (etPasswordOld == null) {
        break missingId;
      }

      id = R.id.ibClearConfirm;
      ImageButton ibClearConfirm = (ImageButton) rootView.findViewById(id);
      if (ibClearConfirm == null) {
        break missingId;
      }

      id = R.id.ibClearNew;
      ImageButton ibClearNew = (ImageButton) rootView.findViewById(id);
      if (ibClearNew == null) {
        break missingId;
      }

      id = R.id.ibClearOld;
      ImageButton ibClearOld = (ImageButton) rootView.findViewById(id);
      if (ibClearOld == null) {
        break missingId;
      }

      id = R.id.ivPassword;
      ImageView ivPassword = (ImageView) rootView.findViewById(id);
      if (ivPassword == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      // Fetched as a plain View because it is only passed on to LayoutNavToolbarBinding.bind,
      // never stored directly.
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Only reached with a non-null view, so the nested bind never gets null; errors it raises
      // come from this call rather than from the missingId path.
      LayoutNavToolbarBinding binding_layoutToolbar = LayoutNavToolbarBinding.bind(layoutToolbar);

      id = R.id.llPassword;
      LinearLayout llPassword = (LinearLayout) rootView.findViewById(id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.llStrength;
      LinearLayout llStrength = (LinearLayout) rootView.findViewById(id);
      if (llStrength == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvForgotPassword;
      TextView tvForgotPassword = (TextView) rootView.findViewById(id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tvMobileNumberTitle;
      TextView tvMobileNumberTitle = (TextView) rootView.findViewById(id);
      if (tvMobileNumberTitle == null) {
        break missingId;
      }

      id = R.id.tvPageTitle;
      TextView tvPageTitle = (TextView) rootView.findViewById(id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.tvPassword;
      TextView tvPassword = (TextView) rootView.findViewById(id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tvPaymentHint;
      TextView tvPaymentHint = (TextView) rootView.findViewById(id);
      if (tvPaymentHint == null) {
        break missingId;
      }

      id = R.id.tvSystemHint;
      TextView tvSystemHint = (TextView) rootView.findViewById(id);
      if (tvSystemHint == null) {
        break missingId;
      }

      // Runs only when all twenty-one lookups succeeded; the RelativeLayout cast of rootView is
      // the last check, so a root of another class fails after every child is found.
      return new ActivityChangePasswordBinding((RelativeLayout) rootView, btnSend, cbShowConfirm,
          cbShowNew, cbShowOld, etPasswordConfirm, etPasswordNew, etPasswordOld, ibClearConfirm,
          ibClearNew, ibClearOld, ivPassword, binding_layoutToolbar, llPassword, llStrength,
          toolbar, tvForgotPassword, tvMobileNumberTitle, tvPageTitle, tvPassword, tvPaymentHint,
          tvSystemHint);
    }
    // Resolves the last attempted id to a name of the form package:id/entry, so the message
    // identifies which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
