/*
 * Wraps the large reservation dialog layout and exposes a send button, two plain EditText fields,
 * an error image and three text views as non-null fields. This is the same set of ids as the
 * reservation alert binding, minus etUsingDate and with EditText in place of HunterEditText. Each
 * inflate overload inflates the layout and delegates to bind. bind resolves every id in a fixed
 * order and either constructs the object or throws with the name of the missing id.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

public final class DialogReservationLargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPhonNumber;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvTitle;

  private DialogReservationLargeBinding(@NonNull LinearLayout rootView, @NonNull Button btnSend,
      @NonNull EditText etEmail, @NonNull EditText etPhonNumber, @NonNull ImageView ivError,
      @NonNull TextView tvContent, @NonNull TextView tvCountryCode, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etEmail = etEmail;
    this.etPhonNumber = etPhonNumber;
    this.ivError = ivError;
    this.tvContent = tvContent;
    this.tvCountryCode = tvCountryCode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReservationLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no parent-based layout parameters are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReservationLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here. Attaching happens only through the explicit addView
    // that follows, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_reservation_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReservationLargeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom, and each failure jumps past the constructor call. If, say,
    // ivError is missing, btnSend, etEmail and etPhonNumber have been found, id equals
    // R.id.ivError, and the remaining three views are never searched.
    missingId: {
      id = R.id.btnSend;
      Button btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPhonNumber;
      EditText etPhonNumber = rootView.findViewById(id);
      if (etPhonNumber == null) {
        break missingId;
      }

      id = R.id.ivError;
      ImageView ivError = rootView.findViewById(id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      TextView tvCountryCode = rootView.findViewById(id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // At this point every lookup succeeded, so all seven fields are non-null.
      return new DialogReservationLargeBinding((LinearLayout) rootView, btnSend, etEmail,
          etPhonNumber, ivError, tvContent, tvCountryCode, tvTitle);
    }
    // Converts the failing id into its resource name so the exception message is readable rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
