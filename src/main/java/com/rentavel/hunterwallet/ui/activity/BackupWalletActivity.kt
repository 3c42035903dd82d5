/*
 * Security menu screen that leads to showing or removing the backup passphrase. Both menu items
 * are enabled only when ActionMediator reports entropy for the current wallet. That check runs
 * once when the layout is built, and again when the removal screen returns RESULT_OK, followed by
 * notifyDataSetChanged so the list redraws. Showing the passphrase starts a plain activity, while
 * removal is started for a result tied to RequestCode.REMOVE_BACKUP_PASSPHRASE.
 */
package com.rentavel.hunterwallet.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.databinding.ActivityBackupWalletBinding
import com.rentavel.hunterwallet.flux.ActionMediator
import com.rentavel.hunterwallet.resources.RequestCode
import com.rentavel.hunterwallet.ui.adapter.SimpleMenuPageAdapter

class BackupWalletActivity : BaseActivity() {

    private lateinit var binding: ActivityBackupWalletBinding

    private lateinit var adapter: SimpleMenuPageAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBackupWalletBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The chosen bundle is passed on, but init has no body, so neither source is read.
        init(if (savedInstanceState == null) intent.extras else savedInstanceState)
        initLayout()
    }

    private fun init(bundle: Bundle?) {
    }

    private fun initLayout() {
        binding.layoutToolbar.ibBack.setOnClickListener { onBackPressed() }
        binding.layoutToolbar.tvTitle.text = getString(R.string.landing_drawer_item_security)

        // The callback ignores its first argument and dispatches on the menu item id; any other id
        // does nothing.
        adapter = SimpleMenuPageAdapter(this, R.menu.menu_backup_wallet) { _, menuItem ->
            when (menuItem.itemId) {
                R.id.show_backup_passphrase -> goBackupPassphrase()
                R.id.remove_backup_passphrase -> goRemoveBackupPassphrase()
            }
        }
        // The passphrase screen is not started for a result, so this state is only rechecked after
        // a successful removal.
        val haveBackuped: Boolean = ActionMediator.get(this).isCurrentWalletEntropyExist()
        adapter.setItemEnabled(R.id.show_backup_passphrase, haveBackuped)
        adapter.setItemEnabled(R.id.remove_backup_passphrase, haveBackuped)
        // The adapter is attached after the enabled states are set, so its first bind already
        // shows them.
        binding.rvOptions.adapter = adapter
    }

    private fun goBackupPassphrase() {
        val intent = Intent(this, BackupPassphraseActivity::class.java)
        startActivity(intent)
    }

    private fun goRemoveBackupPassphrase() {
        val intent = Intent(this, RemoveBackupPassphraseActivity::class.java)
        // The request code lets onActivityResult tell this result apart from others.
        startActivityForResult(intent, RequestCode.REMOVE_BACKUP_PASSPHRASE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RequestCode.REMOVE_BACKUP_PASSPHRASE) {
            // A cancelled or other result leaves the enabled states as they were.
            if (resultCode == Activity.RESULT_OK) {
                val haveBackuped: Boolean = ActionMediator.get(this).isCurrentWalletEntropyExist()
                adapter.setItemEnabled(R.id.show_backup_passphrase, haveBackuped)
                adapter.setItemEnabled(R.id.remove_backup_passphrase, haveBackuped)
                // The adapter is already attached, so all rows are redrawn to show the updated
                // states.
                adapter.notifyDataSetChanged()
            }
        }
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
}
