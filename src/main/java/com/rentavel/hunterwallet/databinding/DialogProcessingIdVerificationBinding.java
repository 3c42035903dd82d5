/*
 * Binds dialog_processing_id_verification by turning a LinearLayout root with a Button, an
 * ImageView and two TextViews into public final fields. inflate builds the tree and calls bind,
 * and bind may also be called on a tree that is already inflated. bind checks the four ids in
 * order before building the binding through the private constructor.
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

public final class DialogProcessingIdVerificationBinding implements ViewBinding {
    /**
     * This is the same view object that was given to bind; getRoot hands it back typed as
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnClose;

    @NonNull
    public final ImageView ivIdStatus;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvTitle;

    private DialogProcessingIdVerificationBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
            @NonNull ImageView ivIdStatus, @NonNull TextView tvHint, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.ivIdStatus = ivIdStatus;
        this.tvHint = tvHint;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogProcessingIdVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the result is a detached tree without
        // parent-derived LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogProcessingIdVerificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the call returns the layout's own root; with it true the
        // return would be parent, and bind would cast and search the wrong view.
        View root = inflater.inflate(R.layout.dialog_processing_id_verification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogProcessingIdVerificationBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported in the exception below.
        int id;
        missingId: {
            id = R.id.btnClose;
            Button btnClose = (Button) rootView.findViewById(id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.ivIdStatus;
            // A view found under this id must be an ImageView or a subclass, or the cast throws
            // ClassCastException.
            ImageView ivIdStatus = (ImageView) rootView.findViewById(id);
            if (ivIdStatus == null) {
                break missingId;
            }

            id = R.id.tvHint;
            TextView tvHint = (TextView) rootView.findViewById(id);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogProcessingIdVerificationBinding((LinearLayout) rootView, btnClose, ivIdStatus, tvHint,
                    tvTitle);
        }
        // Runs only after a break; with btnClose and ivIdStatus found but tvHint absent, id is
        // R.id.tvHint and tvTitle is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
