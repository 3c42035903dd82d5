/*
 * Gives typed access to the views of the activity_merchant_detail layout: a LinearLayout root and
 * seventeen child references. Those children include an image inside a frame, several text rows
 * grouped in linear layouts, a divider and an included toolbar. inflate creates the tree from the
 * layout resource and passes it to bind. bind resolves the children by id in a fixed order, wraps
 * the included toolbar in its nested binding, and passes everything to the private constructor.
 * The fields are final, so each instance stays tied to the single tree it was built from.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

public final class ActivityMerchantDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMap;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final ImageView ivMerchantPhoto;

  /**
   * Holds the included toolbar layout wrapped in its own binding, not the raw included view.
   */
  @NonNull
  public final LayoutNavToolbarBinding layoutToolbar;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llOpeningHours;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMerchantAddress;

  @NonNull
  public final TextView tvMerchantAddressTitle;

  @NonNull
  public final TextView tvMerchantDesc;

  @NonNull
  public final TextView tvMerchantHours;

  @NonNull
  public final TextView tvMerchantHoursTitle;

  @NonNull
  public final TextView tvMerchantName;

  @NonNull
  public final TextView tvMerchantPhone;

  @NonNull
  public final TextView tvMerchantPhoneTitle;

  /**
   * Typed only as View, so callers can rely on nothing beyond View methods for this element.
   */
  @NonNull
  public final View vInfoDivider;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; bind passes them in the same order it looks them up.
   */
  private ActivityMerchantDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flMap, @NonNull ImageView ivMap, @NonNull ImageView ivMerchantPhoto,
      @NonNull LayoutNavToolbarBinding layoutToolbar, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llOpeningHours, @NonNull LinearLayout llPhone, @NonNull Toolbar toolbar,
      @NonNull TextView tvMerchantAddress, @NonNull TextView tvMerchantAddressTitle,
      @NonNull TextView tvMerchantDesc, @NonNull TextView tvMerchantHours,
      @NonNull TextView tvMerchantHoursTitle, @NonNull TextView tvMerchantName,
      @NonNull TextView tvMerchantPhone, @NonNull TextView tvMerchantPhoneTitle,
      @NonNull View vInfoDivider) {
    this.rootView = rootView;
    this.flMap = flMap;
    this.ivMap = ivMap;
    this.ivMerchantPhoto = ivMerchantPhoto;
    this.layoutToolbar = layoutToolbar;
    this.llAddress = llAddress;
    this.llOpeningHours = llOpeningHours;
    this.llPhone = llPhone;
    this.toolbar = toolbar;
    this.tvMerchantAddress = tvMerchantAddress;
    this.tvMerchantAddressTitle = tvMerchantAddressTitle;
    this.tvMerchantDesc = tvMerchantDesc;
    this.tvMerchantHours = tvMerchantHours;
    this.tvMerchantHoursTitle = tvMerchantHoursTitle;
    this.tvMerchantName = tvMerchantName;
    this.tvMerchantPhone = tvMerchantPhone;
    this.tvMerchantPhoneTitle = tvMerchantPhoneTitle;
    this.vInfoDivider = vInfoDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMerchantDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated detached and without parent layout parameters; the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMerchantDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the layout's own root comes back for bind; the
    // parent, when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_merchant_detail, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child; attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMerchantDetailBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing aborts with its resource name.
    int id;
    missingId: {
      id = R.id.flMap;
      // findViewById checks the root itself and then its descendants and returns the first match,
      // so each id is expected once in the tree.
      FrameLayout flMap = rootView.findViewById(id);
      if (flMap == null) {
        break missingId;
      }

      id = R.id.ivMap;
      ImageView ivMap = rootView.findViewById(id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.ivMerchantPhoto;
      ImageView ivMerchantPhoto = rootView.findViewById(id);
      if (ivMerchantPhoto == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      // Looked up as a plain View because it is the root of an included layout, not a specific
      // widget type.
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Reached only once the included root is known to be non-null, so the nested bind is never
      // handed null.
      LayoutNavToolbarBinding binding_layoutToolbar = LayoutNavToolbarBinding.bind(layoutToolbar);

      id = R.id.llAddress;
      LinearLayout llAddress = rootView.findViewById(id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.llOpeningHours;
      LinearLayout llOpeningHours = rootView.findViewById(id);
      if (llOpeningHours == null) {
        break missingId;
      }

      id = R.id.llPhone;
      LinearLayout llPhone = rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvMerchantAddress;
      TextView tvMerchantAddress = rootView.findViewById(id);
      if (tvMerchantAddress == null) {
        break missingId;
      }

      id = R.id.tvMerchantAddressTitle;
      TextView tvMerchantAddressTitle = rootView.findViewById(id);
      if (tvMerchantAddressTitle == null) {
        break missingId;
      }

      id = R.id.tvMerchantDesc;
      TextView tvMerchantDesc = rootView.findViewById(id);
      if (tvMerchantDesc == null) {
        break missingId;
      }

      id = R.id.tvMerchantHours;
      TextView tvMerchantHours = rootView.findViewById(id);
      if (tvMerchantHours == null) {
        break missingId;
      }

      id = R.id.tvMerchantHoursTitle;
      TextView tvMerchantHoursTitle = rootView.findViewById(id);
      if (tvMerchantHoursTitle == null) {
        break missingId;
      }

      id = R.id.tvMerchantName;
      TextView tvMerchantName = rootView.findViewById(id);
      if (tvMerchantName == null) {
        break missingId;
      }

      id = R.id.tvMerchantPhone;
      TextView tvMerchantPhone = rootView.findViewById(id);
      if (tvMerchantPhone == null) {
        break missingId;
      }

      id = R.id.tvMerchantPhoneTitle;
      TextView tvMerchantPhoneTitle = rootView.findViewById(id);
      if (tvMerchantPhoneTitle == null) {
        break missingId;
      }

      id = R.id.vInfoDivider;
      // Looked up as a plain View to match its field, so any view type carrying this id is
      // accepted.
      View vInfoDivider = rootView.findViewById(id);
      if (vInfoDivider == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a LinearLayout, otherwise it throws
      // ClassCastException even after all seventeen children were found.
      return new ActivityMerchantDetailBinding((LinearLayout) rootView, flMap, ivMap,
          ivMerchantPhoto, binding_layoutToolbar, llAddress, llOpeningHours, llPhone, toolbar,
          tvMerchantAddress, tvMerchantAddressTitle, tvMerchantDesc, tvMerchantHours,
          tvMerchantHoursTitle, tvMerchantName, tvMerchantPhone, tvMerchantPhoneTitle,
          vInfoDivider);
    }
    // The label and this local share a name, which Java allows because labels live in their own
    // namespace. id holds the last value assigned before the break: if tvMerchantHours is absent,
    // the eight lookups before it succeeded, the later ones never ran, and the message names
    // R.id.tvMerchantHours.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning a partly filled binding, means every public field of a
    // returned instance is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
