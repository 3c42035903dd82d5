/*
 * Holds one page of a fund trade listing: the echoed query (wallet, time window, source), the
 * record and page counts, and a list of TradeRecord items. Gson builds the whole tree from JSON,
 * while TradeRecord also implements Parcelable so single records can be placed in an Intent or
 * Bundle. The Status enum turns each record's processing state into a string resource and a colour
 * resource for display, and TradeRecord.getProcStatus falls back to UNKNOWN so callers never get
 * null.
 */
package com.rentavel.hunterwallet.webservice.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.rentavel.hunterwallet.R;

import java.util.List;

public class FundTradeListResEntity {

    /**
     * One trade row; Gson fills it from JSON, and the Parcel constructor and writeToParcel copy it
     * across Android parcels.
     */
    public static class TradeRecord implements Parcelable {
        @SerializedName("tradeId")
        private String tradeId;

        @SerializedName("actionType")
        private FundCalculationReqEntity.ActionType actionType;

        @SerializedName("appWalletId")
        private String appWalletId;

        @SerializedName("assetId")
        private String assetId;

        @SerializedName("amt")
        private double amt;

        @SerializedName("transFeeAmt")
        private double transFeeAmt;

        @SerializedName("procStatus")
        private Status procStatus;

        /**
         * The JSON key has the same spelling as the field, and Gson only fills it while the two
         * match the server's key.
         */
        @SerializedName("requesUtcTime")
        private String requesUtcTime;

        @SerializedName("requestUtcTS")
        private long requestUtcTS;

        @SerializedName("privateHkAddr")
        private String privateHkAddr;

        @SerializedName("privateUserAddr")
        private String privateUserAddr;

        @SerializedName("publicHkAddr")
        private String publicHkAddr;

        @SerializedName("publicUserAddr")
        private String publicUserAddr;

        @SerializedName("publicTxid")
        private String publicTxid;

        /**
         * Reads values in exactly the order writeToParcel writes them; any change to one list must
         * be mirrored in the other or later fields get shifted data. actionType and procStatus are
         * not part of this list, so a record rebuilt here holds null for both and getProcStatus
         * reports UNKNOWN.
         */
        protected TradeRecord(Parcel in) {
            tradeId = in.readString();
            appWalletId = in.readString();
            assetId = in.readString();
            amt = in.readDouble();
            transFeeAmt = in.readDouble();
            requesUtcTime = in.readString();
            requestUtcTS = in.readLong();
            privateHkAddr = in.readString();
            privateUserAddr = in.readString();
            publicHkAddr = in.readString();
            publicUserAddr = in.readString();
            publicTxid = in.readString();
        }

        /**
         * Android finds a Parcelable's factory through this public static field named CREATOR, so
         * the name must stay.
         */
        public static final Creator<TradeRecord> CREATOR = new Creator<TradeRecord>() {
            @Override
            public TradeRecord createFromParcel(Parcel in) {
                return new TradeRecord(in);
            }

            @Override
            public TradeRecord[] newArray(int size) {
                // Returns an array of nulls of the given size for the framework to fill.
                return new TradeRecord[size];
            }
        };

        public String getTradeId() {
            return tradeId;
        }

        public void setTradeId(String tradeId) {
            this.tradeId = tradeId;
        }

        public FundCalculationReqEntity.ActionType getActionType() {
            return actionType;
        }

        public void setActionType(FundCalculationReqEntity.ActionType actionType) {
            this.actionType = actionType;
        }

        public String getAppWalletId() {
            return appWalletId;
        }

        public void setAppWalletId(String appWalletId) {
            this.appWalletId = appWalletId;
        }

        public String getAssetId() {
            return assetId;
        }

        public void setAssetId(String assetId) {
            this.assetId = assetId;
        }

        public double getAmt() {
            return amt;
        }

        public void setAmt(double amt) {
            this.amt = amt;
        }

        public double getTransFeeAmt() {
            return transFeeAmt;
        }

        public void setTransFeeAmt(double transFeeAmt) {
            this.transFeeAmt = transFeeAmt;
        }

        /**
         * Gson leaves procStatus null when the key is missing or its value matches no constant's
         * annotation, for example "procStatus":"PENDING"; that case and records rebuilt from a
         * Parcel both come back as UNKNOWN.
         */
        public Status getProcStatus() {
            return procStatus == null ? Status.UNKNOWN : procStatus;
        }

        public void setProcStatus(Status procStatus) {
            this.procStatus = procStatus;
        }

        public String getRequesUtcTime() {
            return requesUtcTime;
        }

        public void setRequesUtcTime(String requesUtcTime) {
            this.requesUtcTime = requesUtcTime;
        }

        public long getRequestUtcTS() {
            return requestUtcTS;
        }

        public void setRequestUtcTS(long requestUtcTS) {
            this.requestUtcTS = requestUtcTS;
        }

        public String getPrivateHkAddr() {
            return privateHkAddr;
        }

        public void setPrivateHkAddr(String privateHkAddr) {
            this.privateHkAddr = privateHkAddr;
        }

        public String getPrivateUserAddr() {
            return privateUserAddr;
        }

        public void setPrivateUserAddr(String privateUserAddr) {
            this.privateUserAddr = privateUserAddr;
        }

