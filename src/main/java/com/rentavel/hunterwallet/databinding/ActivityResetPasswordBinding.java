/*
 * Gives typed, direct access to the views of the activity_reset_password layout, one of them
 * wrapped in a nested binding. inflate builds the layout without attaching it, adds it to the
 * parent only on request, and calls bind. bind resolves each required ID under the root and throws
 * on the first one absent; otherwise it hands everything to the private constructor. The view
 * found under R.id.layoutToolbar is not stored itself but passed to LayoutNavToolbarBinding.bind,
 * and that result is what the layoutToolbar field holds.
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

public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final CheckBox cbShow;

  @NonNull
  public final CheckBox cbShowConfirm;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageButton ibClear;

  @NonNull
  public final ImageButton ibClearConfirm;

  @NonNull
  public final ImageView ivPassword;

  /**
   * Holds the object LayoutNavToolbarBinding.bind returned for the view under R.id.layoutToolbar,
   * not that view itself.
   */
  @NonNull
  public final LayoutNavToolbarBinding layoutToolbar;

  @NonNull
  public final LinearLayout llConfirmPassword;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llStrength;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvConfirmPasswordTitle;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvPasswordTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The argument order must match the call at the end of bind. Neighbouring parameters share types
   * (two CheckBoxes, two EditTexts, two ImageButtons, three LinearLayouts, four TextViews), so a
   * swap would still compile but attach a view to the wrong field.
   */
  private ActivityResetPasswordBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSend,
      @NonNull CheckBox cbShow, @NonNull CheckBox cbShowConfirm, @NonNull EditText etConfirmPassword,
      @NonNull EditText etPassword, @NonNull ImageButton ibClear,
      @NonNull ImageButton ibClearConfirm, @NonNull ImageView ivPassword,
      @NonNull LayoutNavToolbarBinding layoutToolbar, @NonNull LinearLayout llConfirmPassword,
      @NonNull LinearLayout llPassword, @NonNull LinearLayout llStrength, @NonNull Toolbar toolbar,
      @NonNull TextView tvConfirmPasswordTitle, @NonNull TextView tvPassword,
      @NonNull TextView tvPasswordTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.cbShow = cbShow;
    this.cbShowConfirm = cbShowConfirm;
    this.etConfirmPassword = etConfirmPassword;
    this.etPassword = etPassword;
    this.ibClear = ibClear;
    this.ibClearConfirm = ibClearConfirm;
    this.ivPassword = ivPassword;
    this.layoutToolbar = layoutToolbar;
    this.llConfirmPassword = llConfirmPassword;
    this.llPassword = llPassword;
    this.llStrength = llStrength;
    this.toolbar = toolbar;
    this.tvConfirmPasswordTitle = tvConfirmPasswordTitle;
    this.tvPassword = tvPassword;
    this.tvPasswordTitle = tvPasswordTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, which bind needs. A
    // non-null parent still supplies layout params, and attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    // True requires a non-null parent; otherwise addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // For example, with etPassword absent, btnSend, cbShow, cbShowConfirm and etConfirmPassword
    // are found, id becomes R.id.etPassword and the break fires. The exception names etPassword;
    // layoutToolbar is never bound and later IDs are never tried.
    missingId: {
      id = R.id.btnSend;
      Button btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.cbShow;
      CheckBox cbShow = rootView.findViewById(id);
      if (cbShow == null) {
        break missingId;
      }

      id = R.id.cbShowConfirm;
      CheckBox cbShowConfirm = rootView.findViewById(id);
      if (cbShowConfirm == null) {
        break missingId;
      }

      id = R.id.etConfirmPassword;
      EditText etConfirmPassword = rootView.findViewById(id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.ibClear;
      ImageButton ibClear = rootView.findViewById(id);
      if (ibClear == null) {
        break missingId;
      }

      id = R.id.ibClearConfirm;
      ImageButton ibClearConfirm = rootView.findViewById(id);
      if (ibClearConfirm == null) {
        break missingId;
      }

      id = R.id.ivPassword;
      ImageView ivPassword = rootView.findViewById(id);
      if (ivPassword == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      // Typed as plain View since it is only null-checked here and then handed whole to the nested
      // bind.
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Runs in the middle of the lookups, so if a later ID is missing, this nested binding is
      // built and then dropped when control reaches the throw. Any exception from
      // LayoutNavToolbarBinding.bind itself leaves this method directly, without going through the
      // missingId path.
      LayoutNavToolbarBinding binding_layoutToolbar = LayoutNavToolbarBinding.bind(layoutToolbar);

      id = R.id.llConfirmPassword;
      LinearLayout llConfirmPassword = rootView.findViewById(id);
      if (llConfirmPassword == null) {
        break missingId;
      }

      id = R.id.llPassword;
      LinearLayout llPassword = rootView.findViewById(id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.llStrength;
      LinearLayout llStrength = rootView.findViewById(id);
      if (llStrength == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Resolved from this layout's root like every other ID; findViewById searches all
      // descendants, so the lookup succeeds wherever R.id.toolbar sits in the tree.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvConfirmPasswordTitle;
      TextView tvConfirmPasswordTitle = rootView.findViewById(id);
      if (tvConfirmPasswordTitle == null) {
        break missingId;
      }

      id = R.id.tvPassword;
      TextView tvPassword = rootView.findViewById(id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tvPasswordTitle;
      TextView tvPasswordTitle = rootView.findViewById(id);
      if (tvPasswordTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a RelativeLayout passes all seventeen ID
      // checks, and the nested bind, before ClassCastException is thrown.
      return new ActivityResetPasswordBinding((RelativeLayout) rootView, btnSend, cbShow,
          cbShowConfirm, etConfirmPassword, etPassword, ibClear, ibClearConfirm, ivPassword,
          binding_layoutToolbar, llConfirmPassword, llPassword, llStrength, toolbar,
          tvConfirmPasswordTitle, tvPassword, tvPasswordTitle, tvTitle);
    }
    // Converts the failed numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
