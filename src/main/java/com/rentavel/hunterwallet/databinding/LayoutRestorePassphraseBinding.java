/*
 * Binds layout_restore_passphrase: a LinearLayout root with a Button and a RecyclerView. bind
 * looks up the button and the list by id and reuses the root itself as llRestorePassphrase, so
 * that field and getRoot return the same object. inflate creates the tree, optionally attaches it
 * to the parent, and delegates to bind, which fails with the id of the first missing child.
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

public final class LayoutRestorePassphraseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRestorePassphraseNext;

  /**
   * Not a looked-up child: holds the root view cast to LinearLayout, the same reference as
   * rootView.
   */
  @NonNull
  public final LinearLayout llRestorePassphrase;

  @NonNull
  public final RecyclerView rvRestorePassphrase;

  private LayoutRestorePassphraseBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnRestorePassphraseNext, @NonNull LinearLayout llRestorePassphrase,
      @NonNull RecyclerView rvRestorePassphrase) {
    this.rootView = rootView;
    this.btnRestorePassphraseNext = btnRestorePassphraseNext;
    this.llRestorePassphrase = llRestorePassphrase;
    this.rvRestorePassphrase = rvRestorePassphrase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRestorePassphraseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRestorePassphraseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching happens through addView, which requires a
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_restore_passphrase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRestorePassphraseBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.btnRestorePassphraseNext;
      Button btnRestorePassphraseNext = rootView.findViewById(id);
      if (btnRestorePassphraseNext == null) {
        break missingId;
      }

      // No lookup or null check is needed because this is the root itself; id is reassigned before
      // the next possible break, so it can't name the wrong view.
      LinearLayout llRestorePassphrase = (LinearLayout) rootView;

      // Only the button and this list can trigger the missing-view error; for example, a tree
      // without the list reports R.id.rvRestorePassphrase.
      id = R.id.rvRestorePassphrase;
      RecyclerView rvRestorePassphrase = rootView.findViewById(id);
      if (rvRestorePassphrase == null) {
        break missingId;
      }

      // The root is cast twice, here and above for llRestorePassphrase, and both casts yield the
      // same reference.
      return new LayoutRestorePassphraseBinding((LinearLayout) rootView,
          btnRestorePassphraseNext, llRestorePassphrase, rvRestorePassphrase);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
