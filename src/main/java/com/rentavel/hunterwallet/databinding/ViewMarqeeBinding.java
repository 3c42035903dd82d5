/*
 * Binds a layout of a LinearLayout root holding a ViewFlipper, giving typed access to both. The
 * inflate methods inflate the resource and delegate to bind, which checks that the flipper exists
 * before constructing.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

public final class ViewMarqeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewFlipper viewFlipper;

  private ViewMarqeeBinding(@NonNull LinearLayout rootView, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMarqeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMarqeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_marqee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMarqeeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The assignment inside the call stores the ID before the lookup, so if the flipper is
      // missing the error path reads R.id.viewFlipper from id. The flipper is returned as
      // inflated; bind neither starts flipping nor adds children.
      ViewFlipper viewFlipper = rootView.findViewById(id = R.id.viewFlipper);
      if (viewFlipper == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout and otherwise throws
      // ClassCastException.
      return new ViewMarqeeBinding((LinearLayout) rootView, viewFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
