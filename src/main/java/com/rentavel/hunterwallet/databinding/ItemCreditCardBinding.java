/*
 * Binds the R.layout.item_credit_card row, exposing six text views and its LinearLayout root. Both
 * inflate overloads route to bind, which resolves each required id under the root in a fixed
 * order. It either constructs the binding or throws a NullPointerException whose message carries
 * the resource name of the first absent view. The binding keeps no other state, and each field is
 * set once in the private constructor.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

public final class ItemCreditCardBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot can return the narrower type without a cast at the call site.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAccountBank;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvBankNum;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private; bind is the only caller and has already verified all six views.
   */
  private ItemCreditCardBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAccountBank,
      @NonNull TextView tvBankName, @NonNull TextView tvBankNum, @NonNull TextView tvDefault,
      @NonNull TextView tvName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.tvAccountBank = tvAccountBank;
    this.tvBankName = tvBankName;
    this.tvBankNum = tvBankNum;
    this.tvDefault = tvDefault;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment.
   */
  @NonNull
  public static ItemCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params to the inflated root without attaching it.
    View root = inflater.inflate(R.layout.item_credit_card, parent, false);
    // With attachToParent true, parent must not be null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreditCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step overwrites id before its lookup, so after a break it names exactly the view that
      // failed; with tvDefault missing, tvAccountBank, tvBankName and tvBankNum pass and the
      // message names tvDefault.
      id = R.id.tvAccountBank;
      TextView tvAccountBank = rootView.findViewById(id);
      if (tvAccountBank == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      TextView tvBankName = rootView.findViewById(id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tvBankNum;
      TextView tvBankNum = rootView.findViewById(id);
      if (tvBankNum == null) {
        break missingId;
      }

      id = R.id.tvDefault;
      TextView tvDefault = rootView.findViewById(id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ItemCreditCardBinding((LinearLayout) rootView, tvAccountBank, tvBankName,
          tvBankNum, tvDefault, tvName, tvStatus);
    }
    // getResourceName yields the package:type/entry form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
