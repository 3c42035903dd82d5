/*
 * Base for screens that are a titled list of menu items. A subclass supplies the title and the
 * menu resource, and it receives item clicks because the activity passes itself to
 * SimpleMenuPageAdapter as the EventListener.
 */
package com.rentavel.hunterwallet.ui.activity

import android.os.Bundle
import com.rentavel.hunterwallet.databinding.ActivitySimpleMenuBinding
import com.rentavel.hunterwallet.ui.adapter.SimpleMenuPageAdapter

abstract class SimpleMenuActivity : BaseActivity(), SimpleMenuPageAdapter.EventListener {
    private lateinit var adapter: SimpleMenuPageAdapter
    private lateinit var binding: ActivitySimpleMenuBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySimpleMenuBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init(if (savedInstanceState == null) intent.extras else savedInstanceState)
        initLayout()
        requestData()
    }

    /**
     * Called once from onCreate through initLayout, so a subclass must be able to answer before
     * any setup it does after super.onCreate.
     */
    abstract fun getPageTitle(): String

    abstract fun getMenuId(): Int

    private fun initLayout() {
        binding.layoutToolbar.ibBack.setOnClickListener { onBackPressed() }

        binding.layoutToolbar.tvTitle.text = getPageTitle()
        // The adapter is built from the resource returned by getMenuId and reports clicks to this
        // activity.
        adapter = SimpleMenuPageAdapter(this, getMenuId(), this)
        binding.rvMenuOptions.adapter = adapter
    }

    private fun init(savedInstanceState: Bundle?) {
    }

    private fun requestData() {
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
