/*
 * Inflates or wraps the dialog_maintain layout and exposes its RelativeLayout root, a Button, an
 * ImageView and a TextView as typed fields. Both inflate overloads end in bind, which looks up
 * each view by id under the given root. bind is the only caller of the private constructor, so
 * every instance holds non-null views. A missing id stops binding with a NullPointerException that
 * names that id.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

public final class DialogMaintainBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot; bind casts the view it is given to
     * RelativeLayout, so a root of another class fails with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnClose;

    @NonNull
    public final ImageView ivMaintain;

    @NonNull
    public final TextView tvContent;

    private DialogMaintainBinding(@NonNull RelativeLayout rootView, @NonNull Button btnClose,
            @NonNull ImageView ivMaintain, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.ivMaintain = ivMaintain;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMaintainBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater builds no LayoutParams from the root's layout
        // attributes, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMaintainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout's own root rather
        // than the parent; attaching is done by hand below, and a true flag with a null parent
        // throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.dialog_maintain, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMaintainBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported in the exception below.
        int id;
        missingId: {
            id = R.id.btnClose;
            Button btnClose = (Button) rootView.findViewById(id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.ivMaintain;
            ImageView ivMaintain = (ImageView) rootView.findViewById(id);
            if (ivMaintain == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = (TextView) rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            return new DialogMaintainBinding((RelativeLayout) rootView, btnClose, ivMaintain, tvContent);
        }
        // The full resource name, e.g. com.rentavel.hunterwallet:id/btnClose, names the view from
        // the layout instead of a raw int.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
