/*
 * Wraps the dialog_id_verification layout, giving typed access to its root LinearLayout, the
 * btnLater and btnVerify buttons and the tvHint text view. inflate builds the view tree and calls
 * bind, which looks up the three children in that order and either returns the holder or throws
 * for the first one it does not find.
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

public final class DialogIdVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLater;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final TextView tvHint;

  private DialogIdVerificationBinding(@NonNull LinearLayout rootView, @NonNull Button btnLater,
      @NonNull Button btnVerify, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.btnLater = btnLater;
    this.btnVerify = btnVerify;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIdVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIdVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps root as the inflated layout;
    // letting the inflater attach would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_id_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIdVerificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block with id unchanged, e.g. if only tvHint is
    // absent, both buttons are found and the exception names tvHint.
    missingId: {
      id = R.id.btnLater;
      Button btnLater = rootView.findViewById(id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.btnVerify;
      Button btnVerify = rootView.findViewById(id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // btnLater and btnVerify share a type, so passing them in the wrong order would still
      // compile; the order here matches the constructor's parameters.
      return new DialogIdVerificationBinding((LinearLayout) rootView, btnLater, btnVerify, tvHint);
    }
    // Converts the numeric id into its resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
