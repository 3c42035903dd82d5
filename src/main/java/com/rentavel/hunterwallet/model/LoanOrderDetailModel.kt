/*
 * Extends the base loan order with pledge, interest and total figures, all kept as strings.
 */
package com.rentavel.hunterwallet.model

/**
 * The first six parameters are not properties here. They go straight to the LoanOrderModel
 * constructor, so they are read through the inherited fields and statusText.
 */
class LoanOrderDetailModel(orderNo: String,
                           loanedAsset: String,
                           loanedAmount: String,
                           loanableAmount: String,
                           status: Int,
                           createdTime: Long,
                           var pledgedAsset: String,
                           var pledgedAmount: String,
                           var pledgedQuantity: String,
                           var interestRate: String,
                           var interestAmount: String,
                           var totalLoanedAmount: String,
                           var totalInterestAmount: String,
                           var totalRepaymentAmount: String) : LoanOrderModel(orderNo, loanedAsset, loanedAmount, loanableAmount, status, createdTime)
