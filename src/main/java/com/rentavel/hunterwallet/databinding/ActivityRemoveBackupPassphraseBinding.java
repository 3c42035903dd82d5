/*
 * Inflates the activity_remove_backup_passphrase layout, whose root is a LinearLayout, and
 * resolves five child views by id into public final fields. These are a button, the app's
 * PasswordEditText, a nested toolbar binding, a container and a plain View. The inflate overloads
 * feed bind, which alone calls the private constructor and throws on the first id it cannot find.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;
import com.rentavel.hunterwallet.ui.PasswordEditText;

public final class ActivityRemoveBackupPassphraseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRemove;

  /**
   * Typed as the app's own PasswordEditText, so the lookup in bind throws ClassCastException if
   * the layout puts a different class under this id.
   */
  @NonNull
  public final PasswordEditText etPassword;

  @NonNull
  public final LayoutNavToolbarBinding layoutToolbar;

  @NonNull
  public final LinearLayout llPasswordVerification;

  /**
   * Declared as a plain View, so any widget type under this id satisfies the lookup.
   */
  @NonNull
  public final View vTogglePwd;

  private ActivityRemoveBackupPassphraseBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnRemove, @NonNull PasswordEditText etPassword,
      @NonNull LayoutNavToolbarBinding layoutToolbar, @NonNull LinearLayout llPasswordVerification,
      @NonNull View vTogglePwd) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.etPassword = etPassword;
    this.layoutToolbar = layoutToolbar;
    this.llPasswordVerification = llPasswordVerification;
    this.vTogglePwd = vTogglePwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemoveBackupPassphraseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemoveBackupPassphraseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind receives the layout's own root. When attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_remove_backup_passphrase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemoveBackupPassphraseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The first failed lookup, in the order btnRemove, etPassword, layoutToolbar,
    // llPasswordVerification, vTogglePwd, is the one reported; later ids are not looked up.
    missingId: {
      id = R.id.btnRemove;
      Button btnRemove = rootView.findViewById(id);
      if (btnRemove == null) {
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

      id = R.id.llPasswordVerification;
      LinearLayout llPasswordVerification = rootView.findViewById(id);
      if (llPasswordVerification == null) {
        break missingId;
      }

      id = R.id.vTogglePwd;
      View vTogglePwd = rootView.findViewById(id);
      if (vTogglePwd == null) {
        break missingId;
      }

      // The root cast expects a LinearLayout, matching getRoot's return type; any other root type
      // throws ClassCastException here.
      return new ActivityRemoveBackupPassphraseBinding((LinearLayout) rootView, btnRemove,
          etPassword, binding_layoutToolbar, llPasswordVerification, vTogglePwd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
