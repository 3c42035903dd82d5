/*
 * Carries no fields; posting an instance is itself the whole signal.
 */
package com.rentavel.hunterwallet.event.appsetting;

public class CaUpdateRetryOverLimitEvent {}
