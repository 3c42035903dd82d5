/*
 * Gives typed access to the views of the activity_loan_send_coin layout, whose root is a
 * LinearLayout. Each inflate overload builds the view tree from that layout and passes it to bind.
 * bind looks up each required child by id, wraps the included toolbar view in its own binding, and
 * passes everything to the private constructor. bind can also be called directly on a tree that is
 * already inflated. An instance holds only the views it was given and never changes after
 * construction.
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

public final class ActivityLoanSendCoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * Holds the included toolbar layout wrapped in its own binding type, not as a plain view.
   */
  @NonNull
  public final LayoutNavToolbarBinding layoutToolbar;

  @NonNull
  public final LinearLayout llStep;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCoinAmount;

  @NonNull
  public final TextView tvStep;

  private ActivityLoanSendCoinBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull LayoutNavToolbarBinding layoutToolbar, @NonNull LinearLayout llStep,
      @NonNull Toolbar toolbar, @NonNull TextView tvCoinAmount, @NonNull TextView tvStep) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.layoutToolbar = layoutToolbar;
    this.llStep = llStep;
    this.toolbar = toolbar;
    this.tvCoinAmount = tvCoinAmount;
    this.tvStep = tvStep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoanSendCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a parent and stays detached, so the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoanSendCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, and the parent, if given, only supplies layout parameters; attaching requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_loan_send_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoanSendCoinBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing aborts with its resource name.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      // Fetched as a plain View because it is the root of an included layout; the nested binding's
      // bind then wraps it.
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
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

      id = R.id.tvCoinAmount;
      TextView tvCoinAmount = rootView.findViewById(id);
      if (tvCoinAmount == null) {
        break missingId;
      }

      id = R.id.tvStep;
      TextView tvStep = rootView.findViewById(id);
      if (tvStep == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a LinearLayout, otherwise it throws
      // ClassCastException even when every child id was found.
      return new ActivityLoanSendCoinBinding((LinearLayout) rootView, btnConfirm,
          binding_layoutToolbar, llStep, toolbar, tvCoinAmount, tvStep);
    }
    // id still holds the value assigned just before the break, so the message names the view that
    // was missing; a tree without llStep reports the full name of R.id.llStep in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
