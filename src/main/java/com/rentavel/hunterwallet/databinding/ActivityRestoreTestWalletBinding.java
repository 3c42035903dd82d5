/*
 * Gives typed, direct access to the RadioGroup and ScrollView of the activity_restore_test_wallet
 * layout, under a LinearLayout root. inflate builds the layout without attaching it, adds it to
 * the parent only on request, and calls bind, which checks both IDs in order and throws naming the
 * first one absent.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

public final class ActivityRestoreTestWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup rgWallets;

  @NonNull
  public final ScrollView svRoot;

  private ActivityRestoreTestWalletBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup rgWallets, @NonNull ScrollView svRoot) {
    this.rootView = rootView;
    this.rgWallets = rgWallets;
    this.svRoot = svRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRestoreTestWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRestoreTestWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_restore_test_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRestoreTestWalletBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // If rgWallets is missing, the break fires with id still R.id.rgWallets and svRoot is never
    // looked up. If only svRoot is missing, id was already moved to R.id.svRoot, so the message
    // names svRoot.
    missingId: {
      id = R.id.rgWallets;
      RadioGroup rgWallets = rootView.findViewById(id);
      if (rgWallets == null) {
        break missingId;
      }

      id = R.id.svRoot;
      ScrollView svRoot = rootView.findViewById(id);
      if (svRoot == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both IDs are
      // found.
      return new ActivityRestoreTestWalletBinding((LinearLayout) rootView, rgWallets, svRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
