/*
 * Wraps the withdraw, deposit, fee, trade-list, address-check and OTP endpoints of the FundMethod
 * Retrofit interface behind one proxy that is created on first use and then reused. Each
 * asynchronous method builds an Observable from the request entity and passes it, with the
 * caller's subscriber unchanged, to BaseApi. Most go through addBgSubscription, while the two OTP
 * calls use addSubscription. Only the withdraw execution is returned as a Retrofit Call, so the
 * caller controls when that request runs. The deposit execution is handed to addBgSubscription
 * like the lookups.
 */
package com.rentavel.hunterwallet.webservice.api;

import com.rentavel.hunterwallet.webservice.ApiClient;
import com.rentavel.hunterwallet.webservice.BaseApi;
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
import com.rentavel.hunterwallet.webservice.method.FundMethod;
import com.rentavel.hunterwallet.webservice.subscriber.HunterWsSubscribe;

import retrofit2.Call;

import rx.Observable;

public class FundApi extends BaseApi {

    /**
     * Cached Retrofit proxy, null until getFundApiMethod first runs, so read it through that
     * getter.
     */
    private FundMethod fundApiMethod;

    private FundMethod getFundApiMethod() {
        if (fundApiMethod != null) {
            return fundApiMethod;
        }
        // Retrofit turns the annotated FundMethod interface into a working implementation; storing
        // it avoids rebuilding it for every request from this instance.
        fundApiMethod = ApiClient.getWsRetrofit().create(FundMethod.class);
        return fundApiMethod;
    }

    /**
     * The subscriber receives the typed response entity directly, with no wrapping or null check
     * in this class.
     */
    public void withrawValidList(WithdrawValidListReqEntity reqEntity, HunterWsSubscribe<WithdrawValidListResEntity> httpSubscriber) {
        Observable<WithdrawValidListResEntity> call = getFundApiMethod().withdrawValidList(reqEntity);
        addBgSubscription(call, httpSubscriber);
    }

    public void depositValidList(DepositValidListReqEntity reqEntity, HunterWsSubscribe<DepositValidListResEntity> httpSubscriber) {
        Observable<DepositValidListResEntity> call = getFundApiMethod().depositValidList(reqEntity);
        addBgSubscription(call, httpSubscriber);
    }

    public void fundCalculationFee(FundCalculationReqEntity reqEntity, HunterWsSubscribe<FundCalculationResEntity> httpSubscriber) {
        Observable<FundCalculationResEntity> call = getFundApiMethod().calculationFee(reqEntity);
        addBgSubscription(call, httpSubscriber);
    }

    /**
     * Unlike the list and lookup calls in this class, this OTP send and the verification below go
     * through addSubscription rather than addBgSubscription.
     */
    public void otpSend(WithdrawOtpSendReqEntity reqEntity, HunterWsSubscribe<WithdrawOtpSendResEntity> httpSubscriber) {
        Observable<WithdrawOtpSendResEntity> call = getFundApiMethod().otpSend(reqEntity);
        addSubscription(call, httpSubscriber);
    }

    /**
     * This class keeps no state between otpSend and this call, so anything the verification needs
     * must be carried in reqEntity.
     */
    public void otpVerification(WithdrawOtpVerificationReqEntity reqEntity, HunterWsSubscribe<WithdrawOtpVerificationResEntity> httpSubscriber) {
        Observable<WithdrawOtpVerificationResEntity> call = getFundApiMethod().otpVerification(reqEntity);
        addSubscription(call, httpSubscriber);
    }

    /**
     * Returns the Call without running it. Nothing is sent until the caller executes or enqueues
     * it, and a Retrofit Call can be run only once.
     */
    public Call<WithdrawExecuteResEntity> executeWithdraw(WithdrawExecuteReqEntity reqEntity) {
        return getFundApiMethod().executeWithdraw(reqEntity);
    }

    public void fundTradeList(FundTradeListReqEntity reqEntity, HunterWsSubscribe<FundTradeListResEntity> httpSubscriber) {
        Observable<FundTradeListResEntity> call = getFundApiMethod().fundTradeList(reqEntity);
        addBgSubscription(call, httpSubscriber);
    }

    public void getDepositHKAddress(GetDepositHKAddressReqEntity reqEntity, HunterWsSubscribe<GetDepositHKAddressResEntity> httpSubscriber) {
        Observable<GetDepositHKAddressResEntity> call = getFundApiMethod().getDepositHKAddress(reqEntity);
        addBgSubscription(call, httpSubscriber);
    }

    /**
     * Despite its name, this runs asynchronously like the lookups, unlike executeWithdraw above.
     */
    public void executeDeposit(DepositExecuteReqEntity reqEntity, HunterWsSubscribe<DepositExecuteResEntity> httpSubscriber) {
        Observable<DepositExecuteResEntity> call = getFundApiMethod().executeDeposit(reqEntity);
        addBgSubscription(call, httpSubscriber);
    }

    /**
     * This check and checkReceivingPrivateAddress below use separate request and response
     * entities, so each endpoint's result is read from its own type.
     */
    public void checkPrivateAddress(CheckPrivAddrReqEntity reqEntity, HunterWsSubscribe<CheckPrivAddrResEntity> httpSubscriber) {
        Observable<CheckPrivAddrResEntity> call = getFundApiMethod().checkPrivateAddress(reqEntity);
        addBgSubscription(call, httpSubscriber);
    }

    public void checkReceivingPrivateAddress(CheckReceivingPrivAddrReqEntity reqEntity, HunterWsSubscribe<CheckReceivingPrivAddrResEntity> httpSubscriber) {
        Observable<CheckReceivingPrivAddrResEntity> call = getFundApiMethod().checkReceivingPrivateAddress(reqEntity);
        addBgSubscription(call, httpSubscriber);
    }

}
