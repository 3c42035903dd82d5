/*
 * Binds the backup-password layout: two NumberPasswordEditText inputs, three hint TextViews, two
 * plain toggle views, a finish button and the root LinearLayout. inflate builds the view tree and
 * hands it to bind, which resolves the eight children by id in field order. bind returns a holder
 * only when all of them are present; otherwise it throws NullPointerException carrying the
 * resource name of the first one it could not find. The holder keeps references only and sets no
 * listeners or state.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;
import com.rentavel.hunterwallet.ui.NumberPasswordEditText;

public final class LayoutBackupPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBackupPasswordFinish;

  @NonNull
  public final NumberPasswordEditText etConfirmPassword;

  @NonNull
  public final NumberPasswordEditText etPassword;

  @NonNull
  public final LinearLayout llBackupPassword;

  @NonNull
  public final TextView tvPasswordErrorHint;

  @NonNull
  public final TextView tvPasswordFormatHint;

  @NonNull
  public final TextView tvPasswordHint;

  @NonNull
  public final View vToggleConfirmPwd;

  @NonNull
  public final View vTogglePwd;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private LayoutBackupPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBackupPasswordFinish, @NonNull NumberPasswordEditText etConfirmPassword,
      @NonNull NumberPasswordEditText etPassword, @NonNull LinearLayout llBackupPassword,
      @NonNull TextView tvPasswordErrorHint, @NonNull TextView tvPasswordFormatHint,
      @NonNull TextView tvPasswordHint, @NonNull View vToggleConfirmPwd, @NonNull View vTogglePwd) {
    this.rootView = rootView;
    this.btnBackupPasswordFinish = btnBackupPasswordFinish;
    this.etConfirmPassword = etConfirmPassword;
    this.etPassword = etPassword;
    this.llBackupPassword = llBackupPassword;
    this.tvPasswordErrorHint = tvPasswordErrorHint;
    this.tvPasswordFormatHint = tvPasswordFormatHint;
    this.tvPasswordHint = tvPasswordHint;
    this.vToggleConfirmPwd = vToggleConfirmPwd;
    this.vTogglePwd = vTogglePwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBackupPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBackupPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes resolve against it; the addView
    // below attaches the root when asked, and that requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_backup_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so when several views are absent the exception names only the
   * earliest: with both etPassword and tvPasswordHint missing, id holds etPassword's value at the
   * break and the message names etPassword.
   */
  @NonNull
  public static LayoutBackupPasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnBackupPasswordFinish;
      Button btnBackupPasswordFinish = rootView.findViewById(id);
      if (btnBackupPasswordFinish == null) {
        break missingId;
      }

      id = R.id.etConfirmPassword;
      NumberPasswordEditText etConfirmPassword = rootView.findViewById(id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etPassword;
      NumberPasswordEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so it is the same object as getRoot(); a
      // root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout llBackupPassword = (LinearLayout) rootView;

      id = R.id.tvPasswordErrorHint;
      TextView tvPasswordErrorHint = rootView.findViewById(id);
      if (tvPasswordErrorHint == null) {
        break missingId;
      }

      id = R.id.tvPasswordFormatHint;
      TextView tvPasswordFormatHint = rootView.findViewById(id);
      if (tvPasswordFormatHint == null) {
        break missingId;
      }

      id = R.id.tvPasswordHint;
      TextView tvPasswordHint = rootView.findViewById(id);
      if (tvPasswordHint == null) {
        break missingId;
      }

      id = R.id.vToggleConfirmPwd;
      // vToggleConfirmPwd and vTogglePwd are typed as plain View, so any widget under those ids
      // passes; the typed lookups above throw ClassCastException instead if the found view is not
      // of the declared class.
      View vToggleConfirmPwd = rootView.findViewById(id);
      if (vToggleConfirmPwd == null) {
        break missingId;
      }

      id = R.id.vTogglePwd;
      View vTogglePwd = rootView.findViewById(id);
      if (vTogglePwd == null) {
        break missingId;
      }

      return new LayoutBackupPasswordBinding((LinearLayout) rootView, btnBackupPasswordFinish,
          etConfirmPassword, etPassword, llBackupPassword, tvPasswordErrorHint, tvPasswordFormatHint,
          tvPasswordHint, vToggleConfirmPwd, vTogglePwd);
    }
    // Only the break paths reach here; getResourceName turns the numeric value kept in id into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
