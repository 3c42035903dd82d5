/*
 * Serializable holder for temporary AWS credential fields plus region, bucket, allowed key prefix
 * and expiry time as text.
 */
package com.rentavel.hunterwallet.model

import java.io.Serializable

class AWSConfigModel(
    var accessKeyId: String,
    var secretAccessKey: String,
    var sessionToken: String,
    var region: String,
    var bucket: String,
    var allowPrefix: String,
    var expireTime: String
) : Serializable
