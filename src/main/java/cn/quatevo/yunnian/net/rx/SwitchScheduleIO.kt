package cn.quatevo.yunnian.net.rx

/**
 * 描述: 与 SwitchScheduleNet 相同，IO线程请求 主线程返回
 */
class SwitchScheduleIO<T> : SwitchScheduleNet<T>()
