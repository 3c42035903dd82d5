/*
 * Binds the view_p2p_send layout: a LinearLayout root with next and reset buttons, amount and
 * address inputs, a KYC frame and progress bar, and summary text views, plus two nested layouts
 * exposed through their own binding classes. inflate builds the tree and forwards its root to
 * bind. bind resolves seventeen children by id in field order, wraps the two nested roots with
 * DialogIdVerificationBinding.bind and DialogProcessingIdVerificationBinding.bind, and returns one
 * holder of final fields. A null lookup at any step stops the scan and raises an exception naming
 * that id.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;
import com.rentavel.hunterwallet.ui.CopyableEditText;
import com.rentavel.hunterwallet.ui.edittext.HunterDetectKeyboardEditText;

public final class ViewP2pSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnP2PNext;

  @NonNull
  public final Button btnP2PReset;

  @NonNull
  public final HunterDetectKeyboardEditText etAmount;

  @NonNull
  public final CopyableEditText etReceiveAddress;

  @NonNull
  public final FrameLayout flKycLayout;

  @NonNull
  public final ImageView ivQrcodeIcon;

  /**
   * Holds the result of DialogIdVerificationBinding.bind over the view found at
   * R.id.llIdVerification, not that raw view.
   */
  @NonNull
  public final DialogIdVerificationBinding llIdVerification;

  @NonNull
  public final LinearLayout llInputBox;

  /**
   * Like llIdVerification, this stores the nested binding built over the found view rather than
   * the view itself.
   */
  @NonNull
  public final DialogProcessingIdVerificationBinding llProcessingIdVerification;

  @NonNull
  public final LinearLayout llSumaryBox;

  @NonNull
  public final ProgressBar pbKyc;

  @NonNull
  public final TextView tvAmountFiatValue;

  @NonNull
  public final TextView tvPayToTitle;

  @NonNull
  public final TextView tvReceiveAddressError;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalFiatValue;

  @NonNull
  public final TextView tvTotalUnit;

  /**
   * Parameters arrive in the same order that bind resolves them, and the two nested ones are
   * already-built bindings.
   */
  private ViewP2pSendBinding(@NonNull LinearLayout rootView, @NonNull Button btnP2PNext,
      @NonNull Button btnP2PReset, @NonNull HunterDetectKeyboardEditText etAmount,
      @NonNull CopyableEditText etReceiveAddress, @NonNull FrameLayout flKycLayout,
      @NonNull ImageView ivQrcodeIcon, @NonNull DialogIdVerificationBinding llIdVerification,
      @NonNull LinearLayout llInputBox,
      @NonNull DialogProcessingIdVerificationBinding llProcessingIdVerification,
      @NonNull LinearLayout llSumaryBox, @NonNull ProgressBar pbKyc,
      @NonNull TextView tvAmountFiatValue, @NonNull TextView tvPayToTitle,
      @NonNull TextView tvReceiveAddressError, @NonNull TextView tvTotal,
      @NonNull TextView tvTotalFiatValue, @NonNull TextView tvTotalUnit) {
    this.rootView = rootView;
    this.btnP2PNext = btnP2PNext;
    this.btnP2PReset = btnP2PReset;
    this.etAmount = etAmount;
    this.etReceiveAddress = etReceiveAddress;
    this.flKycLayout = flKycLayout;
    this.ivQrcodeIcon = ivQrcodeIcon;
    this.llIdVerification = llIdVerification;
    this.llInputBox = llInputBox;
    this.llProcessingIdVerification = llProcessingIdVerification;
    this.llSumaryBox = llSumaryBox;
    this.pbKyc = pbKyc;
    this.tvAmountFiatValue = tvAmountFiatValue;
    this.tvPayToTitle = tvPayToTitle;
    this.tvReceiveAddressError = tvReceiveAddressError;
    this.tvTotal = tvTotal;
    this.tvTotalFiatValue = tvTotalFiatValue;
    this.tvTotalUnit = tvTotalUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewP2pSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewP2pSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // attachToRoot is false here so that the call returns the layout root, not the parent; bind
    // casts that root to LinearLayout, so passing the parent would break it.
    View root = inflater.inflate(R.layout.view_p2p_send, parent, false);
    // Attaching needs a non-null parent, because addView is called on it directly.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewP2pSendBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that failed to resolve.
    int id;
    // Each lookup stores its id first, so a break leaves id on the view that failed. For example,
    // if etAmount and tvTotal were both absent, the scan stops at etAmount and the message names
    // only that id, because the later lookups never run.
    missingId: {
      id = R.id.btnP2PNext;
      Button btnP2PNext = rootView.findViewById(id);
      if (btnP2PNext == null) {
        break missingId;
      }

      id = R.id.btnP2PReset;
      Button btnP2PReset = rootView.findViewById(id);
      if (btnP2PReset == null) {
        break missingId;
      }

      id = R.id.etAmount;
      HunterDetectKeyboardEditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etReceiveAddress;
      CopyableEditText etReceiveAddress = rootView.findViewById(id);
      if (etReceiveAddress == null) {
        break missingId;
      }

      id = R.id.flKycLayout;
      FrameLayout flKycLayout = rootView.findViewById(id);
      if (flKycLayout == null) {
        break missingId;
      }

      id = R.id.ivQrcodeIcon;
      ImageView ivQrcodeIcon = rootView.findViewById(id);
      if (ivQrcodeIcon == null) {
        break missingId;
      }

      id = R.id.llIdVerification;
      // Found as a plain View because only its presence is checked here; the typed access comes
      // from the nested bind on the next line.
      View llIdVerification = rootView.findViewById(id);
      if (llIdVerification == null) {
        break missingId;
      }
      // Built right after the null check and before the remaining lookups, so this nested binding
      // is created even if a later sibling is missing and bind then throws.
      DialogIdVerificationBinding binding_llIdVerification = DialogIdVerificationBinding.bind(llIdVerification);

      id = R.id.llInputBox;
      LinearLayout llInputBox = rootView.findViewById(id);
      if (llInputBox == null) {
        break missingId;
      }

      id = R.id.llProcessingIdVerification;
      View llProcessingIdVerification = rootView.findViewById(id);
      if (llProcessingIdVerification == null) {
        break missingId;
      }
      // Same pattern as llIdVerification: the found view goes to the nested binding's bind, and
      // only that result is kept.
      DialogProcessingIdVerificationBinding binding_llProcessingIdVerification = DialogProcessingIdVerificationBinding.bind(llProcessingIdVerification);

      id = R.id.llSumaryBox;
      LinearLayout llSumaryBox = rootView.findViewById(id);
      if (llSumaryBox == null) {
        break missingId;
      }

      id = R.id.pbKyc;
      ProgressBar pbKyc = rootView.findViewById(id);
      if (pbKyc == null) {
        break missingId;
      }

      id = R.id.tvAmountFiatValue;
      TextView tvAmountFiatValue = rootView.findViewById(id);
      if (tvAmountFiatValue == null) {
        break missingId;
      }

      id = R.id.tvPayToTitle;
      TextView tvPayToTitle = rootView.findViewById(id);
      if (tvPayToTitle == null) {
        break missingId;
      }

      id = R.id.tvReceiveAddressError;
      TextView tvReceiveAddressError = rootView.findViewById(id);
      if (tvReceiveAddressError == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalFiatValue;
      TextView tvTotalFiatValue = rootView.findViewById(id);
      if (tvTotalFiatValue == null) {
        break missingId;
      }

      id = R.id.tvTotalUnit;
      TextView tvTotalUnit = rootView.findViewById(id);
      if (tvTotalUnit == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException
      // here, after all the lookups have passed.
      return new ViewP2pSendBinding((LinearLayout) rootView, btnP2PNext, btnP2PReset, etAmount,
          etReceiveAddress, flKycLayout, ivQrcodeIcon, binding_llIdVerification, llInputBox,
          binding_llProcessingIdVerification, llSumaryBox, pbKyc, tvAmountFiatValue, tvPayToTitle,
          tvReceiveAddressError, tvTotal, tvTotalFiatValue, tvTotalUnit);
    }
    // getResourceName turns the numeric id back into its package:id/name form, so a missing
    // etAmount gives a message ending in id/etAmount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
