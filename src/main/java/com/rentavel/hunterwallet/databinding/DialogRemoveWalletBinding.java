/*
 * Wraps the remove-wallet dialog layout so callers can reach its button, password field, two text
 * views and toggle view through typed, non-null fields. Both inflate overloads inflate the layout
 * and then call bind. bind can also be given a root that was inflated elsewhere. bind finds each
 * child by id once, and later code reads the fields rather than searching the view tree again.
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
import com.rentavel.hunterwallet.ui.PasswordEditText;

public final class DialogRemoveWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRemove;

  @NonNull
  public final PasswordEditText etPassword;

  @NonNull
  public final TextView tvRemoveHint2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vTogglePwd;

  private DialogRemoveWalletBinding(@NonNull LinearLayout rootView, @NonNull Button btnRemove,
      @NonNull PasswordEditText etPassword, @NonNull TextView tvRemoveHint2,
      @NonNull TextView tvTitle, @NonNull View vTogglePwd) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.etPassword = etPassword;
    this.tvRemoveHint2 = tvRemoveHint2;
    this.tvTitle = tvTitle;
    this.vTogglePwd = vTogglePwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemoveWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemoveWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only to build layout parameters, and attaching happens
    // by hand below. The parent must be non-null whenever attachToParent is true, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.dialog_remove_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemoveWalletBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the null check, so a break leaves id pointing at the first
    // missing view. For example, if btnRemove is found but etPassword is not, the exception names
    // the etPassword resource and the views after it are never searched.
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

      id = R.id.tvRemoveHint2;
      TextView tvRemoveHint2 = rootView.findViewById(id);
      if (tvRemoveHint2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vTogglePwd;
      View vTogglePwd = rootView.findViewById(id);
      if (vTogglePwd == null) {
        break missingId;
      }

      return new DialogRemoveWalletBinding((LinearLayout) rootView, btnRemove, etPassword,
          tvRemoveHint2, tvTitle, vTogglePwd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
