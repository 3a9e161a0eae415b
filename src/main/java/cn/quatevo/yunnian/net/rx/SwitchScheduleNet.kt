package cn.quatevo.yunnian.net.rx

import n2.Schedulers
import t1.AndroidSchedulers

/**
 * 描述: 网络请求 IO线程请求 主线程返回
 */
open class SwitchScheduleNet<T> : RxSchedule<T>(
    Schedulers.io(),
    AndroidSchedulers.mainThread()
)
