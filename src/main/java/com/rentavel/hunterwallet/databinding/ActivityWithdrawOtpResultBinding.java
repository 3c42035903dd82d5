/*
 * Holds the views of the activity_withdraw_otp_result layout: a close button, a result icon,
 * title, message and note TextViews, a Toolbar and an included navigation toolbar, all under a
 * LinearLayout root. inflate creates the view tree and hands it to bind; bind may also be called
 * directly on a view inflated elsewhere. bind resolves the seven required views one after another
 * and builds the holder only when all of them exist, otherwise throwing with the name of the first
 * missing ID.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

    /**
     * Every field is final and set once in the private constructor, which only bind calls after
     * all lookups succeed.
     */
    public final class ActivityWithdrawOtpResultBinding implements ViewBinding {
        @NonNull
      private final LinearLayout rootView;

        @NonNull
      public final Button btnClose;

        @NonNull
      public final ImageView ivResultIcon;

        /**
         * Holds the binding object for the included toolbar layout rather than the view found
         * under its ID.
         */
        @NonNull
      public final LayoutNavToolbarBinding layoutToolbar;

        @NonNull
      public final Toolbar toolbar;

        @NonNull
      public final TextView tvMessage;

        @NonNull
      public final TextView tvNote;

        @NonNull
      public final TextView tvResultTitle;

      private ActivityWithdrawOtpResultBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnClose, @NonNull ImageView ivResultIcon,
            @NonNull LayoutNavToolbarBinding layoutToolbar, @NonNull Toolbar toolbar,
            @NonNull TextView tvMessage, @NonNull TextView tvNote,
            @NonNull TextView tvResultTitle) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.ivResultIcon = ivResultIcon;
        this.layoutToolbar = layoutToolbar;
        this.toolbar = toolbar;
        this.tvMessage = tvMessage;
        this.tvNote = tvNote;
        this.tvResultTitle = tvResultTitle;
      }

      @Override
      @NonNull
      public LinearLayout getRoot() {
        return rootView;
      }

        @NonNull
      public static ActivityWithdrawOtpResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the caller owns where the root is
        // placed.
        return inflate(inflater, null, false);
      }

        @NonNull
      public static ActivityWithdrawOtpResultBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root, not the parent.
        View root = inflater.inflate(R.layout.activity_withdraw_otp_result, parent, false);
        if (attachToParent) {
          parent.addView(root);
        }
        return bind(root);
      }

        @NonNull
      public static ActivityWithdrawOtpResultBinding bind(@NonNull View rootView) {
          int id;
          missingId:
        {
          // Order of checks: btnClose, ivResultIcon, layoutToolbar, toolbar, tvMessage, tvNote,
          // tvResultTitle; id tracks whichever is being sought.
          id = R.id.btnClose;
          Button btnClose = rootView.findViewById(R.id.btnClose);
          if (btnClose != null) {
            id = R.id.ivResultIcon;
            ImageView ivResultIcon = rootView.findViewById(R.id.ivResultIcon);
            if (ivResultIcon != null) {
              id = R.id.layoutToolbar;
        View layoutToolbar = rootView.findViewById(R.id.layoutToolbar);
        if (layoutToolbar != null) {
          // The include view is turned into its own binding before the remaining lookups continue.
          LayoutNavToolbarBinding binding_layoutToolbar = LayoutNavToolbarBinding.bind(layoutToolbar);
          id = R.id.toolbar;
              Toolbar toolbar = rootView.findViewById(R.id.toolbar);
              if (toolbar != null) {
                id = R.id.tvMessage;
                TextView tvMessage = rootView.findViewById(R.id.tvMessage);
                if (tvMessage != null) {
                  id = R.id.tvNote;
                  TextView tvNote = rootView.findViewById(R.id.tvNote);
                  if (tvNote != null) {
                    id = R.id.tvResultTitle;
                    TextView tvResultTitle = rootView.findViewById(R.id.tvResultTitle);
                    if (tvResultTitle != null) {
                      // Reached only when all seven lookups returned non-null; the cast requires a
                      // LinearLayout root.
                      return new ActivityWithdrawOtpResultBinding((LinearLayout) rootView, btnClose,
                          ivResultIcon, binding_layoutToolbar, toolbar, tvMessage, tvNote,
                          tvResultTitle);
                    }
                  }
                }
              }
        }
          else {
          // When the include is missing, id is already R.id.layoutToolbar from before the lookup.
          id = R.id.layoutToolbar;
        }
            }
          }
        }

        // With tvMessage and tvNote found but tvResultTitle missing, id is R.id.tvResultTitle and
        // the message ends in a name of the form package:id/tvResultTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
