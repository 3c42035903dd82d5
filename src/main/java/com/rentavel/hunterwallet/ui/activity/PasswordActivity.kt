/*
 * Screen that asks for a password and finishes with RESULT_OK only when
 * ActionMediator.isPasswordCorrect accepts it. A caller builds the launch Intent with getIntent,
 * whose HINT and ACTION extras set the hint text and the button label. onCreate reads them from
 * the intent on first launch or from the saved state after recreation, and onSaveInstanceState
 * writes them back under the same keys. An empty or wrong password keeps the screen open.
 */
package com.rentavel.hunterwallet.ui.activity

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.databinding.ActivityPasswordBinding
import com.rentavel.hunterwallet.flux.ActionMediator
import com.rentavel.hunterwallet.utils.StringUtil

class PasswordActivity : BaseActivity() {

    companion object {
        fun getIntent(context: Context, hint: String, actionForButton: String): Intent {
            val intent = Intent(context, PasswordActivity::class.java)
            intent.putExtra("HINT", hint)
            intent.putExtra("ACTION", actionForButton)
            return intent
        }
    }

    private lateinit var hint: String
    private lateinit var actionForButton: String

    private lateinit var binding: ActivityPasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A non-null savedInstanceState means the activity is being recreated, so the values
        // written by onSaveInstanceState take precedence over the launch extras.
        init(if (savedInstanceState == null) intent.extras else savedInstanceState)
        initLayout()
        requestData()
    }

    private fun init(bundle: Bundle?) {
        hint = bundle?.getString("HINT") ?: ""
        // A missing ACTION falls back to the confirm string, while a missing HINT becomes empty,
        // which makes initLayout hide the hint view.
        actionForButton = bundle?.getString("ACTION") ?: getString(R.string.confirm)
    }

    private fun initLayout() {
        binding.layoutToolbar.tvTitle.text = getString(R.string.password)
        binding.layoutToolbar.ibBack.setOnClickListener {
            onBackPressed()
        }
        binding.tvPasswordHint.text = hint
        binding.tvPasswordHint.visibility  = if(StringUtil.isNullOrEmpty(hint)) View.GONE else View.VISIBLE

        binding.btnActivate.text = actionForButton
        binding.btnActivate.setOnClickListener {
            checkPassword()
        }
    }

    private fun checkPassword(){
        val password = binding.etPassword.text.toString()
        // An empty entry is flagged as an error on the field itself and never reaches the password
        // check.
        if (StringUtil.isNullOrEmpty(password)){
            binding.etPassword.error = getString(R.string.password_is_empty)
            return
        }
        if (!ActionMediator.get(this).isPasswordCorrect(password)){
            // A wrong password shows a message dialog and leaves the screen and the entered text
            // as they are.
            showMessageDialog(getString(R.string.password_error))
            return
        }
        // Only this path sets a result; leaving through the back button does not set RESULT_OK.
        setResult(RESULT_OK)
        finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("HINT", hint)
        outState.putString("ACTION", actionForButton)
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

    private fun requestData() {

    }
}
