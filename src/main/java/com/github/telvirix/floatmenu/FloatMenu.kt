package com.github.telvirix.floatmenu

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.annotation.MenuRes
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A popup list of menu items shown at a screen point, e.g. where a long press happened. The items
 * come from a menu resource or are added to [menu] directly.
 */
class FloatMenu(private val activity: Activity) {

    /**
     * The PopupMenu only supplies an empty Menu to fill; it is never shown, so its anchor is a
     * bare view.
     */
    val menu: Menu = PopupMenu(activity, View(activity)).menu

    private var mOnMenuItemClickListener: OnMenuItemClickListener? = null

    fun inflate(@MenuRes menuRes: Int) {
        MenuInflater(activity).inflate(menuRes, menu)
    }

    fun setMOnMenuItemClickListener(listener: OnMenuItemClickListener) {
        mOnMenuItemClickListener = listener
    }

    /**
     * x and y are screen coordinates of the popup's top-left corner; anchor only gives the window.
     * A tap on an item closes the popup and then reports the item.
     */
    fun show(anchor: View, x: Int, y: Int) {
        val popup = PopupWindow(activity)
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = object : RecyclerView.Adapter<ViewHolder>() {
            override fun getItemCount(): Int = menu.size()

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                return ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_float_menu, parent, false))
            }

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                val item = menu.getItem(position)
                holder.mTvValue.text = item.title
                holder.itemView.setOnClickListener {
                    popup.dismiss()
                    mOnMenuItemClickListener?.onMenuItemClick(item)
                }
            }
        }
        popup.contentView = list
        popup.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popup.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // A background and focus let a tap outside or the back key close the popup.
        popup.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        popup.isFocusable = true
        popup.isOutsideTouchable = true
        popup.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y)
    }
}
