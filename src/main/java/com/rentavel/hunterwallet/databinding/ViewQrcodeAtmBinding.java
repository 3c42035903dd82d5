/*
 * Binds the view_qrcode_atm layout, a RelativeLayout with a confirm button, two images and a hint
 * label. inflate builds the tree and forwards its root to bind, which looks up the four children
 * and either returns the holder or throws an exception naming the first missing id.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

public final class ViewQrcodeAtmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivLogin;

  @NonNull
  public final ImageView ivQrCodeAtmLogin;

  @NonNull
  public final TextView tvHint;

  private ViewQrcodeAtmBinding(@NonNull RelativeLayout rootView, @NonNull Button btnConfirm,
      @NonNull ImageView ivLogin, @NonNull ImageView ivQrCodeAtmLogin, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivLogin = ivLogin;
    this.ivQrCodeAtmLogin = ivQrCodeAtmLogin;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQrcodeAtmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQrcodeAtmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflated without attaching so that bind receives the RelativeLayout root; addView below does
    // the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_qrcode_atm, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQrcodeAtmBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that failed to resolve.
    int id;
    // The layout's ids are snake_case while the fields are camelCase, so btn_confirm is stored in
    // btnConfirm and iv_qr_code_atm_login in ivQrCodeAtmLogin. A missing view's message shows the
    // snake_case name, for example id/tv_hint.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_login;
      ImageView ivLogin = rootView.findViewById(id);
      if (ivLogin == null) {
        break missingId;
      }

      id = R.id.iv_qr_code_atm_login;
      ImageView ivQrCodeAtmLogin = rootView.findViewById(id);
      if (ivQrCodeAtmLogin == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, and it runs only after all four lookups
      // succeed.
      return new ViewQrcodeAtmBinding((RelativeLayout) rootView, btnConfirm, ivLogin,
          ivQrCodeAtmLogin, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
