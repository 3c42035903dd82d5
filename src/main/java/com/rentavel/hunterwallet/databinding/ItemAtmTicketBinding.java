/*
 * Wraps one inflated ticket row layout, R.layout.item_atm_ticket, and holds typed references to
 * its button and seven text views so callers skip repeated lookups. Both inflate overloads funnel
 * into bind, which resolves every required view by id under the given root. It then either builds
 * the instance through the private constructor or throws, naming the first id not found. Fields
 * are assigned once and never change, so a binding stays tied to the view tree it was built from.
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

public final class ItemAtmTicketBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as LinearLayout because bind casts the root to
   * that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnQrcode;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountShow;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateShow;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTicketId;

  @NonNull
  public final TextView tvTicketIdShow;

  /**
   * Only reachable from bind, which has already checked every argument for null.
   */
  private ItemAtmTicketBinding(@NonNull LinearLayout rootView, @NonNull Button btnQrcode,
      @NonNull TextView tvAmount, @NonNull TextView tvAmountShow, @NonNull TextView tvDate,
      @NonNull TextView tvDateShow, @NonNull TextView tvStatus, @NonNull TextView tvTicketId,
      @NonNull TextView tvTicketIdShow) {
    this.rootView = rootView;
    this.btnQrcode = btnQrcode;
    this.tvAmount = tvAmount;
    this.tvAmountShow = tvAmountShow;
    this.tvDate = tvDate;
    this.tvDateShow = tvDateShow;
    this.tvStatus = tvStatus;
    this.tvTicketId = tvTicketId;
    this.tvTicketIdShow = tvTicketIdShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; use the
   * three-argument form inside lists or other containers.
   */
  @NonNull
  public static ItemAtmTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAtmTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told false here and attachment is handled below, so the view is added
    // only when asked; a non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.item_atm_ticket, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated view whose root is a LinearLayout containing all eight ids.
   */
  @NonNull
  public static ItemAtmTicketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in declaration order, so with both tv_amount and tv_date absent the error
      // names tv_amount, the first one reached.
      id = R.id.btn_qrcode;
      Button btnQrcode = rootView.findViewById(id);
      if (btnQrcode == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_show;
      TextView tvAmountShow = rootView.findViewById(id);
      if (tvAmountShow == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_show;
      TextView tvDateShow = rootView.findViewById(id);
      if (tvDateShow == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_ticket_id;
      TextView tvTicketId = rootView.findViewById(id);
      if (tvTicketId == null) {
        break missingId;
      }

      id = R.id.tv_ticket_id_show;
      TextView tvTicketIdShow = rootView.findViewById(id);
      if (tvTicketIdShow == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is some other view type, even when every
      // child was found.
      return new ItemAtmTicketBinding((LinearLayout) rootView, btnQrcode, tvAmount, tvAmountShow,
          tvDate, tvDateShow, tvStatus, tvTicketId, tvTicketIdShow);
    }
    // id still holds the failed lookup's id, which getResourceName expands to its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
