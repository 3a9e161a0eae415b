/*
 * Shows a PDF in a PDFView, read either from a Uri in the arguments or from a URL that the
 * presenter downloads first. initView picks the source. The URL path registers the presenter with
 * the lifecycle and starts the download, and the presenter reports back through the DownloadView
 * callbacks for progress, finish, failure and success. On success the downloaded File goes through
 * the same viewer setup as a Uri. One shared loading dialog shows the download percent, then a
 * loading message until the viewer loads or fails, and a failure dialog lets the user leave by
 * finishing the host activity.
 */
package cn.quatevo.yunnian.pages.pdf

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Checkable
import cn.quatevo.yunnian.R
import cn.quatevo.yunnian.base.dialog.CustomDialog
import cn.quatevo.yunnian.base.fragment.BaseFragment
import cn.quatevo.yunnian.base.mvp.file.DownloadFilePresenter
import cn.quatevo.yunnian.base.mvp.file.FileContract
import cn.quatevo.yunnian.databinding.DialogLoadingBinding
import cn.quatevo.yunnian.databinding.DialogYesNoBinding
import cn.quatevo.yunnian.databinding.FragmentPdfBinding
import cn.quatevo.yunnian.net.callback.BaseError
import cn.quatevo.yunnian.utils.getLastClickTime
import cn.quatevo.yunnian.utils.setLastClickTime
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.util.FitPolicy
import java.io.File

/**
 * 使用Uri或下载地址打开PDF文件
 **/
