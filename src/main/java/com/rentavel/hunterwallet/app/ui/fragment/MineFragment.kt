/*
 * Builds the account screen: two tab rows and a list of text rows that each open another activity,
 * plus a verification block whose contents follow the identity status held in UserInfoCache.
 * onViewCreated wires all listeners, renders the verification block, subscribes to the
 * "K_UPDATE_VERIFY_STATUS" event so the block re-renders when it is posted, and shows or hides the
 * repurchase row based on AssetCache. The settings result returns to this fragment. The wallet and
 * identity flows are started on the host activity, so their results go there instead.
 */
package com.rentavel.hunterwallet.app.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.google.android.material.tabs.TabLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.app.cache.AssetCache
import com.rentavel.hunterwallet.app.cache.UserInfoCache
import com.rentavel.hunterwallet.app.ui.activity.RepurchaseActivity
import com.rentavel.hunterwallet.app.ui.activity.SecurityCenterActivity
import com.rentavel.hunterwallet.config.ResponseCode
import com.rentavel.hunterwallet.databinding.FragmentMineBinding
import com.rentavel.hunterwallet.resources.RequestCode
import com.rentavel.hunterwallet.ui.activity.ATMLoginActivity
import com.rentavel.hunterwallet.ui.activity.AboutActivity
import com.rentavel.hunterwallet.ui.activity.ContactUsActivity
import com.rentavel.hunterwallet.ui.activity.CreateOrRestoreWalletActivity
import com.rentavel.hunterwallet.ui.activity.DepositActivity
import com.rentavel.hunterwallet.ui.activity.FAQActivity
import com.rentavel.hunterwallet.ui.activity.PrivacyPolicyActivity
import com.rentavel.hunterwallet.ui.activity.ProofOfIdentityActivity
import com.rentavel.hunterwallet.ui.activity.SettingActivity
import com.rentavel.hunterwallet.ui.activity.TermsOfConditionsActivity
import com.rentavel.hunterwallet.ui.activity.TicketBindActivity
import com.rentavel.hunterwallet.ui.activity.WithdrawalActivity

class MineFragment : AppBaseFragment() {

    /**
     * Assigned only in getViewBinding. Every other method reads it, so none may run before the
     * view is inflated.
     */
    private lateinit var binding: FragmentMineBinding

