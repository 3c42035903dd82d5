/*
 * Wraps the share dialog layout and holds its RecyclerView list and title text view as non-null
 * fields. The inflate overloads inflate the layout and call bind, which resolves both ids and
 * throws if either one is missing.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

public final class DialogShareIntentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvReceiverList;

  @NonNull
  public final TextView tvShareTitle;

  private DialogShareIntentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvReceiverList, @NonNull TextView tvShareTitle) {
    this.rootView = rootView;
    this.rvReceiverList = rvReceiverList;
    this.tvShareTitle = tvShareTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareIntentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareIntentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any attachment is done by the addView below, which needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_share_intent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareIntentBinding bind(@NonNull View rootView) {
    int id;
    // The list is checked first. If rvReceiverList is missing, the break leaves id on it and
    // tvShareTitle is never searched. If only tvShareTitle is missing, the message names
    // tvShareTitle.
    missingId: {
      id = R.id.rvReceiverList;
      RecyclerView rvReceiverList = rootView.findViewById(id);
      if (rvReceiverList == null) {
        break missingId;
      }

      id = R.id.tvShareTitle;
      TextView tvShareTitle = rootView.findViewById(id);
      if (tvShareTitle == null) {
        break missingId;
      }

      return new DialogShareIntentBinding((LinearLayout) rootView, rvReceiverList, tvShareTitle);
    }
    // The failing id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
