/*
 * Inflates the activity_register_verify layout and resolves nine child views by id into public
 * final fields: a code input, a button, several text labels, a container, a toolbar and a nested
 * toolbar binding. The inflate overloads lead into bind, the only caller of the private
 * constructor. bind looks ids up one after another and throws NullPointerException naming the
 * first one that is absent. getRoot returns the RelativeLayout that all lookups were made against.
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

public final class ActivityRegisterVerifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final LayoutNavToolbarBinding layoutToolbar;

  @NonNull
  public final LinearLayout llMobileNumber;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvMobileNumberTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance has passed the null checks in bind; each field is assigned once
   * here and never changes.
   */
  private ActivityRegisterVerifyBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSend,
      @NonNull EditText etVerifyCode, @NonNull LayoutNavToolbarBinding layoutToolbar,
      @NonNull LinearLayout llMobileNumber, @NonNull Toolbar toolbar, @NonNull TextView tvGetCode,
      @NonNull TextView tvMobileNumberTitle, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etVerifyCode = etVerifyCode;
    this.layoutToolbar = layoutToolbar;
    this.llMobileNumber = llMobileNumber;
    this.toolbar = toolbar;
    this.tvGetCode = tvGetCode;
    this.tvMobileNumberTitle = tvMobileNumberTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent-derived layout parameters and left
    // detached; the caller attaches it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's root rather than the parent,
    // which bind needs. Attaching through addView afterwards requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_register_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterVerifyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each null result breaks out of this block with id still set, so only the first absent view
    // in the order written here is named; btnSend is checked first and tvTitle last.
    missingId: {
      id = R.id.btnSend;
      Button btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etVerifyCode;
      EditText etVerifyCode = rootView.findViewById(id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Built before llMobileNumber is looked up, so an exception from the nested bind stops this
      // method before the remaining ids are checked.
      LayoutNavToolbarBinding binding_layoutToolbar = LayoutNavToolbarBinding.bind(layoutToolbar);

      id = R.id.llMobileNumber;
      LinearLayout llMobileNumber = rootView.findViewById(id);
      if (llMobileNumber == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tvMobileNumberTitle;
      TextView tvMobileNumberTitle = rootView.findViewById(id);
      if (tvMobileNumberTitle == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only once all nine lookups succeed; casting the root to RelativeLayout fails with
      // ClassCastException if the layout's top element is of another type.
      return new ActivityRegisterVerifyBinding((RelativeLayout) rootView, btnSend, etVerifyCode,
          binding_layoutToolbar, llMobileNumber, toolbar, tvGetCode, tvMobileNumberTitle,
          tvSubTitle, tvTitle);
    }
    // getResourceName gives the package-qualified name, such as
    // com.rentavel.hunterwallet:id/etVerifyCode, rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
