/*
 * Shows NFT records on two pages, each an NFTRecordFragment created with a type code, "1" or "2".
 * The pages live in a ViewPager backed by LazyPagerAdapter. Two listeners keep the TabLayout and
 * the ViewPager matched by position: swiping a page selects the tab, and tapping a tab changes the
 * page. Because pages and tabs match only by index, the fragment list order must match the tab
 * order.
 */
package com.rentavel.hunterwallet.app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.rentavel.hunterwallet.app.ui.fragment.NFTRecordFragment
import com.rentavel.hunterwallet.databinding.ActivityNftRecordBinding
import com.rentavel.hunterwallet.ui.activity.BaseActivity
import com.rentavel.hunterwallet.ui.adapter.LazyPagerAdapter

class NftRecordActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, NftRecordActivity::class.java))
        }
    }

    private lateinit var binding: ActivityNftRecordBinding
    private lateinit var pagerAdapter: LazyPagerAdapter
    /**
     * These type codes are passed to NFTRecordFragment.newInstance, and the fragment decides what
     * each one means.
     */
    val TRANSACTION = "1"
    val WITHDRAW = "2"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNftRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initLayout()
    }

    private fun initLayout() {
        binding.apply {
            ibBack.setOnClickListener {
                onBackPressed()
            }

            val allFragment = NFTRecordFragment.newInstance(TRANSACTION)
            val fragment = NFTRecordFragment.newInstance(WITHDRAW)
            val fragments: List<Fragment> =
                listOf<Fragment>(allFragment, fragment)
            pagerAdapter =
                LazyPagerAdapter(
                    supportFragmentManager,
                    fragments
                )
            // With only two pages, a limit of 1 keeps both fragments alive while switching.
            vpRecord.offscreenPageLimit = 1
            vpRecord.adapter = pagerAdapter
            vpRecord.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                override fun onPageSelected(position: Int) {
                    // Selecting the tab triggers onTabSelected below, which sets currentItem to
                    // the page already shown.
                    tbRecord.getTabAt(position)?.select()
                }

                override fun onPageScrollStateChanged(state: Int) {

                }

            })
            tbRecord.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // A null tab leaves the current page unchanged.
                    vpRecord.currentItem = tab?.position ?: vpRecord.currentItem
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {

                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }

            })
        }
    }
}
