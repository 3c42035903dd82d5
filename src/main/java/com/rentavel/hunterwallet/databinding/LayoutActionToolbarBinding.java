/*
 * Binds the layout_action_toolbar layout, exposing its back button, action button and title text
 * as typed fields on a LinearLayout root. inflate builds the view tree from the layout and passes
 * it to bind. bind locates the three children in order and returns an instance only when all
 * exist. Otherwise it throws with the name of the first missing one.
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

public final class LayoutActionToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibAction;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final TextView tvTitle;

  private LayoutActionToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibAction,
      @NonNull ImageButton ibBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ibAction = ibAction;
    this.ibBack = ibBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies a null parent, so the toolbar view is created detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params. Adding to it happens below and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_action_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionToolbarBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id naming the view that was not found; ibAction is checked
    // first, then ibBack, then tvTitle.
    missingId: {
      id = R.id.ibAction;
      ImageButton ibAction = rootView.findViewById(id);
      if (ibAction == null) {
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

      // The cast requires the toolbar layout's root to be a LinearLayout.
      return new LayoutActionToolbarBinding((LinearLayout) rootView, ibAction, ibBack, tvTitle);
    }
    // Resolving the id to its resource name makes the exception identify the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
