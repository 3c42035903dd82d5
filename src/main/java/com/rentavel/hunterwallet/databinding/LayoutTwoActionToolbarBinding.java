/*
 * Binds layout_two_action_toolbar, a LinearLayout with three ImageButtons and a title TextView.
 * inflate creates the view tree with the parent used only for layout params, adds it to the parent
 * when asked, then calls bind. bind resolves each child by id in field order and builds the
 * binding only when all four exist, so no field is ever null. The binding holds references only
 * and keeps no other state.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

public final class LayoutTwoActionToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibAction;

  /**
   * Looked up right after ibAction, so when both are missing only R.id.ibAction is reported.
   */
  @NonNull
  public final ImageButton ibAction2;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final TextView tvTitle;

  private LayoutTwoActionToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibAction, @NonNull ImageButton ibAction2, @NonNull ImageButton ibBack,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ibAction = ibAction;
    this.ibAction2 = ibAction2;
    this.ibBack = ibBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTwoActionToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false; the caller attaches getRoot later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTwoActionToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, and attaching happens only through addView below. That call
    // throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.layout_two_action_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTwoActionToolbarBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error below.
    int id;
    // Four lookups in the order ibAction, ibAction2, ibBack, tvTitle; a missing ibBack, for
    // instance, leaves id equal to R.id.ibBack when the break skips the return.
    missingId: {
      id = R.id.ibAction;
      ImageButton ibAction = rootView.findViewById(id);
      if (ibAction == null) {
        break missingId;
      }

      id = R.id.ibAction2;
      ImageButton ibAction2 = rootView.findViewById(id);
      if (ibAction2 == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = rootView.findViewById(id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only after every child is found and expects a LinearLayout top
      // element.
      return new LayoutTwoActionToolbarBinding((LinearLayout) rootView, ibAction, ibAction2, ibBack,
          tvTitle);
    }
    // Converts the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
