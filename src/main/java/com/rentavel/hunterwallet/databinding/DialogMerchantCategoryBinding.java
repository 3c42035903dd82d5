/*
 * Builds a typed holder for the dialog_merchant_category layout: a LinearLayout root with two
 * Buttons, a RecyclerView and two TextViews. inflate creates the view tree and hands it to bind,
 * and bind can also take a tree that is already inflated. bind looks up the five ids in a fixed
 * order and passes them to the private constructor. The holder only keeps references; nothing here
 * sets an adapter or layout manager on the RecyclerView.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

public final class DialogMerchantCategoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final RecyclerView rvCategories;

    @NonNull
    public final TextView tvClearAll;

    @NonNull
    public final TextView tvTitle;

    private DialogMerchantCategoryBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnConfirm, @NonNull RecyclerView rvCategories, @NonNull TextView tvClearAll,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.rvCategories = rvCategories;
        this.tvClearAll = tvClearAll;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMerchantCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMerchantCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while not attaching lets the root's layout_ attributes become
        // LayoutParams that match that parent's type, before the optional addView.
        View root = inflater.inflate(R.layout.dialog_merchant_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMerchantCategoryBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported in the exception below.
        int id;
        missingId: {
            // Lookups run btnCancel, btnConfirm, rvCategories, tvClearAll, tvTitle; if both
            // btnConfirm and tvTitle are missing, the block breaks at btnConfirm first, so only
            // that id is reported.
            id = R.id.btnCancel;
            Button btnCancel = (Button) rootView.findViewById(id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnConfirm;
            Button btnConfirm = (Button) rootView.findViewById(id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.rvCategories;
            // A view with this id that is not a RecyclerView throws ClassCastException here
            // instead of the NullPointerException used for absent views.
            RecyclerView rvCategories = (RecyclerView) rootView.findViewById(id);
            if (rvCategories == null) {
                break missingId;
            }

            id = R.id.tvClearAll;
            TextView tvClearAll = (TextView) rootView.findViewById(id);
            if (tvClearAll == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogMerchantCategoryBinding((LinearLayout) rootView, btnCancel, btnConfirm, rvCategories,
                    tvClearAll, tvTitle);
        }
        // Reached only through a break, when id still holds the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
