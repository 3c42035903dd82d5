/*
 * Binds the NFT record screen layout, rooted at a LinearLayout, to typed fields for an app bar,
 * header, back button, toolbar title, a TabLayout and a ViewPager. inflate builds the tree from
 * R.layout.activity_nft_record and hands it to bind, which checks and casts each child view once.
 * The private constructor only stores what bind found.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.rentavel.hunterwallet.R;

public final class ActivityNftRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final RelativeLayout rlHeader;

  /**
   * A TabLayout. This class only holds it and does not connect it to vpRecord.
   */
  @NonNull
  public final TabLayout tbRecord;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final ViewPager vpRecord;

  /**
   * Only bind calls this, after every argument has been checked for null.
   */
  private ActivityNftRecordBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageButton ibBack, @NonNull RelativeLayout rlHeader, @NonNull TabLayout tbRecord,
      @NonNull TextView tvToolbarTitle, @NonNull ViewPager vpRecord) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.ibBack = ibBack;
    this.rlHeader = rlHeader;
    this.tbRecord = tbRecord;
    this.tvToolbarTitle = tvToolbarTitle;
    this.vpRecord = vpRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNftRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent only when attachToParent is true. In
   * that case parent must be non-null.
   */
  @NonNull
  public static ActivityNftRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_nft_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the six required views in a fixed order and throws on the first missing one.
   */
  @NonNull
  public static ActivityNftRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = (ImageButton) rootView.findViewById(id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = (RelativeLayout) rootView.findViewById(id);
      if (rlHeader == null) {
        break missingId;
      }

      // A view with this id that is not a TabLayout raises ClassCastException here rather than the
      // missing-view error.
      id = R.id.tbRecord;
      TabLayout tbRecord = (TabLayout) rootView.findViewById(id);
      if (tbRecord == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = (TextView) rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.vpRecord;
      ViewPager vpRecord = (ViewPager) rootView.findViewById(id);
      if (vpRecord == null) {
        break missingId;
      }

      // The root itself is not looked up by id. It is cast to LinearLayout and throws
      // ClassCastException if it is another type.
      return new ActivityNftRecordBinding((LinearLayout) rootView, appbar, ibBack, rlHeader,
          tbRecord, tvToolbarTitle, vpRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
