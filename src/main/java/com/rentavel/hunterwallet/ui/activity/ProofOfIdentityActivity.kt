/*
 * Runs a five-step identity verification flow in which each step's presenter owns one page of a
 * lockable view pager, and this activity moves between pages, enables the next button and keeps
 * the shared ProofOfIdentityInfo. When leaving a step, the finished presenter's validData is
 * handed to the next presenter through prepareData. On the last step, three images are compressed
 * and uploaded one after another on a two-thread executor, each finished upload starting the next
 * one. The three resulting keys and the wallet info are then sent through the view model, whose
 * result opens the KYC result screen or shows an error.
 */
package com.rentavel.hunterwallet.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.app.viewmodels.ProofOfIdentityActivityVM
import com.rentavel.hunterwallet.databinding.ActivityProofOfIdentityBinding
import com.rentavel.hunterwallet.flux.data.KycRequest
import com.rentavel.hunterwallet.flux.data.ProofOfIdentityInfo
import com.rentavel.hunterwallet.flux.event.kyc.KycSaveWalletInfoEvent
import com.rentavel.hunterwallet.model.AWSConfigModel
import com.rentavel.hunterwallet.resources.RequestCode
import com.rentavel.hunterwallet.task.UploadImageATMTask
import com.rentavel.hunterwallet.ui.adapter.SimpleViewPagerAdapter
import com.rentavel.hunterwallet.ui.dialog.IdentityVerificationDialog
import com.rentavel.hunterwallet.ui.dialog.LeaveKycDoubleCheckDialog
import com.rentavel.hunterwallet.ui.steps.BaseStepPresenter
import com.rentavel.hunterwallet.ui.steps.StepCallback
import com.rentavel.hunterwallet.ui.steps.StepController
import com.rentavel.hunterwallet.ui.steps.StepPresenter
import com.rentavel.hunterwallet.ui.steps.kyc.AddressVerificationPresenter
import com.rentavel.hunterwallet.ui.steps.kyc.IdProofPresenter
import com.rentavel.hunterwallet.ui.steps.kyc.UploadIdDocumentPresenter
import com.rentavel.hunterwallet.ui.steps.kyc.UploadIdPersonPresenter
import com.rentavel.hunterwallet.ui.steps.kyc.UploadUtilityBillPresenter
import com.rentavel.hunterwallet.ui.viewpager.LockableViewPager
import com.rentavel.hunterwallet.utils.FileUtil
import com.rentavel.hunterwallet.utils.SystemUtil
import com.rentavel.hunterwallet.webservice.HunterError
import java.io.File
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class ProofOfIdentityActivity : BaseActivity(), StepController, StepPresenter.ReadyToNextStepListener {
    lateinit var binding : ActivityProofOfIdentityBinding
    /**
     * Presenters are kept in page order, so a presenter's index is both its step number and its
     * pager position.
     */
    private val presenters = ArrayList<BaseStepPresenter<ProofOfIdentityInfo>>(4)
    private var currentStep: Int = 0
    private lateinit var data : ProofOfIdentityInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProofOfIdentityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A saved state takes priority over the launching extras. init must run before initLayout,
        // because initLayout reads data and currentStep.
        init(savedInstanceState ?: intent.extras)
        initLayout(savedInstanceState ?: intent.extras)
        initVM()
    }

    private fun init(bundle: Bundle?) {
        data = bundle?.getParcelable<ProofOfIdentityInfo>(BUNDLE_KEY_DATA)
            ?: ProofOfIdentityInfo()

        // With no bundle, or a bundle without the key, the flow starts at step 0.
        currentStep = bundle?.getInt(BUNDLE_KEY_STEP) ?: 0
        // Creates the request and its wallet info when missing, because uploadVerifyInfo reads
        // data.kycRequest.kycWalletInfo without null checks.
        if (data.kycRequest ==null) {
            data.kycRequest = KycRequest().apply {
                kycWalletInfo = KycRequest.WalletInfo()
            }
        }
    }

    private fun initLayout(bundle: Bundle?) {
        with(binding) {
            layoutToolbar.ibBack.setOnClickListener {
                onBackPressed()
            }
            layoutToolbar.tvTitle.text = getString(R.string.proof_of_identity)
            btnProofOfIdentityNext.setOnClickListener { nextStep() }
        }

        // Assigned before initStepViews, which configures this pager.
        vpProofOfIdentitySteps = findViewById(R.id.vpProofOfIdentitySteps)
        initStepViews(bundle)

        val presenter = presenters[currentStep]
        // Only the restored or initial step gets the shared data here; later steps receive it from
        // nextStep.
        presenter.prepareData(data, null)
        setUpStepView(currentStep)
    }

    private fun initStepViews(bundle: Bundle?) {
        // The same bundle is passed to each presenter, so each one can restore what it wrote in
        // onSaveInstanceState.
        presenters.add(IdProofPresenter(this, bundle, this, this))
        presenters.add(UploadIdDocumentPresenter(this, bundle, this, this))
        presenters.add(UploadIdPersonPresenter(this, bundle, this, this))
        presenters.add(AddressVerificationPresenter(this, bundle, this, this))
        presenters.add(UploadUtilityBillPresenter(this, bundle, this, this))


        val inflater = LayoutInflater.from(this)
        val views = ArrayList<View>(4)
        // Views are inflated in presenter order, so adapter item i belongs to presenters[i].
        presenters.forEach { views.add(inflater.inflate(it.viewId, null)) }

        val viewpagerAdapter = SimpleViewPagerAdapter(views)
        // A limit of 4 around the current page keeps all five pages alive, so no presenter's view
        // is destroyed while paging.
        vpProofOfIdentitySteps.offscreenPageLimit = 4
        vpProofOfIdentitySteps.adapter = viewpagerAdapter
        vpProofOfIdentitySteps.currentItem = 0

        // Posted so that onViewCreated runs in a later main-thread pass, after the adapter has
        // been attached to the pager.
        vpProofOfIdentitySteps.post {
            presenters.forEachIndexed { index, presenter ->
                presenter.onViewCreated(viewpagerAdapter.getItem(index))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        vpProofOfIdentitySteps.post {
            // Only the presenter of the current step receives the result, for example an image
            // picked through startFileChooser.
            presenters[currentStep].handleActivityResult(
                requestCode,
                resultCode,
                data
            )
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(BUNDLE_KEY_DATA, data)
        outState.putInt(BUNDLE_KEY_STEP, currentStep)
        // Every presenter writes into the same bundle that init and initStepViews read on
        // recreation.
        synchronized(presenters) {
            presenters.forEach {
                it.onSaveInstanceState(outState)
            }
        }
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

    override fun onBackPressed() {
        lastStep()
    }

    override fun nextStep() {
        // An invalid step ignores the tap. From index 3 the flow moves to index 4. At index 4, the
        // last of five, the upload chain starts.
        if (presenters[currentStep].isDataValid) {
            if (currentStep < presenters.size - 1) {
                val presenter = presenters[currentStep]
                currentStep++

                val nextPresenter = presenters[currentStep]
                // The callback keeps back disabled while the next step prepares, then turns the
                // pager and re-enables back once it is ready.
                nextPresenter.prepareData(presenter.validData,
                    object : StepCallback {
                        override fun onNextStepPreparing() {
                            presenter.onNextStepPreparing()
                            binding.layoutToolbar.ibBack.isEnabled = false
                        }

                        override fun onNextStepReady() {
                            presenter.onNextStepReady()
                            vpProofOfIdentitySteps.currentItem = currentStep
                            binding.layoutToolbar.ibBack.isEnabled = true
                        }
                    })

                // Updates the title and button for the new step at once, without waiting for
                // onNextStepReady.
                setUpStepView(currentStep)
            } else if (currentStep == presenters.size - 1) {
                uploadDataToServer()
            }
        }
    }

    private fun uploadDataToServer() {
        // Keys of an earlier, failed chain are cleared, so each key lands in its own slot again.
        idCardImage = ""
        idCardHolderImage = ""
        addressImage = ""
        // Starts the chain with the ID document image. upload then moves on to the card holder and
        // address images.
        compress(data.identifierUri, "1")
    }

    override fun lastStep() {
        // On the first step, back asks for confirmation and closes the activity only when the
        // dialog's action runs. Otherwise it goes back one page.
        if (currentStep == 0) {
            LeaveKycDoubleCheckDialog(
                this,
                null){
                finish()
            }.show()
        } else {
            currentStep--
            setUpStepView(currentStep)
        }
    }

    lateinit var vpProofOfIdentitySteps: LockableViewPager

    private fun setUpStepView(step: Int) {
        vpProofOfIdentitySteps.currentItem = step
        with(binding) {
            // Shown numbers start at one, so index 2 shows "3".
            tvStepTitle.text =
                getString(
                    R.string.step_title,
                    "${step+1}",
                    presenters[step].stepTitle
                )
            // A step whose data is already valid, for example after going back, opens with the
            // button enabled.
            btnProofOfIdentityNext.isEnabled = presenters[step].isDataValid
            btnProofOfIdentityNext.text =
                if (step == presenters.size - 1) getString(R.string.confirm)
                else getString(R.string.next)
        }
    }

    override fun getStepCount(): Int {
        return presenters.size
    }

    override fun getCurrentStep(): Int {
        return currentStep
    }

    /**
     * Presenters call this and onNotReadyToNextStep when their input becomes valid or invalid.
     */
    override fun onReadyToNextStep() {
        with(binding) {
            btnProofOfIdentityNext.isEnabled = true
        }
    }

    override fun onNotReadyToNextStep() {
        with(binding) {
            btnProofOfIdentityNext.isEnabled = false
        }
    }

    /**
     * Delivered on the main thread, so views can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKycSaveWalletInfoEvent(event: KycSaveWalletInfoEvent) {
        if (event.isSuccess) {
            val intent = KycResultActivity.getIntent(this, IdentityVerificationDialog.Action.FullKYC)
            // Forwarding lets the result screen's result reach the activity that started this one.
            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
            startActivity(intent)
            finish()
        } else if (event.serviceError != null) {
            // Only file-missing and file-too-large errors show a message here.
            when(event.serviceError) {
                HunterError.KYC_VERIFICATION_FILE_MISS -> {
                    showMessageDialog(getString(R.string.kyc_file_missing_hint))
                }

                HunterError.LOGO_SIZE_TOO_LARGE -> {
                    showMessageDialog(getString(R.string.document_photo_file_too_big_hint, "2 MB"))
                }

                else -> {

                }
            }
        } else {
            showFluxActionError(event)
        }
    }

    companion object {
        const val BUNDLE_KEY_DATA = "DATA"
        const val BUNDLE_KEY_STEP = "STEP"
    }

    private lateinit var storageConfig: AWSConfigModel
    private lateinit var viewModel: ProofOfIdentityActivityVM
    /**
     * An empty key means that image has not been uploaded yet in the current chain. upload picks
     * the slot to fill from these.
     */
    private var idCardImage: String = ""
    private var idCardHolderImage: String = ""
    private var addressImage: String = ""

    /**
     * Two fixed threads with an unbounded queue run the upload tasks off the main thread.
     */
    private val executor: Executor = ThreadPoolExecutor(2, 2, 60L, TimeUnit.SECONDS, LinkedBlockingQueue<Runnable>())

    private fun initVM() {
        viewModel = ViewModelProvider(this).get(ProofOfIdentityActivityVM::class.java)

        // Hides the dialog shown at the end of initVM. upload needs storageConfig set before it
        // runs.
        viewModel.storageConfigLD.observe(this, Observer {
            dismissProgressDialog()
            storageConfig = it
        })

        // Success leaves for the result screen without dismissing the progress dialog. Failure
        // dismisses it and shows the message.
        viewModel.uploadVerifyLD.observe(this, { result ->
            if (result.isSuccess) {
                val intent = KycResultActivity.getIntent(this, IdentityVerificationDialog.Action.FullKYC)
                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                startActivity(intent)
                finish()
            } else {
                dismissProgressDialog()
                showMessageDialog(result?.message)
            }
        })

        // Shown before the config request and dismissed by the storageConfigLD observer.
        showProgressDialog()
        viewModel.getStorageConfig()
    }

    // Uploads the ID card, card holder and address images one after another, then submits the verification info
    private fun upload(file: File, path: String) {
        // onPostExecute runs on the main thread, so the key slots are only read and written there.
        object : UploadImageATMTask(storageConfig, file, path) {
            override fun onPostExecute(result: UploadImageATMTask.Result) {
                super.onPostExecute(result)
                if (result.isSuccess) {
                    if (idCardImage == "") {
                        idCardImage = result.key
                        // At this point currentStep is the last step, so its validData holds the
                        // remaining image URIs.
                        compress(presenters[currentStep].validData.cardHoldPictureUri, "2")
                    } else if (idCardHolderImage == "") {
                        idCardHolderImage = result.key
                        compress(presenters[currentStep].validData.addressUri, "3")
                    } else {
                        // The third success fills the last slot and submits all three keys.
                        addressImage = result.key
                        uploadVerifyInfo()
                    }
                    Log.e("upload", result.key)
                } else {
                    // A failed upload stops the chain and leaves the earlier keys.
                    // uploadDataToServer clears them before the next try.
                    dismissProgressDialog()
                    showMessageDialog(getString(R.string.upload_credit_card_error))
                }
            }
        }.executeOnExecutor(executor)
    }


    private fun compress(uri: Uri, tag: String) {
        showProgressDialog()
        // The path of the original image is resolved from the content URI. This original path, not
        // the compressed file's, is what reaches upload.
        val path = FileUtil.getPath(this, uri)
        val srcfile = File(path)
        Luban.with(this)
            .load(srcfile)
            .ignoreBy(100)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {}
                override fun onSuccess(file: File?) {
                    // Starts the upload of the compressed image, which continues the chain in
                    // upload.
                    upload(file!!, path)
                }

                override fun onError(e: Throwable?) {
                    // Ends the chain without a message to the user.
                    dismissProgressDialog()
                    e?.printStackTrace()
                }

            }).launch()
    }

    private fun uploadVerifyInfo() {
        // Combines the wallet info typed in earlier steps with the three keys collected by upload.
        viewModel.uploadVerifyInfo(
            data.kycRequest.kycWalletInfo.userName,
            data.kycRequest.kycWalletInfo.userIdentifier,
            idCardImage,
            idCardHolderImage,
            data.kycRequest.kycWalletInfo.addressCountry,
            data.kycRequest.kycWalletInfo.address,
            addressImage
        )
    }

    private fun startFileChooser() {
        // The chooser opens only after storage permission is granted for this request code. The
        // picked image comes back through onActivityResult.
        checkPermission(RequestCode.EXTERNAL_STORAGE) { requestCode, granted ->
            if (requestCode == RequestCode.EXTERNAL_STORAGE && granted) {
                startActivityForResult(SystemUtil.getChooseLocalImageIntent(), RequestCode.CHOOSE_ID_DOCUMENT)
            }
        }
    }
}
