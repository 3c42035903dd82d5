/*
 * Holds typed references to the views of the activity_about layout. The inflate overloads build
 * the layout and hand its root to bind, which looks up each required child by ID and throws as
 * soon as one is absent. The root is a LinearLayout, and the toolbar include is kept as its own
 * nested binding instead of a plain View.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;
import com.rentavel.hunterwallet.views.AutoSplitTextView;

public final class ActivityAboutBinding implements ViewBinding {
    /**
     * Private, so callers reach the root only through getRoot. bind casts the inflated root to
     * LinearLayout, so a layout whose top element is another type fails there with
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LayoutNavToolbarBinding layoutToolbar;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AutoSplitTextView tvContent;

    @NonNull
    public final TextView tvVersion;

    private ActivityAboutBinding(@NonNull LinearLayout rootView,
            @NonNull LayoutNavToolbarBinding layoutToolbar, @NonNull Toolbar toolbar,
            @NonNull AutoSplitTextView tvContent, @NonNull TextView tvVersion) {
        this.rootView = rootView;
        this.layoutToolbar = layoutToolbar;
        this.toolbar = toolbar;
        this.tvContent = tvContent;
        this.tvVersion = tvVersion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a container, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and addView below does the attaching. A
        // non-null parent still lets the inflater build layout params for the root. With
        // attachToParent true the parent must be non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.layoutToolbar;
            View layoutToolbar = rootView.findViewById(id);
            if (layoutToolbar == null) {
                break missingId;
            }
            // The include root is passed to LayoutNavToolbarBinding.bind as soon as it is found,
            // before the remaining lookups run.
            LayoutNavToolbarBinding binding_layoutToolbar = LayoutNavToolbarBinding.bind(layoutToolbar);

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvContent;
            AutoSplitTextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvVersion;
            TextView tvVersion = rootView.findViewById(id);
            if (tvVersion == null) {
                break missingId;
            }

            return new ActivityAboutBinding((LinearLayout) rootView, binding_layoutToolbar, toolbar,
                    tvContent, tvVersion);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
