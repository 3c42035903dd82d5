/*
 * Runs the KYC step that collects two text values, an identity and a user name, into the shared
 * ProofOfIdentityInfo. A watcher on each field checks both fields, so the listener hears "ready"
 * only while both are non-empty. The values survive recreation through Bundle keys prefixed with
 * the class's simple name. The constructor reads them, and onViewCreated writes them into the
 * views after the watchers are attached. getValidData copies the current text into the object that
 * prepareData supplied.
 */
package com.rentavel.hunterwallet.ui.steps.kyc

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.flux.data.ProofOfIdentityInfo
import com.rentavel.hunterwallet.ui.steps.BaseStepPresenter
import com.rentavel.hunterwallet.ui.steps.StepCallback
import com.rentavel.hunterwallet.ui.steps.StepController
import com.rentavel.hunterwallet.ui.steps.StepPresenter
import com.rentavel.hunterwallet.utils.StringUtil

class IdProofPresenter : BaseStepPresenter<ProofOfIdentityInfo> {

    /**
     * These stay null until onViewCreated, which is why every access uses ?.
     */
    private var etIdentity: TextView? = null
    private var etUserName: TextView? = null

    /**
     * Restored values, used to seed the views and as the fallback when state is saved before the
     * views exist.
     */
    private var id: String? = null
    private var name: String? = null

    constructor(context: Context, bundle: Bundle?, controller: StepController, listener: StepPresenter.ReadyToNextStepListener?) : super(context, bundle, controller, listener) {
        // The keys must match the ones written in onSaveInstanceState.
        id = bundle?.getString(this.javaClass.simpleName + "_ID")
        name = bundle?.getString(this.javaClass.simpleName + "_NAME")
    }

    override fun getStepTitle(): String {
        return context.getString(R.string.id_proof_required)
    }

    override fun getViewId(): Int {
        return R.layout.view_proof_identity_required
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
        // Before onViewCreated there is no view text, so the values restored in the constructor
        // are saved again.
        outState?.putString(this.javaClass.simpleName + "_ID", etIdentity?.text?.toString() ?: id)
        outState?.putString(this.javaClass.simpleName + "_NAME", etUserName?.text?.toString() ?: name)
    }

    override fun onViewCreated(view: View) {
        etIdentity = view.findViewById(R.id.etIdentity)
        etUserName = view.findViewById(R.id.etUserName)
        // Each watcher checks its own field plus the other one, so editing either field
        // re-evaluates both; for example, identity "A1" with an empty name calls
        // onNotReadyToNextStep.
        etIdentity?.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(editable: Editable) {
                    when {
                        !StringUtil.isNullOrEmpty(editable.toString()) && !StringUtil.isNullOrEmpty(etUserName?.text.toString()) -> listener?.onReadyToNextStep()
                        else -> listener?.onNotReadyToNextStep()
                    }
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }
            }
        )
        etUserName?.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(editable: Editable) {
                    when {
                        !StringUtil.isNullOrEmpty(editable.toString()) && !StringUtil.isNullOrEmpty(etIdentity?.text.toString()) -> listener?.onReadyToNextStep()
                        else -> listener?.onNotReadyToNextStep()
                    }
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }
            }
        )
        // The watchers are already attached, so these two setText calls run them in order. With
        // both values restored, the first call reports not ready because the name is still empty,
        // and the second reports ready.
        etIdentity?.text = id
        etUserName?.text = name
    }

    override fun prepareData(dataFromLastStep: ProofOfIdentityInfo, previousStep: StepCallback?) {
        this.data = dataFromLastStep
    }

    override fun onNextStepPreparing() {
    }

    override fun onNextStepReady() {
    }

    /**
     * Applies the same both-non-empty rule as the watchers.
     */
    override fun isDataValid(): Boolean {
        return when {
            StringUtil.isNullOrEmpty(etIdentity?.text.toString()) -> false
            StringUtil.isNullOrEmpty(etUserName?.text.toString()) -> false
            else -> true
        }
    }

    /**
     * Copies the current text into the nested kycWalletInfo. When data is null nothing is written
     * and null is returned.
     */
    override fun getValidData(): ProofOfIdentityInfo? {
        data?.let {
            it.kycRequest.kycWalletInfo.userIdentifier = etIdentity?.text.toString()
            it.kycRequest.kycWalletInfo.userName = etUserName?.text.toString()
        }
        return data
    }
}
