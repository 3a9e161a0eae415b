/*
 * Maps a network call's exception to a BaseError code and a localized text. Timeouts become 408, a
 * failed connection or unknown host -1, an HTTP error its own status, and JSON parse errors or
 * anything else 500.
 */
package cn.quatevo.yunnian.net.error

import cn.quatevo.yunnian.R
import cn.quatevo.yunnian.app.task.impl.AppContext
import cn.quatevo.yunnian.net.callback.BaseError
import com.google.gson.JsonParseException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Turns a request's throwable into a BaseError with a message the user can read.
 */
object ErrorHandle {

    fun parseError(e: Throwable): BaseError {
        // AppContext.context must already be set, or the !! throws before any mapping happens.
        val context = AppContext.context!!
        return when (e) {
            is SocketTimeoutException -> BaseError(408, context.getString(R.string.socket_timeout))
            is ConnectException, is UnknownHostException -> BaseError(-1, context.getString(R.string.no_net))
            is HttpException -> when (e.code()) {
                // Only 404 gets its own text; a 503, for example, becomes BaseError(503) with the
                // generic server-error text.
                404 -> BaseError(404, context.getString(R.string.http_not_found))
                else -> BaseError(e.code(), context.getString(R.string.http_server_error))
            }
            is JsonParseException -> BaseError(500, e.message)
            else -> BaseError(500, e.message ?: context.getString(R.string.http_server_error))
        }
    }
}
