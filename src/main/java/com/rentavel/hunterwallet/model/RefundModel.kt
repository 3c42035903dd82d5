/*
 * Serializable refund record with an asset, the amount, the refundable amount, an integer type, a
 * status and a voucher code.
 */
package com.rentavel.hunterwallet.model

import java.io.Serializable
import java.math.BigDecimal

class RefundModel (var asset:String, var amount: BigDecimal, var refundable: BigDecimal, var type:Int, var status: String, var voucherCode: String): Serializable
