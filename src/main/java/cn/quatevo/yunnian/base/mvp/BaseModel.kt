/*
 * Creates the service for the given interface class through RetrofitUtil when the model is
 * constructed.
 */
package cn.quatevo.yunnian.base.mvp

import cn.quatevo.yunnian.net.RetrofitUtil

/**
 * Model
 */
open class BaseModel<T>(clazz: Class<T>) {
	val service: T = RetrofitUtil.getService(clazz)
}
