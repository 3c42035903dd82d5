/*
 * Wraps a layout that exposes no child views, so the binding carries only its LinearLayout root.
 * The inflate methods inflate it and call bind, which performs no ID lookups.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

public final class ViewListviewButtomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewListviewButtomBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListviewButtomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListviewButtomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_listview_buttom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListviewButtomBinding bind(@NonNull View rootView) {
    // The only check bind makes. Casting null would succeed, so without this line a null root
    // would give a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null root other than a LinearLayout makes this cast throw ClassCastException.
    return new ViewListviewButtomBinding((LinearLayout) rootView);
  }
}
