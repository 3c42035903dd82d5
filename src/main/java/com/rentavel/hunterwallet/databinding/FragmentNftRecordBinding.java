/*
 * Wraps the fragment_nft_record layout, giving typed access to its root LinearLayout, the rvRecord
 * list, the srlNftRecord SwipeRefreshLayout and the tvEmpty text view. inflate builds the views
 * and calls bind, which finds the three children once and returns the holder, or throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

public final class FragmentNftRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final SwipeRefreshLayout srlNftRecord;

  @NonNull
  public final TextView tvEmpty;

  private FragmentNftRecordBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvRecord,
      @NonNull SwipeRefreshLayout srlNftRecord, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.rvRecord = rvRecord;
    this.srlNftRecord = srlNftRecord;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNftRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes get no parent-specific LayoutParams and the
    // view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNftRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and calling addView afterwards keeps root as the inflated layout, which
    // is what bind needs; attaching through the inflater would return the parent.
    View root = inflater.inflate(R.layout.fragment_nft_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNftRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run rvRecord, srlNftRecord, tvEmpty; a null result stops the sequence with id still
    // set, so if the layout has no srlNftRecord the message names it even though tvEmpty was never
    // checked.
    missingId: {
      id = R.id.rvRecord;
      RecyclerView rvRecord = rootView.findViewById(id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.srlNftRecord;
      // The assignment casts to SwipeRefreshLayout, so a view with this id of another class throws
      // ClassCastException rather than being reported as absent.
      SwipeRefreshLayout srlNftRecord = rootView.findViewById(id);
      if (srlNftRecord == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // All three views are non-null here; the root must be a LinearLayout or this cast throws.
      return new FragmentNftRecordBinding((LinearLayout) rootView, rvRecord, srlNftRecord, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
