/*
 * Inflates or wraps the backup-passphrase layout and exposes its button, RecyclerView and root
 * LinearLayout as final fields. Both inflate overloads lead into bind, which looks up each
 * required child once, in a fixed order. It then either builds the holder or throws naming the
 * first absent view, so any holder that exists has every field set.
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

public final class LayoutBackupPassphraseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBackupPassphraseNext;

  @NonNull
  public final LinearLayout llBackupPassphrase;

  @NonNull
  public final RecyclerView rvPassphrase;

  private LayoutBackupPassphraseBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBackupPassphraseNext, @NonNull LinearLayout llBackupPassphrase,
      @NonNull RecyclerView rvPassphrase) {
    this.rootView = rootView;
    this.btnBackupPassphraseNext = btnBackupPassphraseNext;
    this.llBackupPassphrase = llBackupPassphrase;
    this.rvPassphrase = rvPassphrase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBackupPassphraseBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the inflater has no container to resolve the root's
    // layout attributes against, and the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBackupPassphraseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params and the view is added by hand below; with attachToParent true, a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_backup_passphrase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBackupPassphraseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnBackupPassphraseNext;
      Button btnBackupPassphraseNext = rootView.findViewById(id);
      if (btnBackupPassphraseNext == null) {
        break missingId;
      }

      // No lookup here: the root itself doubles as llBackupPassphrase, so this field and getRoot()
      // hold the same object, and a root that is not a LinearLayout fails with ClassCastException.
      LinearLayout llBackupPassphrase = (LinearLayout) rootView;

      id = R.id.rvPassphrase;
      RecyclerView rvPassphrase = rootView.findViewById(id);
      if (rvPassphrase == null) {
        break missingId;
      }

      return new LayoutBackupPassphraseBinding((LinearLayout) rootView, btnBackupPassphraseNext,
          llBackupPassphrase, rvPassphrase);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
