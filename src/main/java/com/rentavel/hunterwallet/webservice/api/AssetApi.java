/*
 * Wraps the asset, asset-pair, exchange, payment and ticker endpoints of the AssetMethod Retrofit
 * interface, reaching them through one proxy that is created on first use. Methods come in two
 * styles. Some return a Retrofit Call that the caller must execute or enqueue itself. The rest
 * build an Observable and pass it, with a subscriber, to addSubscription or addBgSubscription from
 * BaseApi. getAllAssetList chains two searches, crypto then token, with two lists shared between
 * its nested subscribers, and reports the merged list through onSuccess even when a search fails.
 */
package com.rentavel.hunterwallet.webservice.api;

import com.rentavel.hunterwallet.wallet.ws.Asset;
import com.rentavel.hunterwallet.webservice.ApiClient;
import com.rentavel.hunterwallet.webservice.BaseApi;
import com.rentavel.hunterwallet.webservice.HunterError;
import com.rentavel.hunterwallet.webservice.entity.AssetPairSearchByBaseReqEntity;
import com.rentavel.hunterwallet.webservice.entity.AssetPairSearchResEntity;
import com.rentavel.hunterwallet.webservice.entity.AssetSearchReqEntity;
import com.rentavel.hunterwallet.webservice.entity.AssetSearchResEntity;
import com.rentavel.hunterwallet.webservice.entity.EmptyEntity;
import com.rentavel.hunterwallet.webservice.entity.ExchangeCalculationReqEntity;
import com.rentavel.hunterwallet.webservice.entity.ExchangeCalculationResEntity;
import com.rentavel.hunterwallet.webservice.entity.ExchangeCurrencyPriceReqEntity;
import com.rentavel.hunterwallet.webservice.entity.ExchangeCurrencyPriceResEntity;
import com.rentavel.hunterwallet.webservice.entity.ExchangeMaxReqEntity;
import com.rentavel.hunterwallet.webservice.entity.ExchangeMaxResEntity;
import com.rentavel.hunterwallet.webservice.entity.ExchangeReqEntity;
import com.rentavel.hunterwallet.webservice.entity.GetExchangeHistoryReqEntity;
import com.rentavel.hunterwallet.webservice.entity.GetExchangeHistoryResEntity;
import com.rentavel.hunterwallet.webservice.entity.PaymentCalculationReqEntity;
import com.rentavel.hunterwallet.webservice.entity.PaymentCalculationResEntity;
import com.rentavel.hunterwallet.webservice.entity.PaymentReqEntity;
import com.rentavel.hunterwallet.webservice.entity.StatusResEntity;
import com.rentavel.hunterwallet.webservice.method.AssetMethod;
import com.rentavel.hunterwallet.webservice.picoex.entity.Ticker;
import com.rentavel.hunterwallet.webservice.subscriber.HttpSubscriber;
import com.rentavel.hunterwallet.webservice.subscriber.HunterWsSubscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

import rx.Observable;

public class AssetApi extends BaseApi {

    /**
     * Cached Retrofit proxy, null until getAssetApiMethod first runs, so read it only through that
     * getter.
     */
    private AssetMethod assetApiMethod;

    private AssetMethod getAssetApiMethod() {
        if (assetApiMethod != null) {
            return assetApiMethod;
        }
        // Retrofit builds an implementation of the AssetMethod interface from its annotations;
        // keeping it means later calls on this instance reuse the same proxy instead of building a
        // new one.
        assetApiMethod = ApiClient.getWsRetrofit().create(AssetMethod.class);
        return assetApiMethod;
    }

    /**
     * The returned Call has not run yet, so the caller decides whether to execute it or enqueue
     * it. The type's enum name is sent as the search key, so Asset.Type.CRYPTO becomes "CRYPTO"; a
     * null type throws NullPointerException here.
     */
    public Call<AssetSearchResEntity> getAssetListSync(Asset.Type type) {
        return getAssetApiMethod().assetSearchSync(new AssetSearchReqEntity(type.name()));
    }

