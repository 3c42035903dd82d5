/*
 * Defines string keys for app-wide events. Each value equals its own name, so senders and
 * listeners must share these constants.
 */
package com.rentavel.hunterwallet.app.constant

class LiveEventKey {
    companion object {
        const val K_UPDATE_ASSET_CACHE = "K_UPDATE_ASSET_CACHE"
        const val K_DISMISS_PROGRESS_DIALOG = "K_DISMISS_PROGRESS_DIALOG"
        const val K_NEED_TO_LOGIN = "K_NEED_TO_LOGIN"
        const val K_MAINTAIN = "K_MAINTAIN"
        const val K_BLOCK = "K_BLOCK"
        const val K_UPDATE_VERIFY_STATUS = "K_UPDATE_VERIFY_STATUS"
    }
}
