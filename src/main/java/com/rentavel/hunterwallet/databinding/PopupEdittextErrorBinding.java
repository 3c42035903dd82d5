/*
 * Binds popup_edittext_error, a LinearLayout holding a Button and a TextView. Both inflate
 * overloads build the view tree and pass it to bind. bind finds the two children by id, fails with
 * the first missing id, and otherwise wraps the root and both children in a binding whose fields
 * cannot change.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

public final class PopupEdittextErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnErrorAction;

  @NonNull
  public final TextView tvErrorMessage;

  private PopupEdittextErrorBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnErrorAction, @NonNull TextView tvErrorMessage) {
    this.rootView = rootView;
    this.btnErrorAction = btnErrorAction;
    this.tvErrorMessage = tvErrorMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupEdittextErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupEdittextErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; addView attaches the view separately, so a null
    // parent combined with attachToParent true throws there.
    View root = inflater.inflate(R.layout.popup_edittext_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupEdittextErrorBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error below.
    int id;
    // btnErrorAction is checked before tvErrorMessage, so a tree missing both reports only
    // R.id.btnErrorAction.
    missingId: {
      id = R.id.btnErrorAction;
      Button btnErrorAction = rootView.findViewById(id);
      if (btnErrorAction == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = rootView.findViewById(id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      // Reached only when both children exist; the cast requires the layout's top element to be a
      // LinearLayout.
      return new PopupEdittextErrorBinding((LinearLayout) rootView, btnErrorAction, tvErrorMessage);
    }
    // getResourceName gives the package:type/entry name of the id that failed, used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
