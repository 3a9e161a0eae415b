package cn.quatevo.yunnian.net

import cn.quatevo.yunnian.net.callback.BaseError
import cn.quatevo.yunnian.net.callback.BaseResponse
import cn.quatevo.yunnian.net.callback.RequestCallback
import cn.quatevo.yunnian.net.error.ErrorHandle
import cn.quatevo.yunnian.net.rx.SwitchScheduleNet
import cn.quatevo.yunnian.utils.Constants
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Runs a request on the IO thread and hands its result to the callback on the main thread: code
 * 200 is a success, any other code a failure with the server's message.
 */
object BaseRequest {

    fun <T> request(observable: Observable<out BaseResponse<T>?>, callback: RequestCallback<T>) {
        observable.map { it }.compose(SwitchScheduleNet()).subscribe(object : Observer<BaseResponse<T>?> {
            override fun onSubscribe(d: Disposable) {
                callback.onRequestStart(d)
            }

            override fun onNext(response: BaseResponse<T>?) {
                if (response?.code == Constants.SERVICE_SUCCESS_CODE) {
                    callback.onSuccess(response.data)
                } else {
                    callback.onFailure(BaseError(response?.code ?: -1, response?.msg))
                }
            }

            override fun onError(e: Throwable) {
                callback.onFailure(ErrorHandle.parseError(e))
                callback.onRequestFinish()
            }

            override fun onComplete() {
                callback.onRequestFinish()
            }
        })
    }
}
