/*
 * Wraps the activity_announce_detail layout in a binding with a RelativeLayout root. Its fields
 * point to a logo image, the toolbar include, a nested rlUser RelativeLayout, a Toolbar and four
 * text views. inflate builds the view tree and defers to bind. bind resolves all eight children by
 * ID within the given root and constructs the binding only when each one exists, so a caller never
 * sees a partly filled instance.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

public final class ActivityAnnounceDetailBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout to match the layout's top element. getRoot returns it with that
     * type, so callers need no cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivLogo;

    /**
     * Holds the binding built from the include root, not the View itself.
     */
    @NonNull
    public final LayoutNavToolbarBinding layoutToolbar;

    @NonNull
    public final RelativeLayout rlUser;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvAnnounceTitle;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTime;

    private ActivityAnnounceDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivLogo, @NonNull LayoutNavToolbarBinding layoutToolbar,
            @NonNull RelativeLayout rlUser, @NonNull Toolbar toolbar,
            @NonNull TextView tvAnnounceTitle, @NonNull TextView tvContent,
            @NonNull TextView tvName, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.layoutToolbar = layoutToolbar;
        this.rlUser = rlUser;
        this.toolbar = toolbar;
        this.tvAnnounceTitle = tvAnnounceTitle;
        this.tvContent = tvContent;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAnnounceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAnnounceDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached even when attachToParent is true, then added by addView.
        // This way bind always receives the layout root rather than the parent.
        View root = inflater.inflate(R.layout.activity_announce_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAnnounceDetailBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup searches rootView and all its descendants, including rootView itself. id
        // keeps the last ID tried, so the code after the block can name whichever one came back
        // null.
        missingId: {
            id = R.id.ivLogo;
            ImageView ivLogo = rootView.findViewById(id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.layoutToolbar;
            View layoutToolbar = rootView.findViewById(id);
            if (layoutToolbar == null) {
                break missingId;
            }
            LayoutNavToolbarBinding binding_layoutToolbar = LayoutNavToolbarBinding.bind(layoutToolbar);

            id = R.id.rlUser;
            // The field type must match the actual view class, or the assignment from findViewById
            // throws ClassCastException.
            RelativeLayout rlUser = rootView.findViewById(id);
            if (rlUser == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvAnnounceTitle;
            TextView tvAnnounceTitle = rootView.findViewById(id);
            if (tvAnnounceTitle == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            return new ActivityAnnounceDetailBinding((RelativeLayout) rootView, ivLogo,
                    binding_layoutToolbar, rlUser, toolbar, tvAnnounceTitle, tvContent, tvName,
                    tvTime);
        }
        // getResourceName turns the int ID into its full resource name for the message. An ID with
        // no resource makes it throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