    public void getAllAssetList(final HttpSubscriber<List<Asset>> callback) {
        Observable<AssetSearchResEntity> getCryptoAsset = getAssetApiMethod().assetSearch(new AssetSearchReqEntity(Asset.Type.CRYPTO.name()));
        // Only built here; it is subscribed from inside the crypto subscriber below, so the token
        // search is started only after the crypto search has finished, whether it succeeded or
        // failed.
        final Observable<AssetSearchResEntity> getTokenAsset = getAssetApiMethod().assetSearch(new AssetSearchReqEntity(Asset.Type.TOKEN.name()));

        // Shared by the two nested subscribers: cryptoList is filled by the first search and read
        // when the second finishes, and tokenList is filled by the second.
        final List<Asset> cryptoList = new ArrayList<>();
        final List<Asset> tokenList = new ArrayList<>();

        // Handles the token search and builds the final answer, with crypto assets first and
        // tokens after them.
        final HttpSubscriber delegateSubscriber = new HttpSubscriber<AssetSearchResEntity>() {
            @Override
            public void onSuccess(AssetSearchResEntity result) {
                super.onSuccess(result);

                // Clearing before adding keeps tokenList limited to this one response.
                tokenList.clear();
                tokenList.addAll(result.getAssets());

                // A fresh list is handed out, so the callback never holds the captured lists
                // themselves.
                List<Asset> newList = new ArrayList<>();
                newList.addAll(cryptoList);
                newList.addAll(tokenList);

                if (callback != null) {
                    callback.onSuccess(newList);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);

                // The failure is not passed on; the callback still gets onSuccess with whatever
                // was collected. If the crypto search returned 3 assets and this token search
                // fails, the callback receives those 3; if both searches fail, it receives an
                // empty list.
                List<Asset> newList = new ArrayList<>();
                newList.addAll(cryptoList);
                newList.addAll(tokenList);

                if (callback != null) {
                    callback.onSuccess(newList);
                }
            }
        };

        addBgSubscription(getCryptoAsset, new HttpSubscriber<AssetSearchResEntity>() {
            @Override
            public void onSuccess(AssetSearchResEntity result) {
                super.onSuccess(result);

                cryptoList.clear();
                cryptoList.addAll(result.getAssets());

                addSubscription(getTokenAsset, delegateSubscriber);
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);

                // Even when the crypto search fails the token search still runs, and cryptoList
                // stays empty.
                addSubscription(getTokenAsset, delegateSubscriber);
            }
        });
    }

    public void getAssetPair(final HttpSubscriber<AssetPairSearchResEntity> callback) {
        // The request body is the literal JSON text of an empty object, so no search field is
        // sent.
        Observable<AssetPairSearchResEntity> observable = getAssetApiMethod().assetPairSearch("{}");

        // The wrapper lets the base HttpSubscriber handling run first. It then forwards success or
        // failure to the caller only if a callback was given.
        addBgSubscription(observable, new HttpSubscriber<AssetPairSearchResEntity>() {
            @Override
            public void onSuccess(AssetPairSearchResEntity result) {
                super.onSuccess(result);
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                if (callback != null) {
                    callback.onFailure(e);
                }
            }
        });
    }

    public void getAssetPairByBase(String assetCode, final HttpSubscriber<AssetPairSearchResEntity> callback) {
        // Follows the same forwarding pattern as getAssetPair, but narrows the search by
        // assetCode, which is wrapped in a request entity.
        Observable<AssetPairSearchResEntity> observable = getAssetApiMethod().assetPairSearchByBase(new AssetPairSearchByBaseReqEntity(assetCode));

        addBgSubscription(observable, new HttpSubscriber<AssetPairSearchResEntity>() {
            @Override
            public void onSuccess(AssetPairSearchResEntity result) {
                super.onSuccess(result);
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                if (callback != null) {
                    callback.onFailure(e);
                }
            }
        });
    }

    public void exchangeCalculation(ExchangeCalculationReqEntity reqEntity, final HunterWsSubscribe<ExchangeCalculationResEntity> callback) {
        Observable<ExchangeCalculationResEntity> observable = getAssetApiMethod().exchangeCalculation(reqEntity);

        // Uses HunterWsSubscribe, whose failure carries a message and a HunterError; both are
        // passed on to the caller unchanged.
        addBgSubscription(observable, new HunterWsSubscribe<ExchangeCalculationResEntity>() {
            @Override
            public void onSuccess(ExchangeCalculationResEntity result) {
                super.onSuccess(result);

                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onFailure(String message, HunterError error) {
                super.onFailure(message, error);

                if (callback != null) {
                    callback.onFailure(message, error);
                }
            }
        });
    }

    /**
     * Failure arrives here as a Throwable, because the wrapper is an HttpSubscriber rather than a
     * HunterWsSubscribe as in exchangeCalculation.
     */
    public void paymentCalculation(PaymentCalculationReqEntity reqEntity, final HttpSubscriber<PaymentCalculationResEntity> callback) {
        Observable<PaymentCalculationResEntity> observable = getAssetApiMethod().paymentCalculation(reqEntity);

        addBgSubscription(observable, new HttpSubscriber<PaymentCalculationResEntity>() {
            @Override
            public void onSuccess(PaymentCalculationResEntity result) {
                super.onSuccess(result);

                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                if (callback != null) {
                    callback.onFailure(e);
                }
            }
        });
    }

    /**
     * Returns an unexecuted Call, so no request is made until the caller executes or enqueues it.
     * Its response type is the same entity that exchangeCalculation yields.
     */
    public Call<ExchangeCalculationResEntity> executeExchange(ExchangeReqEntity reqEntity) {
        return getAssetApiMethod().executeExchange(reqEntity);
    }

    public Call<StatusResEntity> executePayment(PaymentReqEntity reqEntity) {
        return getAssetApiMethod().executePayment(reqEntity);
    }

    /**
     * The caller's subscriber is handed to addBgSubscription as is, with no wrapper; the next two
     * methods do the same.
     */
    public void getExchangeHistoryList(GetExchangeHistoryReqEntity reqEntity, HunterWsSubscribe<GetExchangeHistoryResEntity> httpSubscriber) {
        Observable<GetExchangeHistoryResEntity> entityObservable = getAssetApiMethod().getExchangeHistoryList(reqEntity);
        addBgSubscription(entityObservable, httpSubscriber);
    }

    public void getExchangeAmountMax(ExchangeMaxReqEntity reqEntity, HunterWsSubscribe<ExchangeMaxResEntity> subscribe) {
        Observable<ExchangeMaxResEntity> observable = getAssetApiMethod().getExchangeAmountMax(reqEntity);
        addBgSubscription(observable, subscribe);
    }

    public void calExchangeCurrencyPrice(ExchangeCurrencyPriceReqEntity reqEntity, HunterWsSubscribe<ExchangeCurrencyPriceResEntity> subscribe) {
        Observable<ExchangeCurrencyPriceResEntity> observable = getAssetApiMethod().calExchangeCurrencyPrice(reqEntity);
        addBgSubscription(observable, subscribe);
    }

    public Call<ExchangeCurrencyPriceResEntity> calExchangeCurrencyPriceSync(ExchangeCurrencyPriceReqEntity reqEntity) {
        return getAssetApiMethod().calExchangeCurrencyPriceSync(reqEntity);
    }

    /**
     * Sends an EmptyEntity body. The Call yields tickers keyed by a String and does not run until
     * the caller executes or enqueues it.
     */
    public Call<Map<String, Ticker>> getAllTickersSync() {
        return getAssetApiMethod().getTickerOfAllMarketsSync(new EmptyEntity());
    }

    public void getAllTickers(HttpSubscriber<Map<String, Ticker>> subscriber) {
        Observable<Map<String, Ticker>> call = getAssetApiMethod().getTickerOfAllMarkets(new EmptyEntity());
        // Unlike most of the asynchronous methods here, which use addBgSubscription, this one goes
        // through addSubscription.
        addSubscription(call, subscriber);
    }
}
