/*
 * Binds the NFT send screen layout, rooted at a LinearLayout, to typed fields for an address
 * EditText, scan and send buttons, a checkbox, the NFT image and number text, and the header
 * controls. Instances come only from bind, reached directly or through inflate with
 * R.layout.activity_nft_send. bind resolves each view once, and the fields stay fixed afterwards.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.rentavel.hunterwallet.R;

public final class ActivityNftSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Separate from btnSend. Both are plain Buttons found by their own ids.
   */
  @NonNull
  public final Button btnScan;

  @NonNull
  public final Button btnSend;

  /**
   * Typed as AppCompatCheckBox, so the view under R.id.cbSelect must be that class or a subclass
   * of it.
   */
  @NonNull
  public final AppCompatCheckBox cbSelect;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView ivNFT;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvNFTNumber;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Takes views in the same order bind finds them, and each is assigned to its field unchanged.
   */
  private ActivityNftSendBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull Button btnScan, @NonNull Button btnSend, @NonNull AppCompatCheckBox cbSelect,
      @NonNull EditText etAddress, @NonNull ImageButton ibBack, @NonNull ImageView ivNFT,
      @NonNull RelativeLayout rlHeader, @NonNull TextView tvNFTNumber,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnScan = btnScan;
    this.btnSend = btnSend;
    this.cbSelect = cbSelect;
    this.etAddress = etAddress;
    this.ibBack = ibBack;
    this.ivNFT = ivNFT;
    this.rlHeader = rlHeader;
    this.tvNFTNumber = tvNFTNumber;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the layout with no parent, so the root is neither attached nor given parent layout
   * params.
   */
  @NonNull
  public static ActivityNftSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNftSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call. Attaching to parent, when requested, happens next
    // through addView.
    View root = inflater.inflate(R.layout.activity_nft_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ten views under rootView. If any id has no view, the method throws instead of
   * returning a partly filled binding.
   */
  @NonNull
  public static ActivityNftSendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnScan;
      Button btnScan = (Button) rootView.findViewById(id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.btnSend;
      Button btnSend = (Button) rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      // Because id is set first, a missing checkbox leaves id equal to R.id.cbSelect, and the
      // message names cbSelect.
      id = R.id.cbSelect;
      AppCompatCheckBox cbSelect = (AppCompatCheckBox) rootView.findViewById(id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = (EditText) rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = (ImageButton) rootView.findViewById(id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ivNFT;
      ImageView ivNFT = (ImageView) rootView.findViewById(id);
      if (ivNFT == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = (RelativeLayout) rootView.findViewById(id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tvNFTNumber;
      TextView tvNFTNumber = (TextView) rootView.findViewById(id);
      if (tvNFTNumber == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = (TextView) rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Runs only when every lookup above returned a view. The root cast requires a LinearLayout.
      return new ActivityNftSendBinding((LinearLayout) rootView, appbar, btnScan, btnSend, cbSelect,
          etAddress, ibBack, ivNFT, rlHeader, tvNFTNumber, tvToolbarTitle);
    }
    // Builds the exception message from the resource name of the last id tried, the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
