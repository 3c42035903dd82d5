/*
 * Wraps the item_repurchase_history_child layout, giving typed access to its root LinearLayout and
 * four TextViews: tvReceiveAmount, tvRepurchaseAmount, tvSort and tvTime. inflate builds the tree
 * and hands it to bind, which looks each one up once; the holder keeps only these references, so
 * text can be set through the fields without further lookups.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

public final class ItemRepurchaseHistoryChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvReceiveAmount;

  @NonNull
  public final TextView tvRepurchaseAmount;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvTime;

  /**
   * All four children are TextViews, so the compiler cannot catch a swapped argument; bind passes
   * them in the same order as these parameters.
   */
  private ItemRepurchaseHistoryChildBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvReceiveAmount, @NonNull TextView tvRepurchaseAmount,
      @NonNull TextView tvSort, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvReceiveAmount = tvReceiveAmount;
    this.tvRepurchaseAmount = tvRepurchaseAmount;
    this.tvSort = tvSort;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRepurchaseHistoryChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRepurchaseHistoryChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the root layout params sized for that
    // parent without adding it; with true, the view is added below and a null parent throws.
    View root = inflater.inflate(R.layout.item_repurchase_history_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRepurchaseHistoryChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups follow field order; e.g. if tvSort is absent, the two amount views are found first
    // and the exception names tvSort.
    missingId: {
      id = R.id.tvReceiveAmount;
      // findViewById searches the whole subtree of rootView, so these views may sit at any depth
      // in the layout.
      TextView tvReceiveAmount = rootView.findViewById(id);
      if (tvReceiveAmount == null) {
        break missingId;
      }

      id = R.id.tvRepurchaseAmount;
      TextView tvRepurchaseAmount = rootView.findViewById(id);
      if (tvRepurchaseAmount == null) {
        break missingId;
      }

      id = R.id.tvSort;
      TextView tvSort = rootView.findViewById(id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Argument order here must mirror the constructor, since every child argument has the same
      // type.
      return new ItemRepurchaseHistoryChildBinding((LinearLayout) rootView, tvReceiveAmount,
          tvRepurchaseAmount, tvSort, tvTime);
    }
    // Reached only through a break, so id is the one lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
