/*
 * Binds the view_radiobutton layout, whose root is itself a single RadioButton, so there are no
 * child lookups and no missing-view error path.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

public final class ViewRadiobuttonBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  /**
   * The same object as rootView; bind casts the root once for each field.
   */
  @NonNull
  public final RadioButton rbOne;

  private ViewRadiobuttonBinding(@NonNull RadioButton rootView, @NonNull RadioButton rbOne) {
    this.rootView = rootView;
    this.rbOne = rbOne;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRadiobuttonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRadiobuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Needs a non-null parent when attachToRoot is true.
    View root = inflater.inflate(R.layout.view_radiobutton, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRadiobuttonBinding bind(@NonNull View rootView) {
    // Apart from a wrong root type, this is the failure case here: a null root throws with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RadioButton throws ClassCastException here.
    RadioButton rbOne = (RadioButton) rootView;

    return new ViewRadiobuttonBinding((RadioButton) rootView, rbOne);
  }
}
