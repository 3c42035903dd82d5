/*
 * Response envelope carrying a list payload alongside the base status fields.
 */
package com.rentavel.hunterwallet.network

class ListResultModel<T>(var data: List<T>, code: Int, message: String, total: Int) :
    BaseResultModel(code, message, total) {

}
