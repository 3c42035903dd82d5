/*
 * Holds typed references to the views of the view_receive layout, so callers can reach them
 * without repeated lookups. Both inflate overloads end in bind, and callers may also pass an
 * already inflated root to bind directly. bind looks up each required child by id in a fixed order
 * and builds the binding only when all of them are present; otherwise it throws, naming the first
 * missing id. The root must be a LinearLayout, and the included llIdVerification subtree is
 * wrapped in its own ViewOtpForQrcodeBinding.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

public final class ViewReceiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGetAddress;

  @NonNull
  public final TextView etMyAddress;

  @NonNull
  public final EditText etRequestAmount;

  @NonNull
  public final FrameLayout flKycLayout;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivMyAddressQrcodeIcon;

  @NonNull
  public final ImageView ivUriQRCode;

  /**
   * This field holds a nested binding for an included layout. Only the wrapper built from the View
   * found under this id is kept, not the raw View itself.
   */
  @NonNull
  public final ViewOtpForQrcodeBinding llIdVerification;

  @NonNull
  public final TextView tvRequestAmountFiatValue;

  @NonNull
  public final RelativeLayout vQRCodeLayout;

  private ViewReceiveBinding(@NonNull LinearLayout rootView, @NonNull Button btnGetAddress,
      @NonNull TextView etMyAddress, @NonNull EditText etRequestAmount,
      @NonNull FrameLayout flKycLayout, @NonNull ImageView ivLogo,
      @NonNull ImageView ivMyAddressQrcodeIcon, @NonNull ImageView ivUriQRCode,
      @NonNull ViewOtpForQrcodeBinding llIdVerification, @NonNull TextView tvRequestAmountFiatValue,
      @NonNull RelativeLayout vQRCodeLayout) {
    this.rootView = rootView;
    this.btnGetAddress = btnGetAddress;
    this.etMyAddress = etMyAddress;
    this.etRequestAmount = etRequestAmount;
    this.flKycLayout = flKycLayout;
    this.ivLogo = ivLogo;
    this.ivMyAddressQrcodeIcon = ivMyAddressQrcodeIcon;
    this.ivUriQRCode = ivUriQRCode;
    this.llIdVerification = llIdVerification;
    this.tvRequestAmountFiatValue = tvRequestAmountFiatValue;
    this.vQRCodeLayout = vQRCodeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot always false lets the inflater derive layout params from
    // parent while keeping the returned view as the layout root. With true, inflate would return
    // parent itself, and bind would search the wrong view. Attachment is done by hand below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReceiveBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return, with id still
    // holding the id that failed. For example, if etRequestAmount is absent, id equals
    // R.id.etRequestAmount and the exception message below names that resource.
    missingId: {
      id = R.id.btnGetAddress;
      Button btnGetAddress = rootView.findViewById(id);
      if (btnGetAddress == null) {
        break missingId;
      }

      id = R.id.etMyAddress;
      TextView etMyAddress = rootView.findViewById(id);
      if (etMyAddress == null) {
        break missingId;
      }

      id = R.id.etRequestAmount;
      EditText etRequestAmount = rootView.findViewById(id);
      if (etRequestAmount == null) {
        break missingId;
      }

      id = R.id.flKycLayout;
      FrameLayout flKycLayout = rootView.findViewById(id);
      if (flKycLayout == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivMyAddressQrcodeIcon;
      ImageView ivMyAddressQrcodeIcon = rootView.findViewById(id);
      if (ivMyAddressQrcodeIcon == null) {
        break missingId;
      }

      id = R.id.ivUriQRCode;
      ImageView ivUriQRCode = rootView.findViewById(id);
      if (ivUriQRCode == null) {
        break missingId;
      }

      id = R.id.llIdVerification;
      View llIdVerification = rootView.findViewById(id);
      if (llIdVerification == null) {
        break missingId;
      }
      // The wrapper is built right after its own null check, so the nested binding exists before
      // the remaining lookups run.
      ViewOtpForQrcodeBinding binding_llIdVerification = ViewOtpForQrcodeBinding.bind(llIdVerification);

      id = R.id.tvRequestAmountFiatValue;
      TextView tvRequestAmountFiatValue = rootView.findViewById(id);
      if (tvRequestAmountFiatValue == null) {
        break missingId;
      }

      id = R.id.vQRCodeLayout;
      RelativeLayout vQRCodeLayout = rootView.findViewById(id);
      if (vQRCodeLayout == null) {
        break missingId;
      }

      // This is reached only when every lookup succeeded. The cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new ViewReceiveBinding((LinearLayout) rootView, btnGetAddress, etMyAddress,
          etRequestAmount, flKycLayout, ivLogo, ivMyAddressQrcodeIcon, ivUriQRCode,
          binding_llIdVerification, tvRequestAmountFiatValue, vQRCodeLayout);
    }
    // getResourceName gives the full package:type/entry name, so the message points at the exact
    // layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
