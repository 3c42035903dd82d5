/*
 * Holds typed references to the views of the activity_password layout, so callers can reach them
 * without repeated lookups. Both inflate overloads build the layout and pass its root to bind.
 * bind looks up each required view by id in a fixed order and stops at the first one that is
 * absent, throwing with that view's resource name. The included layoutToolbar is wrapped in its
 * own LayoutNavToolbarBinding instead of being kept as a bare view. Every reference is final, so
 * an instance stays tied to the view tree it was bound to.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;
import com.rentavel.hunterwallet.ui.PasswordEditText;

public final class ActivityPasswordBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, which narrows the ViewBinding return
   * type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnActivate;

  @NonNull
  public final PasswordEditText etPassword;

  /**
   * The included toolbar layout gets its own binding, so its children are reached through this
   * object's fields and not through this class.
   */
  @NonNull
  public final LayoutNavToolbarBinding layoutToolbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPasswordHint;

  @NonNull
  public final View vTogglePwd;

  private ActivityPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnActivate,
      @NonNull PasswordEditText etPassword, @NonNull LayoutNavToolbarBinding layoutToolbar,
      @NonNull Toolbar toolbar, @NonNull TextView tvPasswordHint, @NonNull View vTogglePwd) {
    this.rootView = rootView;
    this.btnActivate = btnActivate;
    this.etPassword = etPassword;
    this.layoutToolbar = layoutToolbar;
    this.toolbar = toolbar;
    this.tvPasswordHint = tvPasswordHint;
    this.vTogglePwd = vTogglePwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the layout's root are not turned into layout
    // params, so a caller that adds the view itself must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent with attachToRoot false still lets the inflater build layout params for
    // that parent, while attaching is left to the addView step below.
    View root = inflater.inflate(R.layout.activity_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.btnActivate;
      Button btnActivate = rootView.findViewById(id);
      if (btnActivate == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvPasswordHint;
      TextView tvPasswordHint = rootView.findViewById(id);
      if (tvPasswordHint == null) {
        break missingId;
      }

      id = R.id.vTogglePwd;
      View vTogglePwd = rootView.findViewById(id);
      if (vTogglePwd == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new ActivityPasswordBinding((LinearLayout) rootView, btnActivate, etPassword,
          binding_layoutToolbar, toolbar, tvPasswordHint, vTogglePwd);
    }
    // Example: if etPassword is absent, id still holds R.id.etPassword when the break fires, so
    // the message ends with that id's name in package:id/etPassword form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
