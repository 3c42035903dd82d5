/*
 * Frame layout that inflates the record layout and sets up an empty ATM order list bound to a
 * record adapter. Every constructor leads to the three-argument one, which runs init and then
 * calls retrieveAttributes only when XML attributes exist.
 */
package com.rentavel.hunterwallet.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.model.ATMOrderModel
import com.rentavel.hunterwallet.ui.adapter.RecordAdapter
import com.rentavel.hunterwallet.viewmodel.HunterVM

import java.util.ArrayList

class RecordView : FrameLayout , IBaseView{
    private var type = 0

    private lateinit var adapter: RecordAdapter

    private lateinit var orderList: MutableList<ATMOrderModel>

    /**
     * lateinit and never assigned here, so the owner must set it before it is read.
     */
    lateinit var hunterVM: HunterVM


    /**
     * type is set after the chained constructor has already run init, so init sees 0.
     */
    constructor(context: Context, type: Int) : this(context){
        this.type = type
    }

    constructor(context: Context): this(context ,null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        init(context)
        if (attrs != null) {
            retrieveAttributes(attrs)
        }
    }

    override fun init(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.view_record, this)
        orderList = ArrayList()
        adapter = RecordAdapter(R.layout.item_atm_record, orderList)


    }

    override fun retrieveAttributes(attrs: AttributeSet) {
    }

}
