/*
 * Holds an error code and an optional message, renders them as JSON-like text, and provides
 * factory errors that both use code 500.
 */
package cn.quatevo.yunnian.net.callback

/**
 * 失败对象
 * @property code Int
 * @property msg String?
 */
open class BaseError(var code: Int, var msg: String? = null) {


    /**
     * The no-argument form gives code -1 and an empty message.
     */
    constructor() : this(-1, "")

    override fun toString(): String {
        return "BaseError: {\"code\": $code, \"msg\": \"$msg\"}"
    }


    companion object {
        /**
         * A null msg appears as the quoted text null.
         */
        fun baseErrorJson(code: Int, msg: String?): String {
            return "{\"code\": $code, \"msg\": \"$msg\"}"
        }

        /**
         * 新建一个错误对象
         * @return BaseError
         */
        fun newError(): BaseError = BaseError(500, "Failed")


        /**
         * 没新数据
         */
        fun noData(): BaseError {
            return BaseError(500, "No data now")
        }

    }


}
