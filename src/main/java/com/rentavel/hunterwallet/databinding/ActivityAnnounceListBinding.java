/*
 * Gives typed access to the activity_announce_list views. These are a RelativeLayout root holding
 * the toolbar include, a Toolbar, a SwipeRefreshLayout, a RecyclerView and a text view named
 * tvTransactionEmpty. Both inflate overloads route the inflated root into bind. bind finds the
 * five children by ID and throws NullPointerException naming the first one it cannot find.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

public final class ActivityAnnounceListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LayoutNavToolbarBinding layoutToolbar;

    @NonNull
    public final RecyclerView rvAnnounce;

    @NonNull
    public final SwipeRefreshLayout swlList;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvTransactionEmpty;

    /**
     * Private, so instances come only from bind after all lookups have passed. That is what lets
     * every field be final and non-null.
     */
    private ActivityAnnounceListBinding(@NonNull RelativeLayout rootView,
            @NonNull LayoutNavToolbarBinding layoutToolbar, @NonNull RecyclerView rvAnnounce,
            @NonNull SwipeRefreshLayout swlList, @NonNull Toolbar toolbar,
            @NonNull TextView tvTransactionEmpty) {
        this.rootView = rootView;
        this.layoutToolbar = layoutToolbar;
        this.rvAnnounce = rvAnnounce;
        this.swlList = swlList;
        this.toolbar = toolbar;
        this.tvTransactionEmpty = tvTransactionEmpty;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAnnounceListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the result is a free-standing root that the
        // caller must add to a window or container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAnnounceListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent here only informs layout params. attachToRoot stays false, so the
        // inflater returns the layout root, which bind needs.
        View root = inflater.inflate(R.layout.activity_announce_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAnnounceListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.layoutToolbar;
            View layoutToolbar = rootView.findViewById(id);
            if (layoutToolbar == null) {
                break missingId;
            }
            LayoutNavToolbarBinding binding_layoutToolbar = LayoutNavToolbarBinding.bind(layoutToolbar);

            id = R.id.rvAnnounce;
            RecyclerView rvAnnounce = rootView.findViewById(id);
            if (rvAnnounce == null) {
                break missingId;
            }

            id = R.id.swlList;
            // swlList and rvAnnounce are each searched from rootView, not from one another, so how
            // they nest in the layout does not change these calls.
            SwipeRefreshLayout swlList = rootView.findViewById(id);
            if (swlList == null) {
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

            // Reached only when all five lookups returned non-null. The root must be a
            // RelativeLayout for this cast to succeed.
            return new ActivityAnnounceListBinding((RelativeLayout) rootView, binding_layoutToolbar,
                    rvAnnounce, swlList, toolbar, tvTransactionEmpty);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The break skips the return, so this throw runs only after a failed lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
