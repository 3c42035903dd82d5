/*
 * Wraps the item_nft_home layout: a RelativeLayout root with a logo image, a RecyclerView and a
 * count text view. inflate creates the tree and passes it to bind. bind looks up the three
 * children in the order logo, list, count and throws at the first one absent; the private
 * constructor only stores what bind found. The RecyclerView is handed out as found: no adapter or
 * layout manager is set here.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

public final class ItemNftHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNFTLogo;

  @NonNull
  public final RecyclerView rvItemNFT;

  @NonNull
  public final TextView tvNFTCount;

  private ItemNftHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNFTLogo,
      @NonNull RecyclerView rvItemNFT, @NonNull TextView tvNFTCount) {
    this.rootView = rootView;
    this.ivNFTLogo = ivNFTLogo;
    this.rvItemNFT = rvItemNFT;
    this.tvNFTCount = tvNFTCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNftHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without layout params from a container and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNftHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_nft_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNftHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivNFTLogo;
      ImageView ivNFTLogo = rootView.findViewById(id);
      if (ivNFTLogo == null) {
        break missingId;
      }

      // Example: if the logo is found but rvItemNFT is missing, id is R.id.rvItemNFT when the
      // block is left, and tvNFTCount is never looked up.
      id = R.id.rvItemNFT;
      RecyclerView rvItemNFT = rootView.findViewById(id);
      if (rvItemNFT == null) {
        break missingId;
      }

      id = R.id.tvNFTCount;
      TextView tvNFTCount = rootView.findViewById(id);
      if (tvNFTCount == null) {
        break missingId;
      }

      return new ItemNftHomeBinding((RelativeLayout) rootView, ivNFTLogo, rvItemNFT, tvNFTCount);
    }
    // The message carries the resource name instead of the bare int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
