/*
 * Gives typed access to the views of the activity_transaction_history layout: an included
 * navigation toolbar, a Toolbar, a RecyclerView for entries, the SwipeRefreshLayout around it and
 * a TextView for the empty state. Either inflate overload delegates to bind, which walks the
 * required IDs in a fixed order, stops at the first missing one and reports it by resource name.
 * Only when all five are found does it wrap them, with the LinearLayout root, in the private
 * constructor.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

    public final class ActivityTransactionHistoryBinding implements ViewBinding {
        @NonNull
      private final LinearLayout rootView;

        @NonNull
      public final LayoutNavToolbarBinding layoutToolbar;

        @NonNull
      public final RecyclerView rvActivity;

        @NonNull
      public final SwipeRefreshLayout srlList;

        @NonNull
      public final Toolbar toolbar;

        @NonNull
      public final TextView tvTransactionEmpty;

      private ActivityTransactionHistoryBinding(@NonNull LinearLayout rootView,
            @NonNull LayoutNavToolbarBinding layoutToolbar, @NonNull RecyclerView rvActivity,
            @NonNull SwipeRefreshLayout srlList, @NonNull Toolbar toolbar,
            @NonNull TextView tvTransactionEmpty) {
        this.rootView = rootView;
        this.layoutToolbar = layoutToolbar;
        this.rvActivity = rvActivity;
        this.srlList = srlList;
        this.toolbar = toolbar;
        this.tvTransactionEmpty = tvTransactionEmpty;
      }

      @Override
      @NonNull
      public LinearLayout getRoot() {
        return rootView;
      }

        @NonNull
      public static ActivityTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's own layout_ attributes get no parent to resolve against
        // and the view stays detached.
        return inflate(inflater, null, false);
      }

        @NonNull
      public static ActivityTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind receives the layout's root view and not the parent.
        View root = inflater.inflate(R.layout.activity_transaction_history, parent, false);
        if (attachToParent) {
          parent.addView(root);
        }
        return bind(root);
      }

        @NonNull
      public static ActivityTransactionHistoryBinding bind(@NonNull View rootView) {
          int id;
          missingId:
        {
        View layoutToolbar = rootView.findViewById(R.id.layoutToolbar);
        if (layoutToolbar != null) {
          // The included toolbar is wrapped in its own binding object; that object, not the raw
          // view, is what this class keeps.
          LayoutNavToolbarBinding binding_layoutToolbar = LayoutNavToolbarBinding.bind(layoutToolbar);
          // Lookups run rvActivity, srlList, toolbar, tvTransactionEmpty; each sets id first so a
          // failure names that view.
          id = R.id.rvActivity;
          RecyclerView rvActivity = rootView.findViewById(R.id.rvActivity);
          if (rvActivity != null) {
            id = R.id.srlList;
            SwipeRefreshLayout srlList = rootView.findViewById(R.id.srlList);
            if (srlList != null) {
              id = R.id.toolbar;
              Toolbar toolbar = rootView.findViewById(R.id.toolbar);
              if (toolbar != null) {
                id = R.id.tvTransactionEmpty;
                TextView tvTransactionEmpty = rootView.findViewById(R.id.tvTransactionEmpty);
                if (tvTransactionEmpty != null) {
                  // Casting assumes the root element is a LinearLayout; another root type ends in
                  // ClassCastException here.
                  return new ActivityTransactionHistoryBinding((LinearLayout) rootView,
                      binding_layoutToolbar, rvActivity, srlList, toolbar, tvTransactionEmpty);
                }
              }
            }
          }
        }
          else {
          // The include itself was missing, and id had not yet been assigned on this path.
          id = R.id.layoutToolbar;
        }
        }

        // With the list and refresh layout found but toolbar missing, id is R.id.toolbar and the
        // exception names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
