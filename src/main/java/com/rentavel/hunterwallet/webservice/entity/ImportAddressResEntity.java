/*
 * Has no fields, so Gson ignores every key of the reply it is parsed from.
 */
package com.rentavel.hunterwallet.webservice.entity;

public class ImportAddressResEntity {
}
