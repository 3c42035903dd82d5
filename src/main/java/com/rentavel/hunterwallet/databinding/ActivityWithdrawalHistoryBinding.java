/*
 * Binds the activity_withdrawal_history layout, which has a RelativeLayout root, a Toolbar and two
 * included layouts: a navigation toolbar and a history view. Each include is found by ID and
 * converted through its own binding class, so this holder keeps binding objects for them rather
 * than raw views. Either inflate overload passes the inflated root to bind, which throws with the
 * name of the first missing ID instead of returning an incomplete holder.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

    public final class ActivityWithdrawalHistoryBinding implements ViewBinding {
        @NonNull
      private final RelativeLayout rootView;

        @NonNull
      public final LayoutNavToolbarBinding layoutToolbar;

        @NonNull
      public final Toolbar toolbar;

        /**
         * Holds the binding built from the view found under R.id.viewHistory, giving typed access
         * to that included layout's views.
         */
        @NonNull
      public final ViewHistoryBinding viewHistory;

      private ActivityWithdrawalHistoryBinding(@NonNull RelativeLayout rootView,
            @NonNull LayoutNavToolbarBinding layoutToolbar, @NonNull Toolbar toolbar,
            @NonNull ViewHistoryBinding viewHistory) {
        this.rootView = rootView;
        this.layoutToolbar = layoutToolbar;
        this.toolbar = toolbar;
        this.viewHistory = viewHistory;
      }

      @Override
      @NonNull
      public RelativeLayout getRoot() {
        return rootView;
      }

        @NonNull
      public static ActivityWithdrawalHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
      }

        @NonNull
      public static ActivityWithdrawalHistoryBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached makes the returned view the layout root, which is what bind must
        // search.
        View root = inflater.inflate(R.layout.activity_withdrawal_history, parent, false);
        if (attachToParent) {
          // parent must be non-null when attachToParent is true.
          parent.addView(root);
        }
        return bind(root);
      }

        @NonNull
      public static ActivityWithdrawalHistoryBinding bind(@NonNull View rootView) {
          int id;
          missingId:
        {
        View layoutToolbar = rootView.findViewById(R.id.layoutToolbar);
        if (layoutToolbar != null) {
          LayoutNavToolbarBinding binding_layoutToolbar = LayoutNavToolbarBinding.bind(layoutToolbar);
          // Set before the lookup so that a missing toolbar is the ID reported.
          id = R.id.toolbar;
          Toolbar toolbar = rootView.findViewById(R.id.toolbar);
          if (toolbar != null) {
            id = R.id.viewHistory;
            View viewHistory = rootView.findViewById(R.id.viewHistory);
            if (viewHistory != null) {
              // The history include becomes its own binding before this object is built, mirroring
              // the toolbar include.
              ViewHistoryBinding binding_viewHistory = ViewHistoryBinding.bind(viewHistory);
              // The cast requires the layout's root element to be a RelativeLayout.
              return new ActivityWithdrawalHistoryBinding((RelativeLayout) rootView,
                  binding_layoutToolbar, toolbar, binding_viewHistory);
            }
          }
        }
          else {
          // The include was missing before id had been assigned on this path, so its ID is set
          // here.
          id = R.id.layoutToolbar;
        }
        }

        // With the toolbar present but viewHistory absent, id is R.id.viewHistory and the message
        // ends in a name of the form package:id/viewHistory.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
