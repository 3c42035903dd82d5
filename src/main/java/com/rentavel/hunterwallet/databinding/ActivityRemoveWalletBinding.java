/*
 * Inflates the activity_remove_wallet layout and resolves seven child views by id into public
 * final fields of an object that never changes: two images, three text views, a button and a
 * nested toolbar binding. Callers go through inflate or bind. bind performs the lookups in a fixed
 * order, builds the nested LayoutNavToolbarBinding from the included view, and throws
 * NullPointerException naming the first absent id. getRoot returns the LinearLayout the lookups
 * were run on.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

public final class ActivityRemoveWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRemoveWallet;

  @NonNull
  public final ImageView ivExclamationMark;

  @NonNull
  public final ImageView ivWalletIcon;

  @NonNull
  public final LayoutNavToolbarBinding layoutToolbar;

  @NonNull
  public final TextView tvRemoveHint1;

  @NonNull
  public final TextView tvRemoveHint2;

  @NonNull
  public final TextView tvWalletName;

  /**
   * Private, so every instance has passed the null checks in bind; the fields are assigned once
   * and never change.
   */
  private ActivityRemoveWalletBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnRemoveWallet, @NonNull ImageView ivExclamationMark,
      @NonNull ImageView ivWalletIcon, @NonNull LayoutNavToolbarBinding layoutToolbar,
      @NonNull TextView tvRemoveHint1, @NonNull TextView tvRemoveHint2,
      @NonNull TextView tvWalletName) {
    this.rootView = rootView;
    this.btnRemoveWallet = btnRemoveWallet;
    this.ivExclamationMark = ivExclamationMark;
    this.ivWalletIcon = ivWalletIcon;
    this.layoutToolbar = layoutToolbar;
    this.tvRemoveHint1 = tvRemoveHint1;
    this.tvRemoveHint2 = tvRemoveHint2;
    this.tvWalletName = tvWalletName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemoveWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attachment, so the
    // returned root is detached and has no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemoveWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout's root rather than
    // the parent, which bind needs. The view is then added to the parent by hand, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_remove_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here after attachment, the root stays added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRemoveWalletBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each check breaks out of this block on null, so lookups after the failing one are never
    // made.
    missingId: {
      id = R.id.btnRemoveWallet;
      Button btnRemoveWallet = rootView.findViewById(id);
      if (btnRemoveWallet == null) {
        break missingId;
      }

      id = R.id.ivExclamationMark;
      ImageView ivExclamationMark = rootView.findViewById(id);
      if (ivExclamationMark == null) {
        break missingId;
      }

      id = R.id.ivWalletIcon;
      ImageView ivWalletIcon = rootView.findViewById(id);
      if (ivWalletIcon == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Created as soon as its root is found, before tvRemoveHint1 and the later ids are looked
      // up.
      LayoutNavToolbarBinding binding_layoutToolbar = LayoutNavToolbarBinding.bind(layoutToolbar);

      id = R.id.tvRemoveHint1;
      TextView tvRemoveHint1 = rootView.findViewById(id);
      if (tvRemoveHint1 == null) {
        break missingId;
      }

      id = R.id.tvRemoveHint2;
      TextView tvRemoveHint2 = rootView.findViewById(id);
      if (tvRemoveHint2 == null) {
        break missingId;
      }

      id = R.id.tvWalletName;
      TextView tvWalletName = rootView.findViewById(id);
      if (tvWalletName == null) {
        break missingId;
      }

      // Constructed only when all seven lookups returned views; the root is cast to LinearLayout
      // at this point.
      return new ActivityRemoveWalletBinding((LinearLayout) rootView, btnRemoveWallet,
          ivExclamationMark, ivWalletIcon, binding_layoutToolbar, tvRemoveHint1, tvRemoveHint2,
          tvWalletName);
    }
    // The message carries the full resource name, such as com.rentavel.hunterwallet:id/tvWalletName
    // when the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
