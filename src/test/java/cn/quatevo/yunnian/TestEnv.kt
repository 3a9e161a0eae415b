package cn.quatevo.yunnian

import android.os.Looper
import androidx.core.content.FileProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import cn.quatevo.yunnian.bean.user.rsp.LoginRspDto
import cn.quatevo.yunnian.bean.user.rsp.UserInfoRspDto
import cn.quatevo.yunnian.net.callback.BaseResponse
import cn.quatevo.yunnian.utils.GsonUtils
import cn.quatevo.yunnian.utils.MMKVUtils
import cn.quatevo.yunnian.utils.UserUtils
import com.google.gson.reflect.TypeToken
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import stubserver.StubServer
import java.net.URI

/** What the tests share: the backend stand-in on the app's configured address, waits, a login. */
object TestEnv {
    private val port = URI(BuildConfig.API_BASE_URL).port

    lateinit var server: StubServer
        private set

    init {
        reset()
    }

    /** Fresh seed state on the app's port, and no stored agreement or login in the app. */
    fun reset() {
        // a server started from another Robolectric sandbox (another class loader) still holds the port
        System.getProperties()["yunnian.stub.server"]?.let { it.javaClass.getMethod("stop").invoke(it) }
        server = StubServer.fromSeedFile(System.getProperty("yunnian.seed", "stubs/server/seed.json")).start(port)
        System.getProperties()["yunnian.stub.server"] = server
        runCatching { MMKVUtils.getMMKV().clearAll() }
        // FileProvider keeps the first test's data directory as its roots; each test has its own
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        // so does the local broadcast manager: an earlier test's pages would still hear this test's broadcasts
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        runCatching { UserUtils.init() }
        // the host's media player knows no stream's length: give every stream one, so music plays
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(180_000, 0) }
    }

    /** Runs the main looper until the condition holds; network answers arrive from RxJava's io threads. */
    fun waitUntil(timeoutMs: Long = 5000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) fail("condition not met in $timeoutMs ms")
            Thread.sleep(10)
        }
    }

    fun acceptAgreement() {
        MMKVUtils.getMMKV().encode("first_in_agreement_accepted", true)
    }

    /** Logs a seeded user in as the app keeps it: the server's token and its own profile answer. */
    fun login(phone: String = "13800138000"): LoginRspDto {
        val token = synchronized(server) { server.issueToken(server.userByMobile(phone).id) }
        val request = Request.Builder().url(BuildConfig.API_BASE_URL + "user/profile")
            .header("Authorization", "Bearer $token").build()
        val body = OkHttpClient().newCall(request).execute().body()!!.string()
        val type = object : TypeToken<BaseResponse<UserInfoRspDto>>() {}.type
        val user = GsonUtils.gson.fromJson<BaseResponse<UserInfoRspDto>>(body, type).data!!
        return LoginRspDto(token, user).also { UserUtils.setUser(it) }
    }
}
