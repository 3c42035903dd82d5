/*
 * Binds dialog_payment_info to fourteen typed views under a LinearLayout root: a Button, an
 * ImageView and twelve TextViews. Ten of the TextViews come in five pairs named X and XTitle, and
 * each is a separate field looked up by its own id. inflate builds the tree and delegates to bind,
 * which resolves the ids one at a time and builds the binding only after all fourteen are found.
 * Nothing here sets text or images on the views.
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

public final class DialogPaymentInfoBinding implements ViewBinding {
    /**
     * getRoot returns this; it is the same object that was passed to bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnClose;

    @NonNull
    public final ImageView ivSuccess;

    /**
     * Each value field and its XTitle partner, such as tvAmount and tvAmountTitle, are independent
     * views; bind requires both, so a layout that drops only the title still fails to bind.
     */
    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvAmountTitle;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final TextView tvBalanceTitle;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDateTitle;

    @NonNull
    public final TextView tvPaidIn;

    @NonNull
    public final TextView tvPaidInTitle;

    @NonNull
    public final TextView tvPayTo;

    @NonNull
    public final TextView tvPayToTitle;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, with parameters in the same order as the fields; bind is the only caller, which is
     * what keeps every field non-null.
     */
    private DialogPaymentInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
            @NonNull ImageView ivSuccess, @NonNull TextView tvAmount, @NonNull TextView tvAmountTitle,
            @NonNull TextView tvBalance, @NonNull TextView tvBalanceTitle, @NonNull TextView tvDate,
            @NonNull TextView tvDateTitle, @NonNull TextView tvPaidIn, @NonNull TextView tvPaidInTitle,
            @NonNull TextView tvPayTo, @NonNull TextView tvPayToTitle, @NonNull TextView tvSubtitle,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.ivSuccess = ivSuccess;
        this.tvAmount = tvAmount;
        this.tvAmountTitle = tvAmountTitle;
        this.tvBalance = tvBalance;
        this.tvBalanceTitle = tvBalanceTitle;
        this.tvDate = tvDate;
        this.tvDateTitle = tvDateTitle;
        this.tvPaidIn = tvPaidIn;
        this.tvPaidInTitle = tvPaidInTitle;
        this.tvPayTo = tvPayTo;
        this.tvPayToTitle = tvPayToTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPaymentInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the tree is built detached and gets no
        // parent LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPaymentInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the return value as the inflated LinearLayout root rather than
        // parent, which bind needs; attachToParent is honoured by the explicit addView that
        // follows.
        View root = inflater.inflate(R.layout.dialog_payment_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPaymentInfoBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported in the exception below.
        int id;
        missingId: {
            // The ids are checked in field order, each overwriting id before its lookup; a layout
            // missing both tvDate and tvTitle reports tvDate, because the block breaks at the
            // seventh lookup and never reaches the fourteenth.
            id = R.id.btnClose;
            Button btnClose = (Button) rootView.findViewById(id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.ivSuccess;
            // A view with this id of another class throws ClassCastException from the cast, not
            // the NullPointerException below.
            ImageView ivSuccess = (ImageView) rootView.findViewById(id);
            if (ivSuccess == null) {
                break missingId;
            }

            id = R.id.tvAmount;
            TextView tvAmount = (TextView) rootView.findViewById(id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tvAmountTitle;
            TextView tvAmountTitle = (TextView) rootView.findViewById(id);
            if (tvAmountTitle == null) {
                break missingId;
            }

            id = R.id.tvBalance;
            TextView tvBalance = (TextView) rootView.findViewById(id);
            if (tvBalance == null) {
                break missingId;
            }

            id = R.id.tvBalanceTitle;
            TextView tvBalanceTitle = (TextView) rootView.findViewById(id);
            if (tvBalanceTitle == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = (TextView) rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvDateTitle;
            TextView tvDateTitle = (TextView) rootView.findViewById(id);
            if (tvDateTitle == null) {
                break missingId;
            }

            id = R.id.tvPaidIn;
            TextView tvPaidIn = (TextView) rootView.findViewById(id);
            if (tvPaidIn == null) {
                break missingId;
            }

            id = R.id.tvPaidInTitle;
            TextView tvPaidInTitle = (TextView) rootView.findViewById(id);
            if (tvPaidInTitle == null) {
                break missingId;
            }

            id = R.id.tvPayTo;
            TextView tvPayTo = (TextView) rootView.findViewById(id);
            if (tvPayTo == null) {
                break missingId;
            }

            id = R.id.tvPayToTitle;
            TextView tvPayToTitle = (TextView) rootView.findViewById(id);
            if (tvPayToTitle == null) {
                break missingId;
            }

            id = R.id.tvSubtitle;
            TextView tvSubtitle = (TextView) rootView.findViewById(id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups returned non-null views.
            return new DialogPaymentInfoBinding((LinearLayout) rootView, btnClose, ivSuccess, tvAmount, tvAmountTitle,
                    tvBalance, tvBalanceTitle, tvDate, tvDateTitle, tvPaidIn, tvPaidInTitle, tvPayTo, tvPayToTitle,
                    tvSubtitle, tvTitle);
        }
        // The exception is thrown and a null binding is never returned, so callers need no null
        // check on the result.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
