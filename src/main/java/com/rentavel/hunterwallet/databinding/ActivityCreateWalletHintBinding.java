/*
 * Wraps the create-wallet hint screen, which has a LinearLayout root: a next button, a hint icon,
 * hint title and content text views, and an included navigation toolbar bound through its own
 * binding. inflate produces the tree and bind finds each of the five children by id, returning an
 * instance only when all exist and otherwise throwing with the first missing id's name.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

public final class ActivityCreateWalletHintBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnNext;

  public final ImageView ivHintIcon;

  public final LayoutNavToolbarBinding layoutToolbar;

  public final TextView tvHintContent;

  public final TextView tvHintTitle;

  private ActivityCreateWalletHintBinding(LinearLayout rootView, Button btnNext,
      ImageView ivHintIcon, LayoutNavToolbarBinding layoutToolbar, TextView tvHintContent,
      TextView tvHintTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivHintIcon = ivHintIcon;
    this.layoutToolbar = layoutToolbar;
    this.tvHintContent = tvHintContent;
    this.tvHintTitle = tvHintTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityCreateWalletHintBinding inflate(LayoutInflater inflater) {
    // With a null parent and no attaching, the root comes back detached and without
    // parent-supplied layout parameters.
    return inflate(inflater, null, false);
  }

  public static ActivityCreateWalletHintBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached; when attachToParent is true it is added to parent
    // afterwards, so parent must not be null then.
    View root = inflater.inflate(R.layout.activity_create_wallet_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCreateWalletHintBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order is btnNext, ivHintIcon, layoutToolbar, tvHintContent, tvHintTitle; if
    // tvHintContent is absent, id holds R.id.tvHintContent at the break, so the earlier toolbar
    // binding is discarded and tvHintTitle is not searched.
    missingId: {
      id = R.id.btnNext;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ivHintIcon;
      ImageView ivHintIcon = rootView.findViewById(id);
      if (ivHintIcon == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      LayoutNavToolbarBinding binding_layoutToolbar = LayoutNavToolbarBinding.bind(layoutToolbar);

      id = R.id.tvHintContent;
      TextView tvHintContent = rootView.findViewById(id);
      if (tvHintContent == null) {
        break missingId;
      }

      id = R.id.tvHintTitle;
      TextView tvHintTitle = rootView.findViewById(id);
      if (tvHintTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityCreateWalletHintBinding((LinearLayout) rootView, btnNext, ivHintIcon,
          binding_layoutToolbar, tvHintContent, tvHintTitle);
    }
    // getResourceName fills in the readable id name for the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
