/*
 * Receives data or a failure message, while the start and finish hooks default to doing nothing.
 */
package cn.quatevo.yunnian.net.cache

interface CacheListener<T> {
    fun getDataSuccess(data: T)
    fun getDataFailure(msg: String)
    fun getDataStart() {}
    fun getDataFinish() {}
}
