/*
 * Declares Retrofit endpoints for merchant search, returned as an Observable, and for merchant
 * type and location lists, returned as Calls.
 */
package com.rentavel.hunterwallet.webservice.method;

import com.rentavel.hunterwallet.webservice.entity.MerchantLocationReqEntity;
import com.rentavel.hunterwallet.webservice.entity.MerchantLocationResEntity;
import com.rentavel.hunterwallet.webservice.entity.MerchantSearchReqEntity;
import com.rentavel.hunterwallet.webservice.entity.MerchantSearchResEntity;
import com.rentavel.hunterwallet.webservice.entity.MerchantTypeReqEntity;
import com.rentavel.hunterwallet.webservice.entity.MerchantTypeResEntity;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * The type and location lists come from the basemerchanttype and baselocation paths, not from the
 * merchant path.
 */
public interface MerchantMethod {

    /**
     * All criteria go in the MerchantSearchReqEntity body. The paths start with a slash, so they
     * are resolved from the base URL host.
     */
    @POST("/hunter-app-rest/rest/v1/merchant/search")
    Observable<MerchantSearchResEntity> merchantSearch(@Body MerchantSearchReqEntity merchantSearchReqEntity);

    //get merchant type list
    @POST("/hunter-app-rest/rest/v1/basemerchanttype/list")
    Call<MerchantTypeResEntity> getMerchantTypeList(@Body MerchantTypeReqEntity merchantTypeReqEntity);

    //get merchant location list
    @POST("/hunter-app-rest/rest/v1/baselocation/list")
    Call<MerchantLocationResEntity> getMerchantLocationList(@Body MerchantLocationReqEntity merchantLocationReqEntity);

}
