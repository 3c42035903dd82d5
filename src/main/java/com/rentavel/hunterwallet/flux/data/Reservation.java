/*
 * Lists the outcomes of checking an amount against a pair's limits. Each outcome pairs a message
 * with whether the transaction may go ahead.
 */
package com.rentavel.hunterwallet.flux.data;

public enum Reservation {
    LowerThenMin("LimitMinAmt: not permit transaction ", false), ReachAlert("Alert: permit transaction", true),
    LargerThenMax("LimitMaxAmt: not permit transaction", false), Normal("Normal", false);

    private String msg;
    private boolean permitTransaction;

    private Reservation(String msg, boolean permitTransaction) {
        this.msg = msg;
        this.permitTransaction = permitTransaction;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isPermitTransaction() {
        return permitTransaction;
    }

    /**
     * Returns the first constant, in declaration order, whose message appears anywhere in msg;
     * null or unmatched text gives Normal. For example, text containing "Alert: permit
     * transaction" gives ReachAlert.
     */
    public static Reservation parse(String msg) {
        if (null == msg) {
            return Normal;
        }

        for (Reservation reservation : values()) {
            if (msg.contains(reservation.getMsg())) {
                return reservation;
            }
        }
        return Normal;
    }
}
