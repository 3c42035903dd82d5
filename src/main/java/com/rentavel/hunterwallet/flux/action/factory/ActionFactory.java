/*
 * Turns an ActionType plus a payload map into an action object by grouping the type under its
 * feature area. Asset, wallet, transaction, merchant, KYC and fund types each get their own
 * BaseAction subclass, and Logout gets AllStoreAction. The type and the map reach the chosen
 * constructor unchanged, so the factory adds no data of its own. Every subclass sits in this
 * package because their constructors are protected.
 */
package com.rentavel.hunterwallet.flux.action.factory;

import com.rentavel.hunterwallet.flux.action.ActionType;
import com.rentavel.hunterwallet.flux.action.IAction;
import com.rentavel.hunterwallet.flux.action.IActionFactory;

import java.util.HashMap;

public class ActionFactory implements IActionFactory {

    public ActionFactory() {
    }

    @Override
    public IAction createAction(ActionType type, HashMap<String, Object> value) {
        switch (type) {
            case AssetRequestEnabledAssets:
            case AssetRefreshData:
            case AssetRequestExchangeTrail:
            case AssetRequestPortfolio:
            case AssetRequestBalance:
            case AssetRequestPaymentTrail:
            case AssetChangeBaseCurrency:
            case AssetRequestAvailableAsset:
            case AssetExecutePayment:
            case AssetExecuteExchange:
            case AssetRequestOnlyCryptoPair:
            case AssetRefreshTicker:
            case AssetRequestPairByBase:
            case AssetRequestExchangeHistory:
            case AssetRequestExchangeMaxAmount:
                // Stacked case labels fall through to one return, so adding a new asset type only
                // needs a new label here.
                return new AssetAction(type, value);
            case WalletCreateNonRepeatedEntropy:
            case WalletCreateWallet:
            case WalletSwitchWallet:
            case WalletNameChange:
            case WalletPasswordChange:
            case WalletRemoveWallet:
            case WalletCoinActivation:
            case WalletP2PSend:
            case WalletRemoveBackupPassphrase:
            case WalletP2PSendForATM:
                return new WalletAction(type, value);
            case TransactionExportActivity:
            case TransactionRefreshData:
                return new TransactionAction(type, value);
            case MerchantCategoryData:
            case MerchantSearchData:
                return new MerchantAction(type, value);
            case KycGetWalletInfo:
            case KycSaveWalletInfo:
                return new KycAction(type, value);
            case FundCheckPrivAddr:
            case FundCheckReceivingPrivAddr:
            case FundExecuteWithdraw:
            case FundRequestAllDepositHistoryList:
            case FundRequestAllDepositInProgressList:
            case FundRequestDepositSelectableCrypto:
            case FundRequestAllWithdrawHistoryList:
            case FundRequestAllWithdrawInProgressList:
            case FundRequestWithdrawalSelectableCrypto:
            case FundRequestWithdrawTrial:
            case FundRequestDepositTrial:
            case FundExecuteDeposit:
            case FundRequestDepositHKAddress:
                return new FundAction(type, value);
            // Logout is the one type routed to AllStoreAction rather than to a feature-specific
            // class.
            case Logout:
                return new AllStoreAction(type, value);
            default:
                break;
        }
        return null;
    }
}
