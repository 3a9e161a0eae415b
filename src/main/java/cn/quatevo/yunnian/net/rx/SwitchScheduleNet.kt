package cn.quatevo.yunnian.net.rx

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * 描述: 网络请求 IO线程请求 主线程返回
 */
open class SwitchScheduleNet<T> : RxSchedule<T>(
    Schedulers.io(),
    AndroidSchedulers.mainThread()
)
