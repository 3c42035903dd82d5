/*
 * Exposes two endpoints of the CommonMethod Retrofit interface: sending a reservation and looking
 * up the phone code list. Each builds an Observable from the request entity and passes it, with
 * the caller's subscriber unchanged, straight to addSubscription from BaseApi.
 */
package com.rentavel.hunterwallet.webservice.api;

import com.rentavel.hunterwallet.webservice.ApiClient;
import com.rentavel.hunterwallet.webservice.BaseApi;
import com.rentavel.hunterwallet.webservice.entity.GetPhoneCodeListReqEntity;
import com.rentavel.hunterwallet.webservice.entity.GetPhoneCodeListResEntity;
import com.rentavel.hunterwallet.webservice.entity.ReservationSendReqEntity;
import com.rentavel.hunterwallet.webservice.entity.ReservationSendResEntity;
import com.rentavel.hunterwallet.webservice.method.CommonMethod;
import com.rentavel.hunterwallet.webservice.subscriber.HttpSubscriber;
import com.rentavel.hunterwallet.webservice.subscriber.HunterWsSubscribe;

import rx.Observable;

public class CommonApi extends BaseApi {

    private CommonMethod commonMethod;
    private CommonMethod getCommonApiMethod() {
        if (commonMethod != null) {
            return commonMethod;
        }
        // Created on first use and cached in commonMethod, so later calls on this instance reuse
        // the same Retrofit proxy.
        commonMethod = ApiClient.getWsRetrofit().create(CommonMethod.class);
        return commonMethod;
    }

    public void reservationSend(ReservationSendReqEntity reqEntity, HunterWsSubscribe<ReservationSendResEntity> httpSubscriber) {
        Observable<ReservationSendResEntity> call = getCommonApiMethod().reservationSend(reqEntity);
        addSubscription(call, httpSubscriber);
    }

    /**
     * Takes an HttpSubscriber, whereas reservationSend takes a HunterWsSubscribe.
     */
    public void getPhoneCodeList(GetPhoneCodeListReqEntity reqEntity, HttpSubscriber<GetPhoneCodeListResEntity> subscriber) {
        Observable<GetPhoneCodeListResEntity> call = getCommonApiMethod().getPhoneCodeList(reqEntity);
        addSubscription(call, subscriber);
    }

}
