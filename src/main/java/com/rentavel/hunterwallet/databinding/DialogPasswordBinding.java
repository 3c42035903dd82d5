/*
 * Binds dialog_password to a LinearLayout root and six views: a Button, a PasswordEditText, three
 * TextViews and a plain View. Callers either inflate the layout, optionally attaching it to a
 * parent, or hand bind a tree that is already inflated. Both paths check the six ids in order and
 * build the binding only when all of them are found. The returned object holds references only and
 * adds no listeners or state.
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
import com.rentavel.hunterwallet.ui.PasswordEditText;

public final class DialogPasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnAction;

    @NonNull
    public final PasswordEditText etPassword;

    @NonNull
    public final TextView tvPasswordHint;

    @NonNull
    public final TextView tvSettingPassword;

    @NonNull
    public final TextView tvTitle;

    /**
     * Kept as a plain View, so bind does no cast and a widget of any class under this id is
     * accepted.
     */
    @NonNull
    public final View vTogglePwd;

    private DialogPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnAction,
            @NonNull PasswordEditText etPassword, @NonNull TextView tvPasswordHint,
            @NonNull TextView tvSettingPassword, @NonNull TextView tvTitle, @NonNull View vTogglePwd) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.etPassword = etPassword;
        this.tvPasswordHint = tvPasswordHint;
        this.tvSettingPassword = tvSettingPassword;
        this.tvTitle = tvTitle;
        this.vTogglePwd = vTogglePwd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_password, parent, false);
        // The inflater is told not to attach, so it returns the inflated root; attaching here
        // instead keeps that return value, and needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPasswordBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported in the exception below.
        int id;
        missingId: {
            id = R.id.btnAction;
            Button btnAction = (Button) rootView.findViewById(id);
            if (btnAction == null) {
                break missingId;
            }

            id = R.id.etPassword;
            // The found view must be a PasswordEditText or a subclass; a view of any other class
            // under this id throws ClassCastException.
            PasswordEditText etPassword = (PasswordEditText) rootView.findViewById(id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.tvPasswordHint;
            TextView tvPasswordHint = (TextView) rootView.findViewById(id);
            if (tvPasswordHint == null) {
                break missingId;
            }

            id = R.id.tvSettingPassword;
            TextView tvSettingPassword = (TextView) rootView.findViewById(id);
            if (tvSettingPassword == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vTogglePwd;
            // Last lookup: a missing vTogglePwd is reported only when all five earlier ids were
            // found, with id left at R.id.vTogglePwd.
            View vTogglePwd = rootView.findViewById(id);
            if (vTogglePwd == null) {
                break missingId;
            }

            return new DialogPasswordBinding((LinearLayout) rootView, btnAction, etPassword, tvPasswordHint,
                    tvSettingPassword, tvTitle, vTogglePwd);
        }
        // id names whichever lookup broke out; for example, with etPassword absent the message
        // ends in the resource name for etPassword, and the four later ids are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
