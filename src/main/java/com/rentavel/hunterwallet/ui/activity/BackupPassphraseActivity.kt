/*
 * Shows the current wallet's backup passphrase words, hidden behind a password check. The words
 * are loaded from ActionMediator when the screen is created and fill a horizontal grid. The
 * password layout llPasswordVerification covers that grid until the typed password passes
 * isPasswordCorrect, which hides the layout. Both the copy action and the back key read this
 * layout's visibility: copying is ignored while it shows, and pressing back brings it back before
 * the screen closes.
 */
package com.rentavel.hunterwallet.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.common.base.Joiner
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.databinding.ActivityBackupPassphraseBinding
import com.rentavel.hunterwallet.flux.ActionMediator
import com.rentavel.hunterwallet.ui.adapter.VerticalPassphraseAdapter
import com.rentavel.hunterwallet.utils.StringUtil
import com.rentavel.hunterwallet.utils.SystemUtil
import java.util.Arrays

class BackupPassphraseActivity : BaseActivity() {

    private lateinit var binding: ActivityBackupPassphraseBinding

    private lateinit var wordList: List<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBackupPassphraseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // On recreation the saved state is passed instead of the intent extras, but init reloads
        // the words from ActionMediator either way.
        init(if (savedInstanceState == null) intent.extras else savedInstanceState)
        // Must run after init, because the adapter built in initLayout reads the lateinit
        // wordList, which would throw if it were not yet set.
        initLayout()
    }

    private fun init(extras: Bundle?) {
        // Falls back to twelve blank words when no passphrase is stored
        wordList = ActionMediator.get(this).backupPassphrase ?: Arrays.asList("", "", "", "", "", "", "", "", "", "", "", "")
    }

    private fun initLayout() {
        binding.layoutToolbar.tvTitle.text = getString(R.string.show_backup_passphrase)
        binding.layoutToolbar.ibBack.setOnClickListener { this.onBackPressed() }

        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Only gates the button; authenticatePasswordAndShowBackupPassphrase still checks
                // for an empty password itself.
                binding.btnShowBackupPassphrase.isEnabled = !StringUtil.isNullOrEmpty(s.toString())
            }
        })
        binding.btnShowBackupPassphrase.setOnClickListener { authenticatePasswordAndShowBackupPassphrase() }
        // Starts disabled because the watcher only runs once the text changes.
        binding.btnShowBackupPassphrase.isEnabled = false

        binding.tvCopyBackupPassphrase.setOnClickListener {
            // While the password check is showing, the words cannot be copied before a correct
            // password is entered.
            if (binding.llPasswordVerification.visibility == View.VISIBLE) {
                return@setOnClickListener
            }
            // Words are joined with single spaces, so "alpha" and "bravo" become "alpha bravo".
            val joinWordList = Joiner.on(" ").join(wordList)
            SystemUtil.copyTextToClipboard(this, joinWordList)
            showMessageDialog(getString(R.string.backup_passphrase_copied))
        }

        // A horizontal grid with span 6 fills six rows column by column, so twelve words lay out
        // as two columns of six.
        binding.rvPassphrase.layoutManager = GridLayoutManager(this, 6, RecyclerView.HORIZONTAL, false)
        binding.rvPassphrase.isEnabled = false
        binding.rvPassphrase.adapter = VerticalPassphraseAdapter(this, wordList, resources.getDimensionPixelOffset(R.dimen.horizontal_margin))

        binding.btnFinish.setOnClickListener { this.finish() }
    }

    private fun authenticatePasswordAndShowBackupPassphrase() {
        val password = binding.etPassword.text.toString()
        if (StringUtil.isNullOrEmpty(password)) {
            binding.etPassword.error = getString(R.string.password_is_empty)
            return
        }

        // A wrong password leaves the verification layout in place, so the words stay covered.
        if (!ActionMediator.get(this).isPasswordCorrect(password)) {
            showMessageDialog(getString(R.string.password_error))
            return
        }

        // Hiding the layout reveals the grid and lets the copy action through.
        binding.llPasswordVerification.visibility = View.GONE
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

    // Going back from the revealed passphrase returns to the password check first
    override fun onBackPressed() {
        if (binding.llPasswordVerification.visibility != View.VISIBLE) {
            binding.llPasswordVerification.visibility = View.VISIBLE
        } else {
            super.onBackPressed()
        }
    }
}
