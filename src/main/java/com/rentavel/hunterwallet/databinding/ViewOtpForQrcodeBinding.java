/*
 * Wraps the view_otp_for_qrcode layout, whose root is a ScrollView holding an image, a linear
 * layout and a plain view as final fields. Callers either inflate the layout, which builds the
 * tree and passes its root to bind, or call bind on a tree they already have. bind looks up the
 * three children by id in a fixed order and builds the holder, or throws as soon as one lookup
 * comes back null.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

public final class ViewOtpForQrcodeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivOtpForQRCode;

  @NonNull
  public final LinearLayout llRequestAmount;

  @NonNull
  public final View vOtpForAddress;

  /**
   * Private, so bind is the only way in, and every view it receives has already passed a null
   * check.
   */
  private ViewOtpForQrcodeBinding(@NonNull ScrollView rootView, @NonNull ImageView ivOtpForQRCode,
      @NonNull LinearLayout llRequestAmount, @NonNull View vOtpForAddress) {
    this.rootView = rootView;
    this.ivOtpForQRCode = ivOtpForQRCode;
    this.llRequestAmount = llRequestAmount;
    this.vOtpForAddress = vOtpForAddress;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOtpForQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOtpForQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is what bind expects; a non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.view_otp_for_qrcode, parent, false);
    // Attaching requires a non-null parent, since addView is called on it directly.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOtpForQrcodeBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that failed to resolve.
    int id;
    missingId: {
      id = R.id.ivOtpForQRCode;
      ImageView ivOtpForQRCode = rootView.findViewById(id);
      if (ivOtpForQRCode == null) {
        break missingId;
      }

      id = R.id.llRequestAmount;
      LinearLayout llRequestAmount = rootView.findViewById(id);
      if (llRequestAmount == null) {
        break missingId;
      }

      id = R.id.vOtpForAddress;
      View vOtpForAddress = rootView.findViewById(id);
      if (vOtpForAddress == null) {
        break missingId;
      }

      return new ViewOtpForQrcodeBinding((ScrollView) rootView, ivOtpForQRCode, llRequestAmount,
          vOtpForAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
