/*
 * Binds the views of the activity_kyc_result layout to typed, non-null fields. The inflate
 * overloads create the tree and pass the root to bind. bind finds seven children in order and
 * wraps the included toolbar in a LayoutNavToolbarBinding. It builds the binding or throws a
 * NullPointerException naming the first ID it could not find.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

public final class ActivityKycResultBinding implements ViewBinding {
  /**
   * Exposed through getRoot as the LinearLayout that heads the layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final ImageView ivChecking;

  @NonNull
  public final ImageView ivResultIcon;

  @NonNull
  public final LayoutNavToolbarBinding layoutToolbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvResultTitle;

  /**
   * Private, so instances exist only when bind has found every view.
   */
  private ActivityKycResultBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
      @NonNull ImageView ivChecking, @NonNull ImageView ivResultIcon,
      @NonNull LayoutNavToolbarBinding layoutToolbar, @NonNull Toolbar toolbar,
      @NonNull TextView tvMessage, @NonNull TextView tvResultTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivChecking = ivChecking;
    this.ivResultIcon = ivResultIcon;
    this.layoutToolbar = layoutToolbar;
    this.toolbar = toolbar;
    this.tvMessage = tvMessage;
    this.tvResultTitle = tvResultTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKycResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is neither attached nor given a container's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKycResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; when attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_kyc_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKycResultBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID for the error message.
    int id;
    // id is assigned before each search, so a break leaves it on the missing view; without
    // ivResultIcon, id ends at R.id.ivResultIcon and the toolbar and text views are never looked
    // up.
    missingId: {
      id = R.id.btnClose;
      Button btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ivChecking;
      ImageView ivChecking = rootView.findViewById(id);
      if (ivChecking == null) {
        break missingId;
      }

      id = R.id.ivResultIcon;
      ImageView ivResultIcon = rootView.findViewById(id);
      if (ivResultIcon == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Bound only once the included layout's view is known to be non-null.
      LayoutNavToolbarBinding binding_layoutToolbar = LayoutNavToolbarBinding.bind(layoutToolbar);

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvResultTitle;
      TextView tvResultTitle = rootView.findViewById(id);
      if (tvResultTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityKycResultBinding((LinearLayout) rootView, btnClose, ivChecking, ivResultIcon,
          binding_layoutToolbar, toolbar, tvMessage, tvResultTitle);
    }
    // Maps the numeric ID to its resource name, such as package:id/ivResultIcon, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
