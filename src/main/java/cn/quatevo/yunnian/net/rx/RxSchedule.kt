/*
 * Shifts upstream subscription work onto one scheduler and delivery to observers onto another, for
 * both Observable (via compose) and Completable; subclasses fix the pair, e.g. SwitchScheduleNet
 * uses the IO pool and the Android main thread.
 */
package cn.quatevo.yunnian.net.rx

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Scheduler

/**
 * 描述: RxJava配置全局转换泛型
 * Observable和Completable 在指定线程订阅并在指定线程返回
 * 如有特殊线程请配置相应的transform或者不使用
 */
abstract class RxSchedule<T>(
        private val subscribeOnScheduler: Scheduler,
        private val observerOnScheduler: Scheduler
) : ObservableTransformer<T, T> {

    override fun apply(upstream: Observable<T>): ObservableSource<T> {
        return upstream.subscribeOn(subscribeOnScheduler)
                .observeOn(observerOnScheduler)
    }

    /**
     * Not part of ObservableTransformer, so Completables must call this overload directly.
     */
    fun apply(upstream: Completable): CompletableSource {
        return upstream.subscribeOn(subscribeOnScheduler)
                .observeOn(observerOnScheduler)
    }

}
