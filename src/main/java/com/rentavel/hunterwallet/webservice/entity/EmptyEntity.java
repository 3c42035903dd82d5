/*
 * A class with no fields; Gson writes an instance as an empty JSON object.
 */
package com.rentavel.hunterwallet.webservice.entity;

public class EmptyEntity {
}
