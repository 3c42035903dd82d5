/*
 * Gives typed access to the activity_withdrawal layout: a TabLayout, a ViewPager, a Toolbar, an
 * inner LinearLayout for main content and an included navigation toolbar under a LinearLayout
 * root. Both inflate overloads end in bind, which finds each required view by ID in a fixed order.
 * The holder is built only when all five are present; otherwise bind throws, naming the first
 * missing ID.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.rentavel.hunterwallet.R;

    /**
     * All fields are final and non-null once constructed, since bind checks each one before
     * calling the private constructor.
     */
    public final class ActivityWithdrawalBinding implements ViewBinding {
        @NonNull
      private final LinearLayout rootView;

        @NonNull
      public final LayoutNavToolbarBinding layoutToolbar;

        @NonNull
      public final TabLayout tlTab;

        @NonNull
      public final Toolbar toolbar;

        /**
         * A LinearLayout found inside the tree by its own ID, separate from rootView even though
         * both share that type.
         */
        @NonNull
      public final LinearLayout vMainContent;

        @NonNull
      public final ViewPager vpPager;

      private ActivityWithdrawalBinding(@NonNull LinearLayout rootView,
            @NonNull LayoutNavToolbarBinding layoutToolbar, @NonNull TabLayout tlTab,
            @NonNull Toolbar toolbar, @NonNull LinearLayout vMainContent,
            @NonNull ViewPager vpPager) {
        this.rootView = rootView;
        this.layoutToolbar = layoutToolbar;
        this.tlTab = tlTab;
        this.toolbar = toolbar;
        this.vMainContent = vMainContent;
        this.vpPager = vpPager;
      }

      @Override
      @NonNull
      public LinearLayout getRoot() {
        return rootView;
      }

        @NonNull
      public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root is left detached for the caller to place.
        return inflate(inflater, null, false);
      }

        @NonNull
      public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so root is the layout's own root; the addView below performs any
        // attaching.
        View root = inflater.inflate(R.layout.activity_withdrawal, parent, false);
        if (attachToParent) {
          // Needs a non-null parent when attachToParent is true.
          parent.addView(root);
        }
        return bind(root);
      }

        @NonNull
      public static ActivityWithdrawalBinding bind(@NonNull View rootView) {
          int id;
          missingId:
        {
        // The include is sought before id has a value; the else branch below supplies its ID when
        // it is missing.
        View layoutToolbar = rootView.findViewById(R.id.layoutToolbar);
        if (layoutToolbar != null) {
          LayoutNavToolbarBinding binding_layoutToolbar = LayoutNavToolbarBinding.bind(layoutToolbar);
          // Then come tlTab, toolbar, vMainContent and vpPager, with id set before each so a miss
          // names that view.
          id = R.id.tlTab;
          TabLayout tlTab = rootView.findViewById(R.id.tlTab);
          if (tlTab != null) {
            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar != null) {
              id = R.id.vMainContent;
              LinearLayout vMainContent = rootView.findViewById(R.id.vMainContent);
              if (vMainContent != null) {
                id = R.id.vpPager;
                ViewPager vpPager = rootView.findViewById(R.id.vpPager);
                if (vpPager != null) {
                  // The cast requires a LinearLayout root element.
                  return new ActivityWithdrawalBinding((LinearLayout) rootView,
                      binding_layoutToolbar, tlTab, toolbar, vMainContent, vpPager);
                }
              }
            }
          }
        }
          else {
          id = R.id.layoutToolbar;
        }
        }

        // With tlTab and toolbar found but vMainContent missing, id is R.id.vMainContent and no
        // ViewPager lookup happens.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
