/*
 * Binds the activity_phone_code layout: a country search field, a RecyclerView list, the toolbar
 * and an included navigation toolbar under a LinearLayout root. Inflation passes the root to bind,
 * which resolves the ids in the order etCountrySearch, layoutToolbar, rvPhoneCodeList, toolbar.
 * The first id that cannot be found stops the lookup and is named in a NullPointerException. Only
 * the include is wrapped in a nested binding; the other three are held as the widget types
 * returned by the lookups.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

public final class ActivityPhoneCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCountrySearch;

  @NonNull
  public final LayoutNavToolbarBinding layoutToolbar;

  /**
   * Only the RecyclerView itself is held here; any adapter or layout manager has to be attached by
   * the caller.
   */
  @NonNull
  public final RecyclerView rvPhoneCodeList;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPhoneCodeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCountrySearch, @NonNull LayoutNavToolbarBinding layoutToolbar,
      @NonNull RecyclerView rvPhoneCodeList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.etCountrySearch = etCountrySearch;
    this.layoutToolbar = layoutToolbar;
    this.rvPhoneCodeList = rvPhoneCodeList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root detached and without parent layout params; the caller decides where it
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that attaching happens only through the explicit addView
    // below, and only when requested.
    View root = inflater.inflate(R.layout.activity_phone_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // The lookup order decides which id is reported when more than one view is missing: an absent
    // etCountrySearch hides any later absence.
    missingId: {
      id = R.id.etCountrySearch;
      EditText etCountrySearch = rootView.findViewById(id);
      if (etCountrySearch == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The toolbar include is wrapped before rvPhoneCodeList is checked, so a missing list
      // discards the wrapper just built.
      LayoutNavToolbarBinding binding_layoutToolbar = LayoutNavToolbarBinding.bind(layoutToolbar);

      id = R.id.rvPhoneCodeList;
      RecyclerView rvPhoneCodeList = rootView.findViewById(id);
      if (rvPhoneCodeList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if the layout's root is of another
      // type, even though every lookup succeeded.
      return new ActivityPhoneCodeBinding((LinearLayout) rootView, etCountrySearch,
          binding_layoutToolbar, rvPhoneCodeList, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
