/*
 * Forwards merchant lookups to the MerchantMethod Retrofit interface: merchant search is
 * registered with BaseApi's addBgSubscription and delivered to an HttpSubscriber, while the type
 * and location lists come back as Calls that the caller runs itself.
 */
package com.rentavel.hunterwallet.webservice.api;

import com.rentavel.hunterwallet.webservice.ApiClient;
import com.rentavel.hunterwallet.webservice.BaseApi;
import com.rentavel.hunterwallet.webservice.entity.MerchantLocationReqEntity;
import com.rentavel.hunterwallet.webservice.entity.MerchantLocationResEntity;
import com.rentavel.hunterwallet.webservice.entity.MerchantSearchReqEntity;
import com.rentavel.hunterwallet.webservice.entity.MerchantSearchResEntity;
import com.rentavel.hunterwallet.webservice.entity.MerchantTypeReqEntity;
import com.rentavel.hunterwallet.webservice.entity.MerchantTypeResEntity;
import com.rentavel.hunterwallet.webservice.method.MerchantMethod;
import com.rentavel.hunterwallet.webservice.subscriber.HttpSubscriber;

import retrofit2.Call;

public class MerchantApi extends BaseApi {

    private MerchantMethod merchantMethod;

    /**
     * Creates the proxy from the web-service Retrofit instance on first use and reuses it for
     * every later call on this MerchantApi.
     */
    private MerchantMethod getMerchantMethod() {
        if (merchantMethod == null) {
            merchantMethod = ApiClient.getWsRetrofit().create(MerchantMethod.class);
        }

        return merchantMethod;
    }

    /**
     * <pre>
     *     尋找商家
     * </pre>
     */
    public void merchantSearch(MerchantSearchReqEntity requestEntity, HttpSubscriber<MerchantSearchResEntity> subscriber) {
        addBgSubscription(getMerchantMethod().merchantSearch(requestEntity), subscriber);
    }

    /**
     * Neither list method runs its Call; the caller must execute or enqueue it to send the
     * request.
     */
    public Call<MerchantTypeResEntity> getMerchantTypeList(MerchantTypeReqEntity requestEntity) {
        return getMerchantMethod().getMerchantTypeList(requestEntity);
    }

    public Call<MerchantLocationResEntity> getMerchantLocationList(MerchantLocationReqEntity requestEntity) {
        return getMerchantMethod().getMerchantLocationList(requestEntity);
    }
}
