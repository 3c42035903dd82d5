/*
 * Wraps the LinearLayout root of the item_deposit_child layout with its three TextViews so callers
 * read them as fields. Both inflate overloads build the tree and pass it to bind. bind also
 * accepts a tree inflated elsewhere, finds each child by id, and only then constructs the object.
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

public final class ItemDepositChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFromAddress;

  @NonNull
  public final TextView tvToAddress;

  @NonNull
  public final TextView tvTxId;

  private ItemDepositChildBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFromAddress,
      @NonNull TextView tvToAddress, @NonNull TextView tvTxId) {
    this.rootView = rootView;
    this.tvFromAddress = tvFromAddress;
    this.tvToAddress = tvToAddress;
    this.tvTxId = tvTxId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepositChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepositChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply the root's layout parameters without attaching it.
    // The addView below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_deposit_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepositChildBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // A null lookup breaks out to the throw with id still holding the id that failed. For example,
    // if tvToAddress is missing, the message names its resource and tvTxId is never looked up.
    missingId: {
      id = R.id.tvFromAddress;
      TextView tvFromAddress = rootView.findViewById(id);
      if (tvFromAddress == null) {
        break missingId;
      }

      id = R.id.tvToAddress;
      TextView tvToAddress = rootView.findViewById(id);
      if (tvToAddress == null) {
        break missingId;
      }

      id = R.id.tvTxId;
      TextView tvTxId = rootView.findViewById(id);
      if (tvTxId == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemDepositChildBinding((LinearLayout) rootView, tvFromAddress, tvToAddress,
          tvTxId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
