/*
 * Checks TokenInterceptor by placing it in front of a terminal interceptor that records each
 * outgoing request and answers a canned 200 JSON body, so no network is involved. Headers are read
 * back from the recorded requests. Logouts are seen through a local broadcast receiver registered
 * for "logout_action" in setUp. The last test instead runs the main screen against the TestEnv
 * server and empties its tokens to watch the Mine tab switch to its logged-out view.
 */
package cn.quatevo.yunnian.net.interceptors

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import cn.quatevo.yunnian.BuildConfig
import cn.quatevo.yunnian.R
import cn.quatevo.yunnian.TestEnv
import cn.quatevo.yunnian.pages.home.MainActivity
import cn.quatevo.yunnian.pages.home.fragments.MineFragment
import cn.quatevo.yunnian.utils.UserUtils
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(RobolectricTestRunner::class)
class TokenInterceptorTest {
    private val app: Context = RuntimeEnvironment.getApplication()
    /**
     * Requests as they reach the terminal, after TokenInterceptor has added its headers, in call
     * order.
     */
    private val seen = mutableListOf<Request>()
    private val logouts = mutableListOf<String>()

    @Before
    fun setUp() {
        TestEnv.reset()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            // Records each logout broadcast. The tests only check whether any arrived.
            override fun onReceive(c: Context?, i: Intent?) { logouts += i!!.action!! }
        }, IntentFilter("logout_action"))
    }

    /** The interceptor in front of a terminal that records the request and answers [body]. */
    private fun call(path: String, body: String): String {
        // Application interceptors run in the order they are added, so the recorder sees the
        // request as TokenInterceptor leaves it. It answers in place of the network, with HTTP 200
        // whatever JSON code the body holds.
        val client = OkHttpClient.Builder().addInterceptor(TokenInterceptor("1.0.0"))
            .addInterceptor(Interceptor { chain ->
                seen += chain.request()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.parse("application/json"), body)).build()
            }).build()
        return client.newCall(Request.Builder().url(BuildConfig.API_BASE_URL + path).build()).execute().body()!!.string()
    }

    @Test
    fun headersCarryVersionAndTheTokenExceptOnLoginCalls() {
        val token = TestEnv.login().token
        call("user/profile", """{"code":200,"msg":"ok"}""")
        call("auth/fusion-auth/token", """{"code":200,"msg":"ok"}""")

        assertEquals("Bearer $token", seen[0].header("Authorization"))
        assertEquals("1.0.0", seen[0].header("App-Version"))
        assertEquals("Android", seen[0].header("App-Type"))
        assertNull(seen[1].header("Authorization"))
        assertEquals("1.0.0", seen[1].header("App-Version"))
    }

    @Test
    fun code401BodyLogsOutAndOtherCodesDoNot() {
        TestEnv.login()
        // The transport status is 200 in both calls. Only the code inside the JSON body differs:
        // 500 must leave the session and broadcasts alone, while 401 below logs out.
        call("user/profile", """{"code":500,"msg":"busy"}""")
        TestEnv.waitUntil { true }
        assertTrue(UserUtils.isLogin())
        assertTrue(logouts.isEmpty())

        val answer = call("message/unread-count", """{"code":401,"msg":"expired"}""")
        TestEnv.waitUntil { logouts.isNotEmpty() }
        assertFalse(UserUtils.isLogin())
        // The 401 body is still handed back to the caller rather than swallowed.
        assertTrue(answer.contains("401"))
    }

    @Test
    fun expiredTokenOnAnyCallShowsTheMineTabLoggedOut() {
        TestEnv.acceptAgreement()
        TestEnv.login()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().viewBinding.navigationBottom.selectedItemId = R.id.item_mine
        val mine = controller.get().supportFragmentManager.fragments.filterIsInstance<MineFragment>().first()
        TestEnv.waitUntil { mine.isResumed && mine.viewBinding.loggedInGroup.visibility == View.VISIBLE }

        // Emptying the server's token set, under its lock, leaves the token the app holds unknown
        // to the server.
        synchronized(TestEnv.server) { TestEnv.server.tokens.clear() }
        // back to the app: the unread-message poll runs with the expired token
        controller.pause().resume()
        // A logout must both clear the session and switch the Mine tab from its logged-in group to
        // its logged-out group.
        TestEnv.waitUntil { !UserUtils.isLogin() && mine.viewBinding.loggedOutGroup.visibility == View.VISIBLE }
        assertEquals(View.GONE, mine.viewBinding.loggedInGroup.visibility)
    }
}
