/*
 * Binds layout_text_action_toolbar, a LinearLayout with an ImageButton and two TextViews. inflate
 * builds the view tree and feeds it to bind. bind fetches the three children by id and fails on
 * the first missing one; otherwise it returns a binding around the root whose fields cannot
 * change.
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

public final class LayoutTextActionToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvTitle;

  private LayoutTextActionToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibBack, @NonNull TextView tvAction, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.tvAction = tvAction;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextActionToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the root's layout params stay unset until the root is placed in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextActionToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false, then calling addView, attaches the view at
    // most once. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_text_action_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextActionToolbarBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error below.
    int id;
    // Checks run ibBack, tvAction, tvTitle; a tree missing only tvTitle passes the first two and
    // reports R.id.tvTitle.
    missingId: {
      id = R.id.ibBack;
      ImageButton ibBack = rootView.findViewById(id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this throws ClassCastException rather than the
      // missing-view error.
      return new LayoutTextActionToolbarBinding((LinearLayout) rootView, ibBack, tvAction, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
