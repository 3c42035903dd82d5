/*
 * Binds the history layout, whose root is itself a SwipeRefreshLayout, exposing that root twice:
 * through getRoot and as the swlList field. The inflate methods inflate the resource and call
 * bind. bind finds the expandable list and the empty-state text by ID and wraps them, with the
 * root, in a new binding.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

import pokercc.android.expandablerecyclerview.ExpandableRecyclerView;

public final class ViewHistoryBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ExpandableRecyclerView rvExchangeHistory;

  /**
   * Always the same object as rootView, so refreshing state set through either reference is
   * shared.
   */
  @NonNull
  public final SwipeRefreshLayout swlList;

  @NonNull
  public final TextView tvTransactionEmpty;

  private ViewHistoryBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ExpandableRecyclerView rvExchangeHistory, @NonNull SwipeRefreshLayout swlList,
      @NonNull TextView tvTransactionEmpty) {
    this.rootView = rootView;
    this.rvExchangeHistory = rvExchangeHistory;
    this.swlList = swlList;
    this.tvTransactionEmpty = tvTransactionEmpty;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rvExchangeHistory;
      ExpandableRecyclerView rvExchangeHistory = rootView.findViewById(id);
      if (rvExchangeHistory == null) {
        break missingId;
      }

      // Taken from rootView by cast, not by lookup, so no ID is checked for it and id still holds
      // R.id.rvExchangeHistory here. A root of another type throws ClassCastException at this
      // line, before tvTransactionEmpty is looked up.
      SwipeRefreshLayout swlList = (SwipeRefreshLayout) rootView;

      id = R.id.tvTransactionEmpty;
      TextView tvTransactionEmpty = rootView.findViewById(id);
      if (tvTransactionEmpty == null) {
        break missingId;
      }

      return new ViewHistoryBinding((SwipeRefreshLayout) rootView, rvExchangeHistory, swlList,
          tvTransactionEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
