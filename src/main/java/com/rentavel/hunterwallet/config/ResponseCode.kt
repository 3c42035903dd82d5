package com.rentavel.hunterwallet.config

/**
 * Two sets share this class: server result codes (3 or 6 digits) and QR-login status values (-1 to
 * 4). Values may overlap across the sets, e.g. 1 and 200.
 */
class ResponseCode {
    companion object{
        //请求成功
        const val SERVER_SUCCESS=200
        //其他设备登录
        const val SERVER_201=201
        //被拉入黑名单
        const val BLOCK_USER=200101
        //没登录
        const val SERVER_401=401
        //服务器错误
        const val SERVER_500=500
        //APP 版本过低
        const val SERVER_501=501
        //系统维护
        const val SYSTEM_MAINTAIN=502
        //缺少手机验证
        const val NO_PHONE_VERIFY=501002

        //参数错误
        const val PARAMS_ERROR=500100
        //参数缺失
        const val PARAMS_MISSING=500101

        //扫码以后等待确认登录
        const val HAS_SCAN_WAITING_LOGON=1
        //扫码成功以后取消登录
        const val LOGIN_CANCEL=2
        //登录失败（Web端登录失败）
        const val LOGIN_FAIL=3

        //登录成功
        const val LOGIN_SUCCESS=4

        //登录未扫码
        const val WAITING_SCAN=0

        //未登录
        const val NOT_LOGIN=-1

    }
}
