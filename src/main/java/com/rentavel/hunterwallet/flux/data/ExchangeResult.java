/*
 * Holds one exchange quote: the chosen base and major assets, buy or sell side, entered amount and
 * fiat unit, plus rates, fees, addresses and a reservation taken from an
 * ExchangeCalculationResEntity. The full constructor copies and parses the response values. It
 * then derives three display values: the currency id the figures are shown in, a fiat rate (the
 * response's USD view rate times its mobile currency rate) and a base-to-major rate that depends
 * on whether both assets are crypto. After construction, callers read every field through plain
 * getters, and most can be replaced through setters.
 */
package com.rentavel.hunterwallet.flux.data;

import com.rentavel.hunterwallet.utils.LogUtil;
import com.rentavel.hunterwallet.utils.StringUtil;
import com.rentavel.hunterwallet.wallet.ws.Asset;
import com.rentavel.hunterwallet.webservice.entity.ExchangeCalculationResEntity;

import java.io.Serializable;
import java.math.BigDecimal;

public class ExchangeResult implements Serializable {

    private Asset base;
    private Asset major;
    private OrderType orderType;
    /**
     * Amount the caller passed to the constructor, stored unchanged.
     */
    private double exchangeAmount;
    /**
     * Holds a FiatUnit constant's name, for example "HKD", not the enum itself.
     */
    private String currentFiatUnit;

    private double exchangeFee;
    private double exchangeRate;
    private double transactionFee;
    /**
     * Parsed from the response's total fee value, not summed here from the other fees.
     */
    private double total;

    private String majorHunterKingEarhAmount;

    private String baseHunterAddress;
    private String majorHunterAddress;

    private String reservation;

    /**
     * The previous fee and rate stay strings as received, unlike the current fee and rate, which
     * are parsed to doubles.
     */
    private String oldexchangeFee;
    private String oldexchangeRate;

    private double otherFee;
    private double markupFee;
    /**
     * Either the base asset's id or a fiat unit name, chosen in the constructor by the base
     * asset's type.
     */
    private String currencyId;
    /**
     * Derived once by calculateCurrencyRate; it has a getter but no setter.
     */
    private double fiatExchangeRate;
    private double exchangePicoexRate;
    private double exchangeCurrencyRate;
    private double exchangeRateViewByUSD;
    private double mobileCurrencyRate;
    // For using crypto view crypto
    private double majorBaseExchangeRate;

    /**
     * Leaves every number at 0 and every reference null, so callers must fill the fields through
     * setters.
     */
    public ExchangeResult() {

    }

    /**
     * exchangeResult, base, major and currentFiatUnit must be non-null: each is dereferenced
     * below, and a null throws NullPointerException.
     */
    public ExchangeResult(ExchangeCalculationResEntity exchangeResult,
                          Asset base, Asset major, OrderType orderType, double exchangeAmount, FiatUnit currentFiatUnit) {

        setCurrentFiatUnit(currentFiatUnit.name());

        setBase(base);
        setMajor(major);

        setOrderType(orderType);
        setExchangeAmount(exchangeAmount);

        setCurrentFiatUnit(currentFiatUnit.name());

        // Rate, exchange fee and transaction fee are converted to doubles here, while the
        // reservation, addresses and old values below are copied as they are.
        setExchangeRate(Double.valueOf(exchangeResult.getExchangeRate()));
        setExchangeFee(Double.valueOf(exchangeResult.getExchangeFee()));
        setTransactionFee(Double.valueOf(exchangeResult.getTransactionFee()));

        setBaseHunterAddress(exchangeResult.getBaseHunterAddress());
        setMajorHunterAddress(exchangeResult.getMajorHunterAddress());

        setTotal(Double.valueOf(exchangeResult.getTotalFee()));

        setReservation(exchangeResult.getReservation());

        setOldexchangeFee(exchangeResult.getOldexchangeFee());
        setOldexchangeRate(exchangeResult.getOldexchangeRate());

        setMajorHunterKingEarhAmount(exchangeResult.getMajorHunterKingEarhAmount());

        // A null or empty other or markup fee, as StringUtil.isNullOrEmpty judges it, becomes 0
        // instead of being passed to Double.valueOf.
        setOtherFee(StringUtil.isNullOrEmpty(exchangeResult.getOtherFee()) ? 0d : Double.valueOf(exchangeResult.getOtherFee()));
        setMarkupFee(StringUtil.isNullOrEmpty(exchangeResult.getMarkupFee()) ? 0d : Double.valueOf(exchangeResult.getMarkupFee()));

        // These two response rates are assigned straight to the fields and are not used in any
        // derivation below.
        exchangePicoexRate = exchangeResult.getExchangePicoexRate();
        exchangeCurrencyRate = exchangeResult.getExchangeCurrencyRate();

        // Example: a non-crypto base with HKD selected gives "HKD"; a crypto base gives its own
        // asset id, whatever fiat unit is selected.
        currencyId = Asset.Type.CRYPTO.equals(base.getType()) ? base.getId() : currentFiatUnit.name();
        // Must run before majorBaseExchangeRate is set, because that field falls back to this
        // value.
        fiatExchangeRate = calculateCurrencyRate(exchangeResult, base, major, currentFiatUnit);
        // Only a pair where both sides are crypto uses the response's crypto view rate; if either
        // side is not crypto, the fiat rate just computed is reused.
        majorBaseExchangeRate = Asset.Type.CRYPTO.equals(base.getType()) && Asset.Type.CRYPTO.equals(major.getType())
                ? exchangeResult.getExchangeRateViewByCrypto() : fiatExchangeRate;
    }

