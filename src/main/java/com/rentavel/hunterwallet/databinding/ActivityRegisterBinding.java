/*
 * Inflates the activity_register layout and resolves sixteen child views by id into public final
 * fields, so callers get typed references instead of repeating lookups. Both inflate overloads
 * lead into bind, which is the only caller of the private constructor. bind checks each id in a
 * fixed order and throws on the first one it cannot find. The included toolbar layout is held as a
 * nested LayoutNavToolbarBinding built from its own root view. Instances never change after
 * construction, and getRoot hands back the same RelativeLayout the lookups were made against.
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

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; bind casts the view it receives to
   * RelativeLayout, so a layout whose top element is another type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final CheckBox cbShow;

  @NonNull
  public final EditText etMobileNumber;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageButton ibClear;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivPassword;

  /**
   * Holds a nested binding built from the view with id layoutToolbar, not that view itself.
   */
  @NonNull
  public final LayoutNavToolbarBinding layoutToolbar;

  @NonNull
  public final LinearLayout llMobileNumber;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAreaNumber;

  @NonNull
  public final TextView tvMobileNumberTitle;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvPasswordTitle;

  @NonNull
  public final TextView tvWelcome;

  /**
   * Private so that every instance comes from bind, after each reference has been checked for
   * null; the arguments are stored as given.
   */
  private ActivityRegisterBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSend,
      @NonNull CheckBox cbShow, @NonNull EditText etMobileNumber, @NonNull EditText etPassword,
      @NonNull ImageButton ibClear, @NonNull ImageView ivLogo, @NonNull ImageView ivPassword,
      @NonNull LayoutNavToolbarBinding layoutToolbar, @NonNull LinearLayout llMobileNumber,
      @NonNull LinearLayout llPassword, @NonNull Toolbar toolbar, @NonNull TextView tvAreaNumber,
      @NonNull TextView tvMobileNumberTitle, @NonNull TextView tvPassword,
      @NonNull TextView tvPasswordTitle, @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.cbShow = cbShow;
    this.etMobileNumber = etMobileNumber;
    this.etPassword = etPassword;
    this.ibClear = ibClear;
    this.ivLogo = ivLogo;
    this.ivPassword = ivPassword;
    this.layoutToolbar = layoutToolbar;
    this.llMobileNumber = llMobileNumber;
    this.llPassword = llPassword;
    this.toolbar = toolbar;
    this.tvAreaNumber = tvAreaNumber;
    this.tvMobileNumberTitle = tvMobileNumberTitle;
    this.tvPassword = tvPassword;
    this.tvPasswordTitle = tvPasswordTitle;
    this.tvWelcome = tvWelcome;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast to use
   * layout-specific methods.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no parent to build the root's layout parameters from;
    // callers that need the root's XML layout attributes applied should use the three-argument
    // overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand afterwards, so the returned
    // view is the layout's root and not the parent. The parent, when given, still lets the
    // inflater build matching layout parameters. If attachToParent is true, parent must not be
    // null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so when a view is missing the exception is thrown while the
    // root is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code with id still
    // holding the failing id. The order of checks decides which id is reported when several are
    // absent: if both btnSend and cbShow are missing, btnSend is named.
    missingId: {
      id = R.id.btnSend;
      // findViewById infers Button from the variable, so a view with this id of an incompatible
      // type throws ClassCastException here instead of returning null.
      Button btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.cbShow;
      CheckBox cbShow = rootView.findViewById(id);
      if (cbShow == null) {
        break missingId;
      }

      id = R.id.etMobileNumber;
      EditText etMobileNumber = rootView.findViewById(id);
      if (etMobileNumber == null) {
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

      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivPassword;
      ImageView ivPassword = rootView.findViewById(id);
      if (ivPassword == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The nested binding is built as soon as the included root is found, so anything it throws
      // surfaces before llMobileNumber and the later ids are looked up.
      LayoutNavToolbarBinding binding_layoutToolbar = LayoutNavToolbarBinding.bind(layoutToolbar);

      id = R.id.llMobileNumber;
      LinearLayout llMobileNumber = rootView.findViewById(id);
      if (llMobileNumber == null) {
        break missingId;
      }

      id = R.id.llPassword;
      LinearLayout llPassword = rootView.findViewById(id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAreaNumber;
      TextView tvAreaNumber = rootView.findViewById(id);
      if (tvAreaNumber == null) {
        break missingId;
      }

      id = R.id.tvMobileNumberTitle;
      TextView tvMobileNumberTitle = rootView.findViewById(id);
      if (tvMobileNumberTitle == null) {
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

      id = R.id.tvWelcome;
      TextView tvWelcome = rootView.findViewById(id);
      if (tvWelcome == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast of the root comes last, so a wrongly
      // typed root is noticed only after all children were found.
      return new ActivityRegisterBinding((RelativeLayout) rootView, btnSend, cbShow, etMobileNumber,
          etPassword, ibClear, ivLogo, ivPassword, binding_layoutToolbar, llMobileNumber, llPassword,
          toolbar, tvAreaNumber, tvMobileNumberTitle, tvPassword, tvPasswordTitle, tvWelcome);
    }
    // Turns the numeric id into its full resource name, for example
    // com.rentavel.hunterwallet:id/btnSend when the first lookup failed, so the message names the
    // view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
