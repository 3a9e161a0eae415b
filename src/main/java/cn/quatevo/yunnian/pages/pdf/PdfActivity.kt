/*
 * Shows a PDF passed in as a Uri or a URL by hosting a PdfFragment in the flt_fragment container.
 * The companion's intent builders put the value under "pdf_uri" or "pdf_url", and initView reads
 * both keys back. When neither is present, initView shows a dialog whose only button closes the
 * activity and adds no fragment.
 */
package cn.quatevo.yunnian.pages.pdf

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Checkable
import cn.quatevo.yunnian.R
import cn.quatevo.yunnian.base.activity.BaseActivity
import cn.quatevo.yunnian.base.dialog.CustomDialog
import cn.quatevo.yunnian.databinding.ActivityPdfBinding
import cn.quatevo.yunnian.databinding.DialogYesNoBinding
import cn.quatevo.yunnian.utils.getLastClickTime
import cn.quatevo.yunnian.utils.setLastClickTime

class PdfActivity : BaseActivity<ActivityPdfBinding>(ActivityPdfBinding::inflate) {
    companion object {
        /**
         * The overloads differ only in the extra key, so initView reads the Uri and the URL under
         * separate keys.
         */
        fun createIntent(context: Context, uri: Uri): Intent = createIntent(context).apply {
            putExtra("pdf_uri", uri)
        }

        fun start(context: Context, url: String) = context.startActivity(createIntent(context, url))
        fun start(context: Context, uri: Uri) = context.startActivity(createIntent(context, uri))

        fun createIntent(context: Context, url: String): Intent = createIntent(context).apply {
            putExtra("pdf_url", url)
        }

        fun createIntent(context: Context): Intent =
            Intent(context, PdfActivity::class.java)
    }

    override fun initView() {
        val uri = intent?.getParcelableExtra<Uri>("pdf_uri")
        val url = intent?.getStringExtra("pdf_url")

        // Neither extra is present, so the only visible button is relabelled and finishes the
        // activity.
        if (uri == null && url == null) {
            val noPdfDialog = CustomDialog(this, DialogYesNoBinding::inflate).apply {
                binding.titleText.text = "非法启动"
                binding.contentText.text = "非法启动本页面！！！"
                binding.yesText.text = "返回"

                binding.contentText.visibility = View.VISIBLE
                binding.divider.visibility = View.GONE
                binding.cancelText.visibility = View.GONE

                val backView = binding.yesText
                // Ignore repeated clicks within one second
                backView.setOnClickListener {
                    val currentTimeMillis = System.currentTimeMillis()
                    // A click goes through when more than 1000 ms have passed since the stored
                    // time: with a last click at 5000 ms, one at 5800 ms is ignored and one at
                    // 6100 ms finishes. A Checkable view skips the time check.
                    if (currentTimeMillis - backView.getLastClickTime() > 1000L || backView is Checkable) {
                        backView.setLastClickTime(currentTimeMillis)
                        finish()
                    }
                }
            }
            noPdfDialog.show(false)

            return
        }

        // A recreated activity keeps the Fragment that the fragment manager restored.
        if (supportFragmentManager.findFragmentById(R.id.flt_fragment) != null) return
        // The Uri wins when both extras are set; url!! cannot throw because the early return
        // covers the case where both are null.
        val pdfFragment = if (uri != null) PdfFragment.newInstance(uri) else PdfFragment.newInstance(
            url!!
        )
        supportFragmentManager.beginTransaction().add(R.id.flt_fragment, pdfFragment)
            .commit()
    }

    override fun initClick() {
    }
}
