/*
 * Binds the item_transaction_group layout, exposing three image views, a nested LinearLayout and
 * four text views as typed fields. inflate creates the view tree from the layout and passes it to
 * bind. bind checks each required child in turn and returns a fully populated instance, or throws
 * naming the first child it could not find. getRoot returns the LinearLayout that bind was given.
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

public final class ItemTransactionGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDirection;

  @NonNull
  public final ImageView ivDropDown;

  @NonNull
  public final ImageView ivStatusIcon;

  /**
   * This is a container inside the row, found by its own id; it is not the root layout.
   */
  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTransactionAmount;

  private ItemTransactionGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDirection, @NonNull ImageView ivDropDown,
      @NonNull ImageView ivStatusIcon, @NonNull LinearLayout llStatus,
      @NonNull TextView tvDirection, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvTransactionAmount) {
    this.rootView = rootView;
    this.ivDirection = ivDirection;
    this.ivDropDown = ivDropDown;
    this.ivStatusIcon = ivStatusIcon;
    this.llStatus = llStatus;
    this.tvDirection = tvDirection;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTransactionAmount = tvTransactionAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attachToParent is false, so the result is a standalone view with no
    // layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the real parent but attach false lets the inflater apply the parent's layout
    // params while leaving insertion to the explicit addView below. A null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.item_transaction_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionGroupBinding bind(@NonNull View rootView) {
    int id;
    // Any null result breaks to the shared error path below. id still holds the id of the view
    // that was just searched for.
    missingId: {
      id = R.id.ivDirection;
      ImageView ivDirection = rootView.findViewById(id);
      if (ivDirection == null) {
        break missingId;
      }

      id = R.id.ivDropDown;
      ImageView ivDropDown = rootView.findViewById(id);
      if (ivDropDown == null) {
        break missingId;
      }

      id = R.id.ivStatusIcon;
      ImageView ivStatusIcon = rootView.findViewById(id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      id = R.id.llStatus;
      // findViewById is typed by the assignment, so an llStatus id placed on a non-LinearLayout
      // view would fail with ClassCastException rather than return null.
      LinearLayout llStatus = rootView.findViewById(id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.tvDirection;
      TextView tvDirection = rootView.findViewById(id);
      if (tvDirection == null) {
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

      id = R.id.tvTransactionAmount;
      TextView tvTransactionAmount = rootView.findViewById(id);
      if (tvTransactionAmount == null) {
        break missingId;
      }

      // Constructed only when all eight children were found, which is what backs the NonNull
      // annotations on the fields.
      return new ItemTransactionGroupBinding((LinearLayout) rootView, ivDirection, ivDropDown,
          ivStatusIcon, llStatus, tvDirection, tvStatus, tvTime, tvTransactionAmount);
    }
    // Resolves the failing id to its resource name and reports it in a NullPointerException. The
    // order of lookups decides which id appears when more than one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
