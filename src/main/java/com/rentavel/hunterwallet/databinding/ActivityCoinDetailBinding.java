/*
 * Holds the coin-detail screen's views, which include back and right image buttons, a coin icon,
 * three text views for name and values, a tab layout, a content LinearLayout and a ViewPager, with
 * a LinearLayout as root. inflate builds the view tree and delegates to bind, which looks up all
 * nine views by id in a fixed order. The first absent view stops the lookup and produces an
 * exception naming its resource id, so a partly matching layout never yields an instance.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.rentavel.hunterwallet.R;

public final class ActivityCoinDetailBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageButton ibBack;

  public final ImageButton ibRight;

  public final ImageView ivCoinIcon;

  public final TabLayout tlTab;

  public final TextView tvCoinName;

  public final TextView tvCoinValue;

  public final TextView tvFiatValue;

  public final LinearLayout vMainContent;

  public final ViewPager vpPager;

  private ActivityCoinDetailBinding(LinearLayout rootView, ImageButton ibBack,
      ImageButton ibRight, ImageView ivCoinIcon, TabLayout tlTab, TextView tvCoinName,
      TextView tvCoinValue, TextView tvFiatValue, LinearLayout vMainContent, ViewPager vpPager) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.ibRight = ibRight;
    this.ivCoinIcon = ivCoinIcon;
    this.tlTab = tlTab;
    this.tvCoinName = tvCoinName;
    this.tvCoinValue = tvCoinValue;
    this.tvFiatValue = tvFiatValue;
    this.vMainContent = vMainContent;
    this.vpPager = vpPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityCoinDetailBinding inflate(LayoutInflater inflater) {
    // A null parent with false returns a detached root that has no layout parameters taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  public static ActivityCoinDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here; attaching is done by hand only when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_coin_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCoinDetailBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labelled block lets any failed lookup jump to the error path with id set to the view
    // being searched; for example, a layout lacking only tlTab breaks out after ivCoinIcon
    // succeeds, and the four views after it are not searched.
    missingId: {
      id = R.id.ibBack;
      ImageButton ibBack = rootView.findViewById(id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ibRight;
      ImageButton ibRight = rootView.findViewById(id);
      if (ibRight == null) {
        break missingId;
      }

      id = R.id.ivCoinIcon;
      ImageView ivCoinIcon = rootView.findViewById(id);
      if (ivCoinIcon == null) {
        break missingId;
      }

      id = R.id.tlTab;
      TabLayout tlTab = rootView.findViewById(id);
      if (tlTab == null) {
        break missingId;
      }

      id = R.id.tvCoinName;
      TextView tvCoinName = rootView.findViewById(id);
      if (tvCoinName == null) {
        break missingId;
      }

      id = R.id.tvCoinValue;
      TextView tvCoinValue = rootView.findViewById(id);
      if (tvCoinValue == null) {
        break missingId;
      }

      id = R.id.tvFiatValue;
      TextView tvFiatValue = rootView.findViewById(id);
      if (tvFiatValue == null) {
        break missingId;
      }

      id = R.id.vMainContent;
      LinearLayout vMainContent = rootView.findViewById(id);
      if (vMainContent == null) {
        break missingId;
      }

      id = R.id.vpPager;
      ViewPager vpPager = rootView.findViewById(id);
      if (vpPager == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order, because several have the same
      // type and a swap would compile unnoticed.
      return new ActivityCoinDetailBinding((LinearLayout) rootView, ibBack, ibRight, ivCoinIcon,
          tlTab, tvCoinName, tvCoinValue, tvFiatValue, vMainContent, vpPager);
    }
    // getResourceName converts the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
