/*
 * Holds typed references to the views of the item_withdrawal_history_group layout: two images and
 * four text views under a LinearLayout root. A caller obtains an instance from inflate, which
 * creates the views and forwards the root, or from bind on an already inflated view. bind resolves
 * each child by id, constructing the binding once all are found. It throws at the first id it
 * cannot resolve.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

public final class ItemWithdrawalHistoryGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCryptoIcon;

  @NonNull
  public final ImageView ivDropDown;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCryptoId;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private ItemWithdrawalHistoryGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCryptoIcon, @NonNull ImageView ivDropDown, @NonNull TextView tvAmount,
      @NonNull TextView tvCryptoId, @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivCryptoIcon = ivCryptoIcon;
    this.ivDropDown = ivDropDown;
    this.tvAmount = tvAmount;
    this.tvCryptoId = tvCryptoId;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawalHistoryGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawalHistoryGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled manually after inflation instead of by the inflater, and calling
    // it with a null parent and true throws at addView.
    View root = inflater.inflate(R.layout.item_withdrawal_history_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawalHistoryGroupBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one shared exit for all lookups. Because id is set just before each
    // search, the exit knows which child was absent.
    missingId: {
      id = R.id.ivCryptoIcon;
      ImageView ivCryptoIcon = rootView.findViewById(id);
      if (ivCryptoIcon == null) {
        break missingId;
      }

      id = R.id.ivDropDown;
      ImageView ivDropDown = rootView.findViewById(id);
      if (ivDropDown == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCryptoId;
      TextView tvCryptoId = rootView.findViewById(id);
      if (tvCryptoId == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Only reached when all six lookups returned views; a non-LinearLayout root fails this cast.
      return new ItemWithdrawalHistoryGroupBinding((LinearLayout) rootView, ivCryptoIcon, ivDropDown,
          tvAmount, tvCryptoId, tvStatus, tvTime);
    }
    // Converts the failing id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
