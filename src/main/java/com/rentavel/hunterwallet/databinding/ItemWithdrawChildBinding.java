/*
 * Wraps the item_withdraw_child layout, whose only required child is the tvToAddress text view.
 * inflate builds the view and delegates to bind. bind either returns an instance holding the root
 * LinearLayout and that view or throws naming the missing id.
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

public final class ItemWithdrawChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvToAddress;

  private ItemWithdrawChildBinding(@NonNull LinearLayout rootView, @NonNull TextView tvToAddress) {
    this.rootView = rootView;
    this.tvToAddress = tvToAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself; addView below attaches it only when
    // asked, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.item_withdraw_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawChildBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break from this block always means tvToAddress was not found.
    missingId: {
      id = R.id.tvToAddress;
      TextView tvToAddress = rootView.findViewById(id);
      if (tvToAddress == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemWithdrawChildBinding((LinearLayout) rootView, tvToAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
