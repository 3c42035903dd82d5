/*
 * Binds the change-language layout's update button, radio group and toolbar area to fields by the
 * same inflate-then-bind path: inflate builds and optionally attaches the tree, and bind checks
 * three ids in order and throws on the first one absent. The root must be a LinearLayout here,
 * unlike the RelativeLayout roots of the other screens.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

public final class ActivityChangeLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final LayoutNavToolbarBinding layoutToolbar;

  @NonNull
  public final RadioGroup rgLanguages;

  private ActivityChangeLanguageBinding(@NonNull LinearLayout rootView, @NonNull Button btnUpdate,
      @NonNull LayoutNavToolbarBinding layoutToolbar, @NonNull RadioGroup rgLanguages) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.layoutToolbar = layoutToolbar;
    this.rgLanguages = rgLanguages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; attaching is done by addView below, which
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_change_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeLanguageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnUpdate;
      Button btnUpdate = (Button) rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      LayoutNavToolbarBinding binding_layoutToolbar = LayoutNavToolbarBinding.bind(layoutToolbar);

      id = R.id.rgLanguages;
      RadioGroup rgLanguages = (RadioGroup) rootView.findViewById(id);
      if (rgLanguages == null) {
        break missingId;
      }

      // Only reached once all three views exist; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityChangeLanguageBinding((LinearLayout) rootView, btnUpdate,
          binding_layoutToolbar, rgLanguages);
    }
    // If btnUpdate and layoutToolbar are found but rgLanguages is not, id still holds
    // R.id.rgLanguages here, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
