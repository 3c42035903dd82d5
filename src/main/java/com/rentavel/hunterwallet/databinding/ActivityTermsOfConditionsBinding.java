/*
 * Binds the activity_terms_of_conditions layout, exposing its included navigation toolbar, a
 * Toolbar and the TextView that shows the content. Callers inflate through either overload or hand
 * an existing view to bind. bind checks the views in a fixed order and throws on the first one it
 * cannot find, so the constructor only runs once every field has a non-null value.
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
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

    public final class ActivityTermsOfConditionsBinding implements ViewBinding {
        @NonNull
      private final LinearLayout rootView;

        @NonNull
      public final LayoutNavToolbarBinding layoutToolbar;

        @NonNull
      public final Toolbar toolbar;

        @NonNull
      public final TextView tvContent;

      private ActivityTermsOfConditionsBinding(@NonNull LinearLayout rootView,
            @NonNull LayoutNavToolbarBinding layoutToolbar, @NonNull Toolbar toolbar,
            @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.layoutToolbar = layoutToolbar;
        this.toolbar = toolbar;
        this.tvContent = tvContent;
      }

      @Override
      @NonNull
      public LinearLayout getRoot() {
        return rootView;
      }

        @NonNull
      public static ActivityTermsOfConditionsBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root is neither attached nor given layout params from a parent.
        return inflate(inflater, null, false);
      }

        @NonNull
      public static ActivityTermsOfConditionsBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the returned view as the layout root; the manual addView
        // below does the attaching.
        View root = inflater.inflate(R.layout.activity_terms_of_conditions, parent, false);
        if (attachToParent) {
          parent.addView(root);
        }
        return bind(root);
      }

        @NonNull
      public static ActivityTermsOfConditionsBinding bind(@NonNull View rootView) {
          int id;
          missingId:
        {
        View layoutToolbar = rootView.findViewById(R.id.layoutToolbar);
        if (layoutToolbar != null) {
          LayoutNavToolbarBinding binding_layoutToolbar = LayoutNavToolbarBinding.bind(layoutToolbar);
          // id is set before each lookup so a null result leaves the matching name behind; with
          // toolbar found but tvContent absent, id ends as R.id.tvContent.
          id = R.id.toolbar;
          Toolbar toolbar = rootView.findViewById(R.id.toolbar);
          if (toolbar != null) {
            id = R.id.tvContent;
            TextView tvContent = rootView.findViewById(R.id.tvContent);
            if (tvContent != null) {
              return new ActivityTermsOfConditionsBinding((LinearLayout) rootView,
                  binding_layoutToolbar, toolbar, tvContent);
            }
          }
        }
          else {
          // The include is sought before id is first assigned, so this branch supplies its ID when
          // it is absent.
          id = R.id.layoutToolbar;
        }
        }

        String missingId = rootView.getResources().getResourceName(id);
        // The name comes from the app's resources, so the message reads as a resource name rather
        // than a raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
