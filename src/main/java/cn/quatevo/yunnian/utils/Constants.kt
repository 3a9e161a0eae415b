/*
 * Holds the app's shared string and integer constants. These cover the MMKV storage file and its
 * keys, the request header name for the token, the service success code, broadcast action names,
 * an extra key, and request codes. Since code matches on these literal values, changing one
 * changes which stored data, broadcast or result a receiver sees.
 */
package cn.quatevo.yunnian.utils

class Constants {

    companion object {
        /**
         * mmkv
         */
        const val MMKV_FILE_NAME = "quatevo_mmkv"
        /**
         * The stored entries are looked up by these exact key strings, so renaming one leaves
         * earlier saved values unreachable.
         */
        const val MMKV_USER_INFO_KEY = "user_info"
        const val MMKV_APP_CATCH_KEY = "app_catch"
        const val MMKV_FIRST_IN_AGREEMENT_ACCEPTED_KEY = "first_in_agreement_accepted"
        const val MMKV_LOCATION_PERMISSION_DENIED_KEY = "location_permission_denied"

        /**
         *  一方接口，token key
         */
        const val HTTP_HEADER_TOKEN_KEY = "Authorization"

        /**
         *  成功code
         */
        const val SERVICE_SUCCESS_CODE = 200

        /**
         *  广播
         */
        const val BOARD_CAST_ACTION_LOGOUT = "logout_action"
        const val BOARD_CAST_ACTION_LOGIN_SUCCESS = "login_success"
        const val BROADCAST_ACTION_REFRESH_USER_INFO = "refresh_user_info"
        const val BOARD_CAST_ACTION_WECHAT_PAY_SUCCESS = "pay_wechat_success"
        const val BOARD_CAST_ACTION_WECHAT_PAY_FAILURE = "pay_wechat_failure"
        const val BOARD_CAST_ACTION_WECHAT_PAY_CANCEL = "pay_wechat_cancel"
        const val BOARD_CAST_ACTION_WEB_ACTIVITY_DESTROY = "web_activity_on_destroy"

        /**
         * 传值
         */
        const val REFRESH_DATA_KEY = "refresh_data"

        /**
         * 请求码
         */
        const val REQUEST_CAMERA_PERMISSION = 1000
        /**
         * The request codes run from 1000 to 1004 and are all distinct, so a result callback can
         * tell each request apart by its number.
         */
        const val REQUEST_READ_WRITE_PERMISSION = 1001
        const val REQUEST_LOCATION_PERMISSION = 1002
        const val REQUEST_SAVE_IMAGE_PERMISSION = 1003
        const val REQUEST_MAIN_TO_SCAN = 1004
    }

}
