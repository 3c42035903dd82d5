/*
 * Wraps the merchants screen layout, whose root is a LinearLayout, in an object with one typed,
 * final field per view the code needs: a search field, three RecyclerViews, loading, empty and
 * title views, a toolbar and a nested toolbar binding. Callers get an instance from either inflate
 * overload, which builds the tree from R.layout.activity_merchants and hands it to bind. They can
 * also call bind on a root they already hold. bind looks every view up once and the private
 * constructor only stores the results, so field values never change after creation.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

/**
 * Every public field is final and set once from the constructor, so reading them costs no further
 * view lookups.
 */
public final class ActivityMerchantsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMerchantSearch;

  @NonNull
  public final FrameLayout flCategories;

  /**
   * A binding for an included layout rather than a view. Its child views are reached through this
   * object, and its root is the view found under R.id.layoutToolbar.
   */
  @NonNull
  public final LayoutNavToolbarBinding layoutToolbar;

  @NonNull
  public final LinearLayout llCategoryLoading;

  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final LinearLayout llIndustryTitle;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llLocationTitle;

  @NonNull
  public final LinearLayout llNameTitle;

  @NonNull
  public final RecyclerView rvMerchantLocation;

  @NonNull
  public final RecyclerView rvMerchantType;

  @NonNull
  public final RecyclerView rvMerchants;

  /**
   * Found by its own id, separately from the included toolbar layout, so both must exist for bind
   * to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvExchangeTitle;

  @NonNull
  public final TextView tvIndustryTitle;

  @NonNull
  public final TextView tvLocationCategoryTitle;

  @NonNull
  public final TextView tvLocationEmpty;

  @NonNull
  public final TextView tvLocationTitle;

  @NonNull
  public final TextView tvMerchantEmpty;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvTypeCategoryTitle;

  @NonNull
  public final TextView tvTypeEmpty;

  /**
   * Private, so bind is the only way to build one here. Every argument has already passed bind's
   * null check.
   */
  private ActivityMerchantsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etMerchantSearch, @NonNull FrameLayout flCategories,
      @NonNull LayoutNavToolbarBinding layoutToolbar, @NonNull LinearLayout llCategoryLoading,
      @NonNull LinearLayout llEmptyView, @NonNull LinearLayout llIndustryTitle,
      @NonNull LinearLayout llLoading, @NonNull LinearLayout llLocationTitle,
      @NonNull LinearLayout llNameTitle, @NonNull RecyclerView rvMerchantLocation,
      @NonNull RecyclerView rvMerchantType, @NonNull RecyclerView rvMerchants,
      @NonNull Toolbar toolbar, @NonNull TextView tvExchangeTitle,
      @NonNull TextView tvIndustryTitle, @NonNull TextView tvLocationCategoryTitle,
      @NonNull TextView tvLocationEmpty, @NonNull TextView tvLocationTitle,
      @NonNull TextView tvMerchantEmpty, @NonNull TextView tvNameTitle,
      @NonNull TextView tvTypeCategoryTitle, @NonNull TextView tvTypeEmpty) {
    this.rootView = rootView;
    this.etMerchantSearch = etMerchantSearch;
    this.flCategories = flCategories;
    this.layoutToolbar = layoutToolbar;
    this.llCategoryLoading = llCategoryLoading;
    this.llEmptyView = llEmptyView;
    this.llIndustryTitle = llIndustryTitle;
    this.llLoading = llLoading;
    this.llLocationTitle = llLocationTitle;
    this.llNameTitle = llNameTitle;
    this.rvMerchantLocation = rvMerchantLocation;
    this.rvMerchantType = rvMerchantType;
    this.rvMerchants = rvMerchants;
    this.toolbar = toolbar;
    this.tvExchangeTitle = tvExchangeTitle;
    this.tvIndustryTitle = tvIndustryTitle;
    this.tvLocationCategoryTitle = tvLocationCategoryTitle;
    this.tvLocationEmpty = tvLocationEmpty;
    this.tvLocationTitle = tvLocationTitle;
    this.tvMerchantEmpty = tvMerchantEmpty;
    this.tvNameTitle = tvNameTitle;
    this.tvTypeCategoryTitle = tvTypeCategoryTitle;
    this.tvTypeEmpty = tvTypeEmpty;
  }

  /**
   * Returns the same LinearLayout instance on every call. This is the view to hand to
   * setContentView or to add to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root gets no layout params from a container and is not attached.
   */
  @NonNull
  public static ActivityMerchantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMerchantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets LayoutInflater build layout params for the
    // root from the parent without adding it. Attaching, if wanted, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_merchants, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind only searches inside root, so its result is the same whether or not root was attached
    // first.
    return bind(root);
  }

  /**
   * Resolves each required view inside rootView in a fixed order and builds the binding, or throws
   * naming the first id that has no matching view.
   */
  @NonNull
  public static ActivityMerchantsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Assigning id before each lookup keeps it equal to the id being checked, which is what the
      // code after the block reads. For example, if etMerchantSearch is found but flCategories is
      // not, id still holds R.id.flCategories when the break runs.
      id = R.id.etMerchantSearch;
      // A view that exists under this id but is not an EditText causes a ClassCastException here
      // instead of the missing-view exception.
      EditText etMerchantSearch = (EditText) rootView.findViewById(id);
      if (etMerchantSearch == null) {
        break missingId;
      }

      id = R.id.flCategories;
      FrameLayout flCategories = (FrameLayout) rootView.findViewById(id);
      if (flCategories == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      // Looked up as a plain View because it is passed on to another binding class rather than
      // stored directly.
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The included layout's children are looked up by LayoutNavToolbarBinding.bind, not by the
      // checks in this method.
      LayoutNavToolbarBinding binding_layoutToolbar = LayoutNavToolbarBinding.bind(layoutToolbar);

      id = R.id.llCategoryLoading;
      LinearLayout llCategoryLoading = (LinearLayout) rootView.findViewById(id);
      if (llCategoryLoading == null) {
        break missingId;
      }

      id = R.id.llEmptyView;
      LinearLayout llEmptyView = (LinearLayout) rootView.findViewById(id);
      if (llEmptyView == null) {
        break missingId;
      }

      id = R.id.llIndustryTitle;
      LinearLayout llIndustryTitle = (LinearLayout) rootView.findViewById(id);
      if (llIndustryTitle == null) {
        break missingId;
      }

      id = R.id.llLoading;
      LinearLayout llLoading = (LinearLayout) rootView.findViewById(id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.llLocationTitle;
      LinearLayout llLocationTitle = (LinearLayout) rootView.findViewById(id);
      if (llLocationTitle == null) {
        break missingId;
      }

      id = R.id.llNameTitle;
      LinearLayout llNameTitle = (LinearLayout) rootView.findViewById(id);
      if (llNameTitle == null) {
        break missingId;
      }

      id = R.id.rvMerchantLocation;
      RecyclerView rvMerchantLocation = (RecyclerView) rootView.findViewById(id);
      if (rvMerchantLocation == null) {
        break missingId;
      }

      id = R.id.rvMerchantType;
      RecyclerView rvMerchantType = (RecyclerView) rootView.findViewById(id);
      if (rvMerchantType == null) {
        break missingId;
      }

      id = R.id.rvMerchants;
      RecyclerView rvMerchants = (RecyclerView) rootView.findViewById(id);
      if (rvMerchants == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvExchangeTitle;
      TextView tvExchangeTitle = (TextView) rootView.findViewById(id);
      if (tvExchangeTitle == null) {
        break missingId;
      }

      id = R.id.tvIndustryTitle;
      TextView tvIndustryTitle = (TextView) rootView.findViewById(id);
      if (tvIndustryTitle == null) {
        break missingId;
      }

      id = R.id.tvLocationCategoryTitle;
      TextView tvLocationCategoryTitle = (TextView) rootView.findViewById(id);
      if (tvLocationCategoryTitle == null) {
        break missingId;
      }

      id = R.id.tvLocationEmpty;
      TextView tvLocationEmpty = (TextView) rootView.findViewById(id);
      if (tvLocationEmpty == null) {
        break missingId;
      }

      id = R.id.tvLocationTitle;
      TextView tvLocationTitle = (TextView) rootView.findViewById(id);
      if (tvLocationTitle == null) {
        break missingId;
      }

      id = R.id.tvMerchantEmpty;
      TextView tvMerchantEmpty = (TextView) rootView.findViewById(id);
      if (tvMerchantEmpty == null) {
        break missingId;
      }

      id = R.id.tvNameTitle;
      TextView tvNameTitle = (TextView) rootView.findViewById(id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tvTypeCategoryTitle;
      TextView tvTypeCategoryTitle = (TextView) rootView.findViewById(id);
      if (tvTypeCategoryTitle == null) {
        break missingId;
      }

      id = R.id.tvTypeEmpty;
      TextView tvTypeEmpty = (TextView) rootView.findViewById(id);
      if (tvTypeEmpty == null) {
        break missingId;
      }

      // Reached only after all lookups returned non-null. The root cast throws ClassCastException
      // if rootView is not a LinearLayout.
      return new ActivityMerchantsBinding((LinearLayout) rootView, etMerchantSearch, flCategories,
          binding_layoutToolbar, llCategoryLoading, llEmptyView, llIndustryTitle, llLoading,
          llLocationTitle, llNameTitle, rvMerchantLocation, rvMerchantType, rvMerchants, toolbar,
          tvExchangeTitle, tvIndustryTitle, tvLocationCategoryTitle, tvLocationEmpty,
          tvLocationTitle, tvMerchantEmpty, tvNameTitle, tvTypeCategoryTitle, tvTypeEmpty);
    }
    // Turns the numeric id into its full resource name, in the package:type/entry form, so the
    // message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended, so the failure surfaces at
    // bind time rather than later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
