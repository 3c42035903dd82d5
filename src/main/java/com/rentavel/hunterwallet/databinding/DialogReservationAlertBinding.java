/*
 * Wraps the reservation alert dialog layout and exposes its send button, two HunterEditText
 * inputs, a HunterTextView, an error image and three text views as non-null fields. The inflate
 * overloads inflate the layout and pass its root to bind. bind searches the root's subtree for
 * each required id in turn and builds the instance only when all eight are present. A root that
 * lacks any of them causes an exception that names the first absent id, so a caller never receives
 * a partly bound object.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;
import com.rentavel.hunterwallet.ui.HunterEditText;
import com.rentavel.hunterwallet.ui.HunterTextView;

public final class DialogReservationAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final HunterEditText etEmail;

  @NonNull
  public final HunterEditText etPhonNumber;

  /**
   * Typed as HunterTextView even though its name starts with et, so callers get that class's
   * methods, not HunterEditText's.
   */
  @NonNull
  public final HunterTextView etUsingDate;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvTitle;

  private DialogReservationAlertBinding(@NonNull LinearLayout rootView, @NonNull Button btnSend,
      @NonNull HunterEditText etEmail, @NonNull HunterEditText etPhonNumber,
      @NonNull HunterTextView etUsingDate, @NonNull ImageView ivError,
      @NonNull TextView tvContent, @NonNull TextView tvCountryCode, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etEmail = etEmail;
    this.etPhonNumber = etPhonNumber;
    this.etUsingDate = etUsingDate;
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
  public static DialogReservationAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the returned root carries no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReservationAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create matching layout parameters without attaching.
    // Attachment is then done explicitly, and it requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_reservation_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReservationAlertBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, which is what lets the code after the block report the
    // right view. For example, if btnSend, etEmail and etPhonNumber are found but etUsingDate is
    // absent, the break leaves id on etUsingDate.
    missingId: {
      id = R.id.btnSend;
      Button btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etEmail;
      HunterEditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPhonNumber;
      HunterEditText etPhonNumber = rootView.findViewById(id);
      if (etPhonNumber == null) {
        break missingId;
      }

      id = R.id.etUsingDate;
      HunterTextView etUsingDate = rootView.findViewById(id);
      if (etUsingDate == null) {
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

      // Reached only when all eight lookups returned non-null, which keeps the fields' @NonNull
      // promise.
      return new DialogReservationAlertBinding((LinearLayout) rootView, btnSend, etEmail,
          etPhonNumber, etUsingDate, ivError, tvContent, tvCountryCode, tvTitle);
    }
    // The failure is reported as a NullPointerException whose message carries the resource name of
    // the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
