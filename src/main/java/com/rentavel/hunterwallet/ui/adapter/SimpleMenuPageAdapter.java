/*
 * Turns a menu resource into setting rows, one per menu item in menu order. Items are kept in a
 * Menu so they carry their titles and enabled flags. Enabled rows show an arrow and black text and
 * report taps with the position and MenuItem. Disabled rows are greyed and ignore taps.
 * inflateMenu replaces the whole menu and redraws.
 */
package com.rentavel.hunterwallet.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rentavel.hunterwallet.R;
import com.rentavel.hunterwallet.ui.viewholder.SettingMenuViewHolder;

public class SimpleMenuPageAdapter extends RecyclerView.Adapter<SettingMenuViewHolder> {
	private Context context;
	private final Menu menu;
	private EventListener eventListener;

	public SimpleMenuPageAdapter(Context context, int menuRes, EventListener eventListener) {
		this.context = context;
		// The PopupMenu only supplies an empty Menu to inflate into; it is never shown, so no
		// anchor view is passed.
		this.menu = new PopupMenu(context, null).getMenu();
		new MenuInflater(context).inflate(menuRes, menu);
		this.eventListener = eventListener;
	}

	/**
	 * Only the item's flag changes, and rows show it after the next notify or rebind; an id not in
	 * the menu is ignored.
	 */
	public void setItemEnabled(int itemId, boolean enabled) {
		if (menu.findItem(itemId) != null) {
			menu.findItem(itemId).setEnabled(enabled);
		}
	}

	@NonNull
	@Override
	public SettingMenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(context);
		return new SettingMenuViewHolder(inflater.inflate(R.layout.item_setting, parent, false));
	}

	@Override
	public void onBindViewHolder(@NonNull SettingMenuViewHolder holder, int position) {
		MenuItem item = menu.getItem(position);
		holder.tvSettingName.setText(item.getTitle());
		holder.itemView.setTag(position);
		if (item.isEnabled()) {
			holder.ivSettingEnter.setVisibility(View.VISIBLE);
			holder.tvSettingName.setTextColor(ContextCompat.getColor(context, android.R.color.black));
			holder.itemView.setOnClickListener(itemClick);
		} else {
			// INVISIBLE keeps the arrow's space so disabled titles line up with enabled ones.
			holder.ivSettingEnter.setVisibility(View.INVISIBLE);
			holder.tvSettingName.setTextColor(ContextCompat.getColor(context, R.color.colorDisableGray));
			holder.itemView.setOnClickListener(null);
		}
	}

	@Override
	public int getItemCount() {
		return menu.size();
	}

	public void inflateMenu(int menuRes) {
		// Without clearing, the new items would be appended after the old ones.
		menu.clear();
		new MenuInflater(context).inflate(menuRes, menu);
		notifyDataSetChanged();
	}

	public interface EventListener {
		void onItemClick(int position, MenuItem menuItem);
	}

	private View.OnClickListener itemClick = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// The tag holds the bind position, which indexes the same menu order.
			int position = (int) view.getTag();
			if (eventListener != null) {
				eventListener.onItemClick(position, menu.getItem(position));
			}
		}
	};
}
