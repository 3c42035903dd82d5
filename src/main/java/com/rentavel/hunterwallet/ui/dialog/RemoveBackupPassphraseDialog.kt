/*
 * Asks the user to confirm removing the backup passphrase: the Remove button runs the caller's
 * listener and then closes, while No closes without calling it.
 */
package com.rentavel.hunterwallet.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.databinding.DialogRemoveBackupPassphraseBinding
import com.rentavel.hunterwallet.utils.SystemUtil

class RemoveBackupPassphraseDialog(context: Context?, private var removeListener: () -> Unit): Dialog(context!!, R.style.NoTitleDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DialogRemoveBackupPassphraseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The string resource is passed through SystemUtil.fromHtml, so the message may carry HTML
        // markup.
        binding.tvMessage.text = SystemUtil.fromHtml(context.getString(R.string.dialog_remove_backup_passphrase_message))
        binding.btnRemove.setOnClickListener {
            remove()
        }
        binding.btnNo.setOnClickListener {
            dismiss()
        }
    }

    private fun remove() {
        removeListener.invoke()
        dismiss()
    }
}
