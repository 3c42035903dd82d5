/*
 * Binds the view_upload_id_person layout, whose root is a ScrollView. It exposes an image preview,
 * four LinearLayout action areas, a selected-state container and a hint TextView. Callers get an
 * instance from inflate, which inflates unattached and defers to bind, or from bind on an existing
 * root. bind finds the seven children by id in declaration order and either returns a complete
 * binding or throws, naming the first missing id.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

public final class ViewUploadIdPersonBinding implements ViewBinding {
  /**
   * Typed as ScrollView, so getRoot returns the scrolling container rather than one of the
   * LinearLayout children.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivSelectedIdPhoto;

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
  public final TextView tvIdDocumentHint;

  private ViewUploadIdPersonBinding(@NonNull ScrollView rootView,
      @NonNull ImageView ivSelectedIdPhoto, @NonNull LinearLayout llChooseFile,
      @NonNull LinearLayout llChooseFileAgain, @NonNull LinearLayout llScan,
      @NonNull LinearLayout llScanAgain, @NonNull LinearLayout llSelectedView,
      @NonNull TextView tvIdDocumentHint) {
    this.rootView = rootView;
    this.ivSelectedIdPhoto = ivSelectedIdPhoto;
    this.llChooseFile = llChooseFile;
    this.llChooseFileAgain = llChooseFileAgain;
    this.llScan = llScan;
    this.llScanAgain = llScanAgain;
    this.llSelectedView = llSelectedView;
    this.tvIdDocumentHint = tvIdDocumentHint;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUploadIdPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUploadIdPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the layout root rather than parent. parent
    // still supplies layout params, and a true attachToParent adds the view by hand, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_upload_id_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUploadIdPersonBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks past the return with id holding the failed id. For example, if only
    // tvIdDocumentHint is absent, six lookups succeed and id ends at R.id.tvIdDocumentHint for the
    // message.
    missingId: {
      id = R.id.ivSelectedIdPhoto;
      ImageView ivSelectedIdPhoto = rootView.findViewById(id);
      if (ivSelectedIdPhoto == null) {
        break missingId;
      }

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

      id = R.id.tvIdDocumentHint;
      TextView tvIdDocumentHint = rootView.findViewById(id);
      if (tvIdDocumentHint == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the inflated root is a ScrollView.
      return new ViewUploadIdPersonBinding((ScrollView) rootView, ivSelectedIdPhoto, llChooseFile,
          llChooseFileAgain, llScan, llScanAgain, llSelectedView, tvIdDocumentHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
