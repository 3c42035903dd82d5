/*
 * Contract for custom views: setup from a context, then reading XML attributes.
 */
package com.rentavel.hunterwallet.views

import android.content.Context
import android.util.AttributeSet

interface IBaseView {

    fun init(context: Context)

    fun retrieveAttributes(attrs: AttributeSet)
}
