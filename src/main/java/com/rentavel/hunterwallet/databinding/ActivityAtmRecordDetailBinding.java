/*
 * Holds references to the views of the ATM record detail layout: an order code image, three linear
 * sections, three text views, the toolbar and the included toolbar layout. Either inflate overload
 * turns R.layout.activity_atm_record_detail into a view tree and calls bind, which searches the
 * root for each child by ID. bind calls the private constructor only after all nine lookups
 * succeed, so every public field of a returned binding holds a found view.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

public final class ActivityAtmRecordDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOrderCode;

  /**
   * A nested binding built from the included toolbar view, giving field access to the views inside
   * it.
   */
  @NonNull
  public final LayoutNavToolbarBinding layoutToolbar;

  @NonNull
  public final LinearLayout llCodeArea;

  @NonNull
  public final LinearLayout llOrderInfo;

  @NonNull
  public final LinearLayout llRefundInfo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCodeTitle;

  @NonNull
  public final TextView tvOrderInfo;

  @NonNull
  public final TextView tvRefundInfo;

  /**
   * Callers get instances only through bind or inflate, and the arguments arrive already checked
   * for null.
   */
  private ActivityAtmRecordDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivOrderCode, @NonNull LayoutNavToolbarBinding layoutToolbar,
      @NonNull LinearLayout llCodeArea, @NonNull LinearLayout llOrderInfo,
      @NonNull LinearLayout llRefundInfo, @NonNull Toolbar toolbar, @NonNull TextView tvCodeTitle,
      @NonNull TextView tvOrderInfo, @NonNull TextView tvRefundInfo) {
    this.rootView = rootView;
    this.ivOrderCode = ivOrderCode;
    this.layoutToolbar = layoutToolbar;
    this.llCodeArea = llCodeArea;
    this.llOrderInfo = llOrderInfo;
    this.llRefundInfo = llRefundInfo;
    this.toolbar = toolbar;
    this.tvCodeTitle = tvCodeTitle;
    this.tvOrderInfo = tvOrderInfo;
    this.tvRefundInfo = tvRefundInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAtmRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAtmRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params while attaching is held off here. The root is added to
    // parent just below only on request, and parent must then not be null.
    View root = inflater.inflate(R.layout.activity_atm_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAtmRecordDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A labeled block stands in for nine nested ifs: a null lookup breaks out and skips the
    // return, and id keeps the value of the failed search. With llOrderInfo and tvRefundInfo both
    // absent, llOrderInfo is reported, since it is searched first.
    missingId: {
      id = R.id.ivOrderCode;
      ImageView ivOrderCode = rootView.findViewById(id);
      if (ivOrderCode == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      LayoutNavToolbarBinding binding_layoutToolbar = LayoutNavToolbarBinding.bind(layoutToolbar);

      id = R.id.llCodeArea;
      LinearLayout llCodeArea = rootView.findViewById(id);
      if (llCodeArea == null) {
        break missingId;
      }

      id = R.id.llOrderInfo;
      LinearLayout llOrderInfo = rootView.findViewById(id);
      if (llOrderInfo == null) {
        break missingId;
      }

      id = R.id.llRefundInfo;
      LinearLayout llRefundInfo = rootView.findViewById(id);
      if (llRefundInfo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCodeTitle;
      TextView tvCodeTitle = rootView.findViewById(id);
      if (tvCodeTitle == null) {
        break missingId;
      }

      id = R.id.tvOrderInfo;
      TextView tvOrderInfo = rootView.findViewById(id);
      if (tvOrderInfo == null) {
        break missingId;
      }

      id = R.id.tvRefundInfo;
      TextView tvRefundInfo = rootView.findViewById(id);
      if (tvRefundInfo == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; otherwise bind fails with
      // ClassCastException even though every child was found.
      return new ActivityAtmRecordDetailBinding((LinearLayout) rootView, ivOrderCode,
          binding_layoutToolbar, llCodeArea, llOrderInfo, llRefundInfo, toolbar, tvCodeTitle,
          tvOrderInfo, tvRefundInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
