/*
 * Builds asset store events from an action type, a success flag and a string-keyed parameter map.
 * createEvent switches on the action type, pulls that action's payload from the map by fixed
 * string keys and casts each value to the type its event constructor expects; a value of the wrong
 * type throws ClassCastException at that cast. The exchange-trial, exchange-execute and
 * payment-execute cases split on the success flag: on failure they build an event with an empty
 * payload and attach the HunterError found under WEBSERVICE_ERROR. Action types not listed return
 * null, so callers must handle a null event.
 */
package com.rentavel.hunterwallet.flux.event.asset;

import com.rentavel.hunterwallet.flux.action.ActionType;
import com.rentavel.hunterwallet.flux.data.AssetPairItem;
import com.rentavel.hunterwallet.flux.data.AvailableCoinsData;
import com.rentavel.hunterwallet.flux.data.ChoosableAsset;
import com.rentavel.hunterwallet.flux.data.ExchangeResult;
import com.rentavel.hunterwallet.flux.data.FiatUnit;
import com.rentavel.hunterwallet.flux.data.PaymentResultItem;
import com.rentavel.hunterwallet.flux.data.PortfolioData;
import com.rentavel.hunterwallet.flux.event.IEventFactory;
import com.rentavel.hunterwallet.flux.event.IStoreEvent;
import com.rentavel.hunterwallet.room.composition.CompoAssetBalance;
import com.rentavel.hunterwallet.webservice.HunterError;
import com.rentavel.hunterwallet.webservice.entity.ExchangeMaxResEntity;
import com.rentavel.hunterwallet.webservice.entity.GetExchangeHistoryResEntity;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class AssetEventFactory implements IEventFactory {


    public AssetEventFactory() {
    }

    @Override
    public IStoreEvent createEvent(ActionType type, boolean isSuccess, HashMap<String, Object> params) {
        switch (type) {

            case AssetRefreshTicker:
                return new AssetRefreshTickerEvent(type, isSuccess);

            case AssetRefreshData:
                return new AssetRefreshDataEvent(type, isSuccess);

            // A missing key yields a null payload field rather than an error, since HashMap.get
            // returns null and casting null succeeds.
            case AssetRequestPortfolio:
                return new AssetGetPortfolioEvent(type, isSuccess, (PortfolioData) params.get("PORTFOLIO"));

            case AssetRequestBalance:
                return new AssetRequestBalanceEvent(type, isSuccess,
                        (CompoAssetBalance) params.get("ASSET_BALANCE"));

            case AssetRequestAvailableAsset:
                return new AssetRequestAvailableAssetEvent(type, isSuccess,
                        (AvailableCoinsData) params.get("AVAILABLE_COINS"));

            case AssetRequestPairByBase:
                return new AssetRequestPairByBaseEvent(type, isSuccess,
                        (CompoAssetBalance) params.get("BASE"),
                        (List<AssetPairItem>) params.get("MAJOR_LIST"));

            case AssetRequestOnlyCryptoPair:
                return new AssetRequestOnlyCryptoPairEvent(type, isSuccess,
                        (List<CompoAssetBalance>) params.get("BASE_LIST"),
                        (LinkedHashMap<String, List<AssetPairItem>>) params.get("PAIR_MAP"));

            // On success the event gets the trial result and both balances; on failure it gets
            // nulls plus the service error, so readers should check isSuccess before using the
            // getters.
            case AssetRequestExchangeTrail:
                if (isSuccess) {
                    return new AssetRequestExchangeTrialEvent(type, true,
                            (ExchangeResult) params.get("EXCHANGE_RESULT"),
                            (CompoAssetBalance) params.get("BASE_BALANCE"),
                            (CompoAssetBalance) params.get("MAJOR_BALANCE"));
                } else {
                    AssetRequestExchangeTrialEvent event = new AssetRequestExchangeTrialEvent(type, false,
                            null, null, null);
                    event.setServiceError((HunterError)params.get("WEBSERVICE_ERROR"));
                    return event;
                }


            // QUANTITY is passed as a Double and the event constructor turns null into 0.0, so a
            // success event without that key reports an amount of 0.0.
            case AssetExecuteExchange:
                if (isSuccess) {
                    return new AssetExecuteExchangeEvent(type, isSuccess,
                            (String) params.get("TXID"),
                            (String) params.get("ASSET_ID"),
                            (String) params.get("TO_ADDRESS"),
                            (Double) params.get("QUANTITY"));
                }else {
                    AssetExecuteExchangeEvent event =  new AssetExecuteExchangeEvent(type, false,
                            null,
                            null,
                            null,
                            0.0 );
                    event.setServiceError((HunterError)params.get("WEBSERVICE_ERROR"));
                    return event ;
                }

            // There is no success split here: the three limit values are unboxed into double
            // parameters, so each PAYMENT_TRIAL_BASE_LIMIT key must hold a Double even when
            // isSuccess is false, or unboxing throws NullPointerException.
            case AssetRequestPaymentTrail:
                return new AssetPaymentTrialEvent(type, isSuccess,
                        (PaymentResultItem) params.get("SPECIFIC_ASSET_BALANCE"),
                        (List<PaymentResultItem>) params.get("PAYMENT_TRIAL_RESULT"),
                        (Double)params.get("PAYMENT_TRIAL_BASE_LIMIT_MIN"),
                        (Double)params.get("PAYMENT_TRIAL_BASE_LIMIT_ALERT"),
                        (Double)params.get("PAYMENT_TRIAL_BASE_LIMIT_MAX"));

            // On success, QUANTITY and PAYMENT_EXECUTE_API_SEPARATETLY are unboxed into primitive
            // parameters, so both keys must be present; the failure branch passes 0.0 and false
            // instead.
            case AssetExecutePayment :
                if (isSuccess){
                    return new AssetExecutePaymentEvent(type, isSuccess,
                            (String) params.get("TXID"),
                            (String) params.get("ASSET_ID"),
                            (String) params.get("TO_ADDRESS"),
                            (Double) params.get("QUANTITY"),
                            (AssetExecutePaymentEvent.PaymentInfo) params.get("PAYMENT_INFO"),
                            (Boolean) params.get("PAYMENT_EXECUTE_API_SEPARATETLY"));
                } else {
                    AssetExecutePaymentEvent event = new AssetExecutePaymentEvent(type, false,
                            null,
                            null,
                            null,
                            0.0,
                            null,
                            false);
                    event.setServiceError((HunterError) params.get("WEBSERVICE_ERROR"));
                    return event;
                }

            case AssetRequestEnabledAssets:
                return new AssetRequestEnabledAssetEvent(type , isSuccess , (List<ChoosableAsset>)params.get("ENABLED_ASSETS"));

            case AssetChangeBaseCurrency:
                return new AssetChangeBaseCurrencyEvent(type , isSuccess , (FiatUnit) params.get("BASE_CURRENCY"));

            // The exchange-history and exchange-max cases read the same RESPONSE key, each casting
            // it to its own response entity type.
            case AssetRequestExchangeHistory:
                return new AssetRequestExchangeHistoryEvent(type , isSuccess , (GetExchangeHistoryResEntity)params.get("RESPONSE"));

            case AssetRequestExchangeMaxAmount:
                return new AssetRequestExchangeMaxEvent(type, isSuccess, (ExchangeMaxResEntity)params.get("RESPONSE"));

            // Every action type not matched above yields null.
            default:
                return null;
        }
    }

}
