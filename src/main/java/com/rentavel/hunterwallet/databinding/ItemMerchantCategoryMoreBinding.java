/*
 * Binds the item_merchant_category_more layout: a LinearLayout root plus a LinearLayout found by
 * the id llCategory. Both inflate overloads end in bind. bind finds llCategory by id and passes it
 * with the cast root to the private constructor, or throws naming the id when it is missing.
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

public final class ItemMerchantCategoryMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Obtained through an id lookup, unlike rootView, which is the root itself cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout llCategory;

  private ItemMerchantCategoryMoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCategory) {
    this.rootView = rootView;
    this.llCategory = llCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMerchantCategoryMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMerchantCategoryMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to build layout params. The root is added to parent on the
    // next lines when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_merchant_category_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMerchantCategoryMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.llCategory;
      LinearLayout llCategory = rootView.findViewById(id);
      if (llCategory == null) {
        break missingId;
      }

      return new ItemMerchantCategoryMoreBinding((LinearLayout) rootView, llCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
