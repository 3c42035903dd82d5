/*
 * Binds the loan creation layout, which holds amount inputs, a radio group, several labels and a
 * confirm button, to typed final fields. Inflating or binding an existing root both pass through
 * bind. bind finds each of fourteen views by id in a fixed order and throws on the first one that
 * is absent. Only then does it hand the views to the private constructor, so a built instance
 * holds no null fields.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

public final class ActivityLoanCreateBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming root to LinearLayout, so the layout must have
   * that type at its top.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etCoinAmount;

  /**
   * This field holds the binding object that bind builds around the included toolbar's root view,
   * not the view itself.
   */
  @NonNull
  public final LayoutNavToolbarBinding layoutToolbar;

  @NonNull
  public final LinearLayout llCreditCard;

  @NonNull
  public final LinearLayout llStep;

  @NonNull
  public final RadioGroup rgLTV;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvLegalCurrency;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvStaging;

  @NonNull
  public final TextView tvStep;

  private ActivityLoanCreateBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull EditText etAmount, @NonNull EditText etCoinAmount,
      @NonNull LayoutNavToolbarBinding layoutToolbar, @NonNull LinearLayout llCreditCard,
      @NonNull LinearLayout llStep, @NonNull RadioGroup rgLTV, @NonNull Toolbar toolbar,
      @NonNull TextView tvCoin, @NonNull TextView tvDay, @NonNull TextView tvLegalCurrency,
      @NonNull TextView tvRate, @NonNull TextView tvStaging, @NonNull TextView tvStep) {
    // Only bind calls this constructor, after every lookup has succeeded, which is what makes the
    // @NonNull marks on the fields hold.
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etAmount = etAmount;
    this.etCoinAmount = etCoinAmount;
    this.layoutToolbar = layoutToolbar;
    this.llCreditCard = llCreditCard;
    this.llStep = llStep;
    this.rgLTV = rgLTV;
    this.toolbar = toolbar;
    this.tvCoin = tvCoin;
    this.tvDay = tvDay;
    this.tvLegalCurrency = tvLegalCurrency;
    this.tvRate = tvRate;
    this.tvStaging = tvStaging;
    this.tvStep = tvStep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoanCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent; the resulting root is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoanCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that the inflater returns the layout root and not the parent;
    // attaching, when asked for, is done separately just below.
    View root = inflater.inflate(R.layout.activity_loan_create, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoanCreateBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing ends the lookup with its id.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      // findViewById searches rootView and its descendants and returns null when no view has the
      // id, which the check below turns into the error path.
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etCoinAmount;
      EditText etCoinAmount = rootView.findViewById(id);
      if (etCoinAmount == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The included toolbar's view is wrapped in its own binding only once it is known to be
      // non-null.
      LayoutNavToolbarBinding binding_layoutToolbar = LayoutNavToolbarBinding.bind(layoutToolbar);

      id = R.id.llCreditCard;
      LinearLayout llCreditCard = rootView.findViewById(id);
      if (llCreditCard == null) {
        break missingId;
      }

      id = R.id.llStep;
      LinearLayout llStep = rootView.findViewById(id);
      if (llStep == null) {
        break missingId;
      }

      id = R.id.rgLTV;
      RadioGroup rgLTV = rootView.findViewById(id);
      if (rgLTV == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView tvCoin = rootView.findViewById(id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvLegalCurrency;
      TextView tvLegalCurrency = rootView.findViewById(id);
      if (tvLegalCurrency == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = rootView.findViewById(id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvStaging;
      TextView tvStaging = rootView.findViewById(id);
      if (tvStaging == null) {
        break missingId;
      }

      id = R.id.tvStep;
      TextView tvStep = rootView.findViewById(id);
      if (tvStep == null) {
        break missingId;
      }

      // Reached only when all fourteen views were found; a root that is not a LinearLayout fails
      // here with ClassCastException.
      return new ActivityLoanCreateBinding((LinearLayout) rootView, btnConfirm, etAmount,
          etCoinAmount, binding_layoutToolbar, llCreditCard, llStep, rgLTV, toolbar, tvCoin, tvDay,
          tvLegalCurrency, tvRate, tvStaging, tvStep);
    }
    // id keeps the value of the failed lookup, e.g. R.id.rgLTV when the radio group is absent.
    // getResourceName turns it into a readable name for the message. If more than one view is
    // missing, only the first in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
