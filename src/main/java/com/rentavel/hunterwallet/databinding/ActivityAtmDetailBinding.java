/*
 * Maps the activity_atm_detail layout onto a binding with a LinearLayout root and thirteen child
 * references. They are a BannerView and a PointIndicatorView from the com.kelin.banner library, a
 * map frame and image, two LinearLayout rows, the toolbar include, a Toolbar and five text views.
 * inflate creates the tree detached and hands its root to bind. bind walks the IDs in a fixed
 * order and builds the binding only after every one resolves.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.kelin.banner.view.BannerView;
import com.kelin.banner.view.PointIndicatorView;
import com.rentavel.hunterwallet.R;

public final class ActivityAtmDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Resolved from R.id.biv_indicator. The field name differs from the XML ID, so a search for
     * one spelling will not find the other.
     */
    @NonNull
    public final PointIndicatorView bivIndicator;

    @NonNull
    public final FrameLayout flMap;

    @NonNull
    public final ImageView ivMap;

    @NonNull
    public final LayoutNavToolbarBinding layoutToolbar;

    @NonNull
    public final LinearLayout llAddress;

    @NonNull
    public final LinearLayout llDesc;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvATMAddress;

    @NonNull
    public final TextView tvATMAddressTitle;

    @NonNull
    public final TextView tvATMDesc;

    @NonNull
    public final TextView tvATMName;

    @NonNull
    public final TextView tvUsedAccount;

    /**
     * Its type is BannerView from com.kelin.banner. The view in the layout must be that class or a
     * subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final BannerView vpBannerView;

    private ActivityAtmDetailBinding(@NonNull LinearLayout rootView,
            @NonNull PointIndicatorView bivIndicator, @NonNull FrameLayout flMap,
            @NonNull ImageView ivMap, @NonNull LayoutNavToolbarBinding layoutToolbar,
            @NonNull LinearLayout llAddress, @NonNull LinearLayout llDesc,
            @NonNull Toolbar toolbar, @NonNull TextView tvATMAddress,
            @NonNull TextView tvATMAddressTitle, @NonNull TextView tvATMDesc,
            @NonNull TextView tvATMName, @NonNull TextView tvUsedAccount,
            @NonNull BannerView vpBannerView) {
        this.rootView = rootView;
        this.bivIndicator = bivIndicator;
        this.flMap = flMap;
        this.ivMap = ivMap;
        this.layoutToolbar = layoutToolbar;
        this.llAddress = llAddress;
        this.llDesc = llDesc;
        this.toolbar = toolbar;
        this.tvATMAddress = tvATMAddress;
        this.tvATMAddressTitle = tvATMAddressTitle;
        this.tvATMDesc = tvATMDesc;
        this.tvATMName = tvATMName;
        this.tvUsedAccount = tvUsedAccount;
        this.vpBannerView = vpBannerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAtmDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is inflated without container layout params and left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAtmDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, and the explicit addView afterwards means bind gets the
        // layout root either way. A true attachToParent needs a non-null parent, since addView is
        // called on it.
        View root = inflater.inflate(R.layout.activity_atm_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAtmDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The lookup order decides which missing view is reported. If both flMap and ivMap
            // were absent, the first break happens at flMap and id still holds R.id.flMap.
            id = R.id.biv_indicator;
            PointIndicatorView bivIndicator = rootView.findViewById(id);
            if (bivIndicator == null) {
                break missingId;
            }

            id = R.id.flMap;
            FrameLayout flMap = rootView.findViewById(id);
            if (flMap == null) {
                break missingId;
            }

            id = R.id.ivMap;
            ImageView ivMap = rootView.findViewById(id);
            if (ivMap == null) {
                break missingId;
            }

            id = R.id.layoutToolbar;
            // Found as a plain View because only its root is needed here. The include is then
            // wrapped by LayoutNavToolbarBinding.bind.
            View layoutToolbar = rootView.findViewById(id);
            if (layoutToolbar == null) {
                break missingId;
            }
            LayoutNavToolbarBinding binding_layoutToolbar = LayoutNavToolbarBinding.bind(layoutToolbar);

            id = R.id.llAddress;
            LinearLayout llAddress = rootView.findViewById(id);
            if (llAddress == null) {
                break missingId;
            }

            id = R.id.llDesc;
            LinearLayout llDesc = rootView.findViewById(id);
            if (llDesc == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Searched from rootView, so a Toolbar with this ID is found wherever it sits in the
            // tree, including inside the include found above.
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvATMAddress;
            TextView tvATMAddress = rootView.findViewById(id);
            if (tvATMAddress == null) {
                break missingId;
            }

            id = R.id.tvATMAddressTitle;
            TextView tvATMAddressTitle = rootView.findViewById(id);
            if (tvATMAddressTitle == null) {
                break missingId;
            }

            id = R.id.tvATMDesc;
            TextView tvATMDesc = rootView.findViewById(id);
            if (tvATMDesc == null) {
                break missingId;
            }

            id = R.id.tvATMName;
            TextView tvATMName = rootView.findViewById(id);
            if (tvATMName == null) {
                break missingId;
            }

            id = R.id.tvUsedAccount;
            TextView tvUsedAccount = rootView.findViewById(id);
            if (tvUsedAccount == null) {
                break missingId;
            }

            id = R.id.vpBannerView;
            // This is the last lookup. Once it passes, all thirteen locals are non-null and go to
            // the constructor in field declaration order.
            BannerView vpBannerView = rootView.findViewById(id);
            if (vpBannerView == null) {
                break missingId;
            }

            return new ActivityAtmDetailBinding((LinearLayout) rootView, bivIndicator, flMap, ivMap,
                    binding_layoutToolbar, llAddress, llDesc, toolbar, tvATMAddress,
                    tvATMAddressTitle, tvATMDesc, tvATMName, tvUsedAccount, vpBannerView);
        }
        // Only reached through a break, with id holding the lookup that returned null.
        // getResourceName gives the full name, such as com.rentavel.hunterwallet:id/flMap.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
