/*
 * Binds the two required views of the activity_password_lock layout, a Button and a
 * PasswordEditText, under a LinearLayout root. Inflating always goes through bind, which checks
 * btnLogin first and then etPassword, and throws on the first one it cannot find.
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

public final class ActivityPasswordLockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final PasswordEditText etPassword;

  private ActivityPasswordLockBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull PasswordEditText etPassword) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etPassword = etPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordLockBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload neither attaches the view nor gives it a parent for layout params, so the
    // root's layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while deferring attachment keeps the parent's layout params without
    // adding the view twice.
    View root = inflater.inflate(R.layout.activity_password_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordLockBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.btnLogin;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.etPassword;
      PasswordEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      // This is reached only after both lookups succeed, and the root must be a LinearLayout for
      // the cast to hold.
      return new ActivityPasswordLockBinding((LinearLayout) rootView, btnLogin, etPassword);
    }
    // Example: if btnLogin is missing, the break fires before etPassword is checked, so only
    // btnLogin's name is reported, even if both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
