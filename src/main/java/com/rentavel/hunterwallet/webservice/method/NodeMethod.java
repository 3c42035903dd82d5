/*
 * Declares Retrofit endpoints for importing an address, in Call and Observable forms on one path,
 * and for searching wallet info.
 */
package com.rentavel.hunterwallet.webservice.method;

import com.rentavel.hunterwallet.webservice.entity.ImportAddressReqEntity;
import com.rentavel.hunterwallet.webservice.entity.ImportAddressResEntity;
import com.rentavel.hunterwallet.webservice.entity.WalletIdEntity;
import com.rentavel.hunterwallet.webservice.entity.WalletInfoResEntity;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface NodeMethod {

    /**
     * Both importAddress forms send header values of 25000, above the 20000 used for
     * searchWalletInfo; the two forms must be kept in step by hand.
     */
    @Headers({"CONNECT_TIMEOUT:25000", "READ_TIMEOUT:25000", "WRITE_TIMEOUT:25000"})
    @POST("/hunter-app-rest/rest/v1/node/importAddress")
    Call<ImportAddressResEntity> importAddressSync(@Body ImportAddressReqEntity importAddressReqEntity);

    /**
     * Posts a WalletIdEntity, the same type that KycMethod.walletInfoSave returns.
     */
    @Headers({"CONNECT_TIMEOUT:20000", "READ_TIMEOUT:20000", "WRITE_TIMEOUT:20000"})
    @POST("/hunter-app-rest/rest/v1/node/searchWalletInfo")
    Call<WalletInfoResEntity> searchWalletInfo(@Body WalletIdEntity walletIdEntity);

    @Headers({"CONNECT_TIMEOUT:25000", "READ_TIMEOUT:25000", "WRITE_TIMEOUT:25000"})
    @POST("/hunter-app-rest/rest/v1/node/importAddress")
    Observable<ImportAddressResEntity> importAddress(@Body ImportAddressReqEntity importAddressReqEntity);
}
