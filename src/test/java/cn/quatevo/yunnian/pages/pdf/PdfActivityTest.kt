/*
 * Checks PdfActivity when started without a PDF, when it downloads one from a local FileServer
 * (including a retry after a failure), and when the download cannot be parsed. Dialogs are found
 * among the shown ones by searching their view trees for a TextView with an exact text, so no view
 * ids are needed. THREE_PAGES is the PDF body served once the retry succeeds.
 */
package cn.quatevo.yunnian.pages.pdf

import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import cn.quatevo.yunnian.TestEnv
import cn.quatevo.yunnian.base.mvp.file.FileServer
import com.github.barteksc.pdfviewer.PDFView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PdfActivityTest {
    private val app: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = TestEnv.reset()

    /**
     * Depth-first search that returns this view if it is a TextView with exactly that text,
     * otherwise the first match among the children, otherwise null.
     */
    private fun View.findText(text: String): TextView? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
        else -> null
    }

    /**
     * The most recently shown dialog that is still showing and holds the text, or null if there is
     * none.
     */
    private fun shownDialogWith(text: String): Dialog? =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.window!!.decorView.findText(text) != null }

    @Test
    fun withoutAPdfTheNoPdfDialogShowsAndItsButtonCloses() {
        // Without a URL the intent starts the page illegally, which should show the dialog whose
        // button finishes it.
        val activity = Robolectric.buildActivity(PdfActivity::class.java, PdfActivity.createIntent(app)).setup().get()
        val dialog = shownDialogWith("非法启动本页面！！！")!!
        dialog.window!!.decorView.findText("返回")!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun downloadsThePdfRetriesAfterAFailureAndReportsItsPages() {
        // use closes the file server at the end, even when an assertion fails.
        FileServer().use { files ->
            val url = files.url("/files/tree_7.pdf")
            val activity = Robolectric.buildActivity(PdfActivity::class.java, PdfActivity.createIntent(app, url)).setup().get()
            TestEnv.waitUntil { shownDialogWith("重试") != null }
            val pdfView = activity.requireViewById<PDFView>(cn.quatevo.yunnian.R.id.pdf_view)
            assertEquals(0, pdfView.pageCount)

            // The body is served before retry is tapped, so the second download succeeds.
            files.put("/files/tree_7.pdf", THREE_PAGES.toByteArray())
            shownDialogWith("重试")!!.window!!.decorView.findText("重试")!!.performClick()
            TestEnv.waitUntil { pdfView.pageCount == 3 }
            assertTrue(shownDialogWith("无法打开文件，请检查文件失败被损坏！") == null)

            // a local file opens the same way
            val local = File(app.cacheDir, "download/tree_7.pdf")
            val second = Robolectric.buildActivity(PdfActivity::class.java,
                PdfActivity.createIntent(app, Uri.fromFile(local))).setup().get()
            // No wait is needed here: the local file is already loaded with three pages when setup
            // returns.
            assertEquals(3, second.requireViewById<PDFView>(cn.quatevo.yunnian.R.id.pdf_view).pageCount)
            assertFalse(second.isFinishing)
        }
    }

    @Test
    fun aDownloadThatIsNotAPdfShowsTheOpenFailedDialog() {
        FileServer().use { files ->
            val url = files.put("/files/tree_8.pdf", "<html>not found</html>".toByteArray()).url("/files/tree_8.pdf")
            val activity = Robolectric.buildActivity(PdfActivity::class.java, PdfActivity.createIntent(app, url)).setup().get()
            TestEnv.waitUntil { shownDialogWith("无法打开文件，请检查文件失败被损坏！") != null }
            assertEquals(0, activity.requireViewById<PDFView>(cn.quatevo.yunnian.R.id.pdf_view).pageCount)
        }
    }

    private companion object {
        /**
         * Object 1 is the catalog pointing at page tree 2, whose Count of 3 matches its kids 3, 4
         * and 5, each a 200 by 200 page.
         */
        const val THREE_PAGES = """%PDF-1.4
1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj
2 0 obj << /Type /Pages /Kids [3 0 R 4 0 R 5 0 R] /Count 3 >> endobj
3 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 200 200] >> endobj
4 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 200 200] >> endobj
5 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 200 200] >> endobj
trailer << /Root 1 0 R >>
%%EOF
"""
    }
}
