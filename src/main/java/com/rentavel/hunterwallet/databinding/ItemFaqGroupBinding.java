/*
 * Wraps the item_faq_group layout (a LinearLayout root with an icon, a title and a divider) as
 * typed fields. Both inflate overloads end in bind, and callers holding an already inflated view
 * can call bind directly. bind resolves each child once; the constructor only stores the results.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

public final class ItemFaqGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGroupIcon;

  @NonNull
  public final TextView tvGroupTitle;

  @NonNull
  public final View vGroupDivider;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ItemFaqGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGroupIcon,
      @NonNull TextView tvGroupTitle, @NonNull View vGroupDivider) {
    this.rootView = rootView;
    this.ivGroupIcon = ivGroupIcon;
    this.tvGroupTitle = tvGroupTitle;
    this.vGroupDivider = vGroupDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attach is forced to false. Attaching
    // happens on the next lines and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_faq_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivGroupIcon;
      ImageView ivGroupIcon = rootView.findViewById(id);
      if (ivGroupIcon == null) {
        break missingId;
      }

      id = R.id.tvGroupTitle;
      TextView tvGroupTitle = rootView.findViewById(id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      id = R.id.vGroupDivider;
      View vGroupDivider = rootView.findViewById(id);
      if (vGroupDivider == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type fails with ClassCastException
      // instead.
      return new ItemFaqGroupBinding((LinearLayout) rootView, ivGroupIcon, tvGroupTitle,
          vGroupDivider);
    }
    // Example: if the icon and title are found but the divider is not, id still holds
    // R.id.vGroupDivider, so that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
