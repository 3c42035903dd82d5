/*
 * Holds typed references to the views of the activity_simple_menu layout: the LinearLayout root,
 * an included navigation toolbar and the RecyclerView of menu options. Both inflate overloads end
 * in bind, which looks each required view up by ID and only then builds the immutable holder
 * through the private constructor, so a caller never receives a partly filled object.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

    public final class ActivitySimpleMenuBinding implements ViewBinding {
        @NonNull
      private final LinearLayout rootView;

        @NonNull
      public final LayoutNavToolbarBinding layoutToolbar;

        @NonNull
      public final RecyclerView rvMenuOptions;

      private ActivitySimpleMenuBinding(@NonNull LinearLayout rootView,
            @NonNull LayoutNavToolbarBinding layoutToolbar, @NonNull RecyclerView rvMenuOptions) {
        this.rootView = rootView;
        this.layoutToolbar = layoutToolbar;
        this.rvMenuOptions = rvMenuOptions;
      }

      @Override
      @NonNull
      public LinearLayout getRoot() {
        return rootView;
      }

        @NonNull
      public static ActivitySimpleMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
      }

        @NonNull
      public static ActivitySimpleMenuBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached even when attaching is asked for, because LayoutInflater
        // returns the parent rather than the new view when it attaches itself; adding it by hand
        // keeps root as the layout's own root for bind.
        View root = inflater.inflate(R.layout.activity_simple_menu, parent, false);
        if (attachToParent) {
          // A non-null parent is required whenever attachToParent is true.
          parent.addView(root);
        }
        return bind(root);
      }

        @NonNull
      public static ActivitySimpleMenuBinding bind(@NonNull View rootView) {
          int id;
          // id always holds the ID of the view currently being sought, so leaving this block
          // without a return means that view was missing.
          missingId:
        {
        View layoutToolbar = rootView.findViewById(R.id.layoutToolbar);
        if (layoutToolbar != null) {
          LayoutNavToolbarBinding binding_layoutToolbar = LayoutNavToolbarBinding.bind(layoutToolbar);
          id = R.id.rvMenuOptions;
          RecyclerView rvMenuOptions = rootView.findViewById(R.id.rvMenuOptions);
          if (rvMenuOptions != null) {
            // The cast assumes the layout's root element is a LinearLayout.
            return new ActivitySimpleMenuBinding((LinearLayout) rootView, binding_layoutToolbar,
                rvMenuOptions);
          }
        }
          else {
          id = R.id.layoutToolbar;
        }
        }

        // If rvMenuOptions is absent, id is R.id.rvMenuOptions and the message ends in a name of
        // the form package:id/rvMenuOptions.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
