/*
 * Holds the root LinearLayout and the close and contact buttons of the dialog_block layout. Both
 * inflate overloads end in bind, which looks up btnClose and then btnContact. The first one that
 * is absent stops the lookup and a NullPointerException names it, so a holder never has a null
 * button.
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

public final class DialogBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnContact;

  private DialogBlockBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnContact) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnContact = btnContact;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the parent supplies layout params. The view is added to
    // parent only when attachToParent is true, and that case needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btnClose;
      Button btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      // Reached only after btnClose was found; id now holds btnContact's id for the error path.
      id = R.id.btnContact;
      Button btnContact = rootView.findViewById(id);
      if (btnContact == null) {
        break missingId;
      }

      return new DialogBlockBinding((LinearLayout) rootView, btnClose, btnContact);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
