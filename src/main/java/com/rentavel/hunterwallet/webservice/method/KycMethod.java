/*
 * Declares Retrofit endpoints for OTP send, resend and verification, KYC lookup by id, multipart
 * wallet info upload and wallet asset search.
 */
package com.rentavel.hunterwallet.webservice.method;

import com.rentavel.hunterwallet.webservice.entity.KycSearchByIdReqEntity;
import com.rentavel.hunterwallet.webservice.entity.KycSearchByIdResEntity;
import com.rentavel.hunterwallet.webservice.entity.OtpResendReqEntity;
import com.rentavel.hunterwallet.webservice.entity.OtpSendReqEntity;
import com.rentavel.hunterwallet.webservice.entity.OtpSendResEntity;
import com.rentavel.hunterwallet.webservice.entity.OtpVerificationReqEntity;
import com.rentavel.hunterwallet.webservice.entity.WalletAssetSearchReqEntity;
import com.rentavel.hunterwallet.webservice.entity.WalletAssetSearchResEntity;
import com.rentavel.hunterwallet.webservice.entity.WalletIdEntity;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

import rx.Observable;

/**
 * OTP sending
 * Verify OTP
 */
public interface KycMethod {

    /**
     * Send, resend and verification all decode their reply into OtpSendResEntity.
     */
    @POST("/hunter-app-rest/rest/v1/otp/send")
    Observable<OtpSendResEntity> send(@Body OtpSendReqEntity otpSendReqEntity);

    @POST("/hunter-app-rest/rest/v1/otp/resend")
    Observable<OtpSendResEntity> resend(@Body OtpResendReqEntity otpResendReqEntity);

    @POST("/hunter-app-rest/rest/v1/otp/verification")
    Observable<OtpSendResEntity> verification(@Body OtpVerificationReqEntity otpResendReqEntity);

    @POST("/hunter-app-rest/rest/v1/kyc/searchById")
    Observable<KycSearchByIdResEntity> searchById(@Body KycSearchByIdReqEntity kycSearchByIdReqEntity);

    /**
     * Multipart upload: each map key becomes a part name and its RequestBody the part content, so
     * the caller must build every file and field part. The fixed X-App-ID header is added to this
     * request only.
     */
    @Headers("X-App-ID:Hunter-Wallet-Android")
    @Multipart
    @POST("/hunter-app-rest/rest/v1/kyc/walletInfo/save")
    Observable<WalletIdEntity> walletInfoSave(@PartMap Map<String, RequestBody> filesParamMap);

    /**
     * Unlike the other methods here, this returns a Call, which the caller executes or enqueues.
     */
    @POST("/hunter-app-rest/rest/v1/kyc/walletAssetSearch")
    Call<WalletAssetSearchResEntity> walletAssetSearch(@Body WalletAssetSearchReqEntity walletAssetSearchReqEntity);
}
