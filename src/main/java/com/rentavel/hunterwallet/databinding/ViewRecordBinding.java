/*
 * Binds the view_record layout: a SwipeRefreshLayout root wrapping a RecyclerView and an
 * empty-state TextView. inflate produces the root and hands it to bind, which resolves both
 * children by id. bind exposes the root twice, as getRoot and as swlList, so callers using either
 * reference act on the same SwipeRefreshLayout.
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

public final class ViewRecordBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final SwipeRefreshLayout swlList;

  @NonNull
  public final TextView tvTransactionEmpty;

  private ViewRecordBinding(@NonNull SwipeRefreshLayout rootView, @NonNull RecyclerView rvRecord,
      @NonNull SwipeRefreshLayout swlList, @NonNull TextView tvTransactionEmpty) {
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
  public static ViewRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so bind receives the inflated root rather than parent.
    View root = inflater.inflate(R.layout.view_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvRecord;
      RecyclerView rvRecord = rootView.findViewById(id);
      if (rvRecord == null) {
        break missingId;
      }

      // The root itself is the swipe layout, so no lookup happens here and id is not changed. A
      // root of another type fails here with ClassCastException rather than through the missing-id
      // path.
      SwipeRefreshLayout swlList = (SwipeRefreshLayout) rootView;

      id = R.id.tvTransactionEmpty;
      TextView tvTransactionEmpty = rootView.findViewById(id);
      if (tvTransactionEmpty == null) {
        break missingId;
      }

      return new ViewRecordBinding((SwipeRefreshLayout) rootView, rvRecord, swlList,
          tvTransactionEmpty);
    }
    // At this point id holds whichever of the two lookups failed: rvRecord or tvTransactionEmpty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
