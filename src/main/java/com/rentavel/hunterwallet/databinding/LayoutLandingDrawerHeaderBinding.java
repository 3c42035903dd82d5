/*
 * Binds the landing drawer header layout, exposing its update button and app-version TextView
 * beside the LinearLayout root. inflate creates the view tree and hands it to bind, which checks
 * btnUpdate first and tvDrawerAppVersion second. bind throws NullPointerException naming the first
 * absent one instead of returning a partly filled holder.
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

public final class LayoutLandingDrawerHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final TextView tvDrawerAppVersion;

  private LayoutLandingDrawerHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnUpdate, @NonNull TextView tvDrawerAppVersion) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.tvDrawerAppVersion = tvDrawerAppVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLandingDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLandingDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; with attachToParent true the root is added to parent by hand,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_landing_drawer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLandingDrawerHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked before the version text, so a header missing both views reports btnUpdate.
      id = R.id.btnUpdate;
      Button btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.tvDrawerAppVersion;
      TextView tvDrawerAppVersion = rootView.findViewById(id);
      if (tvDrawerAppVersion == null) {
        break missingId;
      }

      // The unchecked cast means a root that is not a LinearLayout throws ClassCastException, and
      // only after both lookups have passed.
      return new LayoutLandingDrawerHeaderBinding((LinearLayout) rootView, btnUpdate,
          tvDrawerAppVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
