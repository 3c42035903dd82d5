/*
 * Binds the layout_backup_confirm layout, exposing two buttons, two RecyclerViews and the root
 * LinearLayout as typed fields. inflate creates the views and passes the root to bind. bind looks
 * up the four children by id and throws on the first one it cannot find. The root is stored twice:
 * as rootView, returned by getRoot, and as the public llBackupConfirm field.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

public final class LayoutBackupConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBackupConfirmNext;

  @NonNull
  public final Button btnBackupConfirmReset;

  /**
   * Refers to the same object as rootView, so changes made through this field act on the whole
   * layout root.
   */
  @NonNull
  public final LinearLayout llBackupConfirm;

  @NonNull
  public final RecyclerView rvPendingConfirmPassphrase;

  @NonNull
  public final RecyclerView rvSelectedConfirmPassphrase;

  private LayoutBackupConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBackupConfirmNext, @NonNull Button btnBackupConfirmReset,
      @NonNull LinearLayout llBackupConfirm,
      @NonNull RecyclerView rvPendingConfirmPassphrase,
      @NonNull RecyclerView rvSelectedConfirmPassphrase) {
    this.rootView = rootView;
    this.btnBackupConfirmNext = btnBackupConfirmNext;
    this.btnBackupConfirmReset = btnBackupConfirmReset;
    this.llBackupConfirm = llBackupConfirm;
    this.rvPendingConfirmPassphrase = rvPendingConfirmPassphrase;
    this.rvSelectedConfirmPassphrase = rvSelectedConfirmPassphrase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBackupConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent yields a detached root with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBackupConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params only. The addView below attaches when
    // attachToParent is true and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.layout_backup_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBackupConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break from this block leaves id naming the child
    // that was missing.
    missingId: {
      id = R.id.btnBackupConfirmNext;
      Button btnBackupConfirmNext = rootView.findViewById(id);
      if (btnBackupConfirmNext == null) {
        break missingId;
      }

      id = R.id.btnBackupConfirmReset;
      Button btnBackupConfirmReset = rootView.findViewById(id);
      if (btnBackupConfirmReset == null) {
        break missingId;
      }

      // The root is taken directly instead of found by id, so this step cannot fail a lookup. A
      // root that is not a LinearLayout throws ClassCastException here, before the RecyclerView
      // lookups run.
      LinearLayout llBackupConfirm = (LinearLayout) rootView;

      id = R.id.rvPendingConfirmPassphrase;
      RecyclerView rvPendingConfirmPassphrase = rootView.findViewById(id);
      if (rvPendingConfirmPassphrase == null) {
        break missingId;
      }

      id = R.id.rvSelectedConfirmPassphrase;
      RecyclerView rvSelectedConfirmPassphrase = rootView.findViewById(id);
      if (rvSelectedConfirmPassphrase == null) {
        break missingId;
      }

      // Constructed only after both buttons and both RecyclerViews were found; the root is passed
      // as both rootView and llBackupConfirm.
      return new LayoutBackupConfirmBinding((LinearLayout) rootView, btnBackupConfirmNext,
          btnBackupConfirmReset, llBackupConfirm, rvPendingConfirmPassphrase,
          rvSelectedConfirmPassphrase);
    }
    // Reports the first missing id by resource name, following the lookup order
    // btnBackupConfirmNext, btnBackupConfirmReset, rvPendingConfirmPassphrase,
    // rvSelectedConfirmPassphrase.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
