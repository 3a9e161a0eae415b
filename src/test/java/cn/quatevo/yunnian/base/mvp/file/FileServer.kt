/*
 * Serves in-memory byte arrays over HTTP for the download tests. put registers a body under a path
 * and returns the server, so it chains into url, which builds the address from the port actually
 * bound. Every request increments requests, whether it is answered with a body or with a 404.
 */
package cn.quatevo.yunnian.base.mvp.file

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/** Files for the download tests, served on this machine (127.0.0.1, a free port); 404 for the rest. */
class FileServer : AutoCloseable {
    private val files = ConcurrentHashMap<String, ByteArray>()
    val requests = AtomicInteger()

    /**
     * The server starts inside the initializer, so put and url can be used as soon as the object
     * exists. A 404 is sent with length -1, meaning no body.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            requests.incrementAndGet()
            val body = files[exchange.requestURI.path]
            if (body == null) {
                exchange.sendResponseHeaders(404, -1)
            } else {
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            exchange.close()
        }
        start()
    }

    fun put(path: String, body: ByteArray) = apply { files[path] = body }

    fun url(path: String) = "http://127.0.0.1:${server.address.port}$path"

    override fun close() = server.stop(0)
}
