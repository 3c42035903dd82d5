/*
 * Lock screen that verifies the entered password and, on success, refreshes asset data and opens
 * MainActivity. checkPassword sets isPwdCorrect, shows a progress dialog, requests the refresh and
 * schedules a five-second fallback. onAssetRefreshDataEvent, delivered only while the activity is
 * registered between onStart and onStop, dismisses the dialog, marks the event as received and
 * navigates. The fallback navigates only if no event has arrived by then, and onDestroy cancels
 * it.
 */
package com.rentavel.hunterwallet.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import com.rentavel.hunterwallet.app.ui.activity.MainActivity
import com.rentavel.hunterwallet.databinding.ActivityPasswordLockBinding
import com.rentavel.hunterwallet.flux.ActionMediator
import com.rentavel.hunterwallet.flux.event.asset.AssetRefreshDataEvent
import com.rentavel.hunterwallet.utils.StringUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PasswordLockActivity : BaseActivity() {

    private lateinit var binding: ActivityPasswordLockBinding

    /**
     * Set only after pwdVerification succeeds, so a refresh event arriving before a correct
     * password does not navigate.
     */
    private var isPwdCorrect: Boolean = false
    /**
     * Once true, the pending fallback does nothing, so MainActivity is not started a second time.
     */
    private var receiveStoreChangeEvent: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPasswordLockBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init(if (savedInstanceState == null) intent.extras else savedInstanceState)
        initLayout()
        requestData()
    }

    private fun init(bundle: Bundle?){

    }

    private fun initLayout(){
        binding.etPassword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                checkPassword()
                // Returning false leaves the Done action unconsumed, so the default editor
                // handling still runs.
                return@setOnEditorActionListener false
            }
            false
        }

        binding.etPassword.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // Keeps the login button disabled while the field is empty.
                binding.btnLogin.isEnabled = !StringUtil.isNullOrEmpty(editable.toString())
            }

        })

        binding.btnLogin.setOnClickListener {
            checkPassword()
        }
    }


    /**
     * Handler() with no Looper binds to the looper of the creating thread, here the main thread.
     */
    private val fallbackHandler = Handler()

    private fun checkPassword(){
        try {
            val actionMediator: ActionMediator = ActionMediator.get(this)

            // pwdVerification may throw, and the catch block shows its message on the field; a
            // false return leaves the screen unchanged.
            if(actionMediator.pwdVerification(this, binding.etPassword.text.toString())){
                isPwdCorrect = true
                showProgressDialog()
                ActionMediator.get(this).refreshAssetData()
                // Fall back to the main screen if no refresh event arrives in time
                fallbackHandler.postDelayed({
                    // The delay is 5 * 1000 = 5000 ms; if the event came sooner, the event handler
                    // has already navigated and finished this screen.
                    if (!receiveStoreChangeEvent){
                        startActivity(Intent(this, MainActivity::class.java))
                        finish()
                    }
                }, 5 * 1000)
            }
        }catch (e: Exception){
            binding.etPassword.error = e.message
            isPwdCorrect = false
        }
    }

    override fun onStart() {
        super.onStart()
        // Events posted while the activity is stopped are not delivered here, so navigation then
        // depends on the fallback.
        ActionMediator.get(this).registerEventListener(this)
    }

    override fun onStop() {
        ActionMediator.get(this).unRegisterEventListener(this)
        super.onStop()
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
        // Removes the pending fallback so it cannot start MainActivity after this screen is
        // destroyed.
        fallbackHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun requestData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAssetRefreshDataEvent(assetRefreshDataEvent: AssetRefreshDataEvent){
        // The dialog is dismissed on any refresh event, even one arriving before a correct
        // password.
        dismissProgressDialog()
        receiveStoreChangeEvent = true
        if (isPwdCorrect){
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }
}
