/*
 * Binds the view_proof_identity_required layout, a ScrollView holding two text inputs and two hint
 * labels. inflate turns the layout into a tree and passes its root to bind. bind resolves the four
 * children by id in field order and returns a holder of final references, or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

public final class ViewProofIdentityRequiredBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText etIdentity;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final TextView tvIdProofRequiredHint;

  @NonNull
  public final TextView tvIdentityHint;

  /**
   * Private, and bind is its only caller, so all four child fields are non-null in any instance.
   */
  private ViewProofIdentityRequiredBinding(@NonNull ScrollView rootView,
      @NonNull EditText etIdentity, @NonNull EditText etUserName,
      @NonNull TextView tvIdProofRequiredHint, @NonNull TextView tvIdentityHint) {
    this.rootView = rootView;
    this.etIdentity = etIdentity;
    this.etUserName = etUserName;
    this.tvIdProofRequiredHint = tvIdProofRequiredHint;
    this.tvIdentityHint = tvIdentityHint;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProofIdentityRequiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProofIdentityRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // false keeps the returned view the ScrollView root that bind expects, while a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.view_proof_identity_required, parent, false);
    // Needs a non-null parent when true.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProofIdentityRequiredBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that failed to resolve.
    int id;
    // If etIdentity is found but etUserName is not, the break happens with id set to
    // R.id.etUserName, and the last two lookups are skipped.
    missingId: {
      id = R.id.etIdentity;
      EditText etIdentity = rootView.findViewById(id);
      if (etIdentity == null) {
        break missingId;
      }

      id = R.id.etUserName;
      EditText etUserName = rootView.findViewById(id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.tvIdProofRequiredHint;
      TextView tvIdProofRequiredHint = rootView.findViewById(id);
      if (tvIdProofRequiredHint == null) {
        break missingId;
      }

      id = R.id.tvIdentityHint;
      TextView tvIdentityHint = rootView.findViewById(id);
      if (tvIdentityHint == null) {
        break missingId;
      }

      // The cast requires a ScrollView root; a root of any other type throws ClassCastException
      // here.
      return new ViewProofIdentityRequiredBinding((ScrollView) rootView, etIdentity, etUserName,
          tvIdProofRequiredHint, tvIdentityHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
