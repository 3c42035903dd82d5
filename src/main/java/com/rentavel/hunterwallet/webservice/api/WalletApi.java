/*
 * Gives wallet code two back ends: Multichain JSON-RPC commands through RpcApiMethod on the RPC
 * Retrofit instance, and wallet and address-import endpoints through NodeMethod on the web-service
 * Retrofit instance. Each RPC method passes a command name and its positional parameters to the
 * inherited request helper, so the argument order here is the order of the command's parameters.
 * Each operation is offered either as a subscription fed to a subscriber through addSubscription
 * or addBgSubscription, or as an unexecuted Call for the caller to run.
 */
package com.rentavel.hunterwallet.webservice.api;

import com.rentavel.hunterwallet.wallet.multichain.data.AddressBalance;
import com.rentavel.hunterwallet.wallet.multichain.data.AssetInfo;
import com.rentavel.hunterwallet.wallet.multichain.data.TransactionDetail;
import com.rentavel.hunterwallet.webservice.ApiClient;
import com.rentavel.hunterwallet.webservice.BaseApi;
import com.rentavel.hunterwallet.webservice.entity.ImportAddressReqEntity;
import com.rentavel.hunterwallet.webservice.entity.ImportAddressResEntity;
import com.rentavel.hunterwallet.webservice.entity.SignRawTransactionResEntity;
import com.rentavel.hunterwallet.webservice.entity.WalletAsset;
import com.rentavel.hunterwallet.webservice.entity.WalletIdEntity;
import com.rentavel.hunterwallet.webservice.entity.WalletInfoResEntity;
import com.rentavel.hunterwallet.webservice.method.NodeMethod;
import com.rentavel.hunterwallet.webservice.method.RpcApiMethod;
import com.rentavel.hunterwallet.webservice.rpc.RpcResponse;
import com.rentavel.hunterwallet.webservice.subscriber.HunterWsSubscribe;
import com.rentavel.hunterwallet.webservice.subscriber.MultichainSubscriber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class WalletApi extends BaseApi {

    /**
     * Both proxies are created on first use by their getters and then reused; read them only
     * through those getters.
     */
    private RpcApiMethod rpcApiMethod;
    private NodeMethod nodeApiMethod;

    private RpcApiMethod getRpcApiMethod() {
        if (rpcApiMethod == null) {
            rpcApiMethod = ApiClient.getRpcRetrofit().create(RpcApiMethod.class);
        }
        return rpcApiMethod;
    }

    private NodeMethod getNodeApiMethod() {
        if (nodeApiMethod == null) {
            nodeApiMethod = ApiClient.getWsRetrofit().create(NodeMethod.class);
        }
        return nodeApiMethod;
    }

    /**
     * Sends the wallet id and its assets to the web service's import endpoint; importAddressesSync
     * builds the same body but returns the Call instead of subscribing.
     */
    public void importAddresses(String walletId, List<WalletAsset> assets, HunterWsSubscribe<ImportAddressResEntity> subscriber) {
        ImportAddressReqEntity reqBody = new ImportAddressReqEntity(walletId, assets);
        addSubscription(getNodeApiMethod().importAddress(reqBody), subscriber);
    }

    /**
     * Multichain api [importaddress].
     * Do NOT rescan the blockchain.
     */
    public void importAddressesNew(List<String> addresses, MultichainSubscriber<RpcResponse<Void>> subscriber) {
        addSubscription(getRpcApiMethod().importAddress(request("importaddress", addresses, "", false)), subscriber);
    }

    public Call<ImportAddressResEntity> importAddressesSync(String walletId, List<WalletAsset> assets) {
        ImportAddressReqEntity reqBody = new ImportAddressReqEntity(walletId, assets);
        return getNodeApiMethod().importAddressSync(reqBody);
    }

    public void getAddressBalances(String address, MultichainSubscriber<RpcResponse<List<AddressBalance>>> subscriber) {
        addSubscription(getRpcApiMethod().getAddressBalances(request("getaddressbalances", address)), subscriber);
    }

    public void getAddressBalancesBg(String address, MultichainSubscriber<RpcResponse<List<AddressBalance>>> subscriber) {
        // Differs from getAddressBalances by passing an extra 0 after the address and by
        // registering through addBgSubscription; getAddressBalancesSync sends the same command and
        // parameters as this method.
        addBgSubscription(getRpcApiMethod().getAddressBalances(request("getaddressbalances", address, 0)), subscriber);
    }

    public Call<RpcResponse<List<AddressBalance>>> getAddressBalancesSync(String address) {
        return getRpcApiMethod().getAddressBalancesSync(request("getaddressbalances", address, 0));
    }

    public void listAddressAssets(String address, MultichainSubscriber<RpcResponse<List<AssetInfo>>> subscriber) {
        addSubscription(getRpcApiMethod().listAssets(request("listassets", address)), subscriber);
    }

    public void listAllAssets(MultichainSubscriber<RpcResponse<List<AssetInfo>>> subscriber) {
        addSubscription(getRpcApiMethod().listAssets(request("listassets")), subscriber);
    }

    public Call<RpcResponse<String>> getRawTransaction(String txid) {
        return getRpcApiMethod().getRawTransaction(request("getrawtransaction", txid));
    }

    public Call<RpcResponse<String>> validateAddress(String address) {
        return getRpcApiMethod().validateAddress(request("validateaddress", address));
    }

    public Call<RpcResponse<String>> createRawSendFrom(String fromAddress, String toAddress, String assetName, Double value) {
        // Builds the payload as a nested map of destination address to asset name to amount:
        // toAddress X, asset coin and 1.5 give {X: {coin: 1.5}}, so each call moves one asset to
        // one address.
        Map<String, Double> assetsMap = new HashMap<>();
        assetsMap.put(assetName, value);
        Map<String, Map<String, Double>> payloadMap = new HashMap<>();
        payloadMap.put(toAddress, assetsMap);
        return getRpcApiMethod().createRawSendFrom(request("createrawsendfrom", fromAddress, payloadMap));
    }

    public Call<RpcResponse<String>> createRawTransaction(String address, String assetName, double value, String txid) {
        Map<String, Double> assetsMap = new HashMap<>();
        assetsMap.put(assetName, value);
        Map<String, Map<String, Double>> payloadMap = new HashMap<>();
        payloadMap.put(address, assetsMap);
        // Declares a single input, output index 0 of txid, so only that output of the transaction
        // is spent.
        Map<String, Object> vinMap = new HashMap<>();
        vinMap.put("txid", txid);
        vinMap.put("vout", 0);
        return getRpcApiMethod().createRawTransaction(request("createrawtransaction", Arrays.asList(vinMap), payloadMap));
    }

    public Call<RpcResponse<SignRawTransactionResEntity>> signRawTransaction(String hex, String privateKey) {
        // Parameters are the hex, an empty list, then a one-element list holding privateKey.
        return getRpcApiMethod().signRawTransaction(request("signrawtransaction", hex, new ArrayList<>(), Arrays.asList(privateKey)));
    }

    public Call<RpcResponse<String>> sendRawTransaction(String hex) {
        return getRpcApiMethod().sendRawTransaction(request("sendrawtransaction", hex));
    }

    public void listAddressTransactions(String address, MultichainSubscriber<RpcResponse<List<TransactionDetail>>> subscriber) {
        // Passes 3000, 0 and false after the address; the single-argument overload below sends
        // only the address, and listAddressTransactionsAllRows passes 5000 instead of 3000.
        addSubscription(getRpcApiMethod().listAddressTransactions(request("listaddresstransactions", address, 3000, 0, false)), subscriber);
    }

    public Call<RpcResponse<List<TransactionDetail>>> listAddressTransactions(String address) {
        return getRpcApiMethod().listAddressTransactionsSync(request("listaddresstransactions", address));
    }

    public Call<RpcResponse<List<TransactionDetail>>> listAddressTransactionsAllRows(String address) {
        return getRpcApiMethod().listAddressTransactionsSync(request("listaddresstransactions", address, 5000, 0, false));
    }

    public Call<WalletInfoResEntity> searchWalletInfo(String walletId) {
        // Wraps the id in a WalletIdEntity, which becomes the request body.
        return getNodeApiMethod().searchWalletInfo(new WalletIdEntity(walletId));
    }
}
