/*
 * Binds popup_switch_wallet, a ScrollView root containing the RadioGroup rgWallets. inflate builds
 * the view tree and calls bind, which finds the RadioGroup by id and wraps it with the root. The
 * only failure besides a wrong root type is that single missing id.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

public final class PopupSwitchWalletBinding implements ViewBinding {
  /**
   * Typed ScrollView, unlike the LinearLayout roots of the toolbar bindings, so getRoot returns a
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RadioGroup rgWallets;

  private PopupSwitchWalletBinding(@NonNull ScrollView rootView, @NonNull RadioGroup rgWallets) {
    this.rootView = rootView;
    this.rgWallets = rgWallets;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSwitchWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSwitchWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that addView below is the only attach step; it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_switch_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSwitchWalletBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    // With a single lookup, a missing RadioGroup always reports R.id.rgWallets.
    missingId: {
      id = R.id.rgWallets;
      RadioGroup rgWallets = rootView.findViewById(id);
      if (rgWallets == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ScrollView.
      return new PopupSwitchWalletBinding((ScrollView) rootView, rgWallets);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
