/*
 * Binds view_coin_activity, a FrameLayout root holding a nested FrameLayout, two included layouts,
 * two ProgressBars, a RecyclerView, a SwipeRefreshLayout and a TextView. The two included layouts
 * are not stored as views. They are stored as binding objects, made by calling
 * DialogIdVerificationBinding.bind and DialogProcessingIdVerificationBinding.bind on the views
 * found by id. inflate builds the tree and delegates to bind. bind checks eight ids in field order
 * and throws naming the first one missing. Every field is final and non-null once construction
 * succeeds, so callers reach the children of an included layout through the nested binding field.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

public final class ViewCoinActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flKycLayout;

  /**
   * Holds a binding object, not a View; it is created from the view with id llIdVerification.
   */
  @NonNull
  public final DialogIdVerificationBinding llIdVerification;

  /**
   * Also a nested binding, built from the view with id llProcessingIdVerification.
   */
  @NonNull
  public final DialogProcessingIdVerificationBinding llProcessingIdVerification;

  @NonNull
  public final ProgressBar pbActivityLoading;

  @NonNull
  public final ProgressBar pbKyc;

  @NonNull
  public final RecyclerView rvActivity;

  @NonNull
  public final SwipeRefreshLayout srlList;

  @NonNull
  public final TextView tvTransactionEmpty;

  private ViewCoinActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flKycLayout, @NonNull DialogIdVerificationBinding llIdVerification,
      @NonNull DialogProcessingIdVerificationBinding llProcessingIdVerification,
      @NonNull ProgressBar pbActivityLoading, @NonNull ProgressBar pbKyc,
      @NonNull RecyclerView rvActivity, @NonNull SwipeRefreshLayout srlList,
      @NonNull TextView tvTransactionEmpty) {
    this.rootView = rootView;
    this.flKycLayout = flKycLayout;
    this.llIdVerification = llIdVerification;
    this.llProcessingIdVerification = llProcessingIdVerification;
    this.pbActivityLoading = pbActivityLoading;
    this.pbKyc = pbKyc;
    this.rvActivity = rvActivity;
    this.srlList = srlList;
    this.tvTransactionEmpty = tvTransactionEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCoinActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller is responsible for placing getRoot into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCoinActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below is the single attach step and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_coin_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCoinActivityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error below.
    int id;
    // For example, if pbKyc is missing, four lookups and both nested bind calls have already run,
    // and the error names R.id.pbKyc.
    missingId: {
      id = R.id.flKycLayout;
      FrameLayout flKycLayout = rootView.findViewById(id);
      if (flKycLayout == null) {
        break missingId;
      }

      id = R.id.llIdVerification;
      // Fetched as a plain View because the nested binding class interprets it. The null check
      // comes first so the nested bind never receives null.
      View llIdVerification = rootView.findViewById(id);
      if (llIdVerification == null) {
        break missingId;
      }
      // Runs before the later lookups, so any exception thrown by this nested bind surfaces ahead
      // of a missing id further down.
      DialogIdVerificationBinding binding_llIdVerification = DialogIdVerificationBinding.bind(llIdVerification);

      id = R.id.llProcessingIdVerification;
      View llProcessingIdVerification = rootView.findViewById(id);
      if (llProcessingIdVerification == null) {
        break missingId;
      }
      // Follows the same pattern for the second included layout, again before the remaining ids
      // are checked.
      DialogProcessingIdVerificationBinding binding_llProcessingIdVerification = DialogProcessingIdVerificationBinding.bind(llProcessingIdVerification);

      id = R.id.pbActivityLoading;
      ProgressBar pbActivityLoading = rootView.findViewById(id);
      if (pbActivityLoading == null) {
        break missingId;
      }

      id = R.id.pbKyc;
      ProgressBar pbKyc = rootView.findViewById(id);
      if (pbKyc == null) {
        break missingId;
      }

      id = R.id.rvActivity;
      RecyclerView rvActivity = rootView.findViewById(id);
      if (rvActivity == null) {
        break missingId;
      }

      id = R.id.srlList;
      // Found by its own id; nothing here links it to rvActivity.
      SwipeRefreshLayout srlList = rootView.findViewById(id);
      if (srlList == null) {
        break missingId;
      }

      id = R.id.tvTransactionEmpty;
      TextView tvTransactionEmpty = rootView.findViewById(id);
      if (tvTransactionEmpty == null) {
        break missingId;
      }

      // The nested bindings, not the raw included views, are passed in; the root cast needs a
      // FrameLayout top element.
      return new ViewCoinActivityBinding((FrameLayout) rootView, flKycLayout,
          binding_llIdVerification, binding_llProcessingIdVerification, pbActivityLoading, pbKyc,
          rvActivity, srlList, tvTransactionEmpty);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
