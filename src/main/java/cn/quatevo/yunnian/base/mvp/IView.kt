package cn.quatevo.yunnian.base.mvp

import cn.quatevo.yunnian.net.callback.BaseError
import io.reactivex.rxjava3.disposables.Disposable

/**
 * View 基类
 */
interface IView {
	/**
	 * 开始请求
	 */
	fun onRequestStart(requestHandle: Disposable?) {

	}

	/**
	 * 结束请求
	 */
	fun onRequestFinish() {

	}

	/**
	 * 请求发生错误
	 */
	fun onRequestError(baseError: BaseError) {

	}
}
