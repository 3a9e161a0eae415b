package cn.quatevo.yunnian.base.mvp

import androidx.lifecycle.DefaultLifecycleObserver

/**
 * Presenter基类
 */
interface IPresenter<V : IView> : DefaultLifecycleObserver {

}
