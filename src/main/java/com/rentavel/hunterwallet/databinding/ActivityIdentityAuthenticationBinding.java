/*
 * Binds the views of the activity_identity_authentication layout to typed fields that cannot be
 * null once an instance exists. Both inflate overloads feed the inflated root into bind. bind
 * checks eleven child IDs in a fixed order and wraps the included toolbar in a
 * LayoutNavToolbarBinding. It returns a binding only when every lookup succeeds; otherwise it
 * throws with the resource name of the first missing ID. getRoot then gives callers the
 * LinearLayout at the top of the tree.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

public final class ActivityIdentityAuthenticationBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to it; getRoot returns it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnKycVerify;

  @NonNull
  public final ImageView ivPhoneVerification;

  @NonNull
  public final ImageView ivProofOfIdentity;

  /**
   * A nested binding for the included toolbar layout, reached through its own fields rather than
   * as a raw view.
   */
  @NonNull
  public final LayoutNavToolbarBinding layoutToolbar;

  /**
   * A LinearLayout child found by ID, separate from the root even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout llKycContent;

  @NonNull
  public final ProgressBar pbKycLoading;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvKycMessage;

  @NonNull
  public final TextView tvKycTitle;

  @NonNull
  public final TextView tvPhoneVerificationTitle;

  @NonNull
  public final TextView tvProofOfIdentityTitle;

  /**
   * Private, so the only way in is bind, which supplies a non-null argument for every parameter.
   */
  private ActivityIdentityAuthenticationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnKycVerify, @NonNull ImageView ivPhoneVerification,
      @NonNull ImageView ivProofOfIdentity, @NonNull LayoutNavToolbarBinding layoutToolbar,
      @NonNull LinearLayout llKycContent, @NonNull ProgressBar pbKycLoading,
      @NonNull Toolbar toolbar, @NonNull TextView tvKycMessage, @NonNull TextView tvKycTitle,
      @NonNull TextView tvPhoneVerificationTitle, @NonNull TextView tvProofOfIdentityTitle) {
    this.rootView = rootView;
    this.btnKycVerify = btnKycVerify;
    this.ivPhoneVerification = ivPhoneVerification;
    this.ivProofOfIdentity = ivProofOfIdentity;
    this.layoutToolbar = layoutToolbar;
    this.llKycContent = llKycContent;
    this.pbKycLoading = pbKycLoading;
    this.toolbar = toolbar;
    this.tvKycMessage = tvKycMessage;
    this.tvKycTitle = tvKycTitle;
    this.tvPhoneVerificationTitle = tvPhoneVerificationTitle;
    this.tvProofOfIdentityTitle = tvProofOfIdentityTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentityAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the returned root outside any
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentityAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so attachToParent is honoured by the addView below; that
    // path dereferences parent and needs it non-null.
    View root = inflater.inflate(R.layout.activity_identity_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentityAuthenticationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID for the error message.
    int id;
    // Each step records its ID in id before searching, so leaving the block early keeps the ID
    // that failed. If ivProofOfIdentity is missing, only btnKycVerify and ivPhoneVerification have
    // been found, and id ends at R.id.ivProofOfIdentity.
    missingId: {
      id = R.id.btnKycVerify;
      Button btnKycVerify = rootView.findViewById(id);
      if (btnKycVerify == null) {
        break missingId;
      }

      id = R.id.ivPhoneVerification;
      ImageView ivPhoneVerification = rootView.findViewById(id);
      if (ivPhoneVerification == null) {
        break missingId;
      }

      id = R.id.ivProofOfIdentity;
      ImageView ivProofOfIdentity = rootView.findViewById(id);
      if (ivProofOfIdentity == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Created only after the null check, so the nested binding never sees a null view.
      LayoutNavToolbarBinding binding_layoutToolbar = LayoutNavToolbarBinding.bind(layoutToolbar);

      id = R.id.llKycContent;
      LinearLayout llKycContent = rootView.findViewById(id);
      if (llKycContent == null) {
        break missingId;
      }

      id = R.id.pbKycLoading;
      ProgressBar pbKycLoading = rootView.findViewById(id);
      if (pbKycLoading == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The search covers the whole tree, including the included layoutToolbar subtree, and
      // returns the first view with this ID in depth-first order.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvKycMessage;
      TextView tvKycMessage = rootView.findViewById(id);
      if (tvKycMessage == null) {
        break missingId;
      }

      id = R.id.tvKycTitle;
      TextView tvKycTitle = rootView.findViewById(id);
      if (tvKycTitle == null) {
        break missingId;
      }

      id = R.id.tvPhoneVerificationTitle;
      TextView tvPhoneVerificationTitle = rootView.findViewById(id);
      if (tvPhoneVerificationTitle == null) {
        break missingId;
      }

      id = R.id.tvProofOfIdentityTitle;
      TextView tvProofOfIdentityTitle = rootView.findViewById(id);
      if (tvProofOfIdentityTitle == null) {
        break missingId;
      }

      // Reached only after all eleven checks pass; the root cast throws ClassCastException if the
      // layout's top view is not a LinearLayout.
      return new ActivityIdentityAuthenticationBinding((LinearLayout) rootView, btnKycVerify,
          ivPhoneVerification, ivProofOfIdentity, binding_layoutToolbar, llKycContent, pbKycLoading,
          toolbar, tvKycMessage, tvKycTitle, tvPhoneVerificationTitle, tvProofOfIdentityTitle);
    }
    // Resolves the failed numeric ID to a name like package:id/ivProofOfIdentity so the message
    // points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
