/*
 * Binds the view_payment_get_address layout, a LinearLayout holding an address input, a camera
 * image and a scan label. inflate creates the tree and passes its root to bind, which finds the
 * three children by id and throws on the first one that is missing. The fourth public field,
 * vPaymentGetAddress, is not looked up: it is the root itself, so it and getRoot return the same
 * object.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;
import com.rentavel.hunterwallet.ui.CopyableEditText;

public final class ViewPaymentGetAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CopyableEditText etReceiveAddress;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final TextView tvScanQRCode;

  /**
   * Same object as rootView, so this field can never trigger the missing-view error once bind has
   * a root.
   */
  @NonNull
  public final LinearLayout vPaymentGetAddress;

  private ViewPaymentGetAddressBinding(@NonNull LinearLayout rootView,
      @NonNull CopyableEditText etReceiveAddress, @NonNull ImageView ivCamera,
      @NonNull TextView tvScanQRCode, @NonNull LinearLayout vPaymentGetAddress) {
    this.rootView = rootView;
    this.etReceiveAddress = etReceiveAddress;
    this.ivCamera = ivCamera;
    this.tvScanQRCode = tvScanQRCode;
    this.vPaymentGetAddress = vPaymentGetAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentGetAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaymentGetAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Not attaching here keeps the returned view the layout root, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.view_payment_get_address, parent, false);
    // Attaching needs a non-null parent.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaymentGetAddressBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that failed to resolve.
    int id;
    missingId: {
      id = R.id.etReceiveAddress;
      CopyableEditText etReceiveAddress = rootView.findViewById(id);
      if (etReceiveAddress == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      ImageView ivCamera = rootView.findViewById(id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.tvScanQRCode;
      TextView tvScanQRCode = rootView.findViewById(id);
      if (tvScanQRCode == null) {
        break missingId;
      }

      // Cast rather than looked up, so a root that is not a LinearLayout fails here with
      // ClassCastException instead of the missing-view message.
      LinearLayout vPaymentGetAddress = (LinearLayout) rootView;

      return new ViewPaymentGetAddressBinding((LinearLayout) rootView, etReceiveAddress, ivCamera,
          tvScanQRCode, vPaymentGetAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
