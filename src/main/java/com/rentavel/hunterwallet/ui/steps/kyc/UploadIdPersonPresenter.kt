/*
 * Handles a step of an identity-check flow that collects one image, taken with the camera or
 * picked from local images, and stores it through setCardHoldPictureUri on the shared
 * ProofOfIdentityInfo. Button clicks pass through a BaseActivity permission check before the
 * camera or the chooser is launched. handleActivityResult receives the image under the
 * SCAN_ID_DOCUMENT or CHOOSE_ID_DOCUMENT request code, updates the preview and signals readiness.
 * The selected URI and the pending camera path go into the instance-state Bundle and come back in
 * the constructor, so onViewCreated can redraw the preview after recreation.
 */
package com.rentavel.hunterwallet.ui.steps.kyc

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.flux.data.ProofOfIdentityInfo
import com.rentavel.hunterwallet.resources.RequestCode
import com.rentavel.hunterwallet.ui.activity.BaseActivity
import com.rentavel.hunterwallet.ui.steps.BaseStepPresenter
import com.rentavel.hunterwallet.ui.steps.StepCallback
import com.rentavel.hunterwallet.ui.steps.StepController
import com.rentavel.hunterwallet.ui.steps.StepPresenter
import com.rentavel.hunterwallet.utils.CameraHelper
import com.rentavel.hunterwallet.utils.LogUtil
import com.rentavel.hunterwallet.utils.SystemUtil
import java.io.File

/**
 * Being open, a subclass keeps separate saved state, because the Bundle keys use the runtime
 * class's simple name rather than a fixed string.
 */
open class UploadIdPersonPresenter(context: Activity, bundle: Bundle?, controller: StepController, listener: StepPresenter.ReadyToNextStepListener?) : BaseStepPresenter<ProofOfIdentityInfo>(context, bundle, controller, listener) {
    private lateinit var llScan: LinearLayout
    private lateinit var llChooseFile: LinearLayout
    private lateinit var llSelectedView: LinearLayout
    private lateinit var ivSelectedIdPhoto: ImageView
    private lateinit var llScanAgain: LinearLayout
    private lateinit var llChooseFileAgain: LinearLayout
    /**
     * Null means nothing is selected yet, and isDataValid checks only that. On restore it reads
     * the key "UploadIdPersonPresenter_IMAGE" when the runtime class is this one.
     */
    private var idDocumentPhotoUri: Uri? = bundle?.getParcelable(javaClass.simpleName + "_IMAGE")
    private val cameraHelper = CameraHelper(context)

    init {
        // Restores the camera output path, so a SCAN_ID_DOCUMENT result that arrives after
        // recreation can still locate the captured file.
        cameraHelper.setmCurrentPhotoPath(bundle?.getString(javaClass.simpleName + "_PATH"))
    }

    companion object {
        const val TAG = "UploadIdDocumentPresenter"
    }

    /**
     * Neither hook has work to do; the image leaves this step only through getValidData.
     */
    override fun onNextStepPreparing() {

    }

    override fun onNextStepReady() {

    }

