/*
 * Declares two Retrofit POST endpoints, one sending a reservation and one listing phone country
 * codes, each returning an RxJava 1 Observable.
 */
package com.rentavel.hunterwallet.webservice.method;

import com.rentavel.hunterwallet.webservice.entity.GetPhoneCodeListReqEntity;
import com.rentavel.hunterwallet.webservice.entity.GetPhoneCodeListResEntity;
import com.rentavel.hunterwallet.webservice.entity.ReservationSendReqEntity;
import com.rentavel.hunterwallet.webservice.entity.ReservationSendResEntity;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface CommonMethod {

    @POST("/hunter-app-rest/rest/v1/reservation/send")
    Observable<ReservationSendResEntity> reservationSend(@Body ReservationSendReqEntity reservationSendReqEntity);

    /**
     * Listing phone codes still posts a request entity body rather than using GET.
     */
    @POST("/hunter-app-rest/rest/v1/basecountry/phonecode/list")
    Observable<GetPhoneCodeListResEntity> getPhoneCodeList(@Body GetPhoneCodeListReqEntity getPhoneCodeReqEntity);

}
