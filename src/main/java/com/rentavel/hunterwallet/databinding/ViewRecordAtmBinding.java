/*
 * Gives typed access to the view_record_atm layout, whose root is a RelativeLayout holding a
 * single required RecyclerView. Both inflate overloads finish in bind, which looks the list up
 * under R.id.rcv_record and throws, naming that id, if it is absent.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

public final class ViewRecordAtmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rcvRecord;

  private ViewRecordAtmBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rcvRecord) {
    this.rootView = rootView;
    this.rcvRecord = rcvRecord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecordAtmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecordAtmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the returned view is the layout root that bind expects. A
    // true attachToParent then adds the view by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.view_record_atm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecordAtmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rcv_record;
      RecyclerView rcvRecord = rootView.findViewById(id);
      if (rcvRecord == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout root is a RelativeLayout.
      return new ViewRecordAtmBinding((RelativeLayout) rootView, rcvRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
