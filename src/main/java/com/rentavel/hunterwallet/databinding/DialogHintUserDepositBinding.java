/*
 * Wraps the dialog_hint_user_deposit layout, giving typed access to its root LinearLayout, the
 * btnNo and btnYes buttons and the cbDontShowAgain checkbox. inflate creates the views and passes
 * the root to bind; bind resolves each child once and throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

public final class DialogHintUserDepositBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final CheckBox cbDontShowAgain;

  private DialogHintUserDepositBinding(@NonNull LinearLayout rootView, @NonNull Button btnNo,
      @NonNull Button btnYes, @NonNull CheckBox cbDontShowAgain) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.cbDontShowAgain = cbDontShowAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHintUserDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHintUserDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; the view is added to it below only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_hint_user_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHintUserDepositBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups go btnNo, btnYes, cbDontShowAgain; the id variable is overwritten before each one,
    // so when a lookup fails it holds exactly the id that the throw reports.
    missingId: {
      id = R.id.btnNo;
      Button btnNo = rootView.findViewById(id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      Button btnYes = rootView.findViewById(id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.cbDontShowAgain;
      // The assignment casts the result to CheckBox, so a view with this id of another class
      // throws ClassCastException rather than being reported as absent.
      CheckBox cbDontShowAgain = rootView.findViewById(id);
      if (cbDontShowAgain == null) {
        break missingId;
      }

      // Reached only when all three children were found; the root cast needs the layout's top
      // element to be a LinearLayout.
      return new DialogHintUserDepositBinding((LinearLayout) rootView, btnNo, btnYes,
          cbDontShowAgain);
    }
    // Runs only after a break, so id is always the id of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
