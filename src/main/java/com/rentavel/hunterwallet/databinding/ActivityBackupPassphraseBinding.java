/*
 * Exposes typed references to the views of the backup passphrase layout: a password entry area, a
 * passphrase list, copy and show controls, a finish button and the included toolbar. inflate
 * builds the tree from R.layout.activity_backup_passphrase and gives its root to bind, which can
 * also take a tree inflated elsewhere. bind looks up each of the nine children by ID, wraps the
 * toolbar include in its own binding, and creates the object only when none is missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;
import com.rentavel.hunterwallet.ui.PasswordEditText;

public final class ActivityBackupPassphraseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final Button btnShowBackupPassphrase;

  /**
   * Typed as the app's PasswordEditText, so the view with this ID must be that type or a subtype,
   * or the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final PasswordEditText etPassword;

  @NonNull
  public final LayoutNavToolbarBinding layoutToolbar;

  @NonNull
  public final LinearLayout llBackupPassphrase;

  @NonNull
  public final LinearLayout llPasswordVerification;

  @NonNull
  public final RecyclerView rvPassphrase;

  @NonNull
  public final TextView tvCopyBackupPassphrase;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vTogglePwd;

  /**
   * Private: bind is the only caller, and it passes views already checked for null.
   */
  private ActivityBackupPassphraseBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnFinish, @NonNull Button btnShowBackupPassphrase,
      @NonNull PasswordEditText etPassword, @NonNull LayoutNavToolbarBinding layoutToolbar,
      @NonNull LinearLayout llBackupPassphrase, @NonNull LinearLayout llPasswordVerification,
      @NonNull RecyclerView rvPassphrase, @NonNull TextView tvCopyBackupPassphrase,
      @NonNull View vTogglePwd) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.btnShowBackupPassphrase = btnShowBackupPassphrase;
    this.etPassword = etPassword;
    this.layoutToolbar = layoutToolbar;
    this.llBackupPassphrase = llBackupPassphrase;
    this.llPasswordVerification = llPasswordVerification;
    this.rvPassphrase = rvPassphrase;
    this.tvCopyBackupPassphrase = tvCopyBackupPassphrase;
    this.vTogglePwd = vTogglePwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackupPassphraseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackupPassphraseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater only borrows parent for layout params. The separate
    // addView below attaches the root when requested and calls it on parent, which must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_backup_passphrase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackupPassphraseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Checks run in field order, and the first null breaks out of this block past the return with
    // id still naming that view. If etPassword and rvPassphrase are both missing, etPassword is
    // reported.
    missingId: {
      id = R.id.btnFinish;
      Button btnFinish = rootView.findViewById(id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btnShowBackupPassphrase;
      Button btnShowBackupPassphrase = rootView.findViewById(id);
      if (btnShowBackupPassphrase == null) {
        break missingId;
      }

      id = R.id.etPassword;
      PasswordEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      LayoutNavToolbarBinding binding_layoutToolbar = LayoutNavToolbarBinding.bind(layoutToolbar);

      id = R.id.llBackupPassphrase;
      LinearLayout llBackupPassphrase = rootView.findViewById(id);
      if (llBackupPassphrase == null) {
        break missingId;
      }

      id = R.id.llPasswordVerification;
      LinearLayout llPasswordVerification = rootView.findViewById(id);
      if (llPasswordVerification == null) {
        break missingId;
      }

      id = R.id.rvPassphrase;
      RecyclerView rvPassphrase = rootView.findViewById(id);
      if (rvPassphrase == null) {
        break missingId;
      }

      id = R.id.tvCopyBackupPassphrase;
      TextView tvCopyBackupPassphrase = rootView.findViewById(id);
      if (tvCopyBackupPassphrase == null) {
        break missingId;
      }

      id = R.id.vTogglePwd;
      View vTogglePwd = rootView.findViewById(id);
      if (vTogglePwd == null) {
        break missingId;
      }

      return new ActivityBackupPassphraseBinding((LinearLayout) rootView, btnFinish,
          btnShowBackupPassphrase, etPassword, binding_layoutToolbar, llBackupPassphrase,
          llPasswordVerification, rvPassphrase, tvCopyBackupPassphrase, vTogglePwd);
    }
    // Turns the integer ID into its resource name, so the exception names the missing view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
