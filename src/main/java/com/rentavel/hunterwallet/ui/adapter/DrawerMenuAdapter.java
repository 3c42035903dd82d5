/*
 * Shows the items of an inflated menu resource as RecyclerView rows, with disabled items greyed
 * and not clickable. The constructor inflates the resource into a Menu, and that one Menu backs
 * the item count, each bound row and each click. inflateMenu clears and refills the same Menu,
 * then asks for a full rebind. Clicks reach the EventListener through one shared listener that
 * reads the row position from the view tag set at bind time.
 */
package com.rentavel.hunterwallet.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.MenuRes;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rentavel.hunterwallet.R;
import com.rentavel.hunterwallet.ui.viewholder.DrawerMenuViewHolder;

public class DrawerMenuAdapter extends RecyclerView.Adapter<DrawerMenuViewHolder> {

    private Context context;
    private final Menu menu;
    private EventListener eventListener;

    public DrawerMenuAdapter(Context context, @MenuRes int menuRes, EventListener eventListener) {
        this.context = context;
        // A PopupMenu with no anchor is built only to get an empty Menu to inflate into. The popup
        // itself is never shown here.
        this.menu = new PopupMenu(context, null).getMenu();
        MenuInflater menuInflater = new MenuInflater(context);
        menuInflater.inflate(menuRes, menu);
        this.eventListener = eventListener;
    }


    @Override
    public DrawerMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_drawer_menu, parent, false);
        return new DrawerMenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DrawerMenuViewHolder holder, int position) {
        MenuItem menuItem = menu.getItem(position);
        holder.tvMenuItem.setText(menuItem.getTitle());
        // itemClick reads this tag back. It is set on every bind because a recycled view still
        // carries the tag of the row it showed before.
        holder.itemView.setTag(position);
        // Disabled items get the grey color and lose their click listener, so a recycled view that
        // was enabled earlier stops firing clicks.
        if (menuItem.isEnabled()){
            holder.tvMenuItem.setTextColor(ContextCompat.getColor(context, android.R.color.black));
            holder.itemView.setOnClickListener(itemClick);
        }else{
            holder.tvMenuItem.setTextColor(ContextCompat.getColor(context, R.color.colorDisableGray));
            holder.itemView.setOnClickListener(null);
        }

    }

    @Override
    public int getItemCount() {
        return menu.size();
    }

    public void inflateMenu(@MenuRes int menuRes) {
        // Clearing first keeps items from the previous resource from staying beside the new ones.
        // The full notify is needed because both the count and the content may change.
        menu.clear();
        MenuInflater menuInflater = new MenuInflater(context);
        menuInflater.inflate(menuRes, menu);
        notifyDataSetChanged();
    }


    /**
     * One instance is shared by all enabled rows. The position comes from the tag, so it is the
     * position at the row's last bind.
     */
    private View.OnClickListener itemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            if (eventListener != null)
                eventListener.onItemClick(position, menu.getItem(position));
        }
    };


    /**
     * Callback for menu item clicks
     */
    public interface EventListener {
        public void onItemClick(int pos, MenuItem item);
    }


}
