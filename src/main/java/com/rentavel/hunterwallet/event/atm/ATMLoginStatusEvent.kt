/*
 * Holds one mutable flag telling whether the login is active.
 */
package com.rentavel.hunterwallet.event.atm

class ATMLoginStatusEvent(var isLogin: Boolean)
