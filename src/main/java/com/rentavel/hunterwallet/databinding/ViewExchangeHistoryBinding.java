/*
 * Binds the exchange-history layout, a FrameLayout root with two LinearLayouts, a RecyclerView and
 * a SwipeRefreshLayout, to typed fields. Both inflate overloads inflate the resource and delegate
 * to bind. bind looks up each child by ID and constructs the binding only when all four are found,
 * so a returned binding has every field set.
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

public final class ViewExchangeHistoryBinding implements ViewBinding {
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

  private ViewExchangeHistoryBinding(@NonNull FrameLayout rootView,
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
  public static ViewExchangeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters to the inflater. A true attachToParent needs a
   * non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static ViewExchangeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_exchange_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the four children in declaration order, and a null result exits the block with id
   * naming that view. The SwipeRefreshLayout is found by ID like the others, so it may be rootView
   * itself or any of its descendants.
   */
  @NonNull
  public static ViewExchangeHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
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

      // A root of any type other than FrameLayout makes this cast throw ClassCastException.
      return new ViewExchangeHistoryBinding((FrameLayout) rootView, llEmpty, llLoading, rvHistory,
          srlRefreshHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
