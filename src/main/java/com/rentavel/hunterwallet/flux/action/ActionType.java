/*
 * Enumerates every kind of action. Each constant is paired with a lowercase hyphenated string tag,
 * which getType returns. The constants are grouped by prefix (Wallet, Asset, Transaction,
 * Merchant, Kyc, Fund) and end with Logout. Tags cannot be derived mechanically from constant
 * names, so look them up rather than converting.
 */
package com.rentavel.hunterwallet.flux.action;

public enum ActionType {

    WalletCreateNonRepeatedEntropy("wallet-create-non-repeated-entropy"),
    WalletCreateWallet("wallet-create-wallet"),
    WalletSwitchWallet("wallet-switch-wallet"),
    WalletNameChange("wallet-name-change"),
    WalletPasswordChange("wallet-password-change"),
    WalletRemoveWallet("wallet-remove-wallet"),
    WalletCoinActivation("wallet-coin-activation"),
    /**
     * Tag style varies between constants: this one is "wallet-p2p-send", while the ATM variant
     * below uses an underscore in "send_for_atm".
     */
    WalletP2PSend("wallet-p2p-send"),
    WalletRemoveBackupPassphrase("wallet-remove-backup-passphrase"),

    //for ATM
    WalletP2PSendForATM("wallet-p2p-send_for_atm"),

    AssetRefreshData("asset-refresh-data"),
    AssetRefreshTicker("asset-refresh-ticker"),
    AssetRequestPortfolio("asset-request-portfolio"),
    AssetRequestBalance("asset-request-balance"),
    /**
     * The tag says "available_coins", with an underscore, although the constant name ends in
     * AvailableAsset.
     */
    AssetRequestAvailableAsset("asset-request-available_coins"),
    AssetRequestPairByBase("asset-request-pair-by-base"),
    AssetRequestOnlyCryptoPair("asset-request-only-crypto-pair"),
    /**
     * The constant name reads Trail but its tag reads "trial"; the payment constant below keeps
     * "trail" in both.
     */
    AssetRequestExchangeTrail("asset-request-exchange-trial"),
    AssetExecuteExchange("asset-execute-exchange"),
    AssetRequestPaymentTrail("asset-request-payment-trail"),
    AssetExecutePayment("asset-execute-payment"),
    AssetRequestEnabledAssets("asset-request-enabled-assets"),
    AssetChangeBaseCurrency("asset-change-base-currency"),
    AssetRequestExchangeHistory("asset-request-exchange-history"),
    AssetRequestExchangeMaxAmount("asset-request-exchange-max-amount"),

    TransactionRefreshData("transaction-refresh-data"),
    TransactionExportActivity("transaction-export-activity"),

    MerchantCategoryData("merchant-category-data"),

    MerchantSearchData("merchant-search-data"),


    KycGetWalletInfo("kyc-get-wallet-info"),
    KycSaveWalletInfo("kyc-save-wallet-info"),

    FundRequestWithdrawalSelectableCrypto("fund-request-withdrawal-selectable-crypto"),
    FundRequestWithdrawTrial("fund-request-withdraw-trial"),
    FundExecuteWithdraw("fund-execute-withdraw"),

    FundRequestDepositTrial("fund-request-deposit-trial"),
    FundRequestAllWithdrawInProgressList("fund-request-all-withdraw-in-progress-list"),
    FundRequestAllWithdrawHistoryList("fund-request-all-withdraw-history-list"),

    FundRequestDepositSelectableCrypto("fund-request-deposit-selectable-crypto"),
    FundRequestAllDepositInProgressList("fund-request-all-deposit-in-progress-list"),
    FundRequestAllDepositHistoryList("fund-request-all-deposit-history-list"),
    FundRequestDepositHKAddress("fund-request-deposit-hk-address"),
    FundExecuteDeposit("fund-execute-deposit"),


    FundCheckPrivAddr("fund-check-private-address"),
    FundCheckReceivingPrivAddr("fund-check-receiving-private-address"),

    Logout("logout");

    /**
     * Set once by the enum constructor and never reassigned in the shown code.
     */
    private String type;

    ActionType(String type) {
        this.type = type;
    }

    /**
     * Returns the tag string, which is distinct from name(); for example, WalletCreateWallet
     * returns "wallet-create-wallet".
     */
    public String getType() {
        return type;
    }
}
