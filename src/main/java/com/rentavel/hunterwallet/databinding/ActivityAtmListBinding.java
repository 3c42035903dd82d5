/*
 * Collects typed references to the views of the ATM list layout, so callers reach each one through
 * a field instead of repeated findViewById calls. Both inflate overloads build the tree from
 * R.layout.activity_atm_list and pass its root to bind, which can also be used alone on a tree
 * inflated elsewhere. bind looks up each required child, builds the nested toolbar binding and
 * hands everything to the private constructor. All fields are final, so a binding never changes
 * after creation.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

public final class ActivityAtmListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutNavToolbarBinding layoutToolbar;

  @NonNull
  public final RelativeLayout rlLabel;

  @NonNull
  public final RecyclerView rvATM;

  @NonNull
  public final SwipeRefreshLayout srlATMList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLabelEmpty;

  private ActivityAtmListBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutNavToolbarBinding layoutToolbar, @NonNull RelativeLayout rlLabel,
      @NonNull RecyclerView rvATM, @NonNull SwipeRefreshLayout srlATMList,
      @NonNull Toolbar toolbar, @NonNull TextView tvLabel, @NonNull TextView tvLabelEmpty) {
    this.rootView = rootView;
    this.layoutToolbar = layoutToolbar;
    this.rlLabel = rlLabel;
    this.rvATM = rvATM;
    this.srlATMList = srlATMList;
    this.toolbar = toolbar;
    this.tvLabel = tvLabel;
    this.tvLabelEmpty = tvLabelEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAtmListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAtmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToParent false so the inflater can derive the root's layout
    // params from it without adding the root; adding happens just below. A true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_atm_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAtmListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so the throw below
    // sees id still set to the ID just searched. Lookups run in field order: if both rvATM and
    // toolbar are absent, rvATM is reported.
    missingId: {
      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      LayoutNavToolbarBinding binding_layoutToolbar = LayoutNavToolbarBinding.bind(layoutToolbar);

      id = R.id.rlLabel;
      RelativeLayout rlLabel = rootView.findViewById(id);
      if (rlLabel == null) {
        break missingId;
      }

      id = R.id.rvATM;
      RecyclerView rvATM = rootView.findViewById(id);
      if (rvATM == null) {
        break missingId;
      }

      id = R.id.srlATMList;
      SwipeRefreshLayout srlATMList = rootView.findViewById(id);
      if (srlATMList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvLabelEmpty;
      TextView tvLabelEmpty = rootView.findViewById(id);
      if (tvLabelEmpty == null) {
        break missingId;
      }

      return new ActivityAtmListBinding((LinearLayout) rootView, binding_layoutToolbar, rlLabel,
          rvATM, srlATMList, toolbar, tvLabel, tvLabelEmpty);
    }
    // getResourceName maps the numeric ID to its resource name, ending in id/ and the entry, so
    // the message names the view instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
