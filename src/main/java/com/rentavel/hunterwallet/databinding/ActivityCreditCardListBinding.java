/*
 * Gives the card-list screen typed access to its add button, toolbar, refresh wrapper, list and
 * empty-state text. inflate builds R.layout.activity_credit_card_list and passes its root to bind.
 * bind finds six views under that root in a fixed order and wraps the layoutToolbar view in a
 * LayoutNavToolbarBinding. It constructs the instance only when all six exist; a missing one
 * raises NullPointerException naming its resource.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

public final class ActivityCreditCardListBinding implements ViewBinding {
  /**
   * getRoot returns this. It is typed LinearLayout because bind casts the root to that type, and a
   * root of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddCreditCard;

  @NonNull
  public final LayoutNavToolbarBinding layoutToolbar;

  @NonNull
  public final RecyclerView rcvCreditCard;

  @NonNull
  public final SwipeRefreshLayout swlCreditCard;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTransactionEmpty;

  private ActivityCreditCardListBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddCreditCard, @NonNull LayoutNavToolbarBinding layoutToolbar,
      @NonNull RecyclerView rcvCreditCard, @NonNull SwipeRefreshLayout swlCreditCard,
      @NonNull Toolbar toolbar, @NonNull TextView tvTransactionEmpty) {
    this.rootView = rootView;
    this.btnAddCreditCard = btnAddCreditCard;
    this.layoutToolbar = layoutToolbar;
    this.rcvCreditCard = rcvCreditCard;
    this.swlCreditCard = swlCreditCard;
    this.toolbar = toolbar;
    this.tvTransactionEmpty = tvTransactionEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreditCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching waits for the check below, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_credit_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditCardListBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block and reports its ID below.
    int id;
    // The first missing ID in the order btnAddCreditCard, layoutToolbar, rcvCreditCard,
    // swlCreditCard, toolbar, tvTransactionEmpty is the one reported, and later IDs are never
    // looked up.
    missingId: {
      id = R.id.btnAddCreditCard;
      Button btnAddCreditCard = rootView.findViewById(id);
      if (btnAddCreditCard == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Runs only after the null check above, so LayoutNavToolbarBinding.bind always receives a
      // view that was found.
      LayoutNavToolbarBinding binding_layoutToolbar = LayoutNavToolbarBinding.bind(layoutToolbar);

      id = R.id.rcvCreditCard;
      RecyclerView rcvCreditCard = rootView.findViewById(id);
      if (rcvCreditCard == null) {
        break missingId;
      }

      id = R.id.swlCreditCard;
      SwipeRefreshLayout swlCreditCard = rootView.findViewById(id);
      if (swlCreditCard == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTransactionEmpty;
      TextView tvTransactionEmpty = rootView.findViewById(id);
      if (tvTransactionEmpty == null) {
        break missingId;
      }

      // All six lookups succeeded. The cast requires the layout's top element to be a
      // LinearLayout, which matches getRoot's return type.
      return new ActivityCreditCardListBinding((LinearLayout) rootView, btnAddCreditCard,
          binding_layoutToolbar, rcvCreditCard, swlCreditCard, toolbar, tvTransactionEmpty);
    }
    // After a break, id still holds the last ID assigned, which is the one whose lookup returned
    // null. getResourceName turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
