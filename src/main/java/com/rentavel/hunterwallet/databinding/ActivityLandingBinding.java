/*
 * Binds the activity_landing layout, whose root is a DrawerLayout, to typed fields that are all
 * non-null once built. The inflate overloads produce the tree and pass its root to bind. bind
 * takes the drawer from the root itself and wraps the two included layouts in their own bindings.
 * It then finds the remaining children by ID, or throws naming the first missing one. The drawer
 * header and main content are reached through the nested bindings rather than as raw views.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

public final class ActivityLandingBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Holds the same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final DrawerLayout dlDrawer;

  /**
   * Nested binding over the included drawer header layout.
   */
  @NonNull
  public final LayoutLandingDrawerHeaderBinding layoutDrawerHeader;

  @NonNull
  public final LayoutLandingMainBinding layoutMain;

  /**
   * Found by the ID ll_atm_login, so the field name does not match the ID's spelling.
   */
  @NonNull
  public final LinearLayout llAtmLogin;

  @NonNull
  public final LinearLayout llDrawerMenu;

  @NonNull
  public final RecyclerView rvDrawerMenu;

  @NonNull
  public final TextView tvATMdes;

  @NonNull
  public final TextView tvHunterLink;

  @NonNull
  public final TextView tvLoginATM;

  /**
   * Private, so only bind creates instances, after every lookup has returned non-null.
   */
  private ActivityLandingBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout dlDrawer,
      @NonNull LayoutLandingDrawerHeaderBinding layoutDrawerHeader,
      @NonNull LayoutLandingMainBinding layoutMain, @NonNull LinearLayout llAtmLogin,
      @NonNull LinearLayout llDrawerMenu, @NonNull RecyclerView rvDrawerMenu,
      @NonNull TextView tvATMdes, @NonNull TextView tvHunterLink, @NonNull TextView tvLoginATM) {
    this.rootView = rootView;
    this.dlDrawer = dlDrawer;
    this.layoutDrawerHeader = layoutDrawerHeader;
    this.layoutMain = layoutMain;
    this.llAtmLogin = llAtmLogin;
    this.llDrawerMenu = llDrawerMenu;
    this.rvDrawerMenu = rvDrawerMenu;
    this.tvATMdes = tvATMdes;
    this.tvHunterLink = tvHunterLink;
    this.tvLoginATM = tvLoginATM;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the addView below does that and needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLandingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID for the error message.
    int id;
    missingId: {
      // Taken from the root with no lookup, so this field can never trigger the missing-ID path. A
      // root that is not a DrawerLayout throws ClassCastException here, before any child lookup.
      DrawerLayout dlDrawer = (DrawerLayout) rootView;

      // The first ID that can fail, so a layout missing the header leaves id at
      // R.id.layoutDrawerHeader and skips all later lookups.
      id = R.id.layoutDrawerHeader;
      View layoutDrawerHeader = rootView.findViewById(id);
      if (layoutDrawerHeader == null) {
        break missingId;
      }
      // Both nested bindings are created only after their null checks, so each receives a real
      // view.
      LayoutLandingDrawerHeaderBinding binding_layoutDrawerHeader = LayoutLandingDrawerHeaderBinding.bind(layoutDrawerHeader);

      id = R.id.layoutMain;
      View layoutMain = rootView.findViewById(id);
      if (layoutMain == null) {
        break missingId;
      }
      LayoutLandingMainBinding binding_layoutMain = LayoutLandingMainBinding.bind(layoutMain);

      id = R.id.ll_atm_login;
      LinearLayout llAtmLogin = rootView.findViewById(id);
      if (llAtmLogin == null) {
        break missingId;
      }

      id = R.id.llDrawerMenu;
      LinearLayout llDrawerMenu = rootView.findViewById(id);
      if (llDrawerMenu == null) {
        break missingId;
      }

      id = R.id.rvDrawerMenu;
      RecyclerView rvDrawerMenu = rootView.findViewById(id);
      if (rvDrawerMenu == null) {
        break missingId;
      }

      id = R.id.tvATMdes;
      TextView tvATMdes = rootView.findViewById(id);
      if (tvATMdes == null) {
        break missingId;
      }

      id = R.id.tvHunterLink;
      TextView tvHunterLink = rootView.findViewById(id);
      if (tvHunterLink == null) {
        break missingId;
      }

      id = R.id.tvLoginATM;
      TextView tvLoginATM = rootView.findViewById(id);
      if (tvLoginATM == null) {
        break missingId;
      }

      // Casts the root again for the rootView parameter; both fields refer to the same view.
      return new ActivityLandingBinding((DrawerLayout) rootView, dlDrawer,
          binding_layoutDrawerHeader, binding_layoutMain, llAtmLogin, llDrawerMenu, rvDrawerMenu,
          tvATMdes, tvHunterLink, tvLoginATM);
    }
    // Resolves the failed ID to a name like package:id/ll_atm_login so the exception shows the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
