/*
 * An input filter that rejects a typed single space or newline, and any insertion starting at
 * position maxLength, by returning an empty replacement. Returning null keeps the input as typed.
 */
package com.rentavel.hunterwallet.app.util

import android.text.InputFilter
import android.text.Spanned
import android.util.Log

class SpaceFilter(var maxLength: Int) : InputFilter {


    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        Log.e("SpaceFilter", "end:${end}dend:${dend}")
        // Only a source that is exactly one space or one newline matches, so pasted text that
        // contains spaces is kept.
        return if (source.toString() == " " || source.toString().contentEquals("\n") || dstart == maxLength) {
            ""
        } else {
            null
        }
    }
}
