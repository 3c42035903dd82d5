/*
 * Declares Retrofit POST endpoints for the deposit and withdrawal flows: listing valid assets,
 * getting a deposit address, checking wallet addresses, computing fees, executing deposits and
 * withdrawals, withdrawal OTP send and verification, and trade history search. Every method
 * returns an RxJava 1 Observable except executeWithdraw, which returns a Call that the caller must
 * execute or enqueue itself. Withdrawal OTP uses its own apptraderec paths, separate from the
 * general OTP endpoints declared in KycMethod.
 */
package com.rentavel.hunterwallet.webservice.method;

import com.rentavel.hunterwallet.webservice.entity.CheckPrivAddrReqEntity;
import com.rentavel.hunterwallet.webservice.entity.CheckPrivAddrResEntity;
import com.rentavel.hunterwallet.webservice.entity.CheckReceivingPrivAddrReqEntity;
import com.rentavel.hunterwallet.webservice.entity.CheckReceivingPrivAddrResEntity;
import com.rentavel.hunterwallet.webservice.entity.DepositExecuteReqEntity;
import com.rentavel.hunterwallet.webservice.entity.DepositExecuteResEntity;
import com.rentavel.hunterwallet.webservice.entity.DepositValidListReqEntity;
import com.rentavel.hunterwallet.webservice.entity.DepositValidListResEntity;
import com.rentavel.hunterwallet.webservice.entity.FundCalculationReqEntity;
import com.rentavel.hunterwallet.webservice.entity.FundCalculationResEntity;
import com.rentavel.hunterwallet.webservice.entity.FundTradeListReqEntity;
import com.rentavel.hunterwallet.webservice.entity.FundTradeListResEntity;
import com.rentavel.hunterwallet.webservice.entity.GetDepositHKAddressReqEntity;
import com.rentavel.hunterwallet.webservice.entity.GetDepositHKAddressResEntity;
import com.rentavel.hunterwallet.webservice.entity.WithdrawExecuteReqEntity;
import com.rentavel.hunterwallet.webservice.entity.WithdrawExecuteResEntity;
import com.rentavel.hunterwallet.webservice.entity.WithdrawOtpSendReqEntity;
import com.rentavel.hunterwallet.webservice.entity.WithdrawOtpSendResEntity;
import com.rentavel.hunterwallet.webservice.entity.WithdrawOtpVerificationReqEntity;
import com.rentavel.hunterwallet.webservice.entity.WithdrawOtpVerificationResEntity;
import com.rentavel.hunterwallet.webservice.entity.WithdrawValidListReqEntity;
import com.rentavel.hunterwallet.webservice.entity.WithdrawValidListResEntity;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Each method maps one request entity to one response entity. The entity type, not the path,
 * decides how the body is written and how the reply is read, which matters where two methods share
 * a path.
 */
public interface FundMethod {

    //deposit list
    @POST("/hunter-app-rest/rest/v1/asset/deposit/validlist")
    Observable<DepositValidListResEntity> depositValidList(@Body DepositValidListReqEntity request);

    //withdrawal list
    @POST("/hunter-app-rest/rest/v1/asset/withdraw/validlist")
    Observable<WithdrawValidListResEntity> withdrawValidList(@Body WithdrawValidListReqEntity request);

    //get hunter deposit address
    @POST("/hunter-app-rest/rest/v1/apptraderec/deposit/getHkAddress")
    Observable<GetDepositHKAddressResEntity> getDepositHKAddress(@Body GetDepositHKAddressReqEntity request);

    //Verify wallet address
    @POST("/hunter-app-rest/rest/v1/apptraderec/checkPrivateAddress")
    Observable<CheckPrivAddrResEntity> checkPrivateAddress(@Body CheckPrivAddrReqEntity checkPrivAddrReqEntity);

    /**
     * Uses the same path as checkPrivateAddress, but with different request and response types.
     * The server sees only the serialized body, and the client reads its reply into
     * CheckReceivingPrivAddrResEntity, so a field change in one entity does not carry over to the
     * other.
     */
    @POST("/hunter-app-rest/rest/v1/apptraderec/checkPrivateAddress")
    Observable<CheckReceivingPrivAddrResEntity> checkReceivingPrivateAddress(@Body CheckReceivingPrivAddrReqEntity checkReceivingPrivAddrReqEntity);

    //deposit
    @POST("/hunter-app-rest/rest/v1/apptraderec/deposit/execute")
    Observable<DepositExecuteResEntity> executeDeposit(@Body DepositExecuteReqEntity request);

    //calculation fee
    @POST("/hunter-app-rest/rest/v1/apptraderec/calculationFee")
    Observable<FundCalculationResEntity> calculationFee(@Body FundCalculationReqEntity request);

    //withdrawal
    @POST("/hunter-app-rest/rest/v1/apptraderec/withdraw/execute")
    Call<WithdrawExecuteResEntity> executeWithdraw(@Body WithdrawExecuteReqEntity request);

    //otp send
    @POST("/hunter-app-rest/rest/v1/apptraderec/withdraw/otpSend")
    Observable<WithdrawOtpSendResEntity> otpSend(@Body WithdrawOtpSendReqEntity otpSendReqEntity);

    //otp verification
    @POST("/hunter-app-rest/rest/v1/apptraderec/withdraw/otpVerification")
    Observable<WithdrawOtpVerificationResEntity> otpVerification(@Body WithdrawOtpVerificationReqEntity otpVerificationReqEntity);

    /**
     * Searches trade records under the apptraderec search path, with every search criterion
     * carried in the FundTradeListReqEntity body rather than in query parameters.
     */
    @POST("/hunter-app-rest/rest/v1/apptraderec/search")
    Observable<FundTradeListResEntity> fundTradeList(@Body FundTradeListReqEntity fundTradeListReqEntity);
}
