/*
 * Wraps the send-success dialog layout and exposes a close button, a success image and six text
 * views as non-null fields. The text views cover a title, a subtitle, a status, a transaction id
 * and their captions. The inflate overloads create the layout and delegate to bind. bind can also
 * take a root inflated elsewhere. It looks up all eight ids in a fixed order, constructs the
 * binding only when each one resolves, and otherwise throws naming the first id that could not be
 * found.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

public final class DialogSendSuccessfulBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTxId;

  @NonNull
  public final TextView tvTxIdTitle;

  private DialogSendSuccessfulBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
      @NonNull ImageView ivSuccess, @NonNull TextView tvStatus, @NonNull TextView tvStatusTitle,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle, @NonNull TextView tvTxId,
      @NonNull TextView tvTxIdTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivSuccess = ivSuccess;
    this.tvStatus = tvStatus;
    this.tvStatusTitle = tvStatusTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvTxId = tvTxId;
    this.tvTxIdTitle = tvTxIdTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form. The view is returned detached and without layout parameters from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. The explicit addView below does that only on request,
    // and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_send_successful, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendSuccessfulBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set just before each findViewById, a break carries the failing id out of the
    // block. For example, if every view up to tvTitle is found but tvTxId is not, the message
    // names tvTxId and tvTxIdTitle is never looked up.
    missingId: {
      id = R.id.btnClose;
      Button btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ivSuccess;
      ImageView ivSuccess = rootView.findViewById(id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStatusTitle;
      TextView tvStatusTitle = rootView.findViewById(id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTxId;
      TextView tvTxId = rootView.findViewById(id);
      if (tvTxId == null) {
        break missingId;
      }

      id = R.id.tvTxIdTitle;
      TextView tvTxIdTitle = rootView.findViewById(id);
      if (tvTxIdTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null, so every public field holds a real
      // view.
      return new DialogSendSuccessfulBinding((LinearLayout) rootView, btnClose, ivSuccess, tvStatus,
          tvStatusTitle, tvSubtitle, tvTitle, tvTxId, tvTxIdTitle);
    }
    // getResourceName yields a package:type/entry name for the message. It throws instead if the
    // id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