    /**
     * Saves under exactly the keys read at construction, covering both a finished selection and a
     * camera capture that has not returned yet; a null outState saves nothing.
     */
    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
        outState?.putParcelable(javaClass.simpleName + "_IMAGE", idDocumentPhotoUri)
        outState?.putString(javaClass.simpleName + "_PATH", cameraHelper.currentPhotoPath)
    }

    /**
     * This has to run before any activity result arrives, because handleActivityResult writes to
     * the lateinit preview views assigned here.
     */
    override fun onViewCreated(view: View) {
        llScan = view.findViewById(R.id.llScan)
        llChooseFile = view.findViewById(R.id.llChooseFile)
        llSelectedView = view.findViewById(R.id.llSelectedView)
        ivSelectedIdPhoto = view.findViewById(R.id.ivSelectedIdPhoto)
        llScanAgain = view.findViewById(R.id.llScanAgain)
        llChooseFileAgain = view.findViewById(R.id.llChooseFileAgain)

        // Both the first and the retry buttons use the same camera and chooser launchers, so a new
        // image overwrites the stored URI.
        llScan.setOnClickListener {
            startCamera(it)
        }

        llChooseFile.setOnClickListener {
            startFileChooser(it)
        }

        llScanAgain.setOnClickListener {
            startCamera(it)

        }

        llChooseFileAgain.setOnClickListener {
            startFileChooser(it)
        }

        // If the constructor got back a URI, the preview is shown again and the listener is told
        // the step is ready, with no new selection needed.
        if (idDocumentPhotoUri != null) {
            llSelectedView.visibility = View.VISIBLE

            Glide.with(context)
                    .load(idDocumentPhotoUri)
                    .into(ivSelectedIdPhoto)

            listener?.onReadyToNextStep()
        }
    }

    private fun startCamera(view: View) {
        // CAMERA_AND_STORAGE: camera permission request, SCAN_ID_DOCUMENT: take-picture request
        (context as BaseActivity).checkPermission(RequestCode.CAMERA_AND_STORAGE, { requestCode, isPermissionGranted ->
            if (requestCode == RequestCode.CAMERA_AND_STORAGE && isPermissionGranted) {
                // This runs only for request CAMERA_AND_STORAGE with permission granted. A denial
                // leaves the step unchanged.
                cameraHelper.dispatchTakePictureIntent(RequestCode.SCAN_ID_DOCUMENT)
            }
        })
    }

    private fun startFileChooser(view: View) {
        // EXTERNAL_STORAGE: picture selection permission request,
        // CHOOSE_ID_DOCUMENT: choose-image request
        (context as BaseActivity).checkPermission(RequestCode.EXTERNAL_STORAGE, { requestCode, isPermissionGranted ->
            if (requestCode == RequestCode.EXTERNAL_STORAGE && isPermissionGranted) {
                (context as BaseActivity).startActivityForResult(SystemUtil.getChooseLocalImageIntent(), RequestCode.CHOOSE_ID_DOCUMENT)
            }
        })
    }

    /**
     * Stores the object unchanged; the image URI is attached only when getValidData is called.
     */
    override fun prepareData(dataFromLastStep: ProofOfIdentityInfo, previousStep: StepCallback?) {
        data = dataFromLastStep
    }

    override fun isDataValid(): Boolean {
        return idDocumentPhotoUri != null
    }

    /**
     * Writes the URI into the shared object through setCardHoldPictureUri and returns it. This
     * returns null if prepareData has not run.
     */
    override fun getValidData(): ProofOfIdentityInfo? {
        data?.setCardHoldPictureUri(idDocumentPhotoUri)
        return data
    }

    override fun getViewId(): Int {
        return R.layout.view_upload_id_person
    }

    override fun getStepTitle(): String {
        return context.getString(R.string.upload_id_hold_document)
    }

    /**
     * After super, only the two request codes launched from this step are handled. A cancel, or
     * any other result code, keeps the earlier image.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.handleActivityResult(requestCode, resultCode, data)
        LogUtil.i(TAG, "handleActivityResult requestCode=$requestCode, resultCode=$resultCode, data=$data")
        when (requestCode) {
            RequestCode.SCAN_ID_DOCUMENT -> {
                if (resultCode == Activity.RESULT_OK) {
                    cameraHelper.addPictureIntoGallery()
                    val file = File(cameraHelper.currentPhotoPath)
                    idDocumentPhotoUri = Uri.fromFile(file)
                    LogUtil.i(TAG, "SCAN_ID_DOCUMENT result: file = $file , idDocumentPhotoUri= $idDocumentPhotoUri")

                    llSelectedView.visibility = View.VISIBLE
                    Glide.with(context)
                            .load(idDocumentPhotoUri)
                            .into(ivSelectedIdPhoto)

                    listener?.onReadyToNextStep()
                }

            }

            RequestCode.CHOOSE_ID_DOCUMENT -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Uses the URI carried in the result intent's data field as the new selection.
                    idDocumentPhotoUri = data?.getData()
                    LogUtil.i(TAG, "CHOOSE_ID_DOCUMENT result: data = ${data?.getData()} , idDocumentPhotoUri= $idDocumentPhotoUri")

                    llSelectedView.visibility = View.VISIBLE
                    Glide.with(context)
                            .load(idDocumentPhotoUri)
                            .into(ivSelectedIdPhoto)

                    listener?.onReadyToNextStep()
                }
            }

        }
    }

}
