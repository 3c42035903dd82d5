/*
 * Binds dialog_phone_verify, with a RelativeLayout root, to seven typed views: two Buttons, an
 * EditText, three TextViews and one plain View. Both inflate overloads produce the tree and call
 * bind. bind checks the seven ids in a fixed order and throws on the first that is absent, so a
 * returned binding always has every field set.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

public final class DialogPhoneVerifyBinding implements ViewBinding {
    /**
     * bind casts the given root to this type, so the layout root must stay a RelativeLayout or a
     * subclass.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnClose;

    @NonNull
    public final Button btnVerify;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final TextView tvGetCode;

    @NonNull
    public final TextView tvHint;

    /**
     * Held as a plain View with no cast applied, so the view under this id may be of any class.
     */
    @NonNull
    public final View tvLine;

    @NonNull
    public final TextView tvPhone;

    private DialogPhoneVerifyBinding(@NonNull RelativeLayout rootView, @NonNull Button btnClose,
            @NonNull Button btnVerify, @NonNull EditText etCode, @NonNull TextView tvGetCode,
            @NonNull TextView tvHint, @NonNull View tvLine, @NonNull TextView tvPhone) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnVerify = btnVerify;
        this.etCode = etCode;
        this.tvGetCode = tvGetCode;
        this.tvHint = tvHint;
        this.tvLine = tvLine;
        this.tvPhone = tvPhone;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_width and layout_height attributes are not turned into
        // LayoutParams, and the view stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies LayoutParams here; attaching happens on the next lines, so
        // attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.dialog_phone_verify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPhoneVerifyBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported in the exception below.
        int id;
        missingId: {
            id = R.id.btnClose;
            Button btnClose = (Button) rootView.findViewById(id);
            if (btnClose == null) {
                break missingId;
            }

            // Each step stores the id before searching, so after a break id holds exactly the one
            // that failed; with btnVerify missing, the etCode lookup and the later ones never run.
            id = R.id.btnVerify;
            Button btnVerify = (Button) rootView.findViewById(id);
            if (btnVerify == null) {
                break missingId;
            }

            id = R.id.etCode;
            EditText etCode = (EditText) rootView.findViewById(id);
            if (etCode == null) {
                break missingId;
            }

            id = R.id.tvGetCode;
            TextView tvGetCode = (TextView) rootView.findViewById(id);
            if (tvGetCode == null) {
                break missingId;
            }

            id = R.id.tvHint;
            TextView tvHint = (TextView) rootView.findViewById(id);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.tvLine;
            // There is no cast here, so only absence can make this lookup fail.
            View tvLine = rootView.findViewById(id);
            if (tvLine == null) {
                break missingId;
            }

            id = R.id.tvPhone;
            TextView tvPhone = (TextView) rootView.findViewById(id);
            if (tvPhone == null) {
                break missingId;
            }

            // The cast of rootView to RelativeLayout happens last, after all seven lookups; a root
            // of another class passes the lookups and then fails here with ClassCastException.
            return new DialogPhoneVerifyBinding((RelativeLayout) rootView, btnClose, btnVerify, etCode, tvGetCode,
                    tvHint, tvLine, tvPhone);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
