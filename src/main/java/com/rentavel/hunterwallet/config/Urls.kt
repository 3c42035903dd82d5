/*
 * Holds the API routes the networking code uses. Most are relative paths grouped by service
 * prefix, such as user, system, crypto, order, location, mortgage and api. Two helpers append an
 * id to a base path. All routes are compile-time constants in a companion object, so callers write
 * Urls.NAME without an instance and the value is inlined where it is used. The withdrawal history
 * view model passes WITHDRAW_HISTORY to RequestUtil and compares the current URL against
 * ATM_LOGIN_STATUS.
 */
package com.rentavel.hunterwallet.config

/**
 *Urls
 *
 *@brief API 路径
 *
 */
class Urls {
    /**
     * Some constants share one path: ASSET_LIST and CRYPTO_LIST, PAYMENT_PASSWORD and
     * CHANGE_PAYMENT_PASSWORD, and LOAN_INTEREST and LOAN_ORDER_DETAIL. Each is its own literal,
     * so if a route moves, both names must be edited. ATM_LOGIN_STATUS is compared by string
     * equality in the view model's 201 branch, so changing its value changes which requests skip
     * that branch's failure toast.
     */
    companion object {
        //登录
        const val LOGIN = "/user/v1/login"

        //验证码接口
        const val CAPTCHA = "/user/v1/captcha"

        //注册
        const val REGISTER = "/user/v1/register"

        //获取系统公示
        const val ANNOUNCE_LIST = "/system/v1/announce/history"

        //获取公示详情
        const val ANNOUNCE_DETAIL = "/system/v1/announce"

        //获取系统版本
        const val LATEST = "/system/v1/version"

        //设置邮箱
        const val SET_EMAIL = "/user/v1/user/email"

        //获取系统预留提示语
        const val LABEL = "/system/label/v1/search"

        //获取国家地区列表
        const val COUNTRY = "/system/v1/country"
        /**
         * Unlike every other constant here, this one holds a full address rather than a path
         * relative to the API server.
         */
        const val JSON_COUNTRY = "https://cdn.example/common/country.json"

        //发送短信验证码
        const val SMS_CODE = "/user/v1/mobile/captcha"

        //校验短信验证码
        const val VERIFY_CODE = "/user/v1/mobile/verify"

        //资产列表
        const val ASSET_LIST = "/crypto/v1/crypto"

        //货币配置接口
        const val CONFIG = "/crypto/v1/crypto/deposit/config"

        //获取地址接口
        const val ADDRESS = "/crypto/v1/crypto/deposit/address"

        //获取充值历史接口
        const val DEPOSIT_HISTORY = "/crypto/v1/crypto/deposit/history"

        //获取秘钥钱包充值地址
        const val GET_ADDRESS = "/user/v1/crypto/address"

        //筛选币种配置列表
        const val CRYPTO_LIST = "/crypto/v1/crypto"

        //矿工费列表
        const val EXCHANGE_CONFIG = "/crypto/v1/crypto/exchange/config"

        //汇率列表
        const val EXCHANGE = "/crypto/v1/exchange"

        //获取提币配置
        const val WITHDRAW_CONFIG = "/crypto/v1/crypto/withdraw/config"

        //提币接口
        const val WITHDRAW = "/crypto/v1/withdraw"

        //获取个人信息
        const val WALLET_INFO = "/user/v1/user/info"

        //获取法币兑换
        const  val CURRENCY_PRICE = "/crypto/v1/currency"

        //提币验证接口
        const val WITHDRAW_VERIFY = "/crypto/v1/withdraw/captcha"

        //获取提币记录
        const val WITHDRAW_HISTORY = "/crypto/v1/crypto/withdraw/history"

        //获取货币交易记录
        const val EXCHANGE_HISTORY = "/crypto/v1/crypto/exchange/history"

        //转赠
        const val TRANSFER = "/crypto/v1/transfer"

        //筛选转赠记录
        const val CRYPTO_HISTORY = "/user/v1/crypto/transfer/history"

        //获取货币询价
        const val CRYPTO_PRICE = "/crypto/v1/crypto/price"

        //设置登录密码
        const val RESET_PASSWORD = "/user/v1/password"

        //修改登录密码
        const val CHANGE_LOGIN_PASSWORD = "/user/v1/user/password"

        //设置支付密码， 修改支付密码
        const val PAYMENT_PASSWORD = "/user/v1/user/payment/password"

        //修改支付密码
        const val CHANGE_PAYMENT_PASSWORD = "/user/v1/user/payment/password"

        //修改手机号码
        const val CHANGE_MOBILE = "/user/v1/user/mobile"

        //绑定银行卡 (是绑定和绑定列表共用这个接口)
        const val BANK_CARD = "/user/v1/bankcard"

        //获取NFT收藏品列表
        const val NFT_COLLECTION = "/crypto/v1/nft"

        //获取NFT提币历史记录
        const val NFT_HISTORY = "/crypto/v1/nft/history"

        //NFT提币
        const val NFT_WITHDRAW = "/crypto/v1/nft/withdraw"

        //实名验证
        const val UPLOAD_VERIFY = "/user/v1/user/identity"

        //ATM取款地图
        const val ATM_LIST = "/location/v1/service/search"

        //提现
        const val ATM_SELL = "/crypto/v1/selling"

        //上传海鸥返回值
        const val ATM_RESULT = "/order/v1/quote/trade"

        //提取的海鸥ticket//
        const val ATM_TICKETS = "/api/user/tickets"

        //提取某一张ticket
        const val ATM_TICKET_INFO = "/api/user/ticket"

        //提交订单给海鸥
        const val ATM_TRADE_OUT = "/api/order/trade/out"

        //提现订单历史
        const val ATM_ORDER = "/order/v1/order/history"

        //提现订单详情
        const val ATM_ORDER_INFO = "/order/v1/order"

        //扫码成功后 获取登录ID
        const val ATM_LOGIN_CODE = "/user/v1/qrlogin/code"

        //使用ID获取登录状态
        const val ATM_LOGIN_STATUS = "/user/v1/qrlogin/status"

        //扫码登录-确认登录
        const val ATM_LOGIN_CONFIRM = "/user/v1/qrlogin/login"

        //扫码登录-退出登录
        const val ATM_LOGIN_CANCLE = "/user/v1/qrlogin/logout"

        //返回安全中心的设置项
        const val STORAGE_CONFIG = "/user/v1/storage/config"

        //获取交易密码验证码
        const val SECURITY_CAPTCHA = "/user/v1/user/captcha"

        //兑换BTC||ETH
        const val REPURCHASE = "/crypto/v1/buyback"

        //获取回购历史记录
        const val REPURCHASE_HISTORY = "/crypto/v1/buyback/history"

        //获取回购汇率
        const val REPURCHASE_CONFIG = "/crypto/v1/buyback/config"

        //获取贷款设置
        const val LOAN_SETTING = "/mortgage/v1/symbol/setting"

        //获取贷款最新利率设置
        const val LOAN_INTEREST = "/mortgage/v1/order"

        //获取转账地址
        const val PLEDGE_TRANSFER_ADDRESS = "/mortgage/v1/order/pledge-transfer-address"

        //查询转账情况
        const val PLEDGE_TRANSFER_STATUS = "/mortgage/v1/order/pledge-transfer-status"

        //获取贷款订单日志
        const val LOAN_ORDERS = "/mortgage/v1/orders"

        //获取贷款详情订单
        const val LOAN_ORDER_DETAIL = "/mortgage/v1/order"

        /**
         * Builds the route for one bank card by appending the id after a slash: id 42 gives
         * /user/v1/bankcard/42. The id is inserted as given, without encoding, and an empty id
         * leaves a trailing slash (/user/v1/bankcard/).
         */
        fun getCreditCardWithId(creditCardId: String): String {
            val baseRoute = "${BANK_CARD}"
            return "$baseRoute/$creditCardId"
        }

        /**
         * Uses REPURCHASE, the same path that submits a buyback, with the order id appended. Order
         * A9 gives /crypto/v1/buyback/A9, so cancelling and submitting differ only by that
         * trailing segment.
         */
        fun getCancelRepurchaseUrl(orderId: String): String {
            return "${REPURCHASE}/$orderId"
        }

    }
}
