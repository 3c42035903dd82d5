/*
 * Gives typed, direct access to the views of the activity_reset_mobile_number layout. inflate
 * builds the layout without attaching it, adds it to the parent only on request, and hands the
 * root to bind. bind resolves each required ID under that root and throws on the first one absent.
 * Otherwise it passes the views to the private constructor, which keeps them in public final
 * fields for the binding's lifetime.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.rentavel.hunterwallet.R;

public final class ActivityResetMobileNumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final LinearLayout llMobileNumber;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvAreaNumber;

  @NonNull
  public final TextView tvMobileNumberTitle;

  @NonNull
  public final TextView tvSystemHint;

  @NonNull
  public final TextView tvTitle;

  /**
   * The argument order must match the call at the end of bind. The four TextView parameters sit
   * side by side, so swapping two would compile but bind the wrong text view.
   */
  private ActivityResetMobileNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull Button btnSend, @NonNull ImageButton ibBack,
      @NonNull LinearLayout llMobileNumber, @NonNull RelativeLayout rlHeader,
      @NonNull TextView tvAreaNumber, @NonNull TextView tvMobileNumberTitle,
      @NonNull TextView tvSystemHint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnSend = btnSend;
    this.ibBack = ibBack;
    this.llMobileNumber = llMobileNumber;
    this.rlHeader = rlHeader;
    this.tvAreaNumber = tvAreaNumber;
    this.tvMobileNumberTitle = tvMobileNumberTitle;
    this.tvSystemHint = tvSystemHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetMobileNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetMobileNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root, which bind needs;
    // attaching is done afterwards by hand.
    View root = inflater.inflate(R.layout.activity_reset_mobile_number, parent, false);
    // Requires a non-null parent when true; a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetMobileNumberBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // For example, with llMobileNumber absent, appbar, btnSend and ibBack are found, id becomes
    // R.id.llMobileNumber and the break fires. The exception names llMobileNumber, and rlHeader
    // and later IDs are never checked.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnSend;
      Button btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = rootView.findViewById(id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.llMobileNumber;
      LinearLayout llMobileNumber = rootView.findViewById(id);
      if (llMobileNumber == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = rootView.findViewById(id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tvAreaNumber;
      TextView tvAreaNumber = rootView.findViewById(id);
      if (tvAreaNumber == null) {
        break missingId;
      }

      id = R.id.tvMobileNumberTitle;
      TextView tvMobileNumberTitle = rootView.findViewById(id);
      if (tvMobileNumberTitle == null) {
        break missingId;
      }

      id = R.id.tvSystemHint;
      TextView tvSystemHint = rootView.findViewById(id);
      if (tvSystemHint == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a RelativeLayout passes all nine ID
      // checks and then throws ClassCastException rather than the missing-view exception.
      return new ActivityResetMobileNumberBinding((RelativeLayout) rootView, appbar, btnSend,
          ibBack, llMobileNumber, rlHeader, tvAreaNumber, tvMobileNumberTitle, tvSystemHint,
          tvTitle);
    }
    // Turns the failed numeric ID into its resource name so the message names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
