/*
 * Gives typed access to the views of the fragment_exchange layout, whose root is a RelativeLayout.
 * The two inflate overloads build the tree and pass its root to bind; bind can also be called on a
 * root inflated elsewhere. bind fetches thirty-five views by ID in a fixed order and also stores
 * the root as one more field. It builds the binding only if every lookup returns a view; otherwise
 * it throws with the name of the first ID not found. All references are final, so a binding stays
 * tied to the single view tree it was built from.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.rentavel.hunterwallet.R;
import com.rentavel.hunterwallet.app.ui.view.CircleProgress;

public final class FragmentExchangeBinding implements ViewBinding {
  /**
   * Same object as rlRoot, because bind passes the cast root for both. getRoot() and rlRoot
   * therefore always refer to one RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button btnSend;

  /**
   * CircleProgress is the app's own view class. bind accepts only a view of that class, or a
   * subclass of it, under this ID.
   */
  @NonNull
  public final CircleProgress cpPrice;

  @NonNull
  public final EditText etSendAmount;

  @NonNull
  public final ImageButton ibHistory;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final LinearLayout llExchangeType;

  @NonNull
  public final LinearLayout llFees;

  @NonNull
  public final LinearLayout llPercent;

  @NonNull
  public final LinearLayout llPercentText;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * percent1 to percent4 are held as plain View, so bind puts no class requirement on them beyond
   * View; only a null lookup result rejects them.
   */
  @NonNull
  public final View percent1;

  @NonNull
  public final View percent2;

  @NonNull
  public final View percent3;

  @NonNull
  public final View percent4;

  @NonNull
  public final RelativeLayout rlCoins;

  @NonNull
  public final RelativeLayout rlHeader;

  /**
   * Unlike rlCoins and rlHeader, rlRoot is not looked up by ID; bind fills it with the root view
   * itself.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final Spinner spCrypto;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountTitle;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCoinLeft;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPercent1;

  @NonNull
  public final TextView tvPercent2;

  @NonNull
  public final TextView tvPercent3;

  @NonNull
  public final TextView tvPercent4;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvReceiveAmount;

  @NonNull
  public final TextView tvSell;

  @NonNull
  public final TextView tvTerm;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. The constructor just stores them.
   */
  private FragmentExchangeBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull Button btnSend, @NonNull CircleProgress cpPrice, @NonNull EditText etSendAmount,
      @NonNull ImageButton ibHistory, @NonNull ImageView ivLeft, @NonNull LinearLayout llAmount,
      @NonNull LinearLayout llExchangeType, @NonNull LinearLayout llFees,
      @NonNull LinearLayout llPercent, @NonNull LinearLayout llPercentText,
      @NonNull ProgressBar pbLoading, @NonNull View percent1, @NonNull View percent2,
      @NonNull View percent3, @NonNull View percent4, @NonNull RelativeLayout rlCoins,
      @NonNull RelativeLayout rlHeader, @NonNull RelativeLayout rlRoot, @NonNull Spinner spCrypto,
      @NonNull TextView tvAmount, @NonNull TextView tvAmountTitle, @NonNull TextView tvBuy,
      @NonNull TextView tvCoinLeft, @NonNull TextView tvFee, @NonNull TextView tvLimit,
      @NonNull TextView tvName, @NonNull TextView tvPercent1, @NonNull TextView tvPercent2,
      @NonNull TextView tvPercent3, @NonNull TextView tvPercent4, @NonNull TextView tvRate,
      @NonNull TextView tvReceiveAmount, @NonNull TextView tvSell, @NonNull TextView tvTerm,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnSend = btnSend;
    this.cpPrice = cpPrice;
    this.etSendAmount = etSendAmount;
    this.ibHistory = ibHistory;
    this.ivLeft = ivLeft;
    this.llAmount = llAmount;
    this.llExchangeType = llExchangeType;
    this.llFees = llFees;
    this.llPercent = llPercent;
    this.llPercentText = llPercentText;
    this.pbLoading = pbLoading;
    this.percent1 = percent1;
    this.percent2 = percent2;
    this.percent3 = percent3;
    this.percent4 = percent4;
    this.rlCoins = rlCoins;
    this.rlHeader = rlHeader;
    this.rlRoot = rlRoot;
    this.spCrypto = spCrypto;
    this.tvAmount = tvAmount;
    this.tvAmountTitle = tvAmountTitle;
    this.tvBuy = tvBuy;
    this.tvCoinLeft = tvCoinLeft;
    this.tvFee = tvFee;
    this.tvLimit = tvLimit;
    this.tvName = tvName;
    this.tvPercent1 = tvPercent1;
    this.tvPercent2 = tvPercent2;
    this.tvPercent3 = tvPercent3;
    this.tvPercent4 = tvPercent4;
    this.tvRate = tvRate;
    this.tvReceiveAmount = tvReceiveAmount;
    this.tvSell = tvSell;
    this.tvTerm = tvTerm;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout given to bind, the same tree the public fields were found in. The
    // narrowed return type spares callers a cast.
    return rootView;
  }

  @NonNull
  public static FragmentExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): no container supplies layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater read layout params from the container while
    // still returning the layout's own root, which bind requires. Attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.fragment_exchange, parent, false);
    // With true, parent must be non-null because addView is called on it. The view is added before
    // bind runs, so a missing ID throws after the root is already inside the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the returned root whether or not it was attached, so the same ID checks apply
    // in both cases.
    return bind(root);
  }

  @NonNull
  public static FragmentExchangeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump with one break straight to the throw after it.
    // The only normal exit from the block is the return at its end.
    missingId: {
      // Lookups run in the same order as the field declarations, and that order decides which ID
      // is reported when several are absent.
      id = R.id.appbar;
      // findViewById is generic over View, so assigning its result to AppBarLayout adds a cast. A
      // view with this ID but of another class raises ClassCastException here, not the
      // missing-view error below.
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnSend;
      Button btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.cpPrice;
      CircleProgress cpPrice = rootView.findViewById(id);
      if (cpPrice == null) {
        break missingId;
      }

      id = R.id.etSendAmount;
      EditText etSendAmount = rootView.findViewById(id);
      if (etSendAmount == null) {
        break missingId;
      }

      id = R.id.ibHistory;
      ImageButton ibHistory = rootView.findViewById(id);
      if (ibHistory == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.llAmount;
      LinearLayout llAmount = rootView.findViewById(id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.llExchangeType;
      LinearLayout llExchangeType = rootView.findViewById(id);
      if (llExchangeType == null) {
        break missingId;
      }

      id = R.id.llFees;
      LinearLayout llFees = rootView.findViewById(id);
      if (llFees == null) {
        break missingId;
      }

      id = R.id.llPercent;
      LinearLayout llPercent = rootView.findViewById(id);
      if (llPercent == null) {
        break missingId;
      }

      id = R.id.llPercentText;
      LinearLayout llPercentText = rootView.findViewById(id);
      if (llPercentText == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.percent1;
      View percent1 = rootView.findViewById(id);
      if (percent1 == null) {
        break missingId;
      }

      id = R.id.percent2;
      View percent2 = rootView.findViewById(id);
      if (percent2 == null) {
        break missingId;
      }

      id = R.id.percent3;
      View percent3 = rootView.findViewById(id);
      if (percent3 == null) {
        break missingId;
      }

      id = R.id.percent4;
      View percent4 = rootView.findViewById(id);
      if (percent4 == null) {
        break missingId;
      }

      id = R.id.rlCoins;
      RelativeLayout rlCoins = rootView.findViewById(id);
      if (rlCoins == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = rootView.findViewById(id);
      if (rlHeader == null) {
        break missingId;
      }

      // No lookup here and id is not changed: the root itself becomes rlRoot. If the root is not a
      // RelativeLayout, this cast throws ClassCastException, but only after the eighteen lookups
      // above have succeeded.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.spCrypto;
      Spinner spCrypto = rootView.findViewById(id);
      if (spCrypto == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAmountTitle;
      TextView tvAmountTitle = rootView.findViewById(id);
      if (tvAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      TextView tvBuy = rootView.findViewById(id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvCoinLeft;
      TextView tvCoinLeft = rootView.findViewById(id);
      if (tvCoinLeft == null) {
        break missingId;
      }

      id = R.id.tvFee;
      TextView tvFee = rootView.findViewById(id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tvLimit;
      TextView tvLimit = rootView.findViewById(id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPercent1;
      TextView tvPercent1 = rootView.findViewById(id);
      if (tvPercent1 == null) {
        break missingId;
      }

      id = R.id.tvPercent2;
      TextView tvPercent2 = rootView.findViewById(id);
      if (tvPercent2 == null) {
        break missingId;
      }

      id = R.id.tvPercent3;
      TextView tvPercent3 = rootView.findViewById(id);
      if (tvPercent3 == null) {
        break missingId;
      }

      id = R.id.tvPercent4;
      TextView tvPercent4 = rootView.findViewById(id);
      if (tvPercent4 == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = rootView.findViewById(id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvReceiveAmount;
      TextView tvReceiveAmount = rootView.findViewById(id);
      if (tvReceiveAmount == null) {
        break missingId;
      }

      id = R.id.tvSell;
      TextView tvSell = rootView.findViewById(id);
      if (tvSell == null) {
        break missingId;
      }

      id = R.id.tvTerm;
      TextView tvTerm = rootView.findViewById(id);
      if (tvTerm == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // rlRoot is passed twice, once as the root and once for the public rlRoot field. The
      // argument order must match the constructor's parameter list exactly, because many arguments
      // share a type and a swap would still compile.
      return new FragmentExchangeBinding(rlRoot, appbar, btnSend, cpPrice, etSendAmount, ibHistory,
          ivLeft, llAmount, llExchangeType, llFees, llPercent, llPercentText, pbLoading, percent1,
          percent2, percent3, percent4, rlCoins, rlHeader, rlRoot, spCrypto, tvAmount,
          tvAmountTitle, tvBuy, tvCoinLeft, tvFee, tvLimit, tvName, tvPercent1, tvPercent2,
          tvPercent3, tvPercent4, tvRate, tvReceiveAmount, tvSell, tvTerm, tvToolbarTitle);
    }
    // Example: if every view up to tvRate is found but tvReceiveAmount is absent, id still holds
    // R.id.tvReceiveAmount. getResourceName then yields its full name for the message, and later
    // IDs such as tvSell are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent ID appears in the message; any other absent views after it go
    // unreported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
