/*
 * Binds the dialog_version layout: a RelativeLayout root holding a ProgressButton, an ImageView
 * and two TextViews. inflate builds the tree and hands its root to bind. bind finds the four views
 * by ID and returns a binding holding them, or throws an error naming the first one that is
 * absent. bind also works on a root the caller already has, as long as that tree contains all four
 * IDs.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;
import com.rentavel.hunterwallet.views.ProgressButton;

public final class DialogVersionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressButton btnUpdate;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvVersionTitle;

  private DialogVersionBinding(@NonNull RelativeLayout rootView, @NonNull ProgressButton btnUpdate,
      @NonNull ImageView ivClose, @NonNull TextView tvContent, @NonNull TextView tvVersionTitle) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.tvVersionTitle = tvVersionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). The root gets no layout params from a container and
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVersionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnUpdate;
      // findViewById checks rootView itself and then its descendants, so each ID may sit at any
      // depth in the dialog's tree.
      ProgressButton btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvVersionTitle;
      TextView tvVersionTitle = rootView.findViewById(id);
      if (tvVersionTitle == null) {
        break missingId;
      }

      return new DialogVersionBinding((RelativeLayout) rootView, btnUpdate, ivClose, tvContent,
          tvVersionTitle);
    }
    // getResourceName turns the int ID left in id by the failed lookup into its full resource
    // name. For example, if ivClose is found but tvContent is not, the message ends with the name
    // of R.id.tvContent, and tvVersionTitle is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
