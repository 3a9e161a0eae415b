package cn.quatevo.yunnian.net.callback

/**
 * 基础返回对象，特定定制时请继承并覆写该对象
 */
open class BaseResponse<T> : BaseError() {
    /**
     * 实际的数据对象
     */
    var data: T? = null

}
