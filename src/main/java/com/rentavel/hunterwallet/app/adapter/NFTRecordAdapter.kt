/*
 * Binds NFT record rows in a list. Each row loads the record's image with centre crop and rounded
 * corners, shows its code, a localized status, an identifier line and a relative or dated time.
 * The constructor's type picks how a row reads: "1" renders an order with price and order number,
 * and any other value renders a withdrawal whose identifier line is a remark or a chain
 * transaction hash. convert handles every row and calls getDisplayTime and one of the two status
 * mappers.
 */
package com.rentavel.hunterwallet.app.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.app.transform.GlideRoundTransform
import com.rentavel.hunterwallet.application.HunterWalletApplication
import com.rentavel.hunterwallet.language.LanguageManager
import com.rentavel.hunterwallet.model.NFTRecordModel
import com.rentavel.hunterwallet.utils.StringUtil

import java.text.SimpleDateFormat

/**
 * type is read on every bind, so changing it affects only rows bound after the change.
 */
class NFTRecordAdapter(layoutResId: Int, data: MutableList<NFTRecordModel>?, var type: String) :
    BaseQuickAdapter<NFTRecordModel, BaseViewHolder>(layoutResId, data) {

    /**
     * Millisecond thresholds for getDisplayTime; ONE_DAY is 86,400,000, which still fits in an
     * Int.
     */
    private val ONE_MINUTE = 60 * 1000
    private val ONE_HOUR = ONE_MINUTE * 60
    private val ONE_DAY = ONE_HOUR * 24

    /**
     * The locale comes from the app's language setting and is read once here, so a later language
     * change does not alter this adapter's dates.
     */
    private val dateFormatter = SimpleDateFormat(
        "yyyy-MM-dd",
        LanguageManager.getFromPreferenceOrDefault(HunterWalletApplication.getContext()).locale
    )

    override fun convert(holder: BaseViewHolder, item: NFTRecordModel) {
        holder?.let {
            item?.let { model ->
                Glide.with(HunterWalletApplication.getContext()).load(model.image).dontAnimate()
                    .transform(CenterCrop(), GlideRoundTransform(HunterWalletApplication.getContext(), 4))
                    .into(holder.getView<ImageView>(R.id.ivNFTImage));
                holder.setText(R.id.tvNFTName, model.code)
                // Rows are recycled, so the copy icon is hidden first and shown again only when a
                // chain hash is written below.
                holder.setVisible(R.id.ivCopy, false)
                if(type == "1"){
                    holder.setText(R.id.tvStatus, getOrderStatus(model.status))
                    // The price is converted to Double and formatted as a fiat amount in the
                    // record's own currency.
                    holder.setText(R.id.tvPrice, StringUtil.getFiatValueString(context,model.price.toDouble(),model.currency))
                    holder.setText(R.id.tvId, context.getString(R.string.order_no) + model.orderNo)
                }else{
                    holder.setText(R.id.tvStatus, getStatus(model.status))
                    // A failed withdrawal shows its remark instead of a hash; an empty remark
                    // clears the field so a recycled row keeps no old text.
                    if(model.status == "failed"){
                        if(StringUtil.isNullOrEmpty(model.remark)){
                            holder.setText(R.id.tvId, "")
                        }else{
                            holder.setText(R.id.tvId, context.getString(R.string.remark) + model.remark)
                        }
                    }else{
                        if(StringUtil.isNullOrEmpty(model.chainTxnHash)){
                            holder.setText(R.id.tvId, "")
                        }else{
                            holder.setText(R.id.tvId, context.getString(R.string.txid)+":"+model.chainTxnHash)
                            holder.setVisible(R.id.ivCopy, true)
                        }
                    }
                }
                // createdTime is scaled by 1000 into milliseconds, the unit getDisplayTime
                // compares against System.currentTimeMillis.
                holder.setText(R.id.tvTime, getDisplayTime(model.createdTime * 1000))

            }
        }
    }


    /**
     * Each branch needs a strictly greater difference. For example, 5,400,000 ms (90 minutes) is
     * above ONE_HOUR, so it shows a count of 1 hour. Exactly 3,600,000 ms falls through to the
     * minute branch as 60. A future time gives a negative diff and lands in the seconds branch.
     */
    private fun getDisplayTime(time: Long): String {
        var ago: String
        val current = System.currentTimeMillis()
        val diff = current - time
        ago = if (diff > ONE_DAY) {
            dateFormatter.format(time)
        } else if (diff > ONE_HOUR) {
            val day = (diff / ONE_HOUR).toInt()
            context.resources.getQuantityString(R.plurals.hour_ago, day, day)
        } else if (diff > ONE_MINUTE) {
            val hour = (diff / ONE_MINUTE).toInt()
            context.resources.getQuantityString(R.plurals.minute_ago, hour, hour)
        } else {
            val second = (diff / 1000).toInt()
            context.resources.getQuantityString(R.plurals.second_ago, second, second)
        }
        return ago
    }

    /**
     * "succeed", "failed" and "pending" map to order strings, and any other status yields an empty
     * label.
     */
    private fun getOrderStatus(status: String): String {
        when (status) {
            "succeed" -> {
                return context.getString(R.string.nft_order_success)
            }
            "failed" -> {
                return context.getString(R.string.nft_order_fail)
            }
            "pending" -> {
                return context.getString(R.string.pending)
            }
            else -> return ""
        }
    }

    /**
     * This mapper handles the same three statuses as getOrderStatus but uses withdrawal strings;
     * only "pending" shares the same text.
     */
    private fun getStatus(status: String): String {
        when (status) {
            "succeed" -> {
                return context.getString(R.string.nft_withdraw_success)
            }
            "failed" -> {
                return context.getString(R.string.nft_withdraw_fail)
            }
            "pending" -> {
                return context.getString(R.string.pending)
            }
            else -> return ""
        }
    }

}
