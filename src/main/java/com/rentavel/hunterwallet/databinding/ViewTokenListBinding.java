/*
 * Binds the view_token_list layout: a FrameLayout root holding a loading ProgressBar, a
 * RecyclerView, a SwipeRefreshLayout and an empty-state TextView. Both inflate overloads route
 * into bind, which checks the four children in the order pbTokenLoading, rvTokenList,
 * srlRefreshToken, tvTokenEmpty. It returns a binding only when all four are found. A missing
 * child ends bind with a NullPointerException naming the first absent id, so a missing later view
 * is reported only once the earlier ones exist.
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

public final class ViewTokenListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar pbTokenLoading;

  @NonNull
  public final RecyclerView rvTokenList;

  /**
   * This is found by id as a child, not taken from the root as in ViewRecordBinding; here the root
   * is the FrameLayout.
   */
  @NonNull
  public final SwipeRefreshLayout srlRefreshToken;

  @NonNull
  public final TextView tvTokenEmpty;

  private ViewTokenListBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar pbTokenLoading,
      @NonNull RecyclerView rvTokenList, @NonNull SwipeRefreshLayout srlRefreshToken,
      @NonNull TextView tvTokenEmpty) {
    this.rootView = rootView;
    this.pbTokenLoading = pbTokenLoading;
    this.rvTokenList = rvTokenList;
    this.srlRefreshToken = srlRefreshToken;
    this.tvTokenEmpty = tvTokenEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTokenListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTokenListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. Attachment happens by hand below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_token_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTokenListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pbTokenLoading;
      ProgressBar pbTokenLoading = rootView.findViewById(id);
      if (pbTokenLoading == null) {
        break missingId;
      }

      id = R.id.rvTokenList;
      RecyclerView rvTokenList = rootView.findViewById(id);
      if (rvTokenList == null) {
        break missingId;
      }

      id = R.id.srlRefreshToken;
      SwipeRefreshLayout srlRefreshToken = rootView.findViewById(id);
      if (srlRefreshToken == null) {
        break missingId;
      }

      id = R.id.tvTokenEmpty;
      TextView tvTokenEmpty = rootView.findViewById(id);
      if (tvTokenEmpty == null) {
        break missingId;
      }

      return new ViewTokenListBinding((FrameLayout) rootView, pbTokenLoading, rvTokenList,
          srlRefreshToken, tvTokenEmpty);
    }
    // Turns the id left from the last attempted lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
