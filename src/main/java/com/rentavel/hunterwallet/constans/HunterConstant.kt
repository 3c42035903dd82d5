/*
 * Holds shared string and integer codes for order, refund and verification states, used for
 * comparison with status values.
 */
package com.rentavel.hunterwallet.constans

class HunterConstant {
    companion object {

        // 見證幣單號執行中狀態
        const val ORDER_WAITING = "WAITING"
        const val ORDER_PROCESSING = "PROCESSING"

        // 見證幣單號成功狀態
        const val ORDER_WITHDRAWING = "WITHDRAWING"

        /**
         * These five order strings spell the entry names of ATMOrderStatus, so that enum's valueOf
         * accepts them.
         */
        const val ORDER_TRADING_FAILURE = "TRADING_FAILURE"
        const val ORDER_TRADING_SUCCESS = "TRADING_SUCCESS"

        // 見證幣交易是否需要補充的狀態
        const val NEED_PROOF_VERIFY = "NEED_PROOF_VERIFY"

        // 見證幣交易退款中狀態
        const val REFUNDING = "PENDING"

        const val NEED_FULL_VERIFY = "NEED_FULL_VERIFY"
        const val REFUND_DONE = "SUCCEED"
        const val REFUND_FAILED = "FAILED"

        // 無須退款
        const val NO_REFUND = "WITHOUT"

        // 已驗證狀態
        const val VERIFIED = "VERIFIED"

        // 待驗證狀態
        const val VERIFY_PENDING = "VERIFY_PENDING"

        // 退回狀態
        const val VERIFY_FAIL = "VERIFY_FAIL"

        /**
         * These three are lower case, so an exact string compare keeps them apart from the
         * upper-case PENDING and FAILED codes above.
         */
        const val PENDING = "pending"
        const val FAILED = "failed"
        const val SUCCEED = "succeed"
        /**
         * Holds the same text as ORDER_WAITING.
         */
        const val WAITING_REFUND = "WAITING"
        const val REFUND_MONEY = 1 // 退鈔
        const val REFUND_COIN = 2 // 退幣

        // 交易類型
        const val TRADE_TYPE_VOUCHER = 2
    }
}
