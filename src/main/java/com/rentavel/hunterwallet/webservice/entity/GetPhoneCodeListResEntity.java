package com.rentavel.hunterwallet.webservice.entity;

/**
 * Answer of basecountry/phonecode/list. No caller reads a field from it.
 */
public class GetPhoneCodeListResEntity {
}
