package com.rentavel.hunterwallet.webservice.entity;

/**
 * Request body of basecountry/phonecode/list. No caller sets a field, so it is sent as {}.
 */
public class GetPhoneCodeListReqEntity {
}
