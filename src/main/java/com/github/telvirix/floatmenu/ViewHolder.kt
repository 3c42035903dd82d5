/*
 * Holds one menu row view and looks up its tv_value text once, when the holder is created.
 */
package com.github.telvirix.floatmenu

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var mTvValue: TextView = itemView.findViewById(R.id.tv_value)
}
