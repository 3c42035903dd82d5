/*
 * Binds view_address_verification, a LinearLayout with an EditText and two TextViews. inflate
 * creates the view tree and delegates to bind. bind resolves the three children by id in field
 * order, throws naming the first missing id, and otherwise returns a binding whose fields cannot
 * change.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

public final class ViewAddressVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An EditText, so its text can be read from it directly.
   */
  @NonNull
  public final EditText etAddress;

  @NonNull
  public final TextView tvAddressCountry;

  @NonNull
  public final TextView tvEnterAddressHint;

  private ViewAddressVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAddress, @NonNull TextView tvAddressCountry,
      @NonNull TextView tvEnterAddressHint) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.tvAddressCountry = tvAddressCountry;
    this.tvEnterAddressHint = tvEnterAddressHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddressVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; layout params come later from whatever container receives getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddressVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflation from attaching, so the view is attached at most once,
    // through addView below; that call requires a non-null parent.
    View root = inflater.inflate(R.layout.view_address_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddressVerificationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error below.
    int id;
    // Order is etAddress, tvAddressCountry, tvEnterAddressHint; a tree missing the last two
    // reports R.id.tvAddressCountry only.
    missingId: {
      id = R.id.etAddress;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressCountry;
      TextView tvAddressCountry = rootView.findViewById(id);
      if (tvAddressCountry == null) {
        break missingId;
      }

      id = R.id.tvEnterAddressHint;
      TextView tvEnterAddressHint = rootView.findViewById(id);
      if (tvEnterAddressHint == null) {
        break missingId;
      }

      // Built only once all three children are found; the cast expects a LinearLayout top element.
      return new ViewAddressVerificationBinding((LinearLayout) rootView, etAddress, tvAddressCountry,
          tvEnterAddressHint);
    }
    // Converts the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
