/*
 * Wraps the dialog_leave_kyc_double_check layout, exposing its root LinearLayout and the
 * btnContinue and btnLeave buttons. inflate builds the views and hands the root to bind, which
 * finds both buttons or throws a NullPointerException naming the first one missing.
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

public final class DialogLeaveKycDoubleCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnLeave;

  private DialogLeaveKycDoubleCheckBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnContinue, @NonNull Button btnLeave) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnLeave = btnLeave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLeaveKycDoubleCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLeaveKycDoubleCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params here; a null parent is fine unless
    // attachToParent is true, in which case addView throws.
    View root = inflater.inflate(R.layout.dialog_leave_kyc_double_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLeaveKycDoubleCheckBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // btnContinue is looked up first, so if both buttons are absent the exception names
    // btnContinue.
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnLeave;
      Button btnLeave = rootView.findViewById(id);
      if (btnLeave == null) {
        break missingId;
      }

      // Both arguments are Buttons, so their order must follow the constructor's btnContinue,
      // btnLeave parameters; swapping them would compile yet wire each field to the other button.
      return new DialogLeaveKycDoubleCheckBinding((LinearLayout) rootView, btnContinue, btnLeave);
    }
    // Reached only through a break, with id holding the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
