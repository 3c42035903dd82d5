/*
 * Drives a step that collects one image of a utility bill, either taken with the camera or picked
 * from local files, and passes its Uri on to the step flow. A click on a scan or choose button
 * asks the hosting BaseActivity for permission, then launches the camera or a picker. The result
 * returns through handleActivityResult, which stores the Uri, shows a Glide preview and tells the
 * listener the step can advance. The Uri and the camera's pending photo path are saved to and
 * restored from the Bundle, so both survive recreation.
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

class UploadUtilityBillPresenter(
    context: Activity,
    bundle: Bundle?,
    controller: StepController,
    listener: StepPresenter.ReadyToNextStepListener?
) :
    BaseStepPresenter<ProofOfIdentityInfo>(context, bundle, controller, listener) {

    companion object {
        const val TAG = "UploadIdDocumentPresenter"
    }

    private lateinit var llScan: LinearLayout
    private lateinit var llChooseFile: LinearLayout
    private lateinit var llSelectedView: LinearLayout
    private lateinit var ivSelectedIdPhoto: ImageView
    private lateinit var llScanAgain: LinearLayout
    private lateinit var llChooseFileAgain: LinearLayout

    /**
     * Holds the path of the file the camera writes to; the camera result arrives later and reads
     * that path back.
     */
    private val cameraHelper: CameraHelper = CameraHelper(context)

    /**
     * Null means no bill chosen yet, which makes isDataValid return false.
     */
    private var utilityBillPhotoUri: Uri? = null

    init {
        val previousState = bundle
        // Keys are the runtime simple name plus a suffix and must match onSaveInstanceState; on
        // first creation the bundle is null, so both values stay null.
        this.utilityBillPhotoUri = previousState?.getParcelable(this.javaClass.simpleName + "_IMAGE")
        this.cameraHelper.let {
            // Restoring the path lets a camera result that arrives after the activity was
            // recreated still find its file.
            it.setmCurrentPhotoPath(previousState?.getString(this.javaClass.simpleName + "_PATH"))
        }
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
        outState?.putParcelable(this.javaClass.simpleName + "_IMAGE", utilityBillPhotoUri)
        outState?.putString(this.javaClass.simpleName + "_PATH", cameraHelper.getCurrentPhotoPath())
    }

    override fun onViewCreated(view: View) {
        llScan = view.findViewById(R.id.llScan)
        llChooseFile = view.findViewById(R.id.llChooseFile)
        llSelectedView = view.findViewById(R.id.llSelectedView)
        ivSelectedIdPhoto = view.findViewById(R.id.ivSelectedIdPhoto)
        llScanAgain = view.findViewById(R.id.llScanAgain)
        llChooseFileAgain = view.findViewById(R.id.llChooseFileAgain)

        llScan.setOnClickListener { startCamera(it) }
        llChooseFile.setOnClickListener { startFileChooser(it) }
        llScanAgain.setOnClickListener { startCamera(it) }
        llChooseFileAgain.setOnClickListener { startFileChooser(it) }

        // A restored Uri gets no new result callback, so the preview is redrawn and readiness
        // signalled again here.
        if (utilityBillPhotoUri != null) {
            llSelectedView.visibility = View.VISIBLE
            Glide.with(context).load(utilityBillPhotoUri).into(ivSelectedIdPhoto)
            listener?.onReadyToNextStep()
        }
    }

    /**
     * Permission request code CAMERA_AND_STORAGE must match the check in the callback. Result code
     * SCAN_ID_DOCUMENT must match the camera branch in handleActivityResult.
     */
    private fun startCamera(view: View?) {
        (context as BaseActivity).checkPermission(RequestCode.CAMERA_AND_STORAGE) { requestCode, been ->
            if ((requestCode == RequestCode.CAMERA_AND_STORAGE) && been) {
                cameraHelper.dispatchTakePictureIntent(RequestCode.SCAN_ID_DOCUMENT)
            }
        }
    }

    /**
     * Permission request code EXTERNAL_STORAGE pairs with result code CHOOSE_ID_DOCUMENT, the
     * file-picker branch in handleActivityResult.
     */
    private fun startFileChooser(view: View?){
        (context as BaseActivity).checkPermission(RequestCode.EXTERNAL_STORAGE) { requestCode, been ->
            if ((requestCode == RequestCode.EXTERNAL_STORAGE) && been) {
                (context as BaseActivity).startActivityForResult(SystemUtil.getChooseLocalImageIntent(), RequestCode.CHOOSE_ID_DOCUMENT)
            }
        }
    }

    /**
     * Only keeps the incoming object; getValidData later writes the address Uri into this same
     * instance.
     */
    override fun prepareData(dataFromLastStep: ProofOfIdentityInfo, previousStep: StepCallback?) {
        this.data = dataFromLastStep
    }

    override fun isDataValid(): Boolean {
        return utilityBillPhotoUri != null
    }

    /**
     * If prepareData never ran, data is null, the Uri is not stored anywhere and null is returned.
     */
    override fun getValidData(): ProofOfIdentityInfo? {
        data?.setAddressUri(utilityBillPhotoUri)
        return this.data
    }

    override fun onNextStepPreparing() {

    }

    override fun getViewId(): Int {
        return R.layout.view_upload_utility_bill
    }

    override fun getStepTitle(): String {
        return context.getString(R.string.upload_utility_bill)
    }

    override fun onNextStepReady() {

    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.handleActivityResult(requestCode, resultCode, data)
        LogUtil.i(
            TAG,
            "handleActivityResult requestCode=" + requestCode + ", resultCode=" + resultCode + ", data=" + data
        )
        // Other request codes are ignored, and a result other than RESULT_OK leaves the earlier
        // Uri and preview unchanged.
        when (requestCode) {
            // picked from local files
            RequestCode.CHOOSE_ID_DOCUMENT -> if (resultCode == Activity.RESULT_OK) {
                // The picker's Uri comes from the result Intent's data field.
                utilityBillPhotoUri = data?.data

                LogUtil.i(TAG, "CHOOSE_ID_DOCUMENT result: data = $utilityBillPhotoUri , idDocumentPhotoUri= $utilityBillPhotoUri")

                llSelectedView.visibility = View.VISIBLE
                Glide.with(context).load(utilityBillPhotoUri).into(ivSelectedIdPhoto)

                listener?.onReadyToNextStep()
            }
            // taken with the camera
            RequestCode.SCAN_ID_DOCUMENT -> if (resultCode == Activity.RESULT_OK) {
                // The camera branch builds its Uri from the path CameraHelper recorded when it
                // launched the camera, not from the returned Intent.
                cameraHelper.addPictureIntoGallery()
                val file = File(cameraHelper.getCurrentPhotoPath())
                // Produces a file-scheme Uri pointing at that path.
                utilityBillPhotoUri = Uri.fromFile(file)

                LogUtil.i(TAG, "SCAN_ID_DOCUMENT result: file = $file , idDocumentPhotoUri= $utilityBillPhotoUri")

                llSelectedView.visibility = View.VISIBLE
                Glide.with(context).load(utilityBillPhotoUri).into(ivSelectedIdPhoto)

                listener?.onReadyToNextStep()
            }
        }
    }
}
