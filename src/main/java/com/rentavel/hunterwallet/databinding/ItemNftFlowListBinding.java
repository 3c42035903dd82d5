/*
 * Gives typed access to the item_nft_flow_list layout: a RelativeLayout root and one image view,
 * ivNFT. inflate builds the tree and calls bind. bind finds ivNFT by id and constructs the
 * binding, throwing with the id's resource name if it is missing.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

public final class ItemNftFlowListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNFT;

  private ItemNftFlowListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNFT) {
    this.rootView = rootView;
    this.ivNFT = ivNFT;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns RelativeLayout rather than plain View, so callers need no cast to use the root.
    return rootView;
  }

  @NonNull
  public static ItemNftFlowListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNftFlowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_nft_flow_list, parent, false);
    if (attachToParent) {
      // Runs only on request, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNftFlowListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivNFT;
      ImageView ivNFT = rootView.findViewById(id);
      if (ivNFT == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; any other root type fails with ClassCastException.
      return new ItemNftFlowListBinding((RelativeLayout) rootView, ivNFT);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
