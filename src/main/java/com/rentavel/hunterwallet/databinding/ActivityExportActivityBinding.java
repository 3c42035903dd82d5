/*
 * Binds the export screen: an export button, from and to date rows with their labels, a currency
 * list, an empty-state text, and the shared toolbar. inflate builds the activity_export_activity
 * layout, and bind then resolves each required child by id in a fixed order. Every lookup must
 * succeed before the private constructor runs. Otherwise bind throws a NullPointerException naming
 * the first absent id.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

public final class ActivityExportActivityBinding implements ViewBinding {
  /**
   * Private, exposed through getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnExport;

  /**
   * Nested binding built from the included toolbar view, so the toolbar's inner views are reached
   * through it and not through fields here.
   */
  @NonNull
  public final LayoutNavToolbarBinding layoutToolbar;

  /**
   * llDateFrom and llDateTo are the containers of the date rows, held apart from the tvDateFrom
   * and tvDateTo texts inside the layout.
   */
  @NonNull
  public final LinearLayout llDateFrom;

  @NonNull
  public final LinearLayout llDateTo;

  @NonNull
  public final RecyclerView rvCryptoCurrencyList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDateFrom;

  @NonNull
  public final TextView tvDateFromTitle;

  @NonNull
  public final TextView tvDateTo;

  @NonNull
  public final TextView tvDateToTitle;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Private so every instance comes from bind, where each of the eleven view arguments was checked
   * for null before this call.
   */
  private ActivityExportActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnExport, @NonNull LayoutNavToolbarBinding layoutToolbar,
      @NonNull LinearLayout llDateFrom, @NonNull LinearLayout llDateTo,
      @NonNull RecyclerView rvCryptoCurrencyList, @NonNull Toolbar toolbar,
      @NonNull TextView tvDateFrom, @NonNull TextView tvDateFromTitle, @NonNull TextView tvDateTo,
      @NonNull TextView tvDateToTitle, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.btnExport = btnExport;
    this.layoutToolbar = layoutToolbar;
    this.llDateFrom = llDateFrom;
    this.llDateTo = llDateTo;
    this.rvCryptoCurrencyList = rvCryptoCurrencyList;
    this.toolbar = toolbar;
    this.tvDateFrom = tvDateFrom;
    this.tvDateFromTitle = tvDateFromTitle;
    this.tvDateTo = tvDateTo;
    this.tvDateToTitle = tvDateToTitle;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExportActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; layout parameters on the root are left to
    // whoever places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own root view; attaching happens
    // afterwards only on request, and that request needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_export_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExportActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so breaking out leaves it on the first missing view. With
    // llDateTo missing, for example, the exception names llDateTo and the lookups for
    // rvCryptoCurrencyList onward are skipped.
    missingId: {
      id = R.id.btnExport;
      Button btnExport = rootView.findViewById(id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Hands the included view to its own binding class; any failure inside that call propagates
      // out of bind unchanged.
      LayoutNavToolbarBinding binding_layoutToolbar = LayoutNavToolbarBinding.bind(layoutToolbar);

      id = R.id.llDateFrom;
      LinearLayout llDateFrom = rootView.findViewById(id);
      if (llDateFrom == null) {
        break missingId;
      }

      id = R.id.llDateTo;
      LinearLayout llDateTo = rootView.findViewById(id);
      if (llDateTo == null) {
        break missingId;
      }

      id = R.id.rvCryptoCurrencyList;
      RecyclerView rvCryptoCurrencyList = rootView.findViewById(id);
      if (rvCryptoCurrencyList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDateFrom;
      TextView tvDateFrom = rootView.findViewById(id);
      if (tvDateFrom == null) {
        break missingId;
      }

      id = R.id.tvDateFromTitle;
      TextView tvDateFromTitle = rootView.findViewById(id);
      if (tvDateFromTitle == null) {
        break missingId;
      }

      id = R.id.tvDateTo;
      TextView tvDateTo = rootView.findViewById(id);
      if (tvDateTo == null) {
        break missingId;
      }

      id = R.id.tvDateToTitle;
      TextView tvDateToTitle = rootView.findViewById(id);
      if (tvDateToTitle == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // All eleven lookups succeeded. The cast assumes the root is a LinearLayout and throws
      // ClassCastException for a root of any other type.
      return new ActivityExportActivityBinding((LinearLayout) rootView, btnExport,
          binding_layoutToolbar, llDateFrom, llDateTo, rvCryptoCurrencyList, toolbar, tvDateFrom,
          tvDateFromTitle, tvDateTo, tvDateToTitle, tvEmpty);
    }
    // Turns the numeric id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
