/*
 * Binds the fragment_loan_list layout: inflate builds the tree and bind finds a RecyclerView and a
 * TextView under a SwipeRefreshLayout root. A missing ID makes bind throw a NullPointerException
 * that names it.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

public final class FragmentLoanListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvRecord;

  /**
   * This is the same object as rootView, since bind casts the root into both; it is exposed
   * publicly because rootView itself is private.
   */
  @NonNull
  public final SwipeRefreshLayout swlList;

  @NonNull
  public final TextView tvTransactionEmpty;

  private FragmentLoanListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView rvRecord, @NonNull SwipeRefreshLayout swlList,
      @NonNull TextView tvTransactionEmpty) {
    this.rootView = rootView;
    this.rvRecord = rvRecord;
    this.swlList = swlList;
    this.tvTransactionEmpty = tvTransactionEmpty;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoanListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.fragment_loan_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoanListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.rv_record;
      RecyclerView rvRecord = rootView.findViewById(id);
      if (rvRecord == null) {
        break missingId;
      }

      // Taken from the root without a lookup; a root of any other type throws ClassCastException
      // here.
      SwipeRefreshLayout swlList = (SwipeRefreshLayout) rootView;

      id = R.id.tvTransactionEmpty;
      TextView tvTransactionEmpty = rootView.findViewById(id);
      if (tvTransactionEmpty == null) {
        break missingId;
      }

      return new FragmentLoanListBinding((SwipeRefreshLayout) rootView, rvRecord, swlList,
          tvTransactionEmpty);
    }
    // If rv_record is present but tvTransactionEmpty is not, id still holds
    // R.id.tvTransactionEmpty, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