    override fun <VB : ViewBinding?> getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): VB {
        // Inflated without the container. The base class receives the root through this binding,
        // cast unchecked to the requested VB type.
        binding = FragmentMineBinding.inflate(inflater)
        return binding as VB
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initView also renders the verification views, so the event subscription below only has
        // to handle later changes.
        initView()

        // Must run here rather than in onCreate, because viewLifecycleOwner exists only once the
        // view has been created.
        onUpdateVerifyStatus()

        setRepurchase()
    }

    private fun initView() {
        binding.apply {
            tabTop.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                // A tab's position selects the screen to open, so tab order in the layout must
                // match the indexes in tabTopClick.
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tabTopClick(tab?.position)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                // Reselection is routed the same way, so tapping a tab that is already selected
                // still opens its screen.
                override fun onTabReselected(tab: TabLayout.Tab?) {
                    tabTopClick(tab?.position)
                }
            })

            tabBottom.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tabBottomClick(tab?.position)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                    tabBottomClick(tab?.position)
                }
            })

            tvAbout.setOnClickListener { startActivity(Intent(activity, AboutActivity::class.java)) }

            // activity!! throws if a click is handled after the fragment has been detached.
            tvContact.setOnClickListener { ContactUsActivity.start(activity!!) }

            tvRepurchase.setOnClickListener { RepurchaseActivity.start(activity!!) }

            tvSecurity.setOnClickListener { SecurityCenterActivity.start(activity!!) }

            tvFAQ.setOnClickListener { startActivity(Intent(activity, FAQActivity::class.java)) }

            tvPrivacy.setOnClickListener { startActivity(Intent(activity, PrivacyPolicyActivity::class.java)) }

            tvTerms.setOnClickListener { startActivity(Intent(activity, TermsOfConditionsActivity::class.java)) }

            // Started on the fragment, so result SETTING comes back to this fragment.
            tvSetting.setOnClickListener { startActivityForResult(Intent(activity, SettingActivity::class.java), RequestCode.SETTING) }
        }
        setVerifyViews()
    }

    /**
     * A no-op, because all setup happens in onViewCreated.
     */
    override fun lazyInit() {}

    private fun tabTopClick(index: Int?) {
        // A null index, from a null tab, or any position outside 0..2 matches no branch and does
        // nothing.
        when (index) {
            0 -> startActivity(Intent(activity, DepositActivity::class.java))
            1 -> startActivity(Intent(activity, WithdrawalActivity::class.java))
            // Passes ResponseCode.NOT_LOGIN as the start argument of the login screen.
            2 -> ATMLoginActivity.start(context!!, ResponseCode.NOT_LOGIN)
        }
    }

    private fun tabBottomClick(index: Int?) {
        when (index) {
            // Started on the host activity, so result ADD_OR_RESTORE_WALLET goes to the activity's
            // onActivityResult, not this fragment's.
            0 -> activity?.startActivityForResult(CreateOrRestoreWalletActivity.getIntent(context!!, true), RequestCode.ADD_OR_RESTORE_WALLET)
            1 -> startActivity(Intent(activity, TicketBindActivity::class.java))
            2 -> startActivity(Intent(activity, ContactUsActivity::class.java))
        }
    }

    /**
     * Renders one of four states from the cached identity. If status is non-null but none of the
     * fail, pending or success flags is true, no branch runs and the views keep their previous
     * state.
     */
    private fun setVerifyViews() {
        val userInfo = UserInfoCache.getInstance().userInfo
        // userInfo!! throws if the cache holds no user, so this assumes a logged-in session.
        val identity = userInfo!!.identity
        // A null status means nothing has been submitted. This state and the failed state both
        // launch ProofOfIdentityActivity with RequestCode.KYC on the host activity.
        if (identity.status == null) { // not apply yet
            binding.apply {
                llName.visibility = View.GONE
                rlVerify.visibility = View.VISIBLE
                tvVerify.visibility = View.VISIBLE
                tvVerifyHint.text = getString(R.string.dialog_id_verification_hint_all_not_done)
                tvVerify.setOnClickListener {
                    activity?.startActivityForResult(
                        Intent(activity, ProofOfIdentityActivity::class.java),
                        RequestCode.KYC
                    )
                }
            }
        } else if (identity.status != null && identity.isVerifiedFail) { // fail
            binding.apply {
                llName.visibility = View.GONE
                rlVerify.visibility = View.VISIBLE
                tvVerify.visibility = View.VISIBLE
                ivProof.setBackgroundResource(R.drawable.ic_kyc_fail)
                // Example: causeBy "photo unclear" gives the verify_fail_hint text, a blank line,
                // then "photo unclear". A null or empty cause falls back to the not-done hint.
                if (identity.causeBy != null && identity.causeBy != "") {
                    tvVerifyHint.text = getString(R.string.verify_fail_hint) + "\n\n" + identity.causeBy
                } else {
                    tvVerifyHint.text = getString(R.string.dialog_id_verification_hint_all_not_done)
                }
                tvVerify.setOnClickListener {
                    activity?.startActivityForResult(
                        Intent(activity, ProofOfIdentityActivity::class.java),
                        RequestCode.KYC
                    )
                }
            }
        } else if (identity.status != null && identity.isVerifiedPending) { // pending
            binding.apply {
                ivProof.visibility = View.VISIBLE
                llName.visibility = View.GONE
                rlVerify.visibility = View.VISIBLE
                // INVISIBLE keeps the button's space in the layout while hiding it. The success
                // branch uses GONE, which removes the space.
                tvVerify.visibility = View.INVISIBLE
                ivProof.setBackgroundResource(R.drawable.ic_checking)
                tvVerifyHint.text = getString(R.string.dialog_processing_id_verification_msg)
            }
        } else if (identity.status != null && identity.isVerifiedSuccess) { // success
            binding.apply {
                // On success the name row replaces the whole verification block.
                llName.visibility = View.VISIBLE
                rlVerify.visibility = View.GONE
                tvVerify.visibility = View.GONE
            }
        }
    }

    /**
     * Re-renders the verification views whenever this event is posted, for as long as the
     * fragment's view lifecycle is active.
     */
    private fun onUpdateVerifyStatus() {
        // The observer is bound to the view lifecycle, so it is removed when the view is destroyed
        // and re-added on the next onViewCreated.
        LiveEventBus
            .get("K_UPDATE_VERIFY_STATUS")
            .observe(viewLifecycleOwner) {
                setVerifyViews()
            }
    }

    private fun setRepurchase() {
        // If the cache has no "HT" model, the repurchase row and its separator line are both
        // hidden. This runs only from onViewCreated, so later cache changes are not reflected
        // until the view is recreated.
        if (AssetCache.getInstance().getAssetModel("HT") == null) {
            binding.tvRepurchase.visibility = View.GONE
            binding.line1.visibility = View.GONE
        } else {
            binding.tvRepurchase.visibility = View.VISIBLE
            binding.line1.visibility = View.VISIBLE
        }
    }

    companion object {

        const val TAG = "MineFragment"

        /**
         * Attaches an empty arguments Bundle. The fragment reads nothing from its arguments.
         */
        fun newInstance(): MineFragment {
            val args = Bundle()
            val fragment = MineFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
