/*
 * Binds the activity_main layout: a RelativeLayout root holding a FrameLayout and a material
 * TabLayout. inflate creates the tree, and bind looks up both children by id before building the
 * instance. The root and the two child references are fixed at construction. A missing child stops
 * binding with the name of its id.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.rentavel.hunterwallet.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final TabLayout tlBottom;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flMain,
      @NonNull TabLayout tlBottom) {
    this.rootView = rootView;
    this.flMain = flMain;
    this.tlBottom = tlBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root comes back for bind; attaching is done
    // separately below and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing aborts with its resource name.
    int id;
    missingId: {
      id = R.id.flMain;
      FrameLayout flMain = rootView.findViewById(id);
      if (flMain == null) {
        break missingId;
      }

      id = R.id.tlBottom;
      // Looked up only after flMain is found, so if both are missing only flMain is reported,
      // because the block breaks at the first gap.
      TabLayout tlBottom = rootView.findViewById(id);
      if (tlBottom == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a RelativeLayout, otherwise it throws
      // ClassCastException.
      return new ActivityMainBinding((RelativeLayout) rootView, flMain, tlBottom);
    }
    // id holds whichever of the two ids was assigned last, so the message names the view that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
