/*
 * Binds the activity_wallet_name layout, holding a Next button, a name EditText, its label
 * TextView and an included navigation toolbar under a LinearLayout root. Both inflate overloads
 * pass the inflated root to bind. bind checks btnNext, etWalletName, the toolbar include and
 * tvWalletName in that order, and the first one not found is named in a NullPointerException
 * instead of a binding being returned.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

    public final class ActivityWalletNameBinding implements ViewBinding {
        @NonNull
      private final LinearLayout rootView;

        @NonNull
      public final Button btnNext;

        @NonNull
      public final EditText etWalletName;

        @NonNull
      public final LayoutNavToolbarBinding layoutToolbar;

        @NonNull
      public final TextView tvWalletName;

      private ActivityWalletNameBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
            @NonNull EditText etWalletName, @NonNull LayoutNavToolbarBinding layoutToolbar,
            @NonNull TextView tvWalletName) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.etWalletName = etWalletName;
        this.layoutToolbar = layoutToolbar;
        this.tvWalletName = tvWalletName;
      }

      @Override
      @NonNull
      public LinearLayout getRoot() {
        return rootView;
      }

        @NonNull
      public static ActivityWalletNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
      }

        @NonNull
      public static ActivityWalletNameBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps root as the layout's own root, which bind needs to
        // search from.
        View root = inflater.inflate(R.layout.activity_wallet_name, parent, false);
        if (attachToParent) {
          // Needs a non-null parent whenever attachToParent is true.
          parent.addView(root);
        }
        return bind(root);
      }

        @NonNull
      public static ActivityWalletNameBinding bind(@NonNull View rootView) {
          int id;
          missingId:
        {
          // Unlike the toolbar-first layouts, id is set before the very first lookup here, so
          // every exit from the block has an ID to report.
          id = R.id.btnNext;
          Button btnNext = rootView.findViewById(R.id.btnNext);
          if (btnNext != null) {
            id = R.id.etWalletName;
            EditText etWalletName = rootView.findViewById(R.id.etWalletName);
            if (etWalletName != null) {
              // Set before the include is sought; a miss here leaves R.id.layoutToolbar for the
              // message.
              id = R.id.layoutToolbar;
        View layoutToolbar = rootView.findViewById(R.id.layoutToolbar);
        if (layoutToolbar != null) {
          // The include view is turned into its own binding and that binding becomes the
          // layoutToolbar field.
          LayoutNavToolbarBinding binding_layoutToolbar = LayoutNavToolbarBinding.bind(layoutToolbar);
          id = R.id.tvWalletName;
          TextView tvWalletName = rootView.findViewById(R.id.tvWalletName);
          if (tvWalletName != null) {
            // The root is cast to LinearLayout, so the layout must use one as its root element.
            return new ActivityWalletNameBinding((LinearLayout) rootView, btnNext, etWalletName,
                binding_layoutToolbar, tvWalletName);
          }
        }
          else {
          // On this path id already equals R.id.layoutToolbar from before the lookup.
          id = R.id.layoutToolbar;
        }
            }
          }
        }

        // With btnNext found but etWalletName missing, id stays R.id.etWalletName and no later
        // view is looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
