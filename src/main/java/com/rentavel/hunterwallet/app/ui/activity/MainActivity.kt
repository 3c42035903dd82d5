/*
 * Hosts the app's four bottom-tab screens (home, exchange, NFT, mine) as fragments in one
 * container and switches between them. onCreate restores the selected index, builds the fragment
 * list, wires the tab views, shows the current fragment and subscribes to a login-required event.
 * The index in curIndex is the shared state: it indexes fragmentList and both icon lists, so all
 * three must keep the same tab order, and it is saved across recreation. Back presses, results for
 * two request codes and each resume are routed to fragments by their position in that list.
 */
package com.rentavel.hunterwallet.app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.app.ui.fragment.ExchangeFragment
import com.rentavel.hunterwallet.app.ui.fragment.HomeFragment
import com.rentavel.hunterwallet.app.ui.fragment.MineFragment
import com.rentavel.hunterwallet.app.ui.fragment.NFTFragment
import com.rentavel.hunterwallet.app.util.FragmentUtils
import com.rentavel.hunterwallet.application.HunterWalletApplication
import com.rentavel.hunterwallet.databinding.ActivityMainBinding
import com.rentavel.hunterwallet.resources.RequestCode
import com.rentavel.hunterwallet.ui.activity.BaseActivity
import com.rentavel.hunterwallet.utils.AppUtil

/**
 * Main UI of App
 */
class MainActivity : BaseActivity() {
    private lateinit var binding: ActivityMainBinding
    private var curIndex = 0
    private val fragmentList = ArrayList<Fragment>()
    private val indexTag = "CURRENT_INDEX"
    /**
     * Icons for the selected state, in tab order; tabIconOffList holds the unselected ones at the
     * same positions.
     */
    private val tabIconOnList =
        mutableListOf(R.drawable.ic_home_on, R.drawable.ic_exchange_on, R.drawable.ic_nft_on, R.drawable.ic_mine_on)
    private val tabIconOffList = mutableListOf(
        R.drawable.ic_home_off,
        R.drawable.ic_exchange_off,
        R.drawable.ic_nft_off,
        R.drawable.ic_mine_off,
    )
    /**
     * Set on the first login-required event and never cleared in this class, so later events on
     * this instance are ignored.
     */
    private var hasBackToLogin = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Restores the tab shown before recreation so initFragments and showCurrentFragment start
        // on it; with no saved state curIndex stays 0.
        savedInstanceState?.let {
            curIndex = savedInstanceState.getInt(indexTag)
        }
        initView()
        // Fragments must exist before the tab listener and showCurrentFragment look them up by
        // index.
        initFragments()
        setupBottomTabClick()
        showCurrentFragment(curIndex)
        versionCheck()
        onLiveEventListener()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(indexTag, curIndex)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        outState.putInt(indexTag, curIndex)
    }

    private fun initView() { }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, MainActivity::class.java)
            context.startActivity(starter)
        }
    }

    private fun initFragments() {
        fragmentList.add(HomeFragment.newInstance())
        fragmentList.add(ExchangeFragment.newInstance())
        fragmentList.add(NFTFragment.newInstance())
        fragmentList.add(MineFragment.newInstance())

        // Tags are given in the same order as fragmentList, and curIndex is passed as the
        // initially selected position.
        FragmentUtils.add(
            supportFragmentManager,
            fragmentList,
            R.id.flMain,
            arrayOf("HomeFragment", "ExchangeFragment", "NFTFragment", "MineFragment"),
            curIndex
        )
    }

    private fun showCurrentFragment(index: Int) {
        curIndex = index
        FragmentUtils.showHide(index, fragmentList)
    }

    override fun onBackPressed() {
        // The visible fragment gets the back press first; the activity handles it only when the
        // fragment reports it was not consumed.
        if (!FragmentUtils.dispatchBackPress(fragmentList[curIndex])) {
            super.onBackPressed()
        }
    }


    private fun setupBottomTabClick() {
        val listener = View.OnClickListener { v ->
            (v.tag as Int).apply {
                // Clicking the already selected tab does nothing, so the fragment is not shown
                // again and the icons are left as they are.
                if (this == curIndex) {
                    return@OnClickListener
                }
                showCurrentFragment(this)
                changeTabIconStatus()
            }
        }
        // Takes the tab views from the TabLayout's first child and tags each with its position, so
        // the third view gets tag 2, which the listener casts back to an Int.
        val parentViewLl: LinearLayout = binding.tlBottom.getChildAt(0) as LinearLayout
        (0 until parentViewLl.childCount).forEach { i ->
            parentViewLl.getChildAt(i).tag = i
            parentViewLl.getChildAt(i).setOnClickListener(listener)
        }
    }

    private fun changeTabIconStatus() {
        // With tabCount 4 and curIndex 1, tab 1 gets ic_exchange_on and tabs 0, 2 and 3 get their
        // off icons.
        for (index in 0 until binding.tlBottom.tabCount) {
            if (index == curIndex) {
                binding.tlBottom.getTabAt(index)!!.setIcon(tabIconOnList[index])
            }else {
                binding.tlBottom.getTabAt(index)!!.setIcon(tabIconOffList[index])
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RequestCode.ADD_OR_RESTORE_WALLET || requestCode == 1219) {
            fragmentList[0].onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onResume() {
        super.onResume()
        // The cast relies on initFragments having put HomeFragment first; the size check skips the
        // refresh while the list is empty.
        if (fragmentList.size > 0) {
            (fragmentList[0] as HomeFragment).refreshAssetData()
        }
    }

    private fun onLiveEventListener() {
        LiveEventBus.get<Int>("K_NEED_TO_LOGIN")
            .observe(this) {
                // 防止调一次并发调两次
                if (!hasBackToLogin) {
                    hasBackToLogin = true

                    // 退出到登录界面
                    HunterWalletApplication.getInstance().exit()
                    LoginActivity.start(this)
                    AppUtil.showToast(
                        HunterWalletApplication.getContext(),
                        R.string.missing_auth_info
                    )
                }
            }
    }
}
