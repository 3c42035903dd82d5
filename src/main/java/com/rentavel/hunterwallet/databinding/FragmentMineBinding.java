/*
 * Binds the fragment_mine layout, whose root must be a NestedScrollView, and exposes seventeen
 * child views as final fields. inflate builds the layout and passes its root to bind, which
 * resolves each ID in turn and throws a NullPointerException naming the first one that is missing.
 * Unlike the other two bindings, no public field refers to the root itself; it is reachable only
 * through getRoot.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.rentavel.hunterwallet.R;

/**
 * Only bind calls the private constructor, and bind null-checks each view first, so every field is
 * non-null in any instance.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * This is the root returned by getRoot. It is not looked up by ID, so it has no null check, only
   * the cast in bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivProof;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final RelativeLayout rlVerify;

  /**
   * Both tab rows use the material TabLayout type, so a plain view carrying either ID fails the
   * cast at lookup.
   */
  @NonNull
  public final TabLayout tabBottom;

  @NonNull
  public final TabLayout tabTop;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvFAQ;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvRepurchase;

  @NonNull
  public final TextView tvSecurity;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvVerify;

  @NonNull
  public final TextView tvVerifyHint;

  /**
   * Assigns references only; the lookups, ordering and failure handling all live in bind.
   */
  private FragmentMineBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivProof,
      @NonNull View line1, @NonNull LinearLayout llName, @NonNull RelativeLayout rlVerify,
      @NonNull TabLayout tabBottom, @NonNull TabLayout tabTop, @NonNull TextView tvAbout,
      @NonNull TextView tvContact, @NonNull TextView tvFAQ, @NonNull TextView tvName,
      @NonNull TextView tvPrivacy, @NonNull TextView tvRepurchase, @NonNull TextView tvSecurity,
      @NonNull TextView tvSetting, @NonNull TextView tvTerms, @NonNull TextView tvVerify,
      @NonNull TextView tvVerifyHint) {
    this.rootView = rootView;
    this.ivProof = ivProof;
    this.line1 = line1;
    this.llName = llName;
    this.rlVerify = rlVerify;
    this.tabBottom = tabBottom;
    this.tabTop = tabTop;
    this.tvAbout = tvAbout;
    this.tvContact = tvContact;
    this.tvFAQ = tvFAQ;
    this.tvName = tvName;
    this.tvPrivacy = tvPrivacy;
    this.tvRepurchase = tvRepurchase;
    this.tvSecurity = tvSecurity;
    this.tvSetting = tvSetting;
    this.tvTerms = tvTerms;
    this.tvVerify = tvVerify;
    this.tvVerifyHint = tvVerifyHint;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and leaves the root detached.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view itself, so parent still provides the
    // layout params. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing ID, so the
    // code after the block knows which one failed.
    missingId: {
      id = R.id.ivProof;
      ImageView ivProof = rootView.findViewById(id);
      if (ivProof == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.llName;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.rlVerify;
      RelativeLayout rlVerify = rootView.findViewById(id);
      if (rlVerify == null) {
        break missingId;
      }

      // The lookups run in a fixed order, so when several views are missing, only the first one in
      // this sequence is reported.
      id = R.id.tabBottom;
      TabLayout tabBottom = rootView.findViewById(id);
      if (tabBottom == null) {
        break missingId;
      }

      id = R.id.tabTop;
      TabLayout tabTop = rootView.findViewById(id);
      if (tabTop == null) {
        break missingId;
      }

      id = R.id.tvAbout;
      TextView tvAbout = rootView.findViewById(id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tvContact;
      TextView tvContact = rootView.findViewById(id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvFAQ;
      TextView tvFAQ = rootView.findViewById(id);
      if (tvFAQ == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvRepurchase;
      TextView tvRepurchase = rootView.findViewById(id);
      if (tvRepurchase == null) {
        break missingId;
      }

      id = R.id.tvSecurity;
      TextView tvSecurity = rootView.findViewById(id);
      if (tvSecurity == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      TextView tvSetting = rootView.findViewById(id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = rootView.findViewById(id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tvVerify;
      TextView tvVerify = rootView.findViewById(id);
      if (tvVerify == null) {
        break missingId;
      }

      // This is the last check; passing it means all seventeen views were found.
      id = R.id.tvVerifyHint;
      TextView tvVerifyHint = rootView.findViewById(id);
      if (tvVerifyHint == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // NestedScrollView.
      return new FragmentMineBinding((NestedScrollView) rootView, ivProof, line1, llName, rlVerify,
          tabBottom, tabTop, tvAbout, tvContact, tvFAQ, tvName, tvPrivacy, tvRepurchase, tvSecurity,
          tvSetting, tvTerms, tvVerify, tvVerifyHint);
    }
    // For example, if every view up to tvTerms is found but tvVerify is not, id is R.id.tvVerify,
    // and getResourceName gives a name of the form package:id/tvVerify.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
