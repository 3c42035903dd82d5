/*
 * Holds typed references to the views of the exchange history screen, so each one is looked up
 * once instead of at every use. The inflate overloads build the view tree and hand its root to
 * bind. bind finds each required child by id, wraps the included toolbar in its own binding, and
 * builds the instance through the private constructor. If any id is absent, bind throws a
 * NullPointerException naming the first missing one, so a layout edit that drops or renames one of
 * these ids fails here rather than later.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

import pokercc.android.expandablerecyclerview.ExpandableRecyclerView;

public final class ActivityExchangeHistoryBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the same view that bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Wraps the included toolbar layout; its children are reached through this nested binding, built
   * by LayoutNavToolbarBinding.bind on the view found under layoutToolbar.
   */
  @NonNull
  public final LayoutNavToolbarBinding layoutToolbar;

  @NonNull
  public final ExpandableRecyclerView rvExchangeHistory;

  @NonNull
  public final SwipeRefreshLayout swlList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTransactionEmpty;

  private ActivityExchangeHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutNavToolbarBinding layoutToolbar,
      @NonNull ExpandableRecyclerView rvExchangeHistory, @NonNull SwipeRefreshLayout swlList,
      @NonNull Toolbar toolbar, @NonNull TextView tvTransactionEmpty) {
    this.rootView = rootView;
    this.layoutToolbar = layoutToolbar;
    this.rvExchangeHistory = rvExchangeHistory;
    this.swlList = swlList;
    this.toolbar = toolbar;
    this.tvTransactionEmpty = tvTransactionEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so the inflater returns the layout root itself, which is
    // what bind expects. When attachToParent is true the root is added by hand, and that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_exchange_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its findViewById call, so a break leaves id holding the first view
    // not found, and the lookups after it never run.
    missingId: {
      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      LayoutNavToolbarBinding binding_layoutToolbar = LayoutNavToolbarBinding.bind(layoutToolbar);

      id = R.id.rvExchangeHistory;
      ExpandableRecyclerView rvExchangeHistory = rootView.findViewById(id);
      if (rvExchangeHistory == null) {
        break missingId;
      }

      id = R.id.swlList;
      SwipeRefreshLayout swlList = rootView.findViewById(id);
      if (swlList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTransactionEmpty;
      TextView tvTransactionEmpty = rootView.findViewById(id);
      if (tvTransactionEmpty == null) {
        break missingId;
      }

      // The cast works only when the view passed in is a RelativeLayout, as the root of
      // activity_exchange_history is; any other root type throws ClassCastException here.
      return new ActivityExchangeHistoryBinding((RelativeLayout) rootView, binding_layoutToolbar,
          rvExchangeHistory, swlList, toolbar, tvTransactionEmpty);
    }
    // If rvExchangeHistory is missing, the message is the prefix followed by its full resource
    // name, which getResourceName gives in the form package:id/rvExchangeHistory.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
