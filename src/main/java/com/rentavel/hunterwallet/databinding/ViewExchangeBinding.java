/*
 * Gives the exchange screen's layout one typed public field per view, so callers need not look
 * views up themselves. Both inflate overloads inflate the layout resource and pass the result to
 * bind. A caller with an existing tree can call bind directly. bind finds every child by ID and,
 * only when all are present, hands them to the private constructor. The constructor just stores
 * the references, so the binding holds no state beyond the views it was given and never reads or
 * changes their contents.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;
import com.rentavel.hunterwallet.ui.edittext.HunterDetectKeyboardEditText;

/**
 * Every field is final and set once in the constructor. A view exposed here needs a field, a
 * constructor parameter and assignment, a lookup in bind, and an argument in the same position in
 * bind's constructor call.
 */
public final class ViewExchangeBinding implements ViewBinding {
  /**
   * Root of the layout tree. It is kept private and reached through getRoot, which narrows the
   * ViewBinding return type to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnExchange;

  @NonNull
  public final Button btnMaximum;

  /**
   * The layout must declare this exact class, or a subclass, for this ID. If it does not, the
   * typed assignment in bind throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final HunterDetectKeyboardEditText etExchangeAmount;

  @NonNull
  public final LinearLayout llBuySell;

  @NonNull
  public final LinearLayout llCalculateResultLayout;

  @NonNull
  public final ProgressBar pbCalculating;

  @NonNull
  public final ProgressBar pbMaxLoading;

  @NonNull
  public final Spinner spBaseCryptoCurrency;

  @NonNull
  public final Spinner spMajorCryptoCurrency;

  @NonNull
  public final TextView tvAmountMaxRawValue;

  @NonNull
  public final TextView tvAmountTitle;

  @NonNull
  public final TextView tvBaseAvailableFiatValue;

  @NonNull
  public final TextView tvBaseAvailableRawValue;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvExchangeAmountFiatValue;

  @NonNull
  public final TextView tvExchangeAmountTitle;

  @NonNull
  public final TextView tvExchangeAmountValue;

  @NonNull
  public final TextView tvExchangeRateTitle;

  @NonNull
  public final TextView tvExchangeRateValue;

  @NonNull
  public final TextView tvLegalTerms;

  @NonNull
  public final TextView tvMajorAvailableFiatValue;

  @NonNull
  public final TextView tvMajorAvailableRawValue;

  @NonNull
  public final TextView tvMaximumTradeRawValue;

  @NonNull
  public final TextView tvPayDirection;

  @NonNull
  public final TextView tvSell;

  @NonNull
  public final TextView tvTotalFiaValueWithUnit;

  @NonNull
  public final TextView tvTotalTitle;

  @NonNull
  public final TextView tvTotalValueWithUnit;

  @NonNull
  public final TextView tvTransactionFeeFiatValue;

  @NonNull
  public final TextView tvTransactionFeeTitle;

  @NonNull
  public final TextView tvTransactionValueWithUnit;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. The body only copies references and does no checks of its own.
   */
  private ViewExchangeBinding(@NonNull ScrollView rootView, @NonNull Button btnExchange,
      @NonNull Button btnMaximum, @NonNull HunterDetectKeyboardEditText etExchangeAmount,
      @NonNull LinearLayout llBuySell, @NonNull LinearLayout llCalculateResultLayout,
      @NonNull ProgressBar pbCalculating, @NonNull ProgressBar pbMaxLoading,
      @NonNull Spinner spBaseCryptoCurrency, @NonNull Spinner spMajorCryptoCurrency,
      @NonNull TextView tvAmountMaxRawValue, @NonNull TextView tvAmountTitle,
      @NonNull TextView tvBaseAvailableFiatValue, @NonNull TextView tvBaseAvailableRawValue,
      @NonNull TextView tvBuy, @NonNull TextView tvExchangeAmountFiatValue,
      @NonNull TextView tvExchangeAmountTitle, @NonNull TextView tvExchangeAmountValue,
      @NonNull TextView tvExchangeRateTitle, @NonNull TextView tvExchangeRateValue,
      @NonNull TextView tvLegalTerms, @NonNull TextView tvMajorAvailableFiatValue,
      @NonNull TextView tvMajorAvailableRawValue, @NonNull TextView tvMaximumTradeRawValue,
      @NonNull TextView tvPayDirection, @NonNull TextView tvSell,
      @NonNull TextView tvTotalFiaValueWithUnit, @NonNull TextView tvTotalTitle,
      @NonNull TextView tvTotalValueWithUnit, @NonNull TextView tvTransactionFeeFiatValue,
      @NonNull TextView tvTransactionFeeTitle, @NonNull TextView tvTransactionValueWithUnit) {
    this.rootView = rootView;
    this.btnExchange = btnExchange;
    this.btnMaximum = btnMaximum;
    this.etExchangeAmount = etExchangeAmount;
    this.llBuySell = llBuySell;
    this.llCalculateResultLayout = llCalculateResultLayout;
    this.pbCalculating = pbCalculating;
    this.pbMaxLoading = pbMaxLoading;
    this.spBaseCryptoCurrency = spBaseCryptoCurrency;
    this.spMajorCryptoCurrency = spMajorCryptoCurrency;
    this.tvAmountMaxRawValue = tvAmountMaxRawValue;
    this.tvAmountTitle = tvAmountTitle;
    this.tvBaseAvailableFiatValue = tvBaseAvailableFiatValue;
    this.tvBaseAvailableRawValue = tvBaseAvailableRawValue;
    this.tvBuy = tvBuy;
    this.tvExchangeAmountFiatValue = tvExchangeAmountFiatValue;
    this.tvExchangeAmountTitle = tvExchangeAmountTitle;
    this.tvExchangeAmountValue = tvExchangeAmountValue;
    this.tvExchangeRateTitle = tvExchangeRateTitle;
    this.tvExchangeRateValue = tvExchangeRateValue;
    this.tvLegalTerms = tvLegalTerms;
    this.tvMajorAvailableFiatValue = tvMajorAvailableFiatValue;
    this.tvMajorAvailableRawValue = tvMajorAvailableRawValue;
    this.tvMaximumTradeRawValue = tvMaximumTradeRawValue;
    this.tvPayDirection = tvPayDirection;
    this.tvSell = tvSell;
    this.tvTotalFiaValueWithUnit = tvTotalFiaValueWithUnit;
    this.tvTotalTitle = tvTotalTitle;
    this.tvTotalValueWithUnit = tvTotalValueWithUnit;
    this.tvTransactionFeeFiatValue = tvTransactionFeeFiatValue;
    this.tvTransactionFeeTitle = tvTransactionFeeTitle;
    this.tvTransactionValueWithUnit = tvTransactionValueWithUnit;
  }

