package com.rentavel.hunterwallet.app.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/**
 * Tab fragments that share one container: all are added once and switched by show and hide.
 */
object FragmentUtils {

    /**
     * Lets the visible fragment handle a back press before its activity does.
     */
    interface OnBackClickListener {
        /**
         * Returns true when the press was consumed.
         */
        fun onBackClick(): Boolean
    }

    /**
     * Adds each fragment to containerId under the tag at the same index and shows only the one at
     * showIndex. After the activity is recreated the manager already holds fragments under these
     * tags; those are kept and put into fragments in place of the new instances.
     */
    fun add(
        fm: FragmentManager,
        fragments: MutableList<Fragment>,
        containerId: Int,
        tags: Array<String>,
        showIndex: Int
    ) {
        val transaction = fm.beginTransaction()
        for (index in fragments.indices) {
            val existing = fm.findFragmentByTag(tags[index])
            if (existing != null) {
                fragments[index] = existing
            } else {
                transaction.add(containerId, fragments[index], tags[index])
            }
        }
        // Run now, so the fragments belong to the manager when showHide is called next.
        showOnly(transaction, showIndex, fragments).commitNow()
    }

    /**
     * Shows the fragment at showIndex and hides the others. They must have been added already.
     */
    fun showHide(showIndex: Int, fragments: List<Fragment>) {
        showOnly(fragments[showIndex].parentFragmentManager.beginTransaction(), showIndex, fragments).commit()
    }

    /**
     * False unless the fragment is visible, implements OnBackClickListener and consumes the press.
     */
    fun dispatchBackPress(fragment: Fragment): Boolean {
        return fragment.isVisible && fragment is OnBackClickListener && fragment.onBackClick()
    }

    private fun showOnly(transaction: FragmentTransaction, showIndex: Int, fragments: List<Fragment>): FragmentTransaction {
        fragments.forEachIndexed { index, fragment ->
            if (index == showIndex) transaction.show(fragment) else transaction.hide(fragment)
        }
        return transaction
    }
}
