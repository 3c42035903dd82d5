/*
 * Binds the password confirmation screen for an exchange: a confirm button, a password field,
 * asset icons, amount and title texts, and a password visibility toggle. inflate creates the
 * layout and passes its root to bind. bind resolves sixteen child views plus the nested toolbar
 * binding, in a fixed order, and gives them all to the private constructor. A missing view stops
 * the lookups at that point and raises a NullPointerException carrying the missing id's resource
 * name, so callers never see a partly filled binding.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;
import com.rentavel.hunterwallet.ui.PasswordEditText;

public final class ActivityExchangePasswordBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; its type follows from the LinearLayout cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * Typed as the app's own PasswordEditText, so if the layout puts a different view class under
   * etPassword, the assignment in bind throws ClassCastException rather than returning null.
   */
  @NonNull
  public final PasswordEditText etPassword;

  @NonNull
  public final ImageView ivBaseAssetIcon;

  @NonNull
  public final ImageView ivMajorIcon;

  /**
   * Nested binding for the included toolbar layout, created from the view under the layoutToolbar
   * id rather than looked up directly.
   */
  @NonNull
  public final LayoutNavToolbarBinding layoutToolbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBaseAmount;

  @NonNull
  public final TextView tvBaseAmountTitle;

  @NonNull
  public final TextView tvBaseAssetId;

  @NonNull
  public final TextView tvBuySell;

  @NonNull
  public final TextView tvMajorAssetId;

  @NonNull
  public final TextView tvMajorTotal;

  @NonNull
  public final TextView tvPasswordHint;

  @NonNull
  public final TextView tvPayIn;

  @NonNull
  public final TextView tvTotalTitle;

  /**
   * Held only as a plain View, so any view type under the vTogglePwd id passes bind.
   */
  @NonNull
  public final View vTogglePwd;

  /**
   * Only bind calls this private constructor, after checking every looked-up view for null, so
   * every field is set exactly once and never reassigned.
   */
  private ActivityExchangePasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull PasswordEditText etPassword, @NonNull ImageView ivBaseAssetIcon,
      @NonNull ImageView ivMajorIcon, @NonNull LayoutNavToolbarBinding layoutToolbar,
      @NonNull Toolbar toolbar, @NonNull TextView tvBaseAmount, @NonNull TextView tvBaseAmountTitle,
      @NonNull TextView tvBaseAssetId, @NonNull TextView tvBuySell, @NonNull TextView tvMajorAssetId,
      @NonNull TextView tvMajorTotal, @NonNull TextView tvPasswordHint, @NonNull TextView tvPayIn,
      @NonNull TextView tvTotalTitle, @NonNull View vTogglePwd) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etPassword = etPassword;
    this.ivBaseAssetIcon = ivBaseAssetIcon;
    this.ivMajorIcon = ivMajorIcon;
    this.layoutToolbar = layoutToolbar;
    this.toolbar = toolbar;
    this.tvBaseAmount = tvBaseAmount;
    this.tvBaseAmountTitle = tvBaseAmountTitle;
    this.tvBaseAssetId = tvBaseAssetId;
    this.tvBuySell = tvBuySell;
    this.tvMajorAssetId = tvMajorAssetId;
    this.tvMajorTotal = tvMajorTotal;
    this.tvPasswordHint = tvPasswordHint;
    this.tvPayIn = tvPayIn;
    this.tvTotalTitle = tvTotalTitle;
    this.vTogglePwd = vTogglePwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout parameters from, and nothing
    // is attached; the caller places the returned root itself, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left off during inflation so the returned view is always the layout root that
    // bind needs. Passing attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_exchange_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangePasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and id is updated before each one, so the first null wins. If
    // both tvPayIn and vTogglePwd were absent, the loop breaks at tvPayIn and the error names
    // tvPayIn, never vTogglePwd.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.etPassword;
      PasswordEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.ivBaseAssetIcon;
      ImageView ivBaseAssetIcon = rootView.findViewById(id);
      if (ivBaseAssetIcon == null) {
        break missingId;
      }

      id = R.id.ivMajorIcon;
      ImageView ivMajorIcon = rootView.findViewById(id);
      if (ivMajorIcon == null) {
        break missingId;
      }

      // The included layout is fetched as a plain View because only its own binding, made on the
      // next line, knows its inner structure. Whatever that bind call throws passes straight out
      // of this method.
      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      LayoutNavToolbarBinding binding_layoutToolbar = LayoutNavToolbarBinding.bind(layoutToolbar);

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBaseAmount;
      TextView tvBaseAmount = rootView.findViewById(id);
      if (tvBaseAmount == null) {
        break missingId;
      }

      id = R.id.tvBaseAmountTitle;
      TextView tvBaseAmountTitle = rootView.findViewById(id);
      if (tvBaseAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvBaseAssetId;
      TextView tvBaseAssetId = rootView.findViewById(id);
      if (tvBaseAssetId == null) {
        break missingId;
      }

      id = R.id.tvBuySell;
      TextView tvBuySell = rootView.findViewById(id);
      if (tvBuySell == null) {
        break missingId;
      }

      id = R.id.tvMajorAssetId;
      TextView tvMajorAssetId = rootView.findViewById(id);
      if (tvMajorAssetId == null) {
        break missingId;
      }

      id = R.id.tvMajorTotal;
      TextView tvMajorTotal = rootView.findViewById(id);
      if (tvMajorTotal == null) {
        break missingId;
      }

      id = R.id.tvPasswordHint;
      TextView tvPasswordHint = rootView.findViewById(id);
      if (tvPasswordHint == null) {
        break missingId;
      }

      id = R.id.tvPayIn;
      TextView tvPayIn = rootView.findViewById(id);
      if (tvPayIn == null) {
        break missingId;
      }

      id = R.id.tvTotalTitle;
      TextView tvTotalTitle = rootView.findViewById(id);
      if (tvTotalTitle == null) {
        break missingId;
      }

      id = R.id.vTogglePwd;
      View vTogglePwd = rootView.findViewById(id);
      if (vTogglePwd == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The LinearLayout cast requires the bound
      // view to be the root of activity_exchange_password, or a view of that same type.
      return new ActivityExchangePasswordBinding((LinearLayout) rootView, btnConfirm, etPassword,
          ivBaseAssetIcon, ivMajorIcon, binding_layoutToolbar, toolbar, tvBaseAmount,
          tvBaseAmountTitle, tvBaseAssetId, tvBuySell, tvMajorAssetId, tvMajorTotal,
          tvPasswordHint, tvPayIn, tvTotalTitle, vTogglePwd);
    }
    // id still holds the failed lookup's id here, so the resource name in the message identifies
    // exactly which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
