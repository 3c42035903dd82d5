/*
 * Response envelope carrying one payload of type T alongside the base status fields.
 */
package com.rentavel.hunterwallet.network

class ObjectResultModel<T>(var data: T, code: Int, message: String, total: Int) :
    BaseResultModel(code, message, total) {
}
