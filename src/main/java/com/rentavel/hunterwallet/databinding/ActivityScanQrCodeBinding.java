/*
 * Holds typed references to the views of the QR-scanning screen, whose root is a RelativeLayout.
 * The inflate methods load the layout and hand it to bind, and bind can also be called directly on
 * an inflated root. bind looks up nine views by ID in order, reuses the root itself as
 * rlScanQRCodeRoot without a lookup, and then passes everything to the private constructor. If any
 * lookup returns null it throws a NullPointerException that names the first missing ID.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

/**
 * All fields are final and set only by the constructor, so each reference stays bound to the tree
 * that bind received.
 */
public final class ActivityScanQrCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBackPage;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * The same object as rootView: bind takes it from the root itself instead of searching for it.
   */
  @NonNull
  public final RelativeLayout rlScanQRCodeRoot;

  @NonNull
  public final FrameLayout scanFragmentContainer;

  /**
   * Declared as a plain View, so whatever view class sits at this ID is accepted without a
   * narrower cast; vTempScanRegion below is typed the same way.
   */
  @NonNull
  public final View surfaceViewMask;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout vCenterContent;

  @NonNull
  public final View vTempScanRegion;

  /**
   * Private, so an instance only comes from bind once every lookup has succeeded.
   */
  private ActivityScanQrCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnBackPage, @NonNull FrameLayout flBack, @NonNull LinearLayout llTitle,
      @NonNull RelativeLayout rlScanQRCodeRoot, @NonNull FrameLayout scanFragmentContainer,
      @NonNull View surfaceViewMask, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle,
      @NonNull LinearLayout vCenterContent, @NonNull View vTempScanRegion) {
    this.rootView = rootView;
    this.btnBackPage = btnBackPage;
    this.flBack = flBack;
    this.llTitle = llTitle;
    this.rlScanQRCodeRoot = rlScanQRCodeRoot;
    this.scanFragmentContainer = scanFragmentContainer;
    this.surfaceViewMask = surfaceViewMask;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.vCenterContent = vCenterContent;
    this.vTempScanRegion = vTempScanRegion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves the new tree detached while parent still supplies layout parameters; attaching
    // is done by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scan_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanQrCodeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out to the error code below, and since id is assigned before each
    // search it names the view that was missing.
    missingId: {
      id = R.id.btnBackPage;
      ImageView btnBackPage = rootView.findViewById(id);
      if (btnBackPage == null) {
        break missingId;
      }

      id = R.id.flBack;
      FrameLayout flBack = rootView.findViewById(id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      // The root is used directly, with no lookup and no null check, and id is left unchanged, so
      // this view can never be reported as missing. A root that is not a RelativeLayout fails this
      // cast with a ClassCastException before the remaining lookups run.
      RelativeLayout rlScanQRCodeRoot = (RelativeLayout) rootView;

      id = R.id.scanFragmentContainer;
      FrameLayout scanFragmentContainer = rootView.findViewById(id);
      if (scanFragmentContainer == null) {
        break missingId;
      }

      id = R.id.surfaceViewMask;
      View surfaceViewMask = rootView.findViewById(id);
      if (surfaceViewMask == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vCenterContent;
      LinearLayout vCenterContent = rootView.findViewById(id);
      if (vCenterContent == null) {
        break missingId;
      }

      id = R.id.vTempScanRegion;
      View vTempScanRegion = rootView.findViewById(id);
      if (vTempScanRegion == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root returned by getRoot and once as the
      // rlScanQRCodeRoot field.
      return new ActivityScanQrCodeBinding((RelativeLayout) rootView, btnBackPage, flBack, llTitle,
          rlScanQRCodeRoot, scanFragmentContainer, surfaceViewMask, tvSubTitle, tvTitle,
          vCenterContent, vTempScanRegion);
    }
    // Converts the ID held when the block was left into its resource name, for example the
    // package:id/entry form, so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
