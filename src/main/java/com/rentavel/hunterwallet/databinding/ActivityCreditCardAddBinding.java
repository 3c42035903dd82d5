/*
 * Binds the views of the card-adding screen to typed final fields, so callers reach them without
 * repeated lookups. Callers either pass a LayoutInflater to inflate, which builds
 * R.layout.activity_credit_card_add and hands its root to bind, or call bind on a view they
 * already hold. bind looks up each required ID under that root in a fixed order and wraps the
 * layoutToolbar view in its own LayoutNavToolbarBinding. It builds the object only once every
 * lookup has succeeded, and throws otherwise. The constructor is private and is called only from
 * bind, so every field is non-null once an instance exists.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

public final class ActivityCreditCardAddBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts it to LinearLayout, so a layout whose top element is
   * some other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etBankCreateAccount;

  @NonNull
  public final EditText etBankName;

  @NonNull
  public final EditText etCardNumber;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final ImageView ivSelectedIdPhoto;

  /**
   * Holds the binding of the toolbar sub-view rather than the View itself, so the toolbar's
   * children are reached through that binding.
   */
  @NonNull
  public final LayoutNavToolbarBinding layoutToolbar;

  @NonNull
  public final LinearLayout llChooseFile;

  @NonNull
  public final LinearLayout llChooseFileAgain;

  @NonNull
  public final LinearLayout llScan;

  @NonNull
  public final LinearLayout llScanAgain;

  @NonNull
  public final LinearLayout llSelectedView;

  @NonNull
  public final LinearLayout llUploadBefore;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvIdDocumentHint;

  /**
   * Only bind calls this, and only after all fifteen lookups have returned views, so no argument
   * arrives here null.
   */
  private ActivityCreditCardAddBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull EditText etBankCreateAccount, @NonNull EditText etBankName,
      @NonNull EditText etCardNumber, @NonNull EditText etUserName,
      @NonNull ImageView ivSelectedIdPhoto, @NonNull LayoutNavToolbarBinding layoutToolbar,
      @NonNull LinearLayout llChooseFile, @NonNull LinearLayout llChooseFileAgain,
      @NonNull LinearLayout llScan, @NonNull LinearLayout llScanAgain,
      @NonNull LinearLayout llSelectedView, @NonNull LinearLayout llUploadBefore,
      @NonNull Toolbar toolbar, @NonNull TextView tvIdDocumentHint) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etBankCreateAccount = etBankCreateAccount;
    this.etBankName = etBankName;
    this.etCardNumber = etCardNumber;
    this.etUserName = etUserName;
    this.ivSelectedIdPhoto = ivSelectedIdPhoto;
    this.layoutToolbar = layoutToolbar;
    this.llChooseFile = llChooseFile;
    this.llChooseFileAgain = llChooseFileAgain;
    this.llScan = llScan;
    this.llScanAgain = llScanAgain;
    this.llSelectedView = llSelectedView;
    this.llUploadBefore = llUploadBefore;
    this.toolbar = toolbar;
    this.tvIdDocumentHint = tvIdDocumentHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreditCardAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditCardAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater create layout params that suit
    // parent's type, while the attach itself is left to the check below.
    View root = inflater.inflate(R.layout.activity_credit_card_add, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditCardAddBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block and reports its ID below.
    int id;
    // Lookups run in field order, and the first null ends the block. If both etBankName and
    // toolbar are missing, the error names etBankName, and toolbar is never looked up.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.etBankCreateAccount;
      EditText etBankCreateAccount = rootView.findViewById(id);
      if (etBankCreateAccount == null) {
        break missingId;
      }

      id = R.id.etBankName;
      EditText etBankName = rootView.findViewById(id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.etCardNumber;
      EditText etCardNumber = rootView.findViewById(id);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R.id.etUserName;
      EditText etUserName = rootView.findViewById(id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.ivSelectedIdPhoto;
      ImageView ivSelectedIdPhoto = rootView.findViewById(id);
      if (ivSelectedIdPhoto == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      // Fetched as a plain View and null-checked before LayoutNavToolbarBinding.bind is called on
      // the next line, so that call never receives null.
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      LayoutNavToolbarBinding binding_layoutToolbar = LayoutNavToolbarBinding.bind(layoutToolbar);

      id = R.id.llChooseFile;
      LinearLayout llChooseFile = rootView.findViewById(id);
      if (llChooseFile == null) {
        break missingId;
      }

      id = R.id.llChooseFileAgain;
      LinearLayout llChooseFileAgain = rootView.findViewById(id);
      if (llChooseFileAgain == null) {
        break missingId;
      }

      id = R.id.llScan;
      LinearLayout llScan = rootView.findViewById(id);
      if (llScan == null) {
        break missingId;
      }

      id = R.id.llScanAgain;
      LinearLayout llScanAgain = rootView.findViewById(id);
      if (llScanAgain == null) {
        break missingId;
      }

      id = R.id.llSelectedView;
      LinearLayout llSelectedView = rootView.findViewById(id);
      if (llSelectedView == null) {
        break missingId;
      }

      id = R.id.llUploadBefore;
      LinearLayout llUploadBefore = rootView.findViewById(id);
      if (llUploadBefore == null) {
        break missingId;
      }

      // Searched from rootView, so this returns the first view with R.id.toolbar anywhere in the
      // tree, which may include views inside the toolbar sub-view bound above.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvIdDocumentHint;
      TextView tvIdDocumentHint = rootView.findViewById(id);
      if (tvIdDocumentHint == null) {
        break missingId;
      }

      // Reached only when every lookup above has returned a view.
      return new ActivityCreditCardAddBinding((LinearLayout) rootView, btnConfirm,
          etBankCreateAccount, etBankName, etCardNumber, etUserName, ivSelectedIdPhoto,
          binding_layoutToolbar, llChooseFile, llChooseFileAgain, llScan, llScanAgain, llSelectedView,
          llUploadBefore, toolbar, tvIdDocumentHint);
    }
    // This line is only reached after a break, so id holds the view that came back null. For
    // example, a missing btnConfirm gives "Missing required view with ID:
    // com.rentavel.hunterwallet:id/btnConfirm". The error is a NullPointerException, not a
    // layout-specific type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
