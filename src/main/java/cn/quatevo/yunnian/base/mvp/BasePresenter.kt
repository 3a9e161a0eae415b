/*
 * Keeps the view given to the constructor, restores it on each onCreate of the observed lifecycle
 * and clears it on onDestroy, so callbacks that arrive after destruction find null.
 */
package cn.quatevo.yunnian.base.mvp

import androidx.lifecycle.LifecycleOwner

/**
 * Presenter基类
 */
abstract class BasePresenter<V : IView>(view: V?) : IPresenter<V> {
	private var isAttachView = false
	var view: V? = view

	private val _view: V? = view

	override fun onCreate(owner: LifecycleOwner) {
		super.onCreate(owner)
		isAttachView = true
		view = _view
	}

	override fun onDestroy(owner: LifecycleOwner) {
		super.onDestroy(owner)
		isAttachView = false
		view = null
	}
}
