package cn.quatevo.yunnian.net.callback

import io.reactivex.rxjava3.disposables.Disposable

/**
 * 数据请求的回调接口。请求相关的结果都使用该回调输出
 */
interface RequestCallback<T> {

    /**
     * 请求开始
     *
     * @param requestHandle 请求的句柄
     */
    fun onRequestStart(requestHandle: Disposable?) {}

    /**
     *  请求成功
     *  返回的实体对象为泛型所生
     * @param data T?
     */
    fun onSuccess(data: T?)


    /**
     * 请求失败
     * 返回的数据为BaseError对象
     * @param error 实际的错误对象
     */
    fun onFailure(error: BaseError)

    /**
     *
     * 请求完成，无论成功失败均有调用
     *
     */
    fun onRequestFinish() {}


}
