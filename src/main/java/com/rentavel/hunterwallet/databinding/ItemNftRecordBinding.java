/*
 * Exposes the item_nft_record layout's RelativeLayout root and nine named children: two image
 * views, a LinearLayout, a nested RelativeLayout and five text views. inflate creates the tree and
 * then calls bind. bind resolves the nine ids one by one in declaration order and stops at the
 * first missing one with an exception that names it. The private constructor runs only when all
 * nine are present, so every public field of an instance refers to a view. Callers that already
 * hold an inflated view can call bind directly.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

public final class ItemNftRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivNFTImage;

  @NonNull
  public final LinearLayout llTxId;

  /**
   * Obtained by id lookup, unlike rootView, which is the root itself cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvNFTName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private ItemNftRecordBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCopy,
      @NonNull ImageView ivNFTImage, @NonNull LinearLayout llTxId, @NonNull RelativeLayout rlImage,
      @NonNull TextView tvId, @NonNull TextView tvNFTName, @NonNull TextView tvPrice,
      @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivCopy = ivCopy;
    this.ivNFTImage = ivNFTImage;
    this.llTxId = llTxId;
    this.rlImage = rlImage;
    this.tvId = tvId;
    this.tvNFTName = tvNFTName;
    this.tvPrice = tvPrice;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNftRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and attachToParent false; the caller attaches getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNftRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here; the addView below needs parent non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_nft_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNftRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivCopy;
      ImageView ivCopy = rootView.findViewById(id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ivNFTImage;
      ImageView ivNFTImage = rootView.findViewById(id);
      if (ivNFTImage == null) {
        break missingId;
      }

      id = R.id.llTxId;
      LinearLayout llTxId = rootView.findViewById(id);
      if (llTxId == null) {
        break missingId;
      }

      // Example: if ivCopy, ivNFTImage and llTxId exist but rlImage does not, the block ends here
      // with id R.id.rlImage, and none of the five text views is looked up.
      id = R.id.rlImage;
      RelativeLayout rlImage = rootView.findViewById(id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvNFTName;
      TextView tvNFTName = rootView.findViewById(id);
      if (tvNFTName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast still fails with ClassCastException for a root that is not a RelativeLayout,
      // even after all nine children are found.
      return new ItemNftRecordBinding((RelativeLayout) rootView, ivCopy, ivNFTImage, llTxId,
          rlImage, tvId, tvNFTName, tvPrice, tvStatus, tvTime);
    }
    // getResourceName converts the failing int id into its readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
