/*
 * Binds the view_payment_pay layout: a LinearLayout root with a confirm button, an amount input, a
 * merchant token icon and name, an asset container, a loading spinner, a RecyclerView list and
 * several labels. inflate builds the tree and hands its root to bind. bind resolves ten children
 * by id in a fixed order and builds the holder, or turns the first null lookup into an exception
 * naming that id. vPaymentPay is the root itself, not a looked-up child.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;
import com.rentavel.hunterwallet.ui.edittext.HunterDetectKeyboardEditText;

public final class ViewPaymentPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final HunterDetectKeyboardEditText etPayAmount;

  @NonNull
  public final ImageView ivMerchantTokenIcon;

  @NonNull
  public final LinearLayout llPaymentAssets;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Typed as RecyclerView, so the element at this id in the layout must be a RecyclerView or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final RecyclerView rvCryptoCurrencyList;

  @NonNull
  public final TextView tvCoinAndTokenIsEmpty;

  @NonNull
  public final TextView tvCryptoCurrencyAmountTitle;

  @NonNull
  public final TextView tvMerchantTokenName;

  @NonNull
  public final TextView tvPaidIn;

  /**
   * Same object as rootView, obtained by casting the root in bind rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout vPaymentPay;

  /**
   * Only bind calls this, passing views already checked for null in the same order as the fields.
   */
  private ViewPaymentPayBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull HunterDetectKeyboardEditText etPayAmount, @NonNull ImageView ivMerchantTokenIcon,
      @NonNull LinearLayout llPaymentAssets, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvCryptoCurrencyList, @NonNull TextView tvCoinAndTokenIsEmpty,
      @NonNull TextView tvCryptoCurrencyAmountTitle, @NonNull TextView tvMerchantTokenName,
      @NonNull TextView tvPaidIn, @NonNull LinearLayout vPaymentPay) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etPayAmount = etPayAmount;
    this.ivMerchantTokenIcon = ivMerchantTokenIcon;
    this.llPaymentAssets = llPaymentAssets;
    this.pbLoading = pbLoading;
    this.rvCryptoCurrencyList = rvCryptoCurrencyList;
    this.tvCoinAndTokenIsEmpty = tvCoinAndTokenIsEmpty;
    this.tvCryptoCurrencyAmountTitle = tvCryptoCurrencyAmountTitle;
    this.tvMerchantTokenName = tvMerchantTokenName;
    this.tvPaidIn = tvPaidIn;
    this.vPaymentPay = vPaymentPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentPayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from XML are not turned into LayoutParams, so
    // use the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaymentPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // attachToRoot is false here so the call returns the layout root, not the parent; attaching is
    // done by addView below instead.
    View root = inflater.inflate(R.layout.view_payment_pay, parent, false);
    // Needs a non-null parent when true.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaymentPayBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that failed to resolve.
    int id;
    // The block ends in the success return, so reaching the code after it means some lookup broke
    // out. With btnConfirm present but etPayAmount absent, id is R.id.etPayAmount at the break.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.etPayAmount;
      HunterDetectKeyboardEditText etPayAmount = rootView.findViewById(id);
      if (etPayAmount == null) {
        break missingId;
      }

      id = R.id.ivMerchantTokenIcon;
      ImageView ivMerchantTokenIcon = rootView.findViewById(id);
      if (ivMerchantTokenIcon == null) {
        break missingId;
      }

      id = R.id.llPaymentAssets;
      LinearLayout llPaymentAssets = rootView.findViewById(id);
      if (llPaymentAssets == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rvCryptoCurrencyList;
      RecyclerView rvCryptoCurrencyList = rootView.findViewById(id);
      if (rvCryptoCurrencyList == null) {
        break missingId;
      }

      id = R.id.tvCoinAndTokenIsEmpty;
      TextView tvCoinAndTokenIsEmpty = rootView.findViewById(id);
      if (tvCoinAndTokenIsEmpty == null) {
        break missingId;
      }

      id = R.id.tvCryptoCurrencyAmountTitle;
      TextView tvCryptoCurrencyAmountTitle = rootView.findViewById(id);
      if (tvCryptoCurrencyAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvMerchantTokenName;
      TextView tvMerchantTokenName = rootView.findViewById(id);
      if (tvMerchantTokenName == null) {
        break missingId;
      }

      id = R.id.tvPaidIn;
      TextView tvPaidIn = rootView.findViewById(id);
      if (tvPaidIn == null) {
        break missingId;
      }

      // No id lookup for this field: the root is reused, and the cast throws ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout vPaymentPay = (LinearLayout) rootView;

      return new ViewPaymentPayBinding((LinearLayout) rootView, btnConfirm, etPayAmount,
          ivMerchantTokenIcon, llPaymentAssets, pbLoading, rvCryptoCurrencyList,
          tvCoinAndTokenIsEmpty, tvCryptoCurrencyAmountTitle, tvMerchantTokenName, tvPaidIn,
          vPaymentPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
