/*
 * Binds the view_upload_utility_bill layout, a LinearLayout root with an image preview, four
 * LinearLayout action areas, a selected-state container and a hint TextView. Both inflate
 * overloads produce an unattached root and pass it to bind, which resolves the seven children by
 * id in declaration order. bind returns a binding only when all seven are present; otherwise it
 * throws a NullPointerException naming the first absent id.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

public final class ViewUploadUtilityBillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * Bound from R.id.tvUploadIdDocumentHint rather than the tvIdDocumentHint id used by the other
   * two upload bindings, so the layout must carry this id.
   */
  @NonNull
  public final TextView tvUploadIdDocumentHint;

  private ViewUploadUtilityBillBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelectedIdPhoto, @NonNull LinearLayout llChooseFile,
      @NonNull LinearLayout llChooseFileAgain, @NonNull LinearLayout llScan,
      @NonNull LinearLayout llScanAgain, @NonNull LinearLayout llSelectedView,
      @NonNull TextView tvUploadIdDocumentHint) {
    this.rootView = rootView;
    this.ivSelectedIdPhoto = ivSelectedIdPhoto;
    this.llChooseFile = llChooseFile;
    this.llChooseFileAgain = llChooseFileAgain;
    this.llScan = llScan;
    this.llScanAgain = llScanAgain;
    this.llSelectedView = llSelectedView;
    this.tvUploadIdDocumentHint = tvUploadIdDocumentHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUploadUtilityBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUploadUtilityBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater uses parent only for layout params and returns the
    // layout root. A true attachToParent then adds the view by hand, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_upload_utility_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUploadUtilityBillBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves this labeled block with id set to the id that failed. For example, if
    // llChooseFileAgain is absent, the first two lookups succeed and the exception names
    // R.id.llChooseFileAgain.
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

      id = R.id.tvUploadIdDocumentHint;
      TextView tvUploadIdDocumentHint = rootView.findViewById(id);
      if (tvUploadIdDocumentHint == null) {
        break missingId;
      }

      // This is reached only after all seven lookups succeed. The cast still throws
      // ClassCastException if the root is not a LinearLayout.
      return new ViewUploadUtilityBillBinding((LinearLayout) rootView, ivSelectedIdPhoto,
          llChooseFile, llChooseFileAgain, llScan, llScanAgain, llSelectedView,
          tvUploadIdDocumentHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
