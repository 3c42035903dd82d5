/*
 * Wraps the view_deposit layout, whose root is a LinearLayout, and exposes 19 of its child views
 * (buttons, an amount field, icons, a chain RadioGroup, a crypto Spinner, address and tip texts,
 * and a QR code container) as final fields. Both inflate methods load the layout, optionally
 * attach it to a parent, and pass the root to bind. bind looks up each child by id in a fixed
 * order and fails on the first missing one, so a returned binding never holds a null field. The
 * fields are set once in the constructor and never reassigned.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;
import com.rentavel.hunterwallet.ui.edittext.DetectKeyboardEditText;

/**
 * View deposit UI
 */
public final class ViewDepositBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout; getRoot returns it so callers can add the whole
   * layout to a container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDeposit;

  @NonNull
  public final Button btnGetAddress;

  /**
   * Declared as DetectKeyboardEditText, so the view carrying this id must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DetectKeyboardEditText etDepositAmount;

  @NonNull
  public final ImageView ivCopyAddress;

  @NonNull
  public final ImageView ivDepositAmountIcon;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivQrcodeIcon;

  @NonNull
  public final LinearLayout llAddressText;

  @NonNull
  public final LinearLayout llInputBox;

  @NonNull
  public final LinearLayout llLoadingAddress;

  @NonNull
  public final RadioGroup rgChain;

  @NonNull
  public final Spinner spCrypto;

  @NonNull
  public final TextView tvAmountFiatValue;

  @NonNull
  public final TextView tvBuyWithCreditCard;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvHunterPublicAddress;

  @NonNull
  public final TextView tvTipsAll;

  @NonNull
  public final TextView tvTipsUSDT;

  @NonNull
  public final RelativeLayout vQRCodeLayout;

  /**
   * Takes the root plus the 19 child views in the order bind finds them. It is private, so each
   * instance comes from bind after every argument has been checked non-null.
   */
  private ViewDepositBinding(@NonNull LinearLayout rootView, @NonNull Button btnDeposit,
      @NonNull Button btnGetAddress, @NonNull DetectKeyboardEditText etDepositAmount,
      @NonNull ImageView ivCopyAddress, @NonNull ImageView ivDepositAmountIcon,
      @NonNull ImageView ivLogo, @NonNull ImageView ivQrcodeIcon,
      @NonNull LinearLayout llAddressText, @NonNull LinearLayout llInputBox,
      @NonNull LinearLayout llLoadingAddress, @NonNull RadioGroup rgChain,
      @NonNull Spinner spCrypto, @NonNull TextView tvAmountFiatValue,
      @NonNull TextView tvBuyWithCreditCard, @NonNull TextView tvHint,
      @NonNull TextView tvHunterPublicAddress, @NonNull TextView tvTipsAll,
      @NonNull TextView tvTipsUSDT, @NonNull RelativeLayout vQRCodeLayout) {
    this.rootView = rootView;
    this.btnDeposit = btnDeposit;
    this.btnGetAddress = btnGetAddress;
    this.etDepositAmount = etDepositAmount;
    this.ivCopyAddress = ivCopyAddress;
    this.ivDepositAmountIcon = ivDepositAmountIcon;
    this.ivLogo = ivLogo;
    this.ivQrcodeIcon = ivQrcodeIcon;
    this.llAddressText = llAddressText;
    this.llInputBox = llInputBox;
    this.llLoadingAddress = llLoadingAddress;
    this.rgChain = rgChain;
    this.spCrypto = spCrypto;
    this.tvAmountFiatValue = tvAmountFiatValue;
    this.tvBuyWithCreditCard = tvBuyWithCreditCard;
    this.tvHint = tvHint;
    this.tvHunterPublicAddress = tvHunterPublicAddress;
    this.tvTipsAll = tvTipsAll;
    this.tvTipsUSDT = tvTipsUSDT;
    this.vQRCodeLayout = vQRCodeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's own layout attributes get no container to resolve
    // against, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params matching it; attachToRoot
    // stays false and attaching is done by hand below. With attachToParent true and a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDepositBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each id is assigned before its lookup, so after a break it still names the view that failed.
    // findViewById searches the root and all its descendants. Example: if btnDeposit and
    // btnGetAddress are found but etDepositAmount is absent, id holds R.id.etDepositAmount when
    // the block is left, and no later view is looked up.
    missingId: {
      id = R.id.btnDeposit;
      Button btnDeposit = rootView.findViewById(id);
      if (btnDeposit == null) {
        break missingId;
      }

      id = R.id.btnGetAddress;
      Button btnGetAddress = rootView.findViewById(id);
      if (btnGetAddress == null) {
        break missingId;
      }

      id = R.id.etDepositAmount;
      DetectKeyboardEditText etDepositAmount = rootView.findViewById(id);
      if (etDepositAmount == null) {
        break missingId;
      }

      id = R.id.ivCopyAddress;
      ImageView ivCopyAddress = rootView.findViewById(id);
      if (ivCopyAddress == null) {
        break missingId;
      }

      id = R.id.ivDepositAmountIcon;
      ImageView ivDepositAmountIcon = rootView.findViewById(id);
      if (ivDepositAmountIcon == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivQrcodeIcon;
      ImageView ivQrcodeIcon = rootView.findViewById(id);
      if (ivQrcodeIcon == null) {
        break missingId;
      }

      id = R.id.llAddressText;
      LinearLayout llAddressText = rootView.findViewById(id);
      if (llAddressText == null) {
        break missingId;
      }

      id = R.id.llInputBox;
      LinearLayout llInputBox = rootView.findViewById(id);
      if (llInputBox == null) {
        break missingId;
      }

      id = R.id.llLoadingAddress;
      LinearLayout llLoadingAddress = rootView.findViewById(id);
      if (llLoadingAddress == null) {
        break missingId;
      }

      id = R.id.rgChain;
      RadioGroup rgChain = rootView.findViewById(id);
      if (rgChain == null) {
        break missingId;
      }

      id = R.id.spCrypto;
      Spinner spCrypto = rootView.findViewById(id);
      if (spCrypto == null) {
        break missingId;
      }

      id = R.id.tvAmountFiatValue;
      TextView tvAmountFiatValue = rootView.findViewById(id);
      if (tvAmountFiatValue == null) {
        break missingId;
      }

      id = R.id.tvBuyWithCreditCard;
      TextView tvBuyWithCreditCard = rootView.findViewById(id);
      if (tvBuyWithCreditCard == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvHunterPublicAddress;
      TextView tvHunterPublicAddress = rootView.findViewById(id);
      if (tvHunterPublicAddress == null) {
        break missingId;
      }

      id = R.id.tvTipsAll;
      TextView tvTipsAll = rootView.findViewById(id);
      if (tvTipsAll == null) {
        break missingId;
      }

      id = R.id.tvTipsUSDT;
      TextView tvTipsUSDT = rootView.findViewById(id);
      if (tvTipsUSDT == null) {
        break missingId;
      }

      id = R.id.vQRCodeLayout;
      RelativeLayout vQRCodeLayout = rootView.findViewById(id);
      if (vQRCodeLayout == null) {
        break missingId;
      }

      // Reached only after all 19 lookups succeed. The cast requires the root to be a
      // LinearLayout; any other root type throws ClassCastException here instead of the
      // missing-view error.
      return new ViewDepositBinding((LinearLayout) rootView, btnDeposit, btnGetAddress,
          etDepositAmount, ivCopyAddress, ivDepositAmountIcon, ivLogo, ivQrcodeIcon, llAddressText,
          llInputBox, llLoadingAddress, rgChain, spCrypto, tvAmountFiatValue, tvBuyWithCreditCard,
          tvHint, tvHunterPublicAddress, tvTipsAll, tvTipsUSDT, vQRCodeLayout);
    }
    // getResourceName turns the numeric id into its full resource name for the message, so the
    // failure is a NullPointerException naming the first absent view rather than a binding with a
    // null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
