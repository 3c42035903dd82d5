/*
 * Binds the activity_withdraw_verify layout, which uses a RelativeLayout root and holds a send
 * button, two code EditTexts for email and mobile, their titles, two TimeCountDownTextView views,
 * an email container, a Toolbar, a page title and an included navigation toolbar. Callers inflate
 * through an inflate overload or pass an existing view to bind. bind checks the eleven required
 * IDs in a fixed order, keeps the ID it is currently seeking in a local variable and, at the first
 * miss, throws a NullPointerException naming that resource. Only a complete set reaches the
 * private constructor, so every public field is non-null on any instance.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;
import com.rentavel.hunterwallet.app.ui.view.TimeCountDownTextView;

    /**
     * Instances come only from bind, through inflate or direct calls, because the constructor is
     * private.
     */
    public final class ActivityWithdrawVerifyBinding implements ViewBinding {
        /**
         * The root is a RelativeLayout here, so getRoot returns that type and bind casts to it.
         */
        @NonNull
      private final RelativeLayout rootView;

        @NonNull
      public final Button btnSend;

        @NonNull
      public final EditText etEmailCode;

        @NonNull
      public final EditText etMobileNumberCode;

        /**
         * Holds the binding object created from the included toolbar view, not the view itself.
         */
        @NonNull
      public final LayoutNavToolbarBinding layoutToolbar;

        @NonNull
      public final LinearLayout llEmail;

        @NonNull
      public final Toolbar toolbar;

        @NonNull
      public final TextView tvEmailTitle;

        /**
         * Typed as the app's TimeCountDownTextView; a view of another class under this ID would
         * fail with ClassCastException when bind assigns it.
         */
        @NonNull
      public final TimeCountDownTextView tvGetEmailCode;

        @NonNull
      public final TimeCountDownTextView tvGetMobileCode;

        @NonNull
      public final TextView tvMobileNumberTitle;

        @NonNull
      public final TextView tvTitle;

      private ActivityWithdrawVerifyBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnSend, @NonNull EditText etEmailCode,
            @NonNull EditText etMobileNumberCode, @NonNull LayoutNavToolbarBinding layoutToolbar,
            @NonNull LinearLayout llEmail, @NonNull Toolbar toolbar,
            @NonNull TextView tvEmailTitle, @NonNull TimeCountDownTextView tvGetEmailCode,
            @NonNull TimeCountDownTextView tvGetMobileCode, @NonNull TextView tvMobileNumberTitle,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnSend = btnSend;
        this.etEmailCode = etEmailCode;
        this.etMobileNumberCode = etMobileNumberCode;
        this.layoutToolbar = layoutToolbar;
        this.llEmail = llEmail;
        this.toolbar = toolbar;
        this.tvEmailTitle = tvEmailTitle;
        this.tvGetEmailCode = tvGetEmailCode;
        this.tvGetMobileCode = tvGetMobileCode;
        this.tvMobileNumberTitle = tvMobileNumberTitle;
        this.tvTitle = tvTitle;
      }

      @Override
      @NonNull
      public RelativeLayout getRoot() {
        return rootView;
      }

        @NonNull
      public static ActivityWithdrawVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no layout params from a parent and no attaching.
        return inflate(inflater, null, false);
      }

        @NonNull
      public static ActivityWithdrawVerifyBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so bind receives the layout root; attaching, if asked for, happens
        // on the next lines.
        View root = inflater.inflate(R.layout.activity_withdraw_verify, parent, false);
        if (attachToParent) {
          // parent must be non-null whenever attachToParent is true.
          parent.addView(root);
        }
        return bind(root);
      }

        @NonNull
      public static ActivityWithdrawVerifyBinding bind(@NonNull View rootView) {
          int id;
          missingId:
        {
          // Order: btnSend, etEmailCode, etMobileNumberCode, layoutToolbar, llEmail, toolbar,
          // tvEmailTitle, tvGetEmailCode, tvGetMobileCode, tvMobileNumberTitle, tvTitle; id is
          // updated before each lookup.
          id = R.id.btnSend;
          Button btnSend = rootView.findViewById(R.id.btnSend);
          if (btnSend != null) {
            id = R.id.etEmailCode;
            EditText etEmailCode = rootView.findViewById(R.id.etEmailCode);
            if (etEmailCode != null) {
              id = R.id.etMobileNumberCode;
              EditText etMobileNumberCode = rootView.findViewById(R.id.etMobileNumberCode);
              if (etMobileNumberCode != null) {
                // id already names the include before it is sought, so a miss here is reported as
                // layoutToolbar.
                id = R.id.layoutToolbar;
        View layoutToolbar = rootView.findViewById(R.id.layoutToolbar);
        if (layoutToolbar != null) {
          LayoutNavToolbarBinding binding_layoutToolbar = LayoutNavToolbarBinding.bind(layoutToolbar);
          id = R.id.llEmail;
          LinearLayout llEmail = rootView.findViewById(R.id.llEmail);
          if (llEmail != null) {
            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar != null) {
              id = R.id.tvEmailTitle;
              TextView tvEmailTitle = rootView.findViewById(R.id.tvEmailTitle);
              if (tvEmailTitle != null) {
                id = R.id.tvGetEmailCode;
                // The assignment casts findViewById's result to TimeCountDownTextView; the null
                // check only guards against absence, not against a different view class.
                TimeCountDownTextView tvGetEmailCode = rootView.findViewById(R.id.tvGetEmailCode);
                if (tvGetEmailCode != null) {
                  id = R.id.tvGetMobileCode;
                  TimeCountDownTextView tvGetMobileCode = rootView.findViewById(R.id.tvGetMobileCode);
                  if (tvGetMobileCode != null) {
                    id = R.id.tvMobileNumberTitle;
                    TextView tvMobileNumberTitle = rootView.findViewById(R.id.tvMobileNumberTitle);
                    if (tvMobileNumberTitle != null) {
                      id = R.id.tvTitle;
                      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
                      if (tvTitle != null) {
                        // All eleven views were found; the cast requires the layout's root element
                        // to be a RelativeLayout.
                        return new ActivityWithdrawVerifyBinding((RelativeLayout) rootView, btnSend,
                            etEmailCode, etMobileNumberCode, binding_layoutToolbar, llEmail, toolbar,
                            tvEmailTitle, tvGetEmailCode, tvGetMobileCode, tvMobileNumberTitle,
                            tvTitle);
                      }
                    }
                  }
                }
              }
            }
          }
        }
          else {
          // On this path id is already R.id.layoutToolbar.
          id = R.id.layoutToolbar;
        }
              }
            }
          }
        }

        // If both code EditTexts are found but llEmail is absent, id is R.id.llEmail and the
        // message ends in a name of the form package:id/llEmail.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