        public String getPublicHkAddr() {
            return publicHkAddr;
        }

        public void setPublicHkAddr(String publicHkAddr) {
            this.publicHkAddr = publicHkAddr;
        }

        public String getPublicUserAddr() {
            return publicUserAddr;
        }

        public void setPublicUserAddr(String publicUserAddr) {
            this.publicUserAddr = publicUserAddr;
        }

        public String getPublicTxid() {
            return publicTxid;
        }

        public void setPublicTxid(String publicTxid) {
            this.publicTxid = publicTxid;
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no content flags are reported.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order here is the contract for the Parcel constructor: tradeId first, publicTxid
            // last, longs and doubles in their own slots.
            dest.writeString(tradeId);
            dest.writeString(appWalletId);
            dest.writeString(assetId);
            dest.writeDouble(amt);
            dest.writeDouble(transFeeAmt);
            dest.writeString(requesUtcTime);
            dest.writeLong(requestUtcTS);
            dest.writeString(privateHkAddr);
            dest.writeString(privateUserAddr);
            dest.writeString(publicHkAddr);
            dest.writeString(publicUserAddr);
            dest.writeString(publicTxid);
        }
    }


    @SerializedName("appWalletId")
    private String appWalletId;

    @SerializedName("fromTimeTS")
    private long fromTimeTS;

    @SerializedName("toTimeTS")
    private long toTimeTS;

    /**
     * Reuses the request's Source enum, so the reply echoes the same INPROGRESS or HISTORY string.
     */
    @SerializedName("querySource")
    private FundTradeListReqEntity.Source querySource;

    @SerializedName("retMsg")
    private String retMsg;

    /**
     * Taken from the server as given; nothing here checks it against the size of appTradeRecs.
     */
    @SerializedName("recordCount")
    private int recordCount;

    @SerializedName("pageCount")
    private int pageCount;

    /**
     * Null when the key is absent, so callers should check before iterating.
     */
    @SerializedName("appTradeRecs")
    private List<TradeRecord> appTradeRecs;

    /**
     * UI 用來判斷 Trade 的每個狀態對應的文字與背景顏色
     */
    public enum Status {
        /**
         * The twelve constants fall into display groups: WAITING, ATTEMP, UNCONFIRM, CONFIRM_0 and
         * CONFIRM share the waiting pair; DONE and COMPLETED the done pair; REJECT, CANCEL,
         * NEGATIVE and INSUFFICIENT the reject pair; UNKNOWN has its own text with the reject
         * colour.
         */
        @SerializedName("WAITING")
        WAITING(R.string.waiting, R.color.colorTradeStatusWaiting),
        @SerializedName("REJECT")
        REJECT(R.string.reject, R.color.colorTradeStatusReject),
        @SerializedName("DONE")
        DONE(R.string.done, R.color.colorTradeStatusDone),
        @SerializedName("ATTEMP")
        ATTEMP(R.string.waiting, R.color.colorTradeStatusWaiting),
        @SerializedName("UNCONFIRM")
        UNCONFIRM(R.string.waiting, R.color.colorTradeStatusWaiting),
        @SerializedName("CONFIRM_0")
        CONFIRM_0(R.string.waiting, R.color.colorTradeStatusWaiting),
        @SerializedName("CONFIRM")
        CONFIRM(R.string.waiting, R.color.colorTradeStatusWaiting),
        @SerializedName("COMPLETED")
        COMPLETED(R.string.done, R.color.colorTradeStatusDone),
        @SerializedName("CANCEL")
        CANCEL(R.string.reject, R.color.colorTradeStatusReject),
        @SerializedName("NEGATIVE")
        NEGATIVE(R.string.reject, R.color.colorTradeStatusReject),
        @SerializedName("INSUFFICIENT")
        INSUFFICIENT(R.string.reject, R.color.colorTradeStatusReject),
        /**
         * Target of the null fallback in TradeRecord.getProcStatus.
         */
        @SerializedName("UNKNOWN")
        UNKNOWN(R.string.unknown, R.color.colorTradeStatusReject);

        /**
         * Both values are resource ids, not a string or an ARGB colour; bgColor must be resolved
         * through resources before it is drawn.
         */
        public final int descTextRes;
        public final int bgColor;

        Status(int descTextRes, int bgColor){
            this.descTextRes = descTextRes;
            this.bgColor = bgColor;
        }
    }

    public String getAppWalletId() {
        return appWalletId;
    }

    public void setAppWalletId(String appWalletId) {
        this.appWalletId = appWalletId;
    }

    public long getFromTimeTS() {
        return fromTimeTS;
    }

    public void setFromTimeTS(long fromTimeTS) {
        this.fromTimeTS = fromTimeTS;
    }

    public long getToTimeTS() {
        return toTimeTS;
    }

    public void setToTimeTS(long toTimeTS) {
        this.toTimeTS = toTimeTS;
    }

    public FundTradeListReqEntity.Source getQuerySource() {
        return querySource;
    }

    public void setQuerySource(FundTradeListReqEntity.Source querySource) {
        this.querySource = querySource;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public List<TradeRecord> getAppTradeRecs() {
        return appTradeRecs;
    }

    public void setAppTradeRecs(List<TradeRecord> appTradeRecs) {
        this.appTradeRecs = appTradeRecs;
    }
}
