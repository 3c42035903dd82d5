/*
 * Wraps the fragment_nft layout, giving typed access to its root LinearLayout and twelve child
 * views, among them a RecyclerCoverFlow, two RecyclerViews, a SwipeRefreshLayout, two
 * ImageButtons, a send Button and three TextViews. inflate creates the tree and passes its root to
 * bind, which resolves every child once in field order and builds the holder. If any of the twelve
 * ids cannot be found, bind throws a NullPointerException naming the first absent one, so the
 * layout and this class must keep the same set of ids.
 */
package com.rentavel.hunterwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.rentavel.hunterwallet.R;

import recycler.coverflow.RecyclerCoverFlow;

public final class FragmentNftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSend;

  /**
   * Typed as the RecyclerCoverFlow class from the recycler.coverflow package rather than a plain
   * RecyclerView, so the layout element with this id must be of that class or bind throws
   * ClassCastException.
   */
  @NonNull
  public final RecyclerCoverFlow coverView;

  @NonNull
  public final ImageButton ibHistory;

  @NonNull
  public final ImageButton ibSwitchLayout;

  @NonNull
  public final LinearLayout lvLight;

  @NonNull
  public final TextView nftNumber;

  @NonNull
  public final RelativeLayout rlGridLayout;

  @NonNull
  public final RecyclerView rvCollection;

  @NonNull
  public final RecyclerView rvProperty;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final SwipeRefreshLayout wrlNFTCollection;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null.
   */
  private FragmentNftBinding(@NonNull LinearLayout rootView, @NonNull Button btnSend,
      @NonNull RecyclerCoverFlow coverView, @NonNull ImageButton ibHistory,
      @NonNull ImageButton ibSwitchLayout, @NonNull LinearLayout lvLight,
      @NonNull TextView nftNumber, @NonNull RelativeLayout rlGridLayout,
      @NonNull RecyclerView rvCollection, @NonNull RecyclerView rvProperty,
      @NonNull TextView tvDesc, @NonNull TextView tvEmpty,
      @NonNull SwipeRefreshLayout wrlNFTCollection) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.coverView = coverView;
    this.ibHistory = ibHistory;
    this.ibSwitchLayout = ibSwitchLayout;
    this.lvLight = lvLight;
    this.nftNumber = nftNumber;
    this.rlGridLayout = rlGridLayout;
    this.rvCollection = rvCollection;
    this.rvProperty = rvProperty;
    this.tvDesc = tvDesc;
    this.tvEmpty = tvEmpty;
    this.wrlNFTCollection = wrlNFTCollection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it; attachment is done
    // manually below so root stays the inflated layout.
    View root = inflater.inflate(R.layout.fragment_nft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // findViewById searches the whole subtree under rootView, so children are found at any depth,
    // not only as direct children of the root LinearLayout.
    missingId: {
      id = R.id.btnSend;
      Button btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.coverView;
      // The generic findViewById result is cast to RecyclerCoverFlow on assignment; a view with
      // this id of another class fails here with ClassCastException instead of reaching the null
      // check.
      RecyclerCoverFlow coverView = rootView.findViewById(id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.ibHistory;
      ImageButton ibHistory = rootView.findViewById(id);
      if (ibHistory == null) {
        break missingId;
      }

      id = R.id.ibSwitchLayout;
      ImageButton ibSwitchLayout = rootView.findViewById(id);
      if (ibSwitchLayout == null) {
        break missingId;
      }

      id = R.id.lvLight;
      LinearLayout lvLight = rootView.findViewById(id);
      if (lvLight == null) {
        break missingId;
      }

      // The same id variable is reused for all twelve lookups; e.g. if only nftNumber is absent,
      // the five earlier views are found and the throw then reports nftNumber.
      id = R.id.nftNumber;
      TextView nftNumber = rootView.findViewById(id);
      if (nftNumber == null) {
        break missingId;
      }

      id = R.id.rlGridLayout;
      RelativeLayout rlGridLayout = rootView.findViewById(id);
      if (rlGridLayout == null) {
        break missingId;
      }

      id = R.id.rvCollection;
      RecyclerView rvCollection = rootView.findViewById(id);
      if (rvCollection == null) {
        break missingId;
      }

      id = R.id.rvProperty;
      RecyclerView rvProperty = rootView.findViewById(id);
      if (rvProperty == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.wrlNFTCollection;
      SwipeRefreshLayout wrlNFTCollection = rootView.findViewById(id);
      if (wrlNFTCollection == null) {
        break missingId;
      }

      // Several arguments share a type, three TextViews, two RecyclerViews and two ImageButtons,
      // so this order must match the constructor's parameters exactly; a swap would compile and
      // wire a field to the wrong view.
      return new FragmentNftBinding((LinearLayout) rootView, btnSend, coverView, ibHistory,
          ibSwitchLayout, lvLight, nftNumber, rlGridLayout, rvCollection, rvProperty, tvDesc,
          tvEmpty, wrlNFTCollection);
    }
    // Runs only after a break, with id holding the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
