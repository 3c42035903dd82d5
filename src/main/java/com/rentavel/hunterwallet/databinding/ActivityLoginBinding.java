/*
 * Gives typed access to the views of the activity_login layout: a RelativeLayout root plus sixteen
 * child references. Data flows one way. inflate creates the tree from the layout resource, and
 * bind then looks each child up by id in a fixed order, wraps the included toolbar view in its
 * nested binding, and passes everything to the private constructor. Callers reach the views
 * through the public final fields and show or attach the tree through getRoot. Because nothing
 * changes after construction, an instance stays tied to the tree it was built from.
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

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * RelativeLayout so callers need no cast.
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

  /**
   * Holds the included toolbar layout wrapped in its own binding type, not as a raw view.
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
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvMobileNumberTitle;

  @NonNull
  public final TextView tvPasswordTitle;

  @NonNull
  public final TextView tvWelcome;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found; the arguments arrive in the same order bind collects them.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSend,
      @NonNull CheckBox cbShow, @NonNull EditText etMobileNumber, @NonNull EditText etPassword,
      @NonNull ImageButton ibClear, @NonNull ImageView ivLogo,
      @NonNull LayoutNavToolbarBinding layoutToolbar, @NonNull LinearLayout llMobileNumber,
      @NonNull LinearLayout llPassword, @NonNull Toolbar toolbar, @NonNull TextView tvAreaNumber,
      @NonNull TextView tvContactUs, @NonNull TextView tvForgotPassword,
      @NonNull TextView tvMobileNumberTitle, @NonNull TextView tvPasswordTitle,
      @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.cbShow = cbShow;
    this.etMobileNumber = etMobileNumber;
    this.etPassword = etPassword;
    this.ibClear = ibClear;
    this.ivLogo = ivLogo;
    this.layoutToolbar = layoutToolbar;
    this.llMobileNumber = llMobileNumber;
    this.llPassword = llPassword;
    this.toolbar = toolbar;
    this.tvAreaNumber = tvAreaNumber;
    this.tvContactUs = tvContactUs;
    this.tvForgotPassword = tvForgotPassword;
    this.tvMobileNumberTitle = tvMobileNumberTitle;
    this.tvPasswordTitle = tvPasswordTitle;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root keeps no parent layout parameters and stays detached
    // until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the layout's own root comes back and goes to
    // bind; the parent, when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child; attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing aborts with its resource name.
    int id;
    missingId: {
      id = R.id.btnSend;
      // findViewById checks the root itself and then its descendants and returns the first match,
      // so an id used twice in the tree resolves to whichever view the search meets first.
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

      id = R.id.layoutToolbar;
      // Looked up as a plain View because it is the root of an included layout, not one of the
      // widget types.
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Reached only after the included root is known to be non-null, so the nested bind never
      // receives null.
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

      id = R.id.tvContactUs;
      TextView tvContactUs = rootView.findViewById(id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tvForgotPassword;
      TextView tvForgotPassword = rootView.findViewById(id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tvMobileNumberTitle;
      TextView tvMobileNumberTitle = rootView.findViewById(id);
      if (tvMobileNumberTitle == null) {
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

      // The cast requires the tree's root to be a RelativeLayout, otherwise it throws
      // ClassCastException even when all sixteen children were found.
      return new ActivityLoginBinding((RelativeLayout) rootView, btnSend, cbShow, etMobileNumber,
          etPassword, ibClear, ivLogo, binding_layoutToolbar, llMobileNumber, llPassword, toolbar,
          tvAreaNumber, tvContactUs, tvForgotPassword, tvMobileNumberTitle, tvPasswordTitle,
          tvWelcome);
    }
    // id holds the last value assigned before the break; if tvContactUs is absent, the views
    // before it were all found, the views after it are never checked, and the message names
    // R.id.tvContactUs.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with NullPointerException means a layout that lacks a bound view fails at bind
    // time rather than at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
