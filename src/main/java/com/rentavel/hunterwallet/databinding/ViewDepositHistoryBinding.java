/*
 * Wraps the view_deposit_history layout, whose root is a FrameLayout, and exposes its empty-state
 * and loading containers, its RecyclerView and its SwipeRefreshLayout as final fields. Both
 * inflate methods load the layout and pass the root to bind, which builds an instance only when
 * all four views are found, so no field of a returned binding is null.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

/**
 * Deposit history UI
 */
public final class ViewDepositHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final SwipeRefreshLayout srlRefreshHistory;

  private ViewDepositHistoryBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llLoading, @NonNull RecyclerView rvHistory,
      @NonNull SwipeRefreshLayout srlRefreshHistory) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.llLoading = llLoading;
    this.rvHistory = rvHistory;
    this.srlRefreshHistory = srlRefreshHistory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDepositHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDepositHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view is added to it below when attachToParent is
    // true, which then needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_deposit_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDepositHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Views are checked in the order llEmpty, llLoading, rvHistory, srlRefreshHistory; if
    // llLoading and rvHistory are both absent, id is left at R.id.llLoading and the error names
    // it.
    missingId: {
      id = R.id.llEmpty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.llLoading;
      LinearLayout llLoading = rootView.findViewById(id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = rootView.findViewById(id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.srlRefreshHistory;
      SwipeRefreshLayout srlRefreshHistory = rootView.findViewById(id);
      if (srlRefreshHistory == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException here.
      return new ViewDepositHistoryBinding((FrameLayout) rootView, llEmpty, llLoading, rvHistory,
          srlRefreshHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
