/*
 * Binds the activity_activate_new_coin layout into one object of final references: a LinearLayout
 * root holding a button, a RecyclerView, the toolbar include and a Toolbar. Callers get it from
 * either inflate overload or from bind on an existing view. Every path ends in bind, which either
 * returns a fully populated binding or throws.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

public final class ActivityActivateNewCoinBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnNext;

    @NonNull
    public final LayoutNavToolbarBinding layoutToolbar;

    @NonNull
    public final RecyclerView rvNewAssetList;

    @NonNull
    public final Toolbar toolbar;

    private ActivityActivateNewCoinBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
            @NonNull LayoutNavToolbarBinding layoutToolbar,
            @NonNull RecyclerView rvNewAssetList, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.layoutToolbar = layoutToolbar;
        this.rvNewAssetList = rvNewAssetList;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityActivateNewCoinBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating a detached root with no parent container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityActivateNewCoinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_activate_new_coin, parent, false);
        // With attachToParent true and a null parent, parent.addView throws NullPointerException,
        // so callers passing true must also pass the container.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityActivateNewCoinBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order and id is overwritten before each one. When several views
        // are missing, only the first in this order is named in the exception.
        missingId: {
            id = R.id.btnNext;
            Button btnNext = rootView.findViewById(id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.layoutToolbar;
            View layoutToolbar = rootView.findViewById(id);
            if (layoutToolbar == null) {
                break missingId;
            }
            // The include's root view is handed to LayoutNavToolbarBinding.bind and kept as that
            // binding, not as the raw View.
            LayoutNavToolbarBinding binding_layoutToolbar = LayoutNavToolbarBinding.bind(layoutToolbar);

            id = R.id.rvNewAssetList;
            RecyclerView rvNewAssetList = rootView.findViewById(id);
            if (rvNewAssetList == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // Every lookup succeeded. The cast assumes the layout root is a LinearLayout and
            // throws ClassCastException otherwise.
            return new ActivityActivateNewCoinBinding((LinearLayout) rootView, btnNext,
                    binding_layoutToolbar, rvNewAssetList, toolbar);
        }
        // Any break lands here. The message carries the full resource name, such as
        // com.rentavel.hunterwallet:id/btnNext.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
