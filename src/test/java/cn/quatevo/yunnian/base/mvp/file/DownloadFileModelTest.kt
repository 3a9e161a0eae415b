/*
 * Checks the exact sequence of callbacks that DownloadFilePresenter sends to its view while
 * downloading from a local FileServer under Robolectric. Each callback appends a tag to events,
 * and onDownloadSuccess also keeps the file in saved. download() clears the list, starts one
 * download, waits for "finish" and returns a snapshot, so each test compares whole event lists.
 */
package cn.quatevo.yunnian.base.mvp.file

import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import cn.quatevo.yunnian.TestEnv
import cn.quatevo.yunnian.net.callback.BaseError
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class DownloadFileModelTest {
    private val app: Context = RuntimeEnvironment.getApplication()
    private val files = FileServer()
    private val events = mutableListOf<String>()
    /**
     * Only meaningful after a success. A later download that fails leaves the previous file here.
     */
    private var saved: File? = null

    private val presenter = DownloadFilePresenter(object : FileContract.DownloadView {
        override fun onDownloadProcess(taskId: Int, process: Int) {
            events += "progress"
        }

        override fun onDownloadFinish(taskId: Int) {
            events += "finish"
        }

        override fun onDownloadSuccess(file: File, taskId: Int) {
            events += "success"
            saved = file
        }

        override fun onDownloadFailure(error: BaseError, taskId: Int) {
            events += "failure:${error.msg}"
        }
    })

    @After
    fun tearDown() = files.close()

    /**
     * The sleep and the extra wait after "finish" give late callbacks time to be recorded. The
     * exact-list assertions then also catch a second finish or a success arriving after a failure.
     * toList returns a copy, so the next call's clear does not change an earlier result.
     */
    private fun download(url: String, force: Boolean = false): List<String> {
        events.clear()
        presenter.downloadFile(app, url, force, 3)
        TestEnv.waitUntil { "finish" in events }
        Thread.sleep(50)
        TestEnv.waitUntil { true }
        return events.toList()
    }

    @Test
    fun downloadReportsProgressThenTheFileAndFinishesOnce() {
        val body = Random(1).nextBytes(40_000)
        val url = files.put("/files/tree.pdf", body).url("/files/tree.pdf")

        val first = download(url)
        // More than three events in all, and every one except the trailing success and finish pair
        // is a progress tick.
        assertTrue(first.size > 3 && first.dropLast(2).all { it == "progress" })
        assertEquals(listOf("success", "finish"), first.takeLast(2))
        assertEquals("tree.pdf", saved!!.name)
        assertArrayEquals(body, saved!!.readBytes())

        // a cached file of the server's size is reused: no bytes read again, no progress
        assertEquals(listOf("success", "finish"), download(url))
        // forced: fetched again
        assertTrue(download(url, force = true).count { it == "progress" } > 1)
    }

    @Test
    fun failedDownloadReportsOneFailureAndFinishesOnce() {
        assertEquals(listOf("failure:下载失败，点击重试", "finish"), download(files.url("/files/missing.pdf")))
    }
}
