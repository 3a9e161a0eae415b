package cn.quatevo.yunnian.utils

import android.os.Handler
import android.os.Looper

/**
 * A Handler on the main looper unless another looper is given; subclasses override handleMessage.
 */
open class MessageHandler(looper: Looper = Looper.getMainLooper()) : Handler(looper)
