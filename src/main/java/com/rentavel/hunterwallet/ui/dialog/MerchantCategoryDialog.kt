/*
 * Shows a checklist of selectable categories in a RecyclerView and returns the list to the caller
 * on Confirm. The nested adapter writes each checkbox change straight into the isSelected field of
 * the caller's own items, so the list passed in is edited in place while the user taps. Clear All
 * resets every item and redraws the rows. Cancel only dismisses, so any selections already toggled
 * stay written to the items.
 */
package com.rentavel.hunterwallet.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.databinding.DialogMerchantCategoryBinding
import com.rentavel.hunterwallet.ui.adapter.MerchantCategoryAdapter

class MerchantCategoryDialog<T : MerchantCategoryAdapter.SelectableCategory>(
    context: Context,
    private val title: String,
    private val categories: List<T>,
    private val updateSelectionListener: (List<T>) -> Unit
) : Dialog(context, R.style.NoTitleDialog) {
    private lateinit var binding: DialogMerchantCategoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogMerchantCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.rvCategories.adapter = Adapter(context, categories)
        binding.tvTitle.text = title

        binding.tvClearAll.setOnClickListener {
            clearAll()
        }

        binding.btnCancel.setOnClickListener {
            dismiss()
        }

        binding.btnConfirm.setOnClickListener {
            updateSelection()
        }
    }

    private fun clearAll() {
        for (item in categories) {
            item.isSelected = false
        }
        // Rebinds every row so the visible checkboxes show the cleared flags.
        binding.rvCategories.adapter?.notifyDataSetChanged()
    }

    private fun updateSelection() {
        // Passes the whole list, with selected and unselected items alike, each carrying its
        // current isSelected value.
        updateSelectionListener(categories)
        dismiss()
    }

    /**
     * A single adapter instance acts as the checked-change listener for every row, finding the
     * item to update from the checkbox tag.
     */
    private class Adapter(
        private val context: Context,
        private val categories: List<MerchantCategoryAdapter.SelectableCategory>
    ) :
        RecyclerView.Adapter<ViewHolder>(),
        CompoundButton.OnCheckedChangeListener {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.item_select_merchant_category, parent, false)
            return ViewHolder(view)
        }

        override fun getItemCount(): Int {
            return categories.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.tvCategory.text = categories[position].categoryName
            // The position is kept in the tag so onCheckedChanged knows which item to update
            holder.cbCheck.tag = position
            // Setting the tag first matters for recycled rows. The listener from the earlier bind
            // is still attached when isChecked changes, so it fires with the new position and
            // writes back the item's own value rather than overwriting the row's previous item.
            holder.cbCheck.isChecked = categories[position].isSelected
            holder.cbCheck.setOnCheckedChangeListener(this)
        }

        override fun onCheckedChanged(button: CompoundButton, isCheck: Boolean) {
            categories[button.tag as Int].isSelected = isCheck
        }
    }

    private class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvCategory: TextView = itemView.findViewById(R.id.tvCategory)
        val cbCheck: CheckBox = itemView.findViewById(R.id.cbCheck)
    }
}
