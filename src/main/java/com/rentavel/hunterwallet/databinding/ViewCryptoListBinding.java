/*
 * Wraps the view_crypto_list layout, whose root is a FrameLayout, and exposes its progress bar,
 * RecyclerView, SwipeRefreshLayout and empty-state TextView as final fields. The inflate methods
 * load the layout, optionally attach it, then hand the root to bind. bind builds an instance only
 * when all four views are found, so no field of a returned binding is null.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

/**
 * Cryptocurrency List UI
 */
public final class ViewCryptoListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar pbCryptoLoading;

  @NonNull
  public final RecyclerView rvCryptoList;

  @NonNull
  public final SwipeRefreshLayout srlRefreshCrypto;

  @NonNull
  public final TextView tvCryptoEmpty;

  private ViewCryptoListBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar pbCryptoLoading, @NonNull RecyclerView rvCryptoList,
      @NonNull SwipeRefreshLayout srlRefreshCrypto, @NonNull TextView tvCryptoEmpty) {
    this.rootView = rootView;
    this.pbCryptoLoading = pbCryptoLoading;
    this.rvCryptoList = rvCryptoList;
    this.srlRefreshCrypto = srlRefreshCrypto;
    this.tvCryptoEmpty = tvCryptoEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCryptoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCryptoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching
    // happens below. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_crypto_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCryptoListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in field order, so if rvCryptoList and tvCryptoEmpty are both absent, the error
    // names rvCryptoList.
    missingId: {
      id = R.id.pbCryptoLoading;
      ProgressBar pbCryptoLoading = rootView.findViewById(id);
      if (pbCryptoLoading == null) {
        break missingId;
      }

      id = R.id.rvCryptoList;
      RecyclerView rvCryptoList = rootView.findViewById(id);
      if (rvCryptoList == null) {
        break missingId;
      }

      id = R.id.srlRefreshCrypto;
      SwipeRefreshLayout srlRefreshCrypto = rootView.findViewById(id);
      if (srlRefreshCrypto == null) {
        break missingId;
      }

      id = R.id.tvCryptoEmpty;
      TextView tvCryptoEmpty = rootView.findViewById(id);
      if (tvCryptoEmpty == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; any other root type throws ClassCastException.
      return new ViewCryptoListBinding((FrameLayout) rootView, pbCryptoLoading, rvCryptoList,
          srlRefreshCrypto, tvCryptoEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
