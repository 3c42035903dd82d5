/*
 * Callback interface that receives the MenuItem the user selected.
 */
package com.github.telvirix.floatmenu

import android.view.MenuItem

interface OnMenuItemClickListener {

    fun onMenuItemClick(item: MenuItem)
}
