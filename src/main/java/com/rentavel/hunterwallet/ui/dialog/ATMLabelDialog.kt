/*
 * Shows a list of labels in a title-less dialog and reports which one was tapped. onCreate binds
 * labelList to a LabelDialogAdapter on the RecyclerView, and a tap passes the row position to
 * labelSelectListener, then closes the dialog.
 */
package com.rentavel.hunterwallet.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.databinding.DialogAtmLabelBinding
import com.rentavel.hunterwallet.model.LabelModel
import com.rentavel.hunterwallet.ui.adapter.LabelDialogAdapter

class ATMLabelDialog(context: Context?,
                     private val labelList: List<LabelModel>,
                     private val labelSelectListener: (position: Int) -> Unit) : Dialog(context!!, R.style.NoTitleDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DialogAtmLabelBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val adapter = LabelDialogAdapter(R.layout.item_atm_label, labelList)
        binding.rvCategories.adapter = adapter
        adapter.setOnItemClickListener { _, _, position -> labelSelected(position) }
    }

    /**
     * The position indexes labelList as it was given to the adapter. The listener runs before
     * dismiss, so the choice is delivered while the dialog is still showing.
     */
    private fun labelSelected(position: Int) {
        labelSelectListener.invoke(position)
        dismiss()
    }

}
