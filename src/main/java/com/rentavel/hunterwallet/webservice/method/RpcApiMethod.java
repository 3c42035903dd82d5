/*
 * Declares JSON-RPC calls that all post a prebuilt RequestBody to /jsonrpc and differ only in the
 * RpcResponse payload type they decode. The RPC method name and parameters live entirely in the
 * body the caller builds. Retrofit sends that body unchanged, so the interface method chosen
 * decides only how the reply is parsed.
 */
package com.rentavel.hunterwallet.webservice.method;

import com.rentavel.hunterwallet.wallet.multichain.data.AddressBalance;
import com.rentavel.hunterwallet.wallet.multichain.data.AssetInfo;
import com.rentavel.hunterwallet.wallet.multichain.data.TransactionDetail;
import com.rentavel.hunterwallet.webservice.entity.SignRawTransactionResEntity;
import com.rentavel.hunterwallet.webservice.rpc.RpcResponse;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface RpcApiMethod {

    /**
     * Pairing a body built for one RPC method with an interface method meant for another still
     * sends the request, but parses the reply into the wrong payload type.
     */
    @POST("/jsonrpc")
    Observable<RpcResponse<Void>> importAddress(@Body RequestBody body);

    @POST("/jsonrpc")
    Call<RpcResponse<String>> validateAddress(@Body RequestBody body);

    @POST("/jsonrpc")
    Observable<RpcResponse<List<AddressBalance>>> getAddressBalances(@Body RequestBody body);

    @POST("/jsonrpc")
    Call<RpcResponse<List<AddressBalance>>> getAddressBalancesSync(@Body RequestBody body);

    @POST("/jsonrpc")
    Call<RpcResponse<List<TransactionDetail>>> listAddressTransactionsSync(@Body RequestBody body);

    @POST("/jsonrpc")
    Observable<RpcResponse<List<TransactionDetail>>> listAddressTransactions(@Body RequestBody body);

    @POST("/jsonrpc")
    Observable<RpcResponse<List<AssetInfo>>> listAssets(@Body RequestBody body);

    @POST("/jsonrpc")
    Call<RpcResponse<String>> createRawTransaction(@Body RequestBody body);

    /**
     * Only signing decodes into an entity; the other raw-transaction calls read their result as a
     * String.
     */
    @POST("/jsonrpc")
    Call<RpcResponse<SignRawTransactionResEntity>> signRawTransaction(@Body RequestBody body);

    @POST("/jsonrpc")
    Call<RpcResponse<String>> sendRawTransaction(@Body RequestBody body);

    @POST("/jsonrpc")
    Call<RpcResponse<String>> getRawTransaction(@Body RequestBody body);

    @POST("/jsonrpc")
    Call<RpcResponse<String>> createRawSendFrom(@Body RequestBody body);

}