    /**
     * @return Exchange rate for showing in fiat currency (USD/HKD/CNY)
     */
    private static double calculateCurrencyRate(ExchangeCalculationResEntity exchangeResult,
                                                Asset base, Asset major, FiatUnit currentFiatUnit) {
        // Multiplies the response's USD view rate by its mobile currency rate with BigDecimal and
        // returns the product as a double; for example, 2.5 and 7.8 give 19.5, within double
        // rounding. base and major are read only for the two log lines.
        LogUtil.i("Exchange Currency Rate", "Exchange Pair: " + base.getId() + "/" + major.getId());

        // <Exchange rate in USD> * <Mobile currency rate>
        double result = new BigDecimal(exchangeResult.getExchangeRateViewByUSD())
                .multiply(new BigDecimal(exchangeResult.getMobileCurrencyRate())).doubleValue();
        LogUtil.i("Exchange Currency Rate", "Fiat Exchange Rate = exchangeRateViewByUSD * mobileCurrencyRate = " + result);

        return result;
    }


    public Asset getBase() {
        return base;
    }

    public void setBase(Asset base) {
        this.base = base;
    }

    public Asset getMajor() {
        return major;
    }

    public void setMajor(Asset major) {
        this.major = major;
    }

    public OrderType getOrderType() {
        return orderType;
    }

    public void setOrderType(OrderType orderType) {
        this.orderType = orderType;
    }

    public double getExchangeAmount() {
        return exchangeAmount;
    }

    public void setExchangeAmount(double exchangeAmount) {
        this.exchangeAmount = exchangeAmount;
    }

    public String getCurrentFiatUnit() {
        return currentFiatUnit;
    }

    public void setCurrentFiatUnit(String currentFiatUnit) {
        this.currentFiatUnit = currentFiatUnit;
    }

    public double getExchangeFee() {
        return exchangeFee;
    }

    public void setExchangeFee(double exchangeFee) {
        this.exchangeFee = exchangeFee;
    }

    public double getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(double exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public double getTransactionFee() {
        return transactionFee;
    }

    public void setTransactionFee(double transactionFee) {
        this.transactionFee = transactionFee;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public String getBaseHunterAddress() {
        return baseHunterAddress;
    }

    public void setBaseHunterAddress(String baseHunterAddress) {
        this.baseHunterAddress = baseHunterAddress;
    }

    public String getMajorHunterAddress() {
        return majorHunterAddress;
    }

    public void setMajorHunterAddress(String majorHunterAddress) {
        this.majorHunterAddress = majorHunterAddress;
    }

    public String getReservation() {
        return reservation;
    }

    public void setReservation(String reservation) {
        this.reservation = reservation;
    }

    public String getOldexchangeRate() {
        return oldexchangeRate;
    }

    public void setOldexchangeRate(String oldexchangeRate) {
        this.oldexchangeRate = oldexchangeRate;
    }

    public String getOldexchangeFee() {
        return oldexchangeFee;
    }

    public void setOldexchangeFee(String oldexchangeFee) {
        this.oldexchangeFee = oldexchangeFee;
    }

    public String getMajorHunterKingEarhAmount() {
        return majorHunterKingEarhAmount;
    }

    public void setMajorHunterKingEarhAmount(String majorHunterKingEarhAmount) {
        this.majorHunterKingEarhAmount = majorHunterKingEarhAmount;
    }

    public double getOtherFee() {
        return otherFee;
    }

    public void setOtherFee(double otherFee) {
        this.otherFee = otherFee;
    }

    public double getMarkupFee() {
        return markupFee;
    }

    public void setMarkupFee(double markupFee) {
        this.markupFee = markupFee;
    }

    public String getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(String currencyId) {
        this.currencyId = currencyId;
    }

    public double getFiatExchangeRate() {
        return fiatExchangeRate;
    }

    public double getExchangePicoexRate() {
        return exchangePicoexRate;
    }

    public double getExchangeCurrencyRate() {
        return exchangeCurrencyRate;
    }

    public double getMajorBaseExchangeRate() {
        return majorBaseExchangeRate;
    }

    public void setExchangePicoexRate(double exchangePicoexRate) {
        this.exchangePicoexRate = exchangePicoexRate;
    }

    public void setExchangeCurrencyRate(double exchangeCurrencyRate) {
        this.exchangeCurrencyRate = exchangeCurrencyRate;
    }

    public double getExchangeRateViewByUSD() {
        return exchangeRateViewByUSD;
    }

    public void setExchangeRateViewByUSD(double exchangeRateViewByUSD) {
        this.exchangeRateViewByUSD = exchangeRateViewByUSD;
    }

    public double getMobileCurrencyRate() {
        return mobileCurrencyRate;
    }

    public void setMobileCurrencyRate(double mobileCurrencyRate) {
        this.mobileCurrencyRate = mobileCurrencyRate;
    }
}
