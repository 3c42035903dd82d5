/*
 * Binds the activity_atm_home layout: a LinearLayout root containing a login button, two
 * FrameLayouts, the toolbar include, a LinearLayout llBtns, a RecyclerView, a SwipeRefreshLayout,
 * a Toolbar and three text views. Either inflate overload produces the root and passes it to bind,
 * so bind is the one place where IDs are checked. It returns a binding only when all eleven
 * children are present, and otherwise throws with the missing ID's resource name.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

public final class ActivityAtmHomeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnATMLogin;

    @NonNull
    public final FrameLayout flATMList;

    @NonNull
    public final FrameLayout flBindTicker;

    @NonNull
    public final LayoutNavToolbarBinding layoutToolbar;

    @NonNull
    public final LinearLayout llBtns;

    @NonNull
    public final RecyclerView rvRecord;

    @NonNull
    public final SwipeRefreshLayout srlATMHome;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvHistory;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvTransactionEmpty;

    /**
     * Takes the views in the same order as the fields and only stores them. All checks happen in
     * bind before this is called.
     */
    private ActivityAtmHomeBinding(@NonNull LinearLayout rootView, @NonNull Button btnATMLogin,
            @NonNull FrameLayout flATMList, @NonNull FrameLayout flBindTicker,
            @NonNull LayoutNavToolbarBinding layoutToolbar, @NonNull LinearLayout llBtns,
            @NonNull RecyclerView rvRecord, @NonNull SwipeRefreshLayout srlATMHome,
            @NonNull Toolbar toolbar, @NonNull TextView tvHistory, @NonNull TextView tvMore,
            @NonNull TextView tvTransactionEmpty) {
        this.rootView = rootView;
        this.btnATMLogin = btnATMLogin;
        this.flATMList = flATMList;
        this.flBindTicker = flBindTicker;
        this.layoutToolbar = layoutToolbar;
        this.llBtns = llBtns;
        this.rvRecord = rvRecord;
        this.srlATMHome = srlATMHome;
        this.toolbar = toolbar;
        this.tvHistory = tvHistory;
        this.tvMore = tvMore;
        this.tvTransactionEmpty = tvTransactionEmpty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAtmHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the root is created without parent layout
        // params and left for the caller to attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAtmHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so inflate returns the layout root. If the inflater
        // attached it, the returned view would be parent, and bind would search the wrong root.
        View root = inflater.inflate(R.layout.activity_atm_home, parent, false);
        // With attachToParent true, parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAtmHomeBinding bind(@NonNull View rootView) {
        int id;
        // Each absent view triggers break missingId, which skips the return. For example, if only
        // tvMore is missing, the nine lookups before it pass, id is left at R.id.tvMore, and the
        // message names that ID.
        missingId: {
            id = R.id.btnATMLogin;
            Button btnATMLogin = rootView.findViewById(id);
            if (btnATMLogin == null) {
                break missingId;
            }

            id = R.id.flATMList;
            FrameLayout flATMList = rootView.findViewById(id);
            if (flATMList == null) {
                break missingId;
            }

            id = R.id.flBindTicker;
            FrameLayout flBindTicker = rootView.findViewById(id);
            if (flBindTicker == null) {
                break missingId;
            }

            id = R.id.layoutToolbar;
            View layoutToolbar = rootView.findViewById(id);
            if (layoutToolbar == null) {
                break missingId;
            }
            // The include root becomes a LayoutNavToolbarBinding right after its null check,
            // before llBtns is looked up.
            LayoutNavToolbarBinding binding_layoutToolbar = LayoutNavToolbarBinding.bind(layoutToolbar);

            id = R.id.llBtns;
            LinearLayout llBtns = rootView.findViewById(id);
            if (llBtns == null) {
                break missingId;
            }

            id = R.id.rvRecord;
            RecyclerView rvRecord = rootView.findViewById(id);
            if (rvRecord == null) {
                break missingId;
            }

            id = R.id.srlATMHome;
            SwipeRefreshLayout srlATMHome = rootView.findViewById(id);
            if (srlATMHome == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvHistory;
            TextView tvHistory = rootView.findViewById(id);
            if (tvHistory == null) {
                break missingId;
            }

            id = R.id.tvMore;
            TextView tvMore = rootView.findViewById(id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.tvTransactionEmpty;
            TextView tvTransactionEmpty = rootView.findViewById(id);
            if (tvTransactionEmpty == null) {
                break missingId;
            }

            // Reaching this line means all eleven lookups returned views. The cast needs the
            // layout root to be a LinearLayout.
            return new ActivityAtmHomeBinding((LinearLayout) rootView, btnATMLogin, flATMList,
                    flBindTicker, binding_layoutToolbar, llBtns, rvRecord, srlATMHome, toolbar,
                    tvHistory, tvMore, tvTransactionEmpty);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message joins the fixed prefix and the full resource name from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
