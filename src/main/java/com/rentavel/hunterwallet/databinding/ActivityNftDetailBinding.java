/*
 * Binds the NFT detail screen layout, rooted at a NestedScrollView, to typed fields for its app
 * bar, header, back button, image, two text views, property list, send button and toolbar title.
 * inflate builds the tree from R.layout.activity_nft_detail and passes it to bind. bind finds each
 * view by id once, and the private constructor then stores them.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.rentavel.hunterwallet.R;

public final class ActivityNftDetailBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView because bind casts the root to that class.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView ivNFT;

  /**
   * Holds a TextView, since bind casts the view under R.id.nftNumber to that type.
   */
  @NonNull
  public final TextView nftNumber;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RecyclerView rvProperty;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvToolbarTitle;

  private ActivityNftDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull AppBarLayout appbar, @NonNull Button btnSend, @NonNull ImageButton ibBack,
      @NonNull ImageView ivNFT, @NonNull TextView nftNumber, @NonNull RelativeLayout rlHeader,
      @NonNull RecyclerView rvProperty, @NonNull TextView tvDesc,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnSend = btnSend;
    this.ibBack = ibBack;
    this.ivNFT = ivNFT;
    this.nftNumber = nftNumber;
    this.rlHeader = rlHeader;
    this.rvProperty = rvProperty;
    this.tvDesc = tvDesc;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  /**
   * Returns the NestedScrollView stored by the constructor, the outermost view of the layout.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with a null parent and no attachment.
   */
  @NonNull
  public static ActivityNftDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. The false flag leaves attaching to
    // the check below.
    View root = inflater.inflate(R.layout.activity_nft_detail, parent, false);
    // attachToParent true with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup is done in field order. The first null stops the search, and the exception names
   * that id.
   */
  @NonNull
  public static ActivityNftDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is overwritten before every lookup, so it names the view currently being checked when a
      // break leaves the block.
      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnSend;
      Button btnSend = (Button) rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = (ImageButton) rootView.findViewById(id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ivNFT;
      ImageView ivNFT = (ImageView) rootView.findViewById(id);
      if (ivNFT == null) {
        break missingId;
      }

      id = R.id.nftNumber;
      TextView nftNumber = (TextView) rootView.findViewById(id);
      if (nftNumber == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = (RelativeLayout) rootView.findViewById(id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rvProperty;
      RecyclerView rvProperty = (RecyclerView) rootView.findViewById(id);
      if (rvProperty == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = (TextView) rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // All nine child views were found. Casting the root fails with ClassCastException if it is
      // not a NestedScrollView.
      return new ActivityNftDetailBinding((NestedScrollView) rootView, appbar, btnSend, ibBack,
          ivNFT, nftNumber, rlHeader, rvProperty, tvDesc, tvToolbarTitle);
    }
    // The full resource name makes the exception message point to the missing view in the layout
    // file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
