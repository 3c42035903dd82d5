/*
 * Holds typed references to the views of the settings screen: a button, a list, two switches with
 * their labels, and an included navigation toolbar wrapped in its own binding. The inflate methods
 * load the layout and call bind, which can also be used on a root that is already inflated. bind
 * looks up seven views in a fixed order and builds the instance only when all are found. Otherwise
 * it throws a NullPointerException naming the first ID that was missing.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

/**
 * Fields are final and set once by the constructor, so they stay tied to the tree bind was given.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final LayoutNavToolbarBinding layoutToolbar;

  @NonNull
  public final RecyclerView rvSettingOptions;

  @NonNull
  public final Switch swPasswordLock;

  @NonNull
  public final Switch swRateAutoUpdate;

  @NonNull
  public final TextView tvPasswordLock;

  @NonNull
  public final TextView tvRateAutoUpdate;

  /**
   * Private, so bind is the only way to get an instance, and only after every lookup has
   * succeeded.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnSend,
      @NonNull LayoutNavToolbarBinding layoutToolbar, @NonNull RecyclerView rvSettingOptions,
      @NonNull Switch swPasswordLock, @NonNull Switch swRateAutoUpdate,
      @NonNull TextView tvPasswordLock, @NonNull TextView tvRateAutoUpdate) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.layoutToolbar = layoutToolbar;
    this.rvSettingOptions = rvSettingOptions;
    this.swPasswordLock = swPasswordLock;
    this.swRateAutoUpdate = swRateAutoUpdate;
    this.tvPasswordLock = tvPasswordLock;
    this.tvRateAutoUpdate = tvRateAutoUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the tree detached while parent supplies layout parameters;
    // addView attaches it only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out to the error code, and id, set before each search, identifies the
    // view that was not found.
    missingId: {
      id = R.id.btnSend;
      Button btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Binding the included toolbar checks that layout's own views and can throw before the
      // switches and text views here are looked up.
      LayoutNavToolbarBinding binding_layoutToolbar = LayoutNavToolbarBinding.bind(layoutToolbar);

      id = R.id.rvSettingOptions;
      RecyclerView rvSettingOptions = rootView.findViewById(id);
      if (rvSettingOptions == null) {
        break missingId;
      }

      id = R.id.swPasswordLock;
      Switch swPasswordLock = rootView.findViewById(id);
      if (swPasswordLock == null) {
        break missingId;
      }

      id = R.id.swRateAutoUpdate;
      Switch swRateAutoUpdate = rootView.findViewById(id);
      if (swRateAutoUpdate == null) {
        break missingId;
      }

      id = R.id.tvPasswordLock;
      TextView tvPasswordLock = rootView.findViewById(id);
      if (tvPasswordLock == null) {
        break missingId;
      }

      id = R.id.tvRateAutoUpdate;
      TextView tvRateAutoUpdate = rootView.findViewById(id);
      if (tvRateAutoUpdate == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups pass; a root of another type fails
      // here with a ClassCastException.
      return new ActivitySettingBinding((LinearLayout) rootView, btnSend, binding_layoutToolbar,
          rvSettingOptions, swPasswordLock, swRateAutoUpdate, tvPasswordLock, tvRateAutoUpdate);
    }
    // getResourceName gives the package:type/entry name for the failed ID, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
