/*
 * Binds dialog_remove_backup_passphrase, exposing a LinearLayout root with two Buttons, an
 * ImageView and two TextViews as public final fields. inflate builds the tree and optionally
 * attaches it, then calls bind. bind looks up the five ids in order and creates the binding only
 * when every one is present. Otherwise it throws a NullPointerException that names the first
 * absent id.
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

public final class DialogRemoveBackupPassphraseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * btnNo and btnRemove are distinct fields found by distinct ids; the binding attaches no click
     * listeners to either.
     */
    @NonNull
    public final Button btnNo;

    @NonNull
    public final Button btnRemove;

    @NonNull
    public final ImageView ivRemoveKey;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvTitle;

    private DialogRemoveBackupPassphraseBinding(@NonNull LinearLayout rootView, @NonNull Button btnNo,
            @NonNull Button btnRemove, @NonNull ImageView ivRemoveKey, @NonNull TextView tvMessage,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnNo = btnNo;
        this.btnRemove = btnRemove;
        this.ivRemoveKey = ivRemoveKey;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRemoveBackupPassphraseBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate with a null parent and false, so addView is never called.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRemoveBackupPassphraseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the root itself; a true attachToParent then
        // adds it by hand, and throws NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.dialog_remove_backup_passphrase, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRemoveBackupPassphraseBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported in the exception below.
        int id;
        missingId: {
            id = R.id.btnNo;
            // findViewById walks the root and its children and returns a view with this id; the
            // lookups stop at the first null.
            Button btnNo = (Button) rootView.findViewById(id);
            if (btnNo == null) {
                break missingId;
            }

            id = R.id.btnRemove;
            Button btnRemove = (Button) rootView.findViewById(id);
            if (btnRemove == null) {
                break missingId;
            }

            id = R.id.ivRemoveKey;
            ImageView ivRemoveKey = (ImageView) rootView.findViewById(id);
            if (ivRemoveKey == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            TextView tvMessage = (TextView) rootView.findViewById(id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all five views were found; the root cast throws ClassCastException
            // if the given view is not a LinearLayout.
            return new DialogRemoveBackupPassphraseBinding((LinearLayout) rootView, btnNo, btnRemove, ivRemoveKey,
                    tvMessage, tvTitle);
        }
        // For example, a layout without ivRemoveKey breaks after btnRemove is found, leaving id at
        // R.id.ivRemoveKey for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
