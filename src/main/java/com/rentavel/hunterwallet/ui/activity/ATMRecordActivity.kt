/*
 * Shows buy and sell order history as two RecordFragment pages in a ViewPager that is kept in step
 * with a tab bar. Swiping to a page selects the tab at the same index, and selecting a tab moves
 * the pager to that index, so the tab order must match the fragment list order.
 */
package com.rentavel.hunterwallet.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.databinding.ActivityAtmRecordBinding
import com.rentavel.hunterwallet.ui.adapter.LazyPagerAdapter
import com.rentavel.hunterwallet.ui.fragment.RecordFragment

class ATMRecordActivity : BaseActivity() {

    private lateinit var binding: ActivityAtmRecordBinding
    private lateinit var pagerAdapter: LazyPagerAdapter
    /**
     * These strings are passed to RecordFragment.newInstance to choose the order type each page
     * shows.
     */
    val ORDER_BUY: String = "BUY"
    val ORDER_SELL: String = "SELL"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAtmRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initLayout()
    }

    private fun initLayout() {
        binding.layoutToolbar.tvTitle.text = getString(R.string.history)

        binding.layoutToolbar.ibBack.setOnClickListener {
            onBackPressed()
        }

        var buyFrg = RecordFragment.newInstance(ORDER_BUY)
        var sellFrg = RecordFragment.newInstance(ORDER_SELL)

        // The list order fixes the page indexes: 0 is buy and 1 is sell, and they pair with tabs 0
        // and 1.
        pagerAdapter = LazyPagerAdapter(supportFragmentManager, listOf(buyFrg, sellFrg))
        // With only two pages, a limit of 1 keeps the page that is not shown alive next to the
        // current one.
        binding.vpPager.offscreenPageLimit = 1
        binding.vpPager.adapter = pagerAdapter

        binding.vpPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // getTabAt returns null when there is no tab at that index, and then no tab
                // changes.
                var tab = binding.tlTab.getTabAt(position)
                tab?.select()
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        binding.tlTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab falls back to the current item, so the pager stays where it is.
                binding.vpPager.currentItem = tab?.position ?: binding.vpPager.currentItem
            }
        })
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ATMRecordActivity::class.java))
        }
    }

}
