package cn.quatevo.yunnian.pages.web

import android.content.Context
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import cn.quatevo.yunnian.BuildConfig
import cn.quatevo.yunnian.R
import cn.quatevo.yunnian.TestEnv
import cn.quatevo.yunnian.base.mvp.file.FileServer
import cn.quatevo.yunnian.bean.common.ems.LinkTypeEnums
import com.kennyc.view.MultiStateView.ViewState
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class WebActivityTest {
    private val app: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = TestEnv.reset()

    private fun launch(url: String): WebActivity =
        Robolectric.buildActivity(WebActivity::class.java, WebActivity.createIntent(app, url)).setup().get()

    @Test
    fun loadsThePageAndDrivesTheActionBar() {
        TestEnv.login()
        val url = LinkTypeEnums.buildJumpUrl("/pages/messageDetail/messageDetail?id=7")
        val activity = launch(url)
        val webView = activity.fragment.viewBinding.webView
        val web = shadowOf(webView)
        val bar = activity.viewBinding.actionBar
        assertEquals(url, web.lastLoadedUrl)

        web.webChromeClient.onReceivedTitle(webView, "留言详情")
        assertEquals("留言详情", bar.titleTextView.text.toString())
        bar.rightIconView.performClick()
        assertEquals(1, web.reloadInvocations)

        // a failed load shows the error state; its retry loads the failed page again, even when
        // there is a page to go back to
        val next = LinkTypeEnums.buildJumpUrl("pages/b")
        web.setCanGoBack(true)
        @Suppress("DEPRECATION")
        web.webViewClient.onReceivedError(webView, -2, "net::ERR_CONNECTION_REFUSED", next)
        val states = activity.fragment.viewBinding.multiStateView
        assertEquals(ViewState.ERROR, states.viewState)
        states.getView(ViewState.ERROR)!!.requireViewById<View>(R.id.btn_try_again).performClick()
        assertEquals(ViewState.CONTENT, states.viewState)
        assertEquals(next, web.lastLoadedUrl)
        assertEquals(0, web.goBackInvocations)

        // left: back in the page's history, or close when there is none
        bar.leftIconView.performClick()
        web.lastEvaluatedJavascriptCallback.onReceiveValue("false")
        assertEquals(1, web.goBackInvocations)
        web.setCanGoBack(false)
        activity.onBackPressed()
        web.lastEvaluatedJavascriptCallback.onReceiveValue("false")
        assertTrue(activity.isFinishing)
    }

    @Test
    fun h5PathsGetTheH5BaseAndNoTokenOverCleartextHttp() {
        val base = BuildConfig.H5_BASE_URL.trimEnd('/')
        assertEquals("https://example.org/a?id=1", LinkTypeEnums.buildJumpUrl("https://example.org/a?id=1"))
        assertEquals("$base/pages/a", LinkTypeEnums.buildJumpUrl("pages/a"))

        // the H5 base here is http, so a signed-in user's token stays out of the address
        TestEnv.login()
        assertEquals("$base/pages/a", LinkTypeEnums.buildJumpUrl("/pages/a"))
        assertEquals("$base/pages/a?id=1", LinkTypeEnums.buildJumpUrl("pages/a?id=1"))
    }

    @Test
    fun savedFilesGoToDownloadsAndImagesToTheGallery() {
        // no storage permission is granted: from Q on, saving needs none
        val doc = Random(2).nextBytes(30_000)
        FileServer().use { files ->
            files.put("/files/rules.docx", doc).put("/files/tree.png", Random(3).nextBytes(20_000))
            val activity = launch(LinkTypeEnums.buildJumpUrl("pages/a"))
            val bridge = shadowOf(activity.fragment.viewBinding.webView)
                .getJavascriptInterface("BaseInterface") as WebFragment.WebViewBaseInterface

            bridge.onSaveFileClick("""{"url":"${files.url("/files/rules.docx")}","isImage":false}""")
            TestEnv.waitUntil { ShadowToast.shownToastCount() == 1 }
            val saved = File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "yunnian/rules.docx")
            assertArrayEquals(doc, saved.readBytes())
            assertEquals(app.getString(R.string.success, saved.absolutePath), ShadowToast.getTextOfLatestToast())

            bridge.onSaveFileClick("""{"url":"${files.url("/files/tree.png")}","isImage":true}""")
            TestEnv.waitUntil { ShadowToast.shownToastCount() == 2 }
            val insert = shadowOf(app.contentResolver).insertStatements.last()
            assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.uri)
            assertEquals("${Environment.DIRECTORY_PICTURES}/yunnian/",
                insert.contentValues.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        }
    }
}
