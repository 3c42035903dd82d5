/*
 * Lets the user attach a photo of a card, either taken with the camera or picked from local
 * storage, then submits it with the typed card and bank details. A picked or captured image is
 * stored as idDocumentPhotoUri, previewed, and the confirm button is enabled. Confirm compresses
 * the image with Luban and uploads it through UploadImageATMTask using the stored AWS config. The
 * returned key and the form fields then go to HunterVM.addCreditCard, whose LiveData result either
 * closes the screen with RESULT_OK or shows the error. One progress dialog spans the whole chain
 * and is dismissed on each exit path.
 */
package com.rentavel.hunterwallet.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.databinding.ActivityCreditCardAddBinding
import com.rentavel.hunterwallet.flux.ActionMediator
import com.rentavel.hunterwallet.model.AWSConfigModel
import com.rentavel.hunterwallet.resources.RequestCode
import com.rentavel.hunterwallet.task.UploadImageATMTask
import com.rentavel.hunterwallet.utils.AppUtil
import com.rentavel.hunterwallet.utils.CameraHelper
import com.rentavel.hunterwallet.utils.FileUtil
import com.rentavel.hunterwallet.utils.LogUtil
import com.rentavel.hunterwallet.utils.PrefsUtil
import com.rentavel.hunterwallet.utils.SystemUtil
import com.rentavel.hunterwallet.viewmodel.HunterVM
import com.rentavel.hunterwallet.viewmodel.HunterViewModelFactory
import java.io.File
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class CreditCardAddActivity : BaseActivity() {

    private lateinit var binding: ActivityCreditCardAddBinding

    private lateinit var hunterVM: HunterVM

    private lateinit var awsConfig: AWSConfigModel

    private lateinit var cameraHelper: CameraHelper

    /**
     * Set only by handleActivityResult. It is a content URI from the chooser or a file URI for a
     * camera shot, and compress and the final null check both read it.
     */
    private var idDocumentPhotoUri: Uri? = null

    /**
     * With an unbounded LinkedBlockingQueue the pool never grows past its core size of 1, so
     * upload tasks queued here run one at a time.
     */
    private val executor: Executor = ThreadPoolExecutor(1, 2, 60,
            TimeUnit.SECONDS, LinkedBlockingQueue())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCreditCardAddBinding.inflate(layoutInflater)

        setContentView(binding.root)

        initData()

        initLayout()

        initVM()
    }

    /**
     * The storage config read here is the one UploadImageATMTask gets in upload, so it must be
     * loaded before the confirm button can be used.
     */
    private fun initData() {
        awsConfig = PrefsUtil(this).getSystemConfig().storageTicket

        cameraHelper = CameraHelper(this)
    }

    private fun initLayout() {
        binding.layoutToolbar.tvTitle.text = getString(R.string.credit_card_add)
        binding.layoutToolbar.ibBack.setOnClickListener { onBackPressed() }
        binding.btnConfirm.setOnClickListener { compress() }
        binding.llScan.setOnClickListener { startCamera() }
        binding.llScanAgain.setOnClickListener { startCamera() }
        binding.llChooseFile.setOnClickListener { startFileChooser() }
        binding.llChooseFileAgain.setOnClickListener { startFileChooser() }
    }

    private fun initVM() {
        hunterVM = ViewModelProviders.of(this, HunterViewModelFactory()).get(HunterVM::class.java)

        // Runs once per addCreditCard result. It closes the progress dialog opened in compress,
        // and only a successful result sets RESULT_OK for the caller of start before finishing.
        hunterVM.addCreditCardLD.observe(this) {
            dismissProgressDialog()
            if (it.isSuccess) {
                showMessageDialog(getString(R.string.upload_credit_card_success)
                ) { setResult(Activity.RESULT_OK)
                    finish() }
            } else {
                showMessageDialog(it.message)
            }
        }
    }

    /**
     * Runs the upload on the executor above. On success the key the task returns becomes the image
     * reference sent with the card details. On failure the chain stops here with an error message.
     */
    private fun upload(file: File) {
        object : UploadImageATMTask(awsConfig, file, "bankcard") {
            override fun onPostExecute(result: Result) {
                super.onPostExecute(result)
                // The form is checked only after this point, so an empty field is reported after
                // the image has already been uploaded.
                if (result.isSuccess) {
                    uploadCreditCardInfo(result.key)
                } else {
                    showMessageDialog(getString(R.string.upload_credit_card_error))
                    dismissProgressDialog()
                }
            }
        }.executeOnExecutor(executor)
    }

    /**
     * Starts the submit chain: compress, then upload, then uploadCreditCardInfo. Each step hands
     * off through a callback, so the progress dialog shown here stays open until a later failure
     * branch or the LiveData observer dismisses it.
     */
    private fun compress() {
        showProgressDialog()
        val photoFile = File(FileUtil.getPath(this, idDocumentPhotoUri))
        Luban.with(this)
                .load(photoFile)                     //传入要压缩的图片
                .ignoreBy(100)                                  //忽略不压缩图片的大小
                .setCompressListener(object : OnCompressListener { //设置回调

                    // Nothing is needed here because the progress dialog is already showing.
                    override fun onStart() {
                    }

                    override fun onSuccess(file: File?) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        upload(file!!)
                    }

                    // A failed compression only closes the dialog, so no upload or message
                    // follows.
                    override fun onError(e: Throwable?) {
                        // 当压缩过程出现问题时调用
                        dismissProgressDialog()
                    }
                }).launch()    //启动压缩
    }

    /**
     * The camera is launched only when the callback reports the same request code and the
     * permission is granted. A denial leaves the screen unchanged.
     */
    private fun startCamera() {
        checkPermission(RequestCode.CAMERA_AND_STORAGE
        ) { requestCode: Int, granted: Boolean ->
            if (requestCode == RequestCode.CAMERA_AND_STORAGE && granted) {
                // The result comes back to handleActivityResult under SCAN_ID_DOCUMENT, and
                // cameraHelper.currentPhotoPath is read there.
                cameraHelper.dispatchTakePictureIntent(RequestCode.SCAN_ID_DOCUMENT)
            }
        }
    }

    private fun startFileChooser() {
        checkPermission(RequestCode.EXTERNAL_STORAGE
        ) { requestCode: Int, granted: Boolean ->
            if (requestCode == RequestCode.EXTERNAL_STORAGE && granted) {
                // The picked image returns under CHOOSE_ID_DOCUMENT, with its URI in the result
                // Intent's data.
                startActivityForResult(SystemUtil.getChooseLocalImageIntent(), RequestCode.CHOOSE_ID_DOCUMENT)
            }
        }
    }

    /**
     * Results for SCAN_ID_DOCUMENT and CHOOSE_ID_DOCUMENT are handled here; any other request code
     * is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        handleActivityResult(requestCode, resultCode, data)
    }

    /**
     * Both branches do the same three UI steps: hide the empty state, show the preview, and enable
     * confirm. They differ only in where the URI comes from. A result code other than RESULT_OK
     * leaves any earlier selection in place.
     */
    private fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        LogUtil.i("UploadIdDocumentPresenter", "handleActivityResult requestCode=" + requestCode + ", resultCode=" + resultCode + ", data=" + data)
        when (requestCode) {
            RequestCode.CHOOSE_ID_DOCUMENT -> {
                if (resultCode == RESULT_OK) {
                    // If the chooser returns no data, the URI becomes null even though the preview
                    // and confirm button are still switched on.
                    idDocumentPhotoUri = data?.data
                    LogUtil.i(TAG, "CHOOSE_ID_DOCUMENT result: data = " + idDocumentPhotoUri + " , idDocumentPhotoUri= " + idDocumentPhotoUri)
                    Glide.with(this).load(idDocumentPhotoUri).into(binding.ivSelectedIdPhoto)

                    binding.llUploadBefore.visibility = View.GONE
                    binding.llSelectedView.visibility = View.VISIBLE
                    binding.btnConfirm.isEnabled = true
                }
            }

            RequestCode.SCAN_ID_DOCUMENT -> {
                if (resultCode == RESULT_OK) {
                    cameraHelper.addPictureIntoGallery()
                    // The path comes from the same CameraHelper that launched the capture, so it
                    // points at the file that intent wrote.
                    val file = File(cameraHelper.currentPhotoPath)
                    idDocumentPhotoUri = Uri.fromFile(file)
                    LogUtil.i(TAG, "SCAN_ID_DOCUMENT result: file = " + file + " , idDocumentPhotoUri= " + idDocumentPhotoUri)
                    Glide.with(this).load(idDocumentPhotoUri).into(binding.ivSelectedIdPhoto)

                    binding.llUploadBefore.visibility = View.GONE
                    binding.llSelectedView.visibility = View.VISIBLE
                    binding.btnConfirm.isEnabled = true
                }
            }
        }
    }

    /**
     * Each check shows a toast, closes the progress dialog and returns. The first empty field in
     * the order card number, user name, bank name, account stops the submit.
     */
    private fun uploadCreditCardInfo(imageKey: String) {
        if (TextUtils.isEmpty(binding.etCardNumber.text)) {
            AppUtil.showToast(this@CreditCardAddActivity, R.string.enter_credit_card_number)
            dismissProgressDialog()
            return
        }

        if (TextUtils.isEmpty(binding.etUserName.text)) {
            AppUtil.showToast(this@CreditCardAddActivity, R.string.enter_user_name)
            dismissProgressDialog()
            return
        }

        if (TextUtils.isEmpty(binding.etBankName.text)) {
            AppUtil.showToast(this@CreditCardAddActivity, R.string.enter_bank_name)
            dismissProgressDialog()
            return
        }

        if (TextUtils.isEmpty(binding.etBankCreateAccount.text)) {
            AppUtil.showToast(this@CreditCardAddActivity, R.string.enter_bank_create_account)
            dismissProgressDialog()
            return
        }

        if (idDocumentPhotoUri == null) {
            AppUtil.showToast(this@CreditCardAddActivity, R.string.upload_credit_card)
            dismissProgressDialog()
            return
        }

        // The non-null assertion throws if ActionMediator has no wallet id at this point.
        val walletId = ActionMediator.get(this@CreditCardAddActivity).getWalletId()!!
        val userName: String = binding.etUserName.text.toString()
        val bankName: String = binding.etBankName.text.toString()
        val bankAccount: String = binding.etBankCreateAccount.text.toString()
        val creditCardNumber: String = binding.etCardNumber.text.toString()
        val redirectType = 0

        hunterVM.addCreditCard(walletId, userName, bankName, bankAccount, creditCardNumber, imageKey, redirectType)
    }

    companion object {

        const val TAG = "CreditCardAddActivity"

        /**
         * Callers passing the same code to onActivityResult can detect RESULT_OK, which is set
         * only after a card is added successfully.
         */
        const val REQUEST_CODE = 1

        fun start(activity: Activity) {
            val i = Intent(activity, CreditCardAddActivity::class.java)
            activity.startActivityForResult(i, REQUEST_CODE)
        }
    }
}
