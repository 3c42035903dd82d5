/*
 * Wraps the repurchase dialog layout, whose root is a RelativeLayout, and exposes its two buttons,
 * two edit fields and three text views as non-null fields. The layout is either inflated by one of
 * the inflate overloads, which hand the result to bind, or an existing root is passed to bind
 * directly. bind checks every required child in a fixed order and either returns a fully populated
 * instance or throws. No instance ever exists with a missing view.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

public final class DialogRepurchaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvPrice;

  private DialogRepurchaseBinding(@NonNull RelativeLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnVerify, @NonNull EditText etAmount, @NonNull EditText etPrice,
      @NonNull TextView tvAmount, @NonNull TextView tvHint, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnVerify = btnVerify;
    this.etAmount = etAmount;
    this.etPrice = etPrice;
    this.tvAmount = tvAmount;
    this.tvHint = tvHint;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRepurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment. The result is a standalone root
    // that a dialog can use as its content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRepurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is not delegated to the inflater. The view is added to parent afterwards instead,
    // which throws NullPointerException if parent is null and attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_repurchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRepurchaseBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as an early exit. Any failed lookup breaks out with id still holding
    // the id that failed. For example, a layout lacking etPrice stops after btnClose, btnVerify
    // and etAmount, and the message reports etPrice.
    missingId: {
      id = R.id.btnClose;
      Button btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnVerify;
      Button btnVerify = rootView.findViewById(id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etPrice;
      EditText etPrice = rootView.findViewById(id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      return new DialogRepurchaseBinding((RelativeLayout) rootView, btnClose, btnVerify, etAmount,
          etPrice, tvAmount, tvHint, tvPrice);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry for the
    // message. An id the resources do not know makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