  /**
   * Returns the same ScrollView that bind received. When inflating without attaching, this is the
   * view the caller adds to a parent.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent, LayoutInflater does not
   * turn the root element's layout_ attributes into layout parameters, so the caller supplies them
   * when adding the root.
   */
  @NonNull
  public static ViewExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only so the root gets layout parameters that suit it.
   * Attaching is done separately below, so a true attachToParent with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static ViewExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. With true, LayoutInflater returns the parent instead of the layout
    // root, and bind would search from the wrong view and fail its ScrollView cast.
    View root = inflater.inflate(R.layout.view_exchange, parent, false);
    // The root is added before bind runs, so if a view is missing the exception is thrown after
    // the tree is already a child of the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child in field order and stops at the first one that is absent.
   * findViewById also checks rootView itself, and its generic return is assigned straight to typed
   * locals. rootView must be the layout's ScrollView; only the cast at the end checks this.
   */
  @NonNull
  public static ViewExchangeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block gives all the lookups one shared exit. A break skips the constructor call
    // and falls through to the error path, with id still holding the ID that failed.
    missingId: {
      // id is set before each lookup so the error names the exact view. For example, if
      // btnExchange and btnMaximum are found but etExchangeAmount is null, the break leaves id
      // equal to R.id.etExchangeAmount, and only that name is reported.
      id = R.id.btnExchange;
      Button btnExchange = rootView.findViewById(id);
      if (btnExchange == null) {
        break missingId;
      }

      id = R.id.btnMaximum;
      Button btnMaximum = rootView.findViewById(id);
      if (btnMaximum == null) {
        break missingId;
      }

      id = R.id.etExchangeAmount;
      HunterDetectKeyboardEditText etExchangeAmount = rootView.findViewById(id);
      if (etExchangeAmount == null) {
        break missingId;
      }

      id = R.id.llBuySell;
      LinearLayout llBuySell = rootView.findViewById(id);
      if (llBuySell == null) {
        break missingId;
      }

      id = R.id.llCalculateResultLayout;
      LinearLayout llCalculateResultLayout = rootView.findViewById(id);
      if (llCalculateResultLayout == null) {
        break missingId;
      }

      id = R.id.pbCalculating;
      ProgressBar pbCalculating = rootView.findViewById(id);
      if (pbCalculating == null) {
        break missingId;
      }

      id = R.id.pbMaxLoading;
      ProgressBar pbMaxLoading = rootView.findViewById(id);
      if (pbMaxLoading == null) {
        break missingId;
      }

      id = R.id.spBaseCryptoCurrency;
      Spinner spBaseCryptoCurrency = rootView.findViewById(id);
      if (spBaseCryptoCurrency == null) {
        break missingId;
      }

      id = R.id.spMajorCryptoCurrency;
      Spinner spMajorCryptoCurrency = rootView.findViewById(id);
      if (spMajorCryptoCurrency == null) {
        break missingId;
      }

      id = R.id.tvAmountMaxRawValue;
      TextView tvAmountMaxRawValue = rootView.findViewById(id);
      if (tvAmountMaxRawValue == null) {
        break missingId;
      }

      id = R.id.tvAmountTitle;
      TextView tvAmountTitle = rootView.findViewById(id);
      if (tvAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvBaseAvailableFiatValue;
      TextView tvBaseAvailableFiatValue = rootView.findViewById(id);
      if (tvBaseAvailableFiatValue == null) {
        break missingId;
      }

      id = R.id.tvBaseAvailableRawValue;
      TextView tvBaseAvailableRawValue = rootView.findViewById(id);
      if (tvBaseAvailableRawValue == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      TextView tvBuy = rootView.findViewById(id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvExchangeAmountFiatValue;
      TextView tvExchangeAmountFiatValue = rootView.findViewById(id);
      if (tvExchangeAmountFiatValue == null) {
        break missingId;
      }

      id = R.id.tvExchangeAmountTitle;
      TextView tvExchangeAmountTitle = rootView.findViewById(id);
      if (tvExchangeAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvExchangeAmountValue;
      TextView tvExchangeAmountValue = rootView.findViewById(id);
      if (tvExchangeAmountValue == null) {
        break missingId;
      }

      id = R.id.tvExchangeRateTitle;
      TextView tvExchangeRateTitle = rootView.findViewById(id);
      if (tvExchangeRateTitle == null) {
        break missingId;
      }

      id = R.id.tvExchangeRateValue;
      TextView tvExchangeRateValue = rootView.findViewById(id);
      if (tvExchangeRateValue == null) {
        break missingId;
      }

      id = R.id.tvLegalTerms;
      TextView tvLegalTerms = rootView.findViewById(id);
      if (tvLegalTerms == null) {
        break missingId;
      }

      id = R.id.tvMajorAvailableFiatValue;
      TextView tvMajorAvailableFiatValue = rootView.findViewById(id);
      if (tvMajorAvailableFiatValue == null) {
        break missingId;
      }

      id = R.id.tvMajorAvailableRawValue;
      TextView tvMajorAvailableRawValue = rootView.findViewById(id);
      if (tvMajorAvailableRawValue == null) {
        break missingId;
      }

      id = R.id.tvMaximumTradeRawValue;
      TextView tvMaximumTradeRawValue = rootView.findViewById(id);
      if (tvMaximumTradeRawValue == null) {
        break missingId;
      }

      id = R.id.tvPayDirection;
      TextView tvPayDirection = rootView.findViewById(id);
      if (tvPayDirection == null) {
        break missingId;
      }

      id = R.id.tvSell;
      TextView tvSell = rootView.findViewById(id);
      if (tvSell == null) {
        break missingId;
      }

      id = R.id.tvTotalFiaValueWithUnit;
      TextView tvTotalFiaValueWithUnit = rootView.findViewById(id);
      if (tvTotalFiaValueWithUnit == null) {
        break missingId;
      }

      id = R.id.tvTotalTitle;
      TextView tvTotalTitle = rootView.findViewById(id);
      if (tvTotalTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalValueWithUnit;
      TextView tvTotalValueWithUnit = rootView.findViewById(id);
      if (tvTotalValueWithUnit == null) {
        break missingId;
      }

      id = R.id.tvTransactionFeeFiatValue;
      TextView tvTransactionFeeFiatValue = rootView.findViewById(id);
      if (tvTransactionFeeFiatValue == null) {
        break missingId;
      }

      id = R.id.tvTransactionFeeTitle;
      TextView tvTransactionFeeTitle = rootView.findViewById(id);
      if (tvTransactionFeeTitle == null) {
        break missingId;
      }

      id = R.id.tvTransactionValueWithUnit;
      TextView tvTransactionValueWithUnit = rootView.findViewById(id);
      if (tvTransactionValueWithUnit == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The ScrollView cast throws
      // ClassCastException if bind was given a child view or another layout's root. Many
      // neighbouring arguments share the TextView type, so swapping two would still compile but
      // wire fields to the wrong views.
      return new ViewExchangeBinding((ScrollView) rootView, btnExchange, btnMaximum,
          etExchangeAmount, llBuySell, llCalculateResultLayout, pbCalculating, pbMaxLoading,
          spBaseCryptoCurrency, spMajorCryptoCurrency, tvAmountMaxRawValue, tvAmountTitle,
          tvBaseAvailableFiatValue, tvBaseAvailableRawValue, tvBuy, tvExchangeAmountFiatValue,
          tvExchangeAmountTitle, tvExchangeAmountValue, tvExchangeRateTitle, tvExchangeRateValue,
          tvLegalTerms, tvMajorAvailableFiatValue, tvMajorAvailableRawValue, tvMaximumTradeRawValue,
          tvPayDirection, tvSell, tvTotalFiaValueWithUnit, tvTotalTitle, tvTotalValueWithUnit,
          tvTransactionFeeFiatValue, tvTransactionFeeTitle, tvTransactionValueWithUnit);
    }
    // getResourceName turns the numeric ID into its full package, type and entry name for a
    // readable message. It throws Resources.NotFoundException if those resources do not know the
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never gets a partly bound object. The
    // local reuses the label's spelling, which Java allows because labels and variables are
    // separate namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
