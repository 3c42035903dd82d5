/*
 * Inflates the fragment's view through a subclass-supplied binding and holds back the subclass's
 * lazyInit until the fragment is both resumed and visible. Visibility comes from
 * setUserVisibleHint when that is called, and otherwise from the hidden state at resume and from
 * onHiddenChanged. Each path rechecks the same flags, and destroying the view clears them so
 * lazyInit runs again for a new view.
 */
package com.rentavel.hunterwallet.app.ui.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class AppBaseFragment : Fragment() {
    var mBinding: ViewBinding? = null
    private var isVisibleToUser = false
    private var isCallUserVisibleHint = false
    private var isCallResume = false
    private var isLoaded = false

    lateinit var mActivity: AppCompatActivity
    abstract fun <VB:ViewBinding?> getViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):VB?
    abstract fun lazyInit()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host is not an AppCompatActivity.
        mActivity = context as AppCompatActivity
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = getViewBinding<ViewBinding>(inflater, container, savedInstanceState)
        return mBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.mBinding = null
        this.isLoaded = false
        this.isVisibleToUser = false
        this.isCallUserVisibleHint = false
        this.isCallResume = false
    }

    override fun onResume() {
        super.onResume()
        this.isCallResume = true
        // Once setUserVisibleHint has been called, its value takes precedence over the hidden
        // state.
        if (!this.isCallUserVisibleHint) {
            this.isVisibleToUser = !this.isHidden
        }
        this.judgeLazyInit()
    }

    // Runs lazyInit once, when the fragment is both resumed and visible.
    private fun judgeLazyInit() {
        // Example: a visible hint that arrives before resume leaves isCallResume false, so
        // initialization waits until onResume.
        if (!this.isLoaded && this.isVisibleToUser && this.isCallResume) {
            this.lazyInit()
            Log.d("AppBaseFragment", "lazyInit:!!!!!!!")
            this.isLoaded = true
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        this.isVisibleToUser = !hidden
        this.judgeLazyInit()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
        this.isCallUserVisibleHint = true
        this.judgeLazyInit()
    }
}
