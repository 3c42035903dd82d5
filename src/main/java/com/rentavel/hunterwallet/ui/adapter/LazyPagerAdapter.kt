package com.rentavel.hunterwallet.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pages over a fixed list of fragments. Built with the user-visible-hint behaviour, so each page
 * learns through setUserVisibleHint when it is shown and can load its data only then.
 */
@Suppress("DEPRECATION")
class LazyPagerAdapter(fm: FragmentManager, private val fragments: List<Fragment>) :
    FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size
}
