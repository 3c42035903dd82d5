/*
 * Wraps the LinearLayout root of the item_faq_child layout and its one TextView. inflate builds
 * the tree, and bind checks for that child before constructing the object.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

public final class ItemFaqChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChildContent;

  private ItemFaqChildBinding(@NonNull LinearLayout rootView, @NonNull TextView tvChildContent) {
    this.rootView = rootView;
    this.tvChildContent = tvChildContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_faq_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqChildBinding bind(@NonNull View rootView) {
    TextView tvChildContent = rootView.findViewById(R.id.tvChildContent);
    // A tree without tvChildContent makes bind throw with that id's resource name in the message,
    // so no instance is ever built with a null field.
    if (tvChildContent == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.tvChildContent)));
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new ItemFaqChildBinding((LinearLayout) rootView, tvChildContent);
  }
}
