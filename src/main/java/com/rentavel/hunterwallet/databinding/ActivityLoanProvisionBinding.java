/*
 * Binds the loan terms layout to final typed fields. These cover a web view for the terms text, a
 * read-confirmation checkbox, a confirm button, step and title labels, and the toolbar. Inflation
 * and direct binding both end in bind. bind resolves eight views by id in a fixed order and throws
 * on the first absent one, then passes them all to the private constructor. Instances therefore
 * never hold null fields and never change after creation.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

public final class ActivityLoanProvisionBinding implements ViewBinding {
  /**
   * getRoot returns this view, and bind casts the incoming root to LinearLayout, so the layout
   * must start with one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CheckBox cbHasReadprovision;

  /**
   * A nested binding for the included toolbar layout rather than a plain View.
   */
  @NonNull
  public final LayoutNavToolbarBinding layoutToolbar;

  @NonNull
  public final LinearLayout llStep;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvProvisionTitle;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final WebView wvProvision;

  private ActivityLoanProvisionBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull CheckBox cbHasReadprovision, @NonNull LayoutNavToolbarBinding layoutToolbar,
      @NonNull LinearLayout llStep, @NonNull Toolbar toolbar, @NonNull TextView tvProvisionTitle,
      @NonNull TextView tvStep, @NonNull WebView wvProvision) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cbHasReadprovision = cbHasReadprovision;
    this.layoutToolbar = layoutToolbar;
    this.llStep = llStep;
    this.toolbar = toolbar;
    this.tvProvisionTitle = tvProvisionTitle;
    this.tvStep = tvStep;
    this.wvProvision = wvProvision;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoanProvisionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoanProvisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself rather than the parent,
    // which bind requires; a given parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_loan_provision, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoanProvisionBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing ends the lookup with its id.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cbHasReadprovision;
      CheckBox cbHasReadprovision = rootView.findViewById(id);
      if (cbHasReadprovision == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The nested binding is built from the found view only after the null check passes.
      LayoutNavToolbarBinding binding_layoutToolbar = LayoutNavToolbarBinding.bind(layoutToolbar);

      id = R.id.llStep;
      LinearLayout llStep = rootView.findViewById(id);
      if (llStep == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvProvisionTitle;
      TextView tvProvisionTitle = rootView.findViewById(id);
      if (tvProvisionTitle == null) {
        break missingId;
      }

      id = R.id.tvStep;
      TextView tvStep = rootView.findViewById(id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.wvProvision;
      WebView wvProvision = rootView.findViewById(id);
      if (wvProvision == null) {
        break missingId;
      }

      // Reached only when all eight views were found; a root of another type than LinearLayout
      // throws ClassCastException at the cast.
      return new ActivityLoanProvisionBinding((LinearLayout) rootView, btnConfirm,
          cbHasReadprovision, binding_layoutToolbar, llStep, toolbar, tvProvisionTitle, tvStep,
          wvProvision);
    }
    // id still holds the failed lookup's id, for example R.id.wvProvision when the web view is
    // absent. Its resource name goes into the exception message, and any views missing later in
    // the order are not reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
