/*
 * Holds typed references to the withdrawal history layout's root frame and its four child views:
 * an empty placeholder, a loading panel, a list and a pull-to-refresh container. Both inflate
 * overloads funnel into bind, which can also be handed an already inflated root. bind looks up
 * each child by ID and throws on the first one absent, so the private constructor only ever
 * receives non-null views.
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

public final class ViewWithdrawalHistoryBinding implements ViewBinding {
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

  private ViewWithdrawalHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llLoading,
      @NonNull RecyclerView rvHistory, @NonNull SwipeRefreshLayout srlRefreshHistory) {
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
  public static ViewWithdrawalHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWithdrawalHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding manually keeps the returned view as the layout root
    // rather than the parent; attachToParent true with a null parent fails with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_withdrawal_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWithdrawalHistoryBinding bind(@NonNull View rootView) {
    // Look up every required view; the first one missing is reported by its resource name.
    int id;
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

      // The cast assumes the layout's root element is a FrameLayout; any other root type raises
      // ClassCastException here.
      return new ViewWithdrawalHistoryBinding((FrameLayout) rootView, llEmpty, llLoading, rvHistory,
          srlRefreshHistory);
    }
    // id still holds the last ID assigned before a failed lookup, which is exactly the missing
    // one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
