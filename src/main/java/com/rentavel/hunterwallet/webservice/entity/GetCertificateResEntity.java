/*
 * Wraps one certificate record returned by the server under the key certificateInfo. Gson fills
 * the nested CertificateInfo from JSON, and the class only exposes its fields through getters and
 * setters. Creation and expiry times each arrive twice, as text and as a long timestamp, and
 * nothing here keeps the two forms in agreement.
 */
package com.rentavel.hunterwallet.webservice.entity;

import com.google.gson.annotations.SerializedName;

public class GetCertificateResEntity {

    /**
     * Plain holder for the certificate's fields; it does no parsing, checking or hashing of its
     * own.
     */
    public static class CertificateInfo {

        /**
         * The key is spelled certfyId to match the JSON; if it is missing, the int stays 0.
         */
        @SerializedName("certfyId")
        private int certfyId;

        @SerializedName("invalidUtcTime")
        private String invalidUtcTime;

        @SerializedName("sourceType")
        private String sourceType;

        /**
         * Stored exactly as received; no hash is computed or checked in this class.
         */
        @SerializedName("shaHash")
        private String shaHash;

        @SerializedName("certifyText")
        private String certifyText;

        @SerializedName("certifyUrl")
        private String certifyUrl;

        @SerializedName("createTime")
        private String createTime;

        /**
         * A missing timestamp key leaves 0, while the text form beside it may still be set.
         */
        @SerializedName("createTimeTS")
        private long createTimeTS;

        @SerializedName("invalidUtcTimeTS")
        private long invalidUtcTimeTS;

        public int getCertfyId() {
            return certfyId;
        }

        public void setCertfyId(int certfyId) {
            this.certfyId = certfyId;
        }

        public String getInvalidUtcTime() {
            return invalidUtcTime;
        }

        public void setInvalidUtcTime(String invalidUtcTime) {
            this.invalidUtcTime = invalidUtcTime;
        }

        public String getSourceType() {
            return sourceType;
        }

        public void setSourceType(String sourceType) {
            this.sourceType = sourceType;
        }

        public String getShaHash() {
            return shaHash;
        }

        public void setShaHash(String shaHash) {
            this.shaHash = shaHash;
        }

        public String getCertifyText() {
            return certifyText;
        }

        public void setCertifyText(String certifyText) {
            this.certifyText = certifyText;
        }

        public String getCertifyUrl() {
            return certifyUrl;
        }

        public void setCertifyUrl(String certifyUrl) {
            this.certifyUrl = certifyUrl;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public long getCreateTimeTS() {
            return createTimeTS;
        }

        public void setCreateTimeTS(long createTimeTS) {
            this.createTimeTS = createTimeTS;
        }

        public long getInvalidUtcTimeTS() {
            return invalidUtcTimeTS;
        }

        public void setInvalidUtcTimeTS(long invalidUtcTimeTS) {
            this.invalidUtcTimeTS = invalidUtcTimeTS;
        }
    }
    /**
     * Null when the reply has no certificateInfo key, so callers should check before reading it.
     */
    @SerializedName("certificateInfo")
    private CertificateInfo certificateInfo;

    public CertificateInfo getCertificateInfo() {
        return certificateInfo;
    }

    public void setCertificateInfo(CertificateInfo certificateInfo) {
        this.certificateInfo = certificateInfo;
    }
}
