/*
 * Shows the loan screen: a toolbar titled with the loan string, a pager holding one
 * LoanListFragment, and a button that opens LoanProvisionActivity. onCreate inflates the view
 * binding, registers the activity with the ActionMediator, then sets up the view model, the layout
 * and the click listener in that order. onDestroy unregisters from the mediator and tells the KYC
 * validator, if one is set, that the UI is gone.
 */
package com.rentavel.hunterwallet.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.databinding.ActivityLoanBinding
import com.rentavel.hunterwallet.flux.ActionMediator
import com.rentavel.hunterwallet.kyc.HunterKycValidator
import com.rentavel.hunterwallet.ui.adapter.LazyPagerAdapter
import com.rentavel.hunterwallet.ui.fragment.LoanListFragment
import com.rentavel.hunterwallet.viewmodel.HunterVM
import com.rentavel.hunterwallet.viewmodel.HunterViewModelFactory

class LoanActivity : BaseActivity() {


    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, LoanActivity::class.java))
        }
    }

    private lateinit var pagerAdapter: LazyPagerAdapter
    private var hunterKycValidator: HunterKycValidator? = null
    lateinit var hunterVM: HunterVM

    private lateinit var binding: ActivityLoanBinding

    private lateinit var actionMediator: ActionMediator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoanBinding.inflate(layoutInflater)
        setContentView(binding.root)


        actionMediator = ActionMediator.get(this)

        // Registered here and unregistered only in onDestroy, so mediator events reach this
        // activity for its whole lifetime, including while it is stopped.
        actionMediator.registerEventListener(this)

        initVM()
        initLayout()
        initListener()
    }

    private fun initVM() {
        val factory = HunterViewModelFactory()
        // ViewModelProviders scopes the view model to this activity, so the same HunterVM instance
        // survives configuration changes.
        hunterVM = ViewModelProviders.of(this, factory).get(HunterVM::class.java)


    }

    private fun initLayout() {
        binding.layoutToolbar.tvTitle.text = getString(R.string.loan)
        binding.layoutToolbar.ibBack.setOnClickListener { onBackPressed() }
        // The pager is given a one-element list, so it shows only the loan list page.
        pagerAdapter = LazyPagerAdapter(supportFragmentManager, listOf(LoanListFragment.newInstance()))
        binding.vpPager.adapter = pagerAdapter
    }

    private fun initListener() {
        binding.btnLoan.setOnClickListener {
            LoanProvisionActivity.start(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        actionMediator.unRegisterEventListener(this)
        // The safe call does nothing while no validator has been set.
        hunterKycValidator?.onUIDestroyed()

    }

    private fun checkKYCAndStartLoan() {
        showProgressDialog()
        hunterKycValidator?.validate()

    }


}
