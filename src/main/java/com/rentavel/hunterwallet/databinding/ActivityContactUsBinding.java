/*
 * Binds the contact-us layout, which has a LinearLayout root: two buttons, an email text view, a
 * Toolbar and an included navigation toolbar exposed through its own binding. inflate passes the
 * inflated root to bind, which finds each view by id in declaration order and either returns the
 * filled binding or throws naming the first missing id.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

public final class ActivityContactUsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnChat;

  public final Button btnCopy;

  public final LayoutNavToolbarBinding layoutToolbar;

  public final Toolbar toolbar;

  public final TextView tvEmail;

  private ActivityContactUsBinding(LinearLayout rootView, Button btnChat, Button btnCopy,
      LayoutNavToolbarBinding layoutToolbar, Toolbar toolbar, TextView tvEmail) {
    this.rootView = rootView;
    this.btnChat = btnChat;
    this.btnCopy = btnCopy;
    this.layoutToolbar = layoutToolbar;
    this.toolbar = toolbar;
    this.tvEmail = tvEmail;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityContactUsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityContactUsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityContactUsBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run btnChat, btnCopy, layoutToolbar, toolbar, tvEmail; when btnCopy is missing, id
    // equals R.id.btnCopy at the break and the error reports btnCopy.
    missingId: {
      id = R.id.btnChat;
      Button btnChat = rootView.findViewById(id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      Button btnCopy = rootView.findViewById(id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The included toolbar's view is wrapped in its own binding only after it is found non-null.
      LayoutNavToolbarBinding binding_layoutToolbar = LayoutNavToolbarBinding.bind(layoutToolbar);

      id = R.id.toolbar;
      // This Toolbar is required separately from the included layoutToolbar; each needs its own id
      // in the layout.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      return new ActivityContactUsBinding((LinearLayout) rootView, btnChat, btnCopy,
          binding_layoutToolbar, toolbar, tvEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown with the resolved name, so callers see which id the layout
    // lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