class PdfFragment : BaseFragment<FragmentPdfBinding>(FragmentPdfBinding::inflate) ,
    FileContract.DownloadView
{

    // Created on first use, and only the URL path in initView touches it, so a fragment opened
    // from a Uri never builds a presenter.
    private val presenter : FileContract.DownloadPresenter by lazy {
        DownloadFilePresenter(this)
    }
    private val loadingDialog by lazy {
        CustomDialog(requireContext(), DialogLoadingBinding::inflate)
    }
    // Kept from the arguments so the retry button in onDownloadFailure can download the same
    // address again.
    private var fileUrl : String ? = null

    // Both callers use the default canReload of true. So the dialog text is switched to the
    // loading string and shown before the viewer starts, and every outcome (load, document error,
    // page error) hides it again.
    private fun configPdfView(builder: PDFView.Configurator , canReload : Boolean = true) {
        if(canReload){
            loadingDialog.binding.messageText.text = getString(R.string.loading)
            loadingDialog.show(false)
        }
        // Opens at page 0, fits each page to the view width and puts fixed 8-unit spacing between
        // pages. load() comes last because it starts rendering with the options set before it.
        builder.enableSwipe(true) // 是否允许翻页
            .enableDoubletap(false)
            .enableAntialiasing(true) // 是否增加反锯齿
            .defaultPage(0)
            .spacing(8)
            .pageFitPolicy(FitPolicy.WIDTH) // mode to fit pages in the view
            .autoSpacing(false)
            .enableAnnotationRendering(true)
            .onPageChange { _, _ -> }
            .onLoad {
                if(canReload)
                    loadingDialog.hide()
            }
            .onError {e ->
                showOpenFailedWithPdf()
                if(canReload)
                    loadingDialog.hide()

            }
            .onPageError { page, e ->
                showOpenFailedWithPdf()
                if(canReload)
                    loadingDialog.hide()
            }
            .load()
    }

    private fun loadPdfWithNetwork(url : String) {
        loadingDialog.show(false)
        loadingDialog.binding.messageText.text = "加载：0%"
        presenter.downloadFile(requireContext(), url, false, 0)
    }

    private fun showOpenFailedWithPdf(){
        // Builds a new dialog on each call with one visible button, because the cancel text and
        // the divider are hidden.
        CustomDialog(requireContext(), DialogYesNoBinding::inflate).also {dialog ->
            dialog.binding.titleText.text = "提示"
            dialog.binding.contentText.text = "无法打开文件，请检查文件失败被损坏！"
            dialog.binding.yesText.text = "返回"

            dialog.binding.contentText.visibility = View.VISIBLE
            dialog.binding.cancelText.visibility = View.GONE
            dialog.binding.divider.visibility = View.GONE

            val backText = dialog.binding.yesText
            backText.setOnClickListener {
                // 防止1秒内重复点击
                val currentTimeMillis = System.currentTimeMillis()
                // A tap counts only when more than 1000 ms have passed since the last recorded
                // tap, or when the view is Checkable. For example, a last tap at 5000 ms and a new
                // one at 5600 ms gives 600, so the new tap is ignored.
                if (currentTimeMillis - backText.getLastClickTime() > 1000L || backText is Checkable) {
                    backText.setLastClickTime(currentTimeMillis)
                    requireActivity().finish()
                }
            }

        }.show(false)
    }

    override fun initView() {
        // A Uri argument wins over a URL. The URL is read only when no Uri is stored, and a
        // missing or empty URL goes straight to the failure dialog.
        val uri = arguments?.getParcelable<Uri>(PDF_URI_KEY)
        if(uri == null){
            val url = arguments?.getString(PDF_URL_KEY) ?: ""
            if(url.isNotEmpty()){
                fileUrl = url
                // Registered before downloadFile so the presenter is tied to this fragment's
                // lifecycle for the whole download.
                lifecycle.addObserver(presenter)
                loadPdfWithNetwork(url)
            }else{
                showOpenFailedWithPdf()
            }
        }else{
            viewBinding.pdfView.fromUri(uri).also {
                configPdfView(it)
            }
        }
    }

    // Only hides the loading dialog, because the viewer is started from onDownloadSuccess.
    override fun onDownloadFinish(taskId: Int) {
        loadingDialog.hide()
    }

    // Both buttons use the same 1-second tap throttle: back finishes the activity and retry
    // downloads fileUrl again.
    override fun onDownloadFailure(error: BaseError, taskId: Int) {
        CustomDialog(requireContext(), DialogYesNoBinding::inflate).also {dialog ->
            dialog.binding.titleText.text = "提示"
            dialog.binding.contentText.text = "无法打开文件"
            dialog.binding.contentText.visibility = View.VISIBLE
            dialog.binding.cancelText.text = "返回"
            dialog.binding.yesText.text = "重试"

            val backText = dialog.binding.cancelText
            backText.setOnClickListener {
                // 防止1秒内重复点击
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - backText.getLastClickTime() > 1000L || backText is Checkable) {
                    backText.setLastClickTime(currentTimeMillis)
                    dialog.hide()
                    requireActivity().finish()
                }
            }
            val retryText = dialog.binding.yesText
            retryText.setOnClickListener {
                // 防止1秒内重复点击
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - retryText.getLastClickTime() > 1000L || retryText is Checkable) {
                    retryText.setLastClickTime(currentTimeMillis)
                    dialog.hide()
                    // Retry passes true as the third argument where the first download passes
                    // false. With no stored URL, nothing happens.
                    fileUrl?.let { presenter.downloadFile(requireContext(), it, true, 0) }
                }
            }

        }.show(false)
    }
    override fun onDownloadProcess(progress: Int, taskId: Int) {
        // Progress is shown as given, followed by %. taskId is not used.
        loadingDialog.binding.messageText.text = "加载：$progress%"
    }

    // Opens the downloaded file with the same viewer setup as a Uri, which shows the loading
    // dialog again until rendering ends.
    override fun onDownloadSuccess(file: File, taskId: Int) {
        viewBinding.pdfView.fromFile(file).also {
            configPdfView(it)
        }
    }

    override fun initClick() {

    }

    // The two one-argument factories store their value under the keys initView reads. The
    // no-argument version leaves arguments null, which initView treats as a failed open.
    companion object {
        const val PDF_URI_KEY = "pdf_uri"
        const val PDF_URL_KEY = "pdf_url"

        fun newInstance() = PdfFragment()

        fun newInstance(uri: Uri) = newInstance().apply {
            this.arguments = Bundle().apply {
                putParcelable(PDF_URI_KEY , uri)
            }
        }

        fun newInstance(url : String) = newInstance().apply {
            this.arguments = Bundle().apply {
                putString(PDF_URL_KEY , url)
            }
        }
    }
}
