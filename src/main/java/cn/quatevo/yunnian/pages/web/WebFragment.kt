/*
 * Hosts a WebView page inside a fragment and connects it to native features: file and photo
 * picking, downloads, music playback, QR code dialogs, screen orientation and host bar colours. A
 * pick starts in onShowFileChooser, which keeps the page's callback and opens a selector dialog.
 * The choice comes back through LiveData to the camera, the gallery or the system picker, and the
 * launcher results validate the files and answer the callback once. The page tunes the next pick
 * beforehand through setChooseFileConfig, and every answered pick resets that config. Resume
 * timing and the last finished URL let the fragment block reloads of the same page just after it
 * returns to the foreground.
 */
package cn.quatevo.yunnian.pages.web

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.provider.OpenableColumns
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.Checkable
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import cn.quatevo.yunnian.BuildConfig
import cn.quatevo.yunnian.R
import cn.quatevo.yunnian.base.dialog.CustomDialog
import cn.quatevo.yunnian.base.fragment.BaseDialogIphoneSelector
import cn.quatevo.yunnian.base.fragment.BaseFragment
import cn.quatevo.yunnian.base.mvp.file.DownloadFilePresenter
import cn.quatevo.yunnian.base.mvp.file.FileContract
import cn.quatevo.yunnian.bean.common.ems.IphoneSelectorAction
import cn.quatevo.yunnian.bean.common.req.IphoneSelectorReqDto
import cn.quatevo.yunnian.databinding.DialogMyQrCodeBinding
import cn.quatevo.yunnian.databinding.FragmentWebBinding
import cn.quatevo.yunnian.net.callback.BaseError
import cn.quatevo.yunnian.pages.mourningtomb.MourningTombDetailActivity
import cn.quatevo.yunnian.service.PlayMusicService
import cn.quatevo.yunnian.utils.Constants
import cn.quatevo.yunnian.utils.DensityUtils
import cn.quatevo.yunnian.utils.GsonUtils
import cn.quatevo.yunnian.utils.ImageEngineFactory
import cn.quatevo.yunnian.utils.MyActivityManager
import cn.quatevo.yunnian.utils.ThemeUtils
import cn.quatevo.yunnian.utils.UserUtils
import cn.quatevo.yunnian.utils.getFilenameFromPath
import cn.quatevo.yunnian.utils.getSuffix
import cn.quatevo.yunnian.utils.grantedPermission
import cn.quatevo.yunnian.utils.lastClickTime
import com.belveto.qcc.OnQRCreateListener
import com.belveto.qcc.QRCreator
import com.bumptech.glide.Glide
import com.google.gson.JsonParser
import com.kennyc.view.MultiStateView
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import java.io.File
import java.util.Locale
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

/**
 * Also the download view for downloadPresenter, which reports back through onDownloadSuccess,
 * onDownloadFailure and onDownloadProcess.
 */
class WebFragment : BaseFragment<FragmentWebBinding>(FragmentWebBinding::inflate), FileContract.DownloadView {

    /**
     * Opens the system picker at once when storage access is available; otherwise it asks first.
     * readWritePermissionLauncher opens the picker afterwards because downloadFileUrl is empty on
     * this path.
     */
    private fun chooseFile() {
        if (hasReadWritePermissionNoRequest()) {
            doOpenFilePicker()
        } else {
            readWritePermissionLauncher.launch(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE))
        }
    }

    /**
     * Returns true when any picked file fails the suffix filter, meaning the pick must be
     * rejected. An empty suffix list accepts everything. Matching is case-sensitive: with [".doc",
     * ".docx"], "a.pdf" and "A.DOC" both return true and "b.docx" returns false.
     */
    private fun chooseFileListNoContainType(uris: List<Uri>, list: List<String>): Boolean {
        if (list.isNotEmpty()) {
            for (uri in uris) {
                val fileName = getFileNameFromUri(uri)
                if (list.none { fileName.endsWith(it) }) {
                    Log.e(TAG, "非法文件：$fileName")
                    // Stops at the first bad file; the other files are not checked.
                    return true
                }
            }
        }
        return false
    }

    /**
     * The third flag is the negation of isImage and the last is isImage itself, so exactly one of
     * the two is set for any call.
     */
    private fun doDownloadFile(url: String, isImage: Boolean) {
        downloadPresenter.downloadFile(requireContext(), url, false, 0, !isImage, isImage)
    }

    /**
     * Compresses the picked images into absolutePath and reports each result to PictureSelector's
     * listener as a source-to-output pair, with null as the output on failure.
     */
    private fun doLubanCompress(list: ArrayList<Uri>, absolutePath: String, listener: OnKeyValueResultCallbackListener) {
        Luban.with(requireContext())
            .load(list)
            .ignoreBy(100)
            .setTargetDir(absolutePath)
            .filter { path: String? ->
                // gif 不压缩
                if (TextUtils.isEmpty(path)) {
                    // A null or empty path is filtered out, so it is not compressed.
                    false
                } else {
                    // Paths ending in ".gif" in any letter case are left uncompressed.
                    !path!!.lowercase(Locale.getDefault()).endsWith(".gif")
                }
            }
            .setRenameListener { oldFilename ->
                val filename = oldFilename.getFilenameFromPath()
                // A source name longer than 50 characters is replaced by a timestamp that keeps
                // the suffix, giving "compress_<millis>.jpg". A short name is kept with a prefix,
                // so "photo.jpg" becomes "compress_photo.jpg".
                if (filename.length > 50) {
                    "compress_${System.currentTimeMillis()}${oldFilename.getSuffix()}"
                } else "compress_$filename"
            }
            .setCompressListener(object : OnNewCompressListener {
                override fun onStart() {
                }

                override fun onSuccess(source: String?, compressFile: File?) {
                    listener.onCallback(source, compressFile?.absolutePath)
                }

                // Passing null as the output tells the selector that this source has no compressed
                // copy.
                override fun onError(source: String?, e: Throwable?) {
                    listener.onCallback(source, null)
                }
            }).launch()
    }

    /**
     * Asks for any MIME type and only openable content, so every returned URI can be read as a
     * stream.
     */
    private fun doOpenFilePicker() {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "*/*"
            // Multiple selection is offered only when the page allows more than one file. The
            // count is still checked against min and max in onChooseFileResult.
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, chooseFileMax > 1)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // The answer arrives in fileLauncher and goes on to onChooseFileResult(ActivityResult).
        fileLauncher.launch(Intent.createChooser(intent, "选择文件"))
    }

    /**
     * Shares readWritePermissionLauncher with the file picker. Storing the URL here is what makes
     * the permission result start a download instead of opening the picker.
     */
    private fun downloadFile(url: String, isImage: Boolean) {
        if (hasReadWritePermissionNoRequest()) {
            doDownloadFile(url, isImage)
        } else {
            this.downloadFileUrl = url
            downloadFileIsImage = isImage
            readWritePermissionLauncher.launch(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE))
        }
    }

    /**
     * Turns a local path into a content URI through this app's FileProvider, whose authority is
     * the package name plus ".fileprovider". A missing file gives null.
     */
    private fun fileToContentUri(path: String): Uri? {
        val file = File(path)
        if (!file.exists()) {
            Log.e(TAG, "文件不存在: $path")
            return null
        }
        // FileProvider throws if the file is outside its configured roots; pathToWebViewUri
        // catches that.
        return FileProvider.getUriForFile(
            requireContext(),
            "${requireContext().packageName}.fileprovider", file
        )
    }

    /**
     * Reads clipData before data, so a multi-select result is never reduced to its single data
     * URI. A result with neither gives null.
     */
    private fun getFileFromChooseResult(data: Intent?): List<Uri>? {
        // 多选文件：点击多选时，data的返回值为null，赋值在getClipData()中
        return if (data?.clipData != null) {
            // The item count is read once, and every item's URI is kept in picking order.
            val count = data.clipData!!.itemCount
            val arrayList = ArrayList<Uri>(count)
            for (i in 0 until count) {
                arrayList.add(data.clipData!!.getItemAt(i).uri)
            }
            arrayList
        } else if (data?.data != null) {
            // 单一文件：点击有返回时，data的返回值为文件uri，getData()
            listOf(data.data!!)
        } else {
            null
        }
    }

    /**
     * Prefers the display name from the content provider and falls back to the last path segment.
     * The result can be an empty string, which then matches no suffix in the type filter.
     */
    private fun getFileNameFromUri(uri: Uri): String {
        var fileName = ""
        if (uri.scheme == "content") {
            // The cursor is closed by use, including when moveToFirst finds no row.
            requireContext().contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (index >= 0 && cursor.moveToFirst()) {
                    fileName = cursor.getString(index)
                }
            }
        }

        // 兜底：无法获取文件名时取路径最后一段
        if (fileName.isBlank()) {
            // For a file URI or a provider without DISPLAY_NAME, a URI whose path ends in "x.pdf"
            // gives "x.pdf".
            fileName = uri.lastPathSegment ?: ""
        }
        return fileName
    }

    /**
     * Adjusts the shared selector list so the "file" option appears only for non-image picks. It
     * is added at most once, however many choosers follow.
     */
    private fun handleChooserAction(onlyImageOrPhoto: Boolean) {
        if (onlyImageOrPhoto) {
            // The list is lazily built and persists across choosers, so the option has to be
            // removed again after an earlier pick added it.
            fileChooserSelectorData.removeAll {
                it.action == IphoneSelectorAction.ACTION_CHOOSE_ALL_TYPE_FILE
            }
        } else if (fileChooserSelectorData.all {
                it.action != IphoneSelectorAction.ACTION_CHOOSE_ALL_TYPE_FILE
            }) {
            fileChooserSelectorData.add(IphoneSelectorReqDto("文件", IphoneSelectorAction.ACTION_CHOOSE_ALL_TYPE_FILE))
        }
    }

    /**
     * Target for Gson when the page opens a mourning or tomb detail screen.
     */
    class MourningTombDetailConfig(val id: Long, val userId: Long, val type: Int)

    companion object {

        /**
         * Length of the window after a resume in which reloads of the current page are blocked.
         */
        private const val RESUME_RELOAD_IGNORE_MS = 1_500L

        /**
         * The URL travels in the "url" argument, which initView reads before the first load.
         */
        fun newInstance(url: String): WebFragment {
            val bundle = Bundle().apply {
                putString("url", url)
            }
            return WebFragment().apply { arguments = bundle }
        }
    }

    /**
     * Note the precedence: this reads as Q-or-later OR (read granted AND write granted). Before Q,
     * a single granted permission is not enough.
     */
    private fun hasReadWritePermissionNoRequest(): Boolean {
        // From Q on, the picker and the saves (app folder, MediaStore) need no storage permission.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Creates the LiveData and observer only once, so a repeated call just observes again.
     * Selector actions that are not camera, gallery or file are ignored.
     */
    private fun initChooseFileLiveData() {
        if (iphoneSelectorLiveData == null) {
            iphoneSelectorLiveData = MutableLiveData()
        }
        if (iphoneSelectorObserver == null) {
            iphoneSelectorObserver = Observer<IphoneSelectorAction> { action ->
                when (action) {
                    IphoneSelectorAction.ACTION_CAMERA -> openCamera()
                    IphoneSelectorAction.ACTION_PHOTO -> openGallery()
                    IphoneSelectorAction.ACTION_CHOOSE_ALL_TYPE_FILE -> chooseFile()
                    else -> Unit
                }
            }
        }
        // Observed with the fragment as lifecycle owner. onDestroy also removes the observer and
        // clears both references.
        iphoneSelectorLiveData!!.observe(this, iphoneSelectorObserver!!)
    }

    /**
     * Configures the WebView before the first load, then installs the clients and JS bridges.
     * initView calls this after fullScreenLayoutParams is set, which onShowCustomView needs.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        val settings = viewBinding.webView.settings
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = false
        // File and content access let content URIs handed back by the chooser be read by the page.
        settings.allowFileAccess = true
        settings.allowContentAccess = true
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS//支持内容重新布局,一共有四种：NARROW_COLUMNS：自适应内容大小
        settings.setSupportZoom(true) //支持缩放
        settings.builtInZoomControls = true //显示内置缩放工具
        settings.useWideViewPort = true // 将图片调整到适合WebView的大小，适配手机屏幕
        settings.loadWithOverviewMode = true //缩放至屏幕的大小，缩放比例根据实际屏幕来定
        settings.domStorageEnabled = true //打开DOM存储，供JS调用
        settings.databaseEnabled = true //打开数据存储 WebSQL，提供数据存储，如果不打开，无法存储
        settings.setGeolocationEnabled(true) //启用定位
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        settings.mediaPlaybackRequiresUserGesture = false //自动播放
        CookieManager.getInstance().setAcceptCookie(true)
        CookieManager.getInstance().setAcceptThirdPartyCookies(viewBinding.webView, true)
        viewBinding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null) //硬件加速
        // Force dark follows the app theme only when the installed WebView supports it; otherwise
        // the page's own styling stays.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            if (ThemeUtils.isDarkMode(requireContext())) {
                WebSettingsCompat.setForceDark(
                    viewBinding.webView.settings,
                    WebSettingsCompat.FORCE_DARK_ON
                )
            } else {
                WebSettingsCompat.setForceDark(
                    viewBinding.webView.settings,
                    WebSettingsCompat.FORCE_DARK_OFF
                )
            }
        }
        // Must run after the settings, since it also attaches the JavaScript interfaces.
        setWebClient()
    }

    /**
     * Simulates keyboard resizing by sizing the keyboardSpace view to the part of the screen the
     * keyboard covers. onDestroy removes the listener.
     */
    private fun observeKeyboard() {
        val contentView = requireActivity().window.decorView.findViewById<View>(android.R.id.content)!!
        // Runs on every global layout of the content view. The lastKeyboardHeight check keeps
        // repeated layouts from resizing the spacer.
        keyboardListener = ViewTreeObserver.OnGlobalLayoutListener {
            val rect = Rect()
            contentView.getWindowVisibleDisplayFrame(rect)

            // Example: root height 2400 and visible frame 1500 gives 900, above the 360 threshold
            // (15%), so the keyboard counts as shown. A 100 px gap counts as 0, so the spacer is
            // hidden.
            val screenHeight = contentView.rootView.height
            // 键盘高度约为屏幕高度一部分
            val keyboardHeight = screenHeight - rect.height()

            // 如果键盘高度大于总高度的 15%，认为键盘已弹出
            val adjustKeyboardHeight = if (keyboardHeight > screenHeight * 0.15) keyboardHeight else 0

            // 无变化则不处理
            if (adjustKeyboardHeight == lastKeyboardHeight) return@OnGlobalLayoutListener
            // Zero means no keyboard, so the spacer is hidden and takes no space.
            if (adjustKeyboardHeight <= 0) {
                viewBinding.keyboardSpace.isVisible = false
            } else {
                viewBinding.keyboardSpace.isVisible = true
                val params = viewBinding.keyboardSpace.layoutParams as ConstraintLayout.LayoutParams
                // The navigation bar height is subtracted because that strip is already outside
                // the visible frame. With 900 and a 120 bar the spacer is 780; any result below 1
                // becomes 1.
                params.height = (adjustKeyboardHeight - navigationBarHeight).coerceAtLeast(1)// 防止负数
                viewBinding.keyboardSpace.layoutParams = params
            }

            // Starts at -1, so the very first layout always applies a state, even 0.
            lastKeyboardHeight = adjustKeyboardHeight
        }
        // Attached to the activity's content view, not to this fragment's view, so it also sees
        // window resizes caused by the keyboard.
        contentView.viewTreeObserver.addOnGlobalLayoutListener(keyboardListener)
    }

    /**
     * Ends a pick with no files: the page's callback gets null and the per-pick config returns to
     * its defaults.
     */
    private fun onChooseFileCancel() {
        resetChooseFileConfig()
        fileChooserCallback?.onReceiveValue(null)
        fileChooserCallback = null
    }

    /**
     * Validates a system-picker result in order: result code, non-empty list, count between min
     * and max, then the suffix filter. Every failure shows an optional toast and answers null.
     */
    private fun onChooseFileResult(result: ActivityResult) {
        // Copies the config into locals so the checks and messages use the values set for this
        // pick, since every exit path resets them.
        val min = chooseFileMin
        val max = chooseFileMax
        val showToast = showToastAtChooseFileFailed
        val list = arrayListOf<String>()
        list.addAll(fileTypeList)

        if (result.resultCode == Activity.RESULT_OK) {
            val files = getFileFromChooseResult(result.data)
            if (files.isNullOrEmpty()) {
                if (showToast) {
                    toast(getString(R.string.fail))
                }
                onChooseFileCancel()
            } else {
                // Example: with min 2 and max 3, one file shows the min message with 2, four files
                // show the max message with 3, and both are rejected.
                if (files.size < min || files.size > max) {
                    if (showToast) {
                        val text = if (files.size < min) {
                            getString(R.string.choose_file_min, min)
                        } else {
                            getString(R.string.choose_file_max, max)
                        }
                        toast(text)
                    }
                    onChooseFileCancel()
                } else {
                    // Reached only for an allowed count. An empty suffix list passes every file.
                    val noContainType = chooseFileListNoContainType(files, list)
                    if (noContainType) {
                        if (showToast) {
                            toast(getString(R.string.choose_file_type_error_msg, GsonUtils.gson.toJson(list)))
                        }
                        onChooseFileCancel()
                    } else {
                        onChooseFileResult(files)
                    }
                }
            }
        } else {
            if (showToast) {
                toast(getString(R.string.fail))
            }
            onChooseFileCancel()
        }
    }

    /**
     * Success path shared by the system picker and the image picker. The config is reset before
     * the page receives the URIs.
     */
    private fun onChooseFileResult(uris: List<Uri>) {
        resetChooseFileConfig()
        fileChooserCallback?.onReceiveValue(uris.toTypedArray())
        fileChooserCallback = null
    }

    /**
     * Opens the camera for a photo or, in video mode, a video. The result goes to
     * imagePickerLauncher like a gallery pick.
     */
    private fun openCamera() {
        val compressDir = File(requireContext().cacheDir, "images")
        if (!compressDir.exists()) {
            compressDir.mkdirs()
        }

        val camera = PictureSelector.create(this)
            .openCamera(if (onlyVideo) SelectMimeType.ofVideo() else SelectMimeType.ofImage())
        // Only photos are compressed, and only when the page has not turned compression off.
        if (isCompressChooseImage && !onlyVideo) {
            camera.setCompressEngine(CompressFileEngine { _, list, listener ->
                doLubanCompress(list, compressDir.absolutePath, listener)
            })
        }
        // Camera capture uses forResultActivity, while the gallery uses forResult.
        camera.forResultActivity(imagePickerLauncher)
    }

    /**
     * Opens PictureSelector's gallery with the page's min and max, in multiple-selection mode.
     * Images are optionally compressed into the cache "images" folder before the result returns.
     */
    private fun openGallery() {
        val compressDir = File(requireContext().cacheDir, "images")
        if (!compressDir.exists()) {
            compressDir.mkdirs()
        }

        val gallery = PictureSelector.create(this)
            .openGallery(if (onlyVideo) SelectMimeType.ofVideo() else SelectMimeType.ofImage())
            .setImageEngine(ImageEngineFactory.createImageEngine())
            .setMinSelectNum(chooseFileMin)
            .setMaxSelectNum(chooseFileMax)
            .setImageSpanCount(4) // 每行显示个数
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .isPreviewImage(false) // 是否可预览图片 true or false
            .isSelectZoomAnim(true) // 图片列表点击 缩放效果 默认true

        // The same Luban step as the camera, so a picked photo reaches the page as its compressed
        // copy unless it is a GIF.
        if (isCompressChooseImage && !onlyVideo) {
            gallery.setCompressEngine(object : CompressFileEngine {
                override fun onStartCompress(
                    context: Context?,
                    list: ArrayList<Uri>,
                    listener: OnKeyValueResultCallbackListener
                ) {
                    doLubanCompress(list, compressDir.absolutePath, listener)
                }
            })
        }
        Log.e(TAG, "onlyVideo=$onlyVideo, maxFileSize=${chooseMaxFileSizeMb * 1024L}")
        // A size limit is applied only to video picks, and only when the page set a positive
        // value. The MB figure is multiplied by 1024, so 20 becomes 20480.
        if (onlyVideo && chooseMaxFileSizeMb > 0) {
            Log.e(TAG, "添加 视频最大限制")
            gallery.setFilterMaxFileSize(chooseMaxFileSizeMb * 1024L)
        }
        gallery.forResult(imagePickerLauncher)
    }

    /**
     * Converts a selector path into a URI the WebView can read. Content URIs pass unchanged; file
     * URIs and bare paths go through the FileProvider. Any exception yields null.
     */
    private fun pathToWebViewUri(path: String): Uri? {
        return try {
            when {
                path.startsWith("content://", ignoreCase = true) -> Uri.parse(path)
                // A file URI without a path gives null, not a guessed path.
                path.startsWith("file://", ignoreCase = true) -> {
                    val filePath = Uri.parse(path).path ?: return null
                    fileToContentUri(filePath)
                }

                else -> fileToContentUri(path)
            }
        } catch (e: Throwable) {
            // A null here drops only that file; imagePickerLauncher rejects the pick only if every
            // file fails.
            e.printStackTrace()
            null
        }
    }

    /**
     * Restores the defaults of WebChooseFileConfig. Each pick therefore needs a fresh
     * setChooseFileConfig call from the page, or it falls back to one file, compressed images and
     * no type filter.
     */
    private fun resetChooseFileConfig() {
        chooseFileMin = 1
        chooseFileMax = 1
        isCompressChooseImage = true
        showToastAtChooseFileFailed = false
        onlyVideo = false
        chooseMaxFileSizeMb = 0
        fileTypeList.clear()
    }

    /**
     * Installs the chrome client (full-screen video, alerts, progress, title, file chooser), the
     * page client (load state, errors, SSL, reload blocking), and the bridges.
     */
    private fun setWebClient() {
        viewBinding.webView.webChromeClient = object : WebChromeClient() {

            // Reverses every step of onShowCustomView.
            override fun onHideCustomView() {
                // 检查当前的WebView是否在全屏状态
                if (mCustomView == null) {
                    return
                }
                // 获取当前的窗口实例
                val window = requireActivity().window
                // 设置WebView为可见状态
                viewBinding.webView.isVisible = true
                // 从当前的Decor View中移除全屏时的自定义视图
                (window.decorView as FrameLayout).removeView(mCustomView)
                // 清空对全屏时自定义视图的引用
                mCustomView = null
                // 通知WebView全屏模式视图已经隐藏
                mCustomViewCallback?.onCustomViewHidden()
                // 清除全屏标志位，使状态栏恢复可见
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                // 恢复屏幕方向至竖屏
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }

            // Shows the alert text as a toast and confirms it at once, so the page's script never
            // waits on a dialog.
            override fun onJsAlert(view: WebView?, url: String, message: String, result: JsResult?): Boolean {
                toast(message)
                Log.e(TAG, "网页弹窗：$message，网站：$url")
                result?.confirm()
                return true
            }

            // The bar itself is shown in onPageStarted and hidden in onPageFinished.
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                viewBinding.progressBar.progress = newProgress
            }

            // A null title reaches the listener as "".
            override fun onReceivedTitle(view: WebView, title: String?) {
                super.onReceivedTitle(view, title)
                webViewEventListener?.onWebTitleChanged(title ?: "")
            }

            // Moves the full-screen view into the activity's decor view and hides the WebView. A
            // second request while one is shown is refused by calling its own callback's
            // onCustomViewHidden.
            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                if (mCustomView != null) {
                    callback?.onCustomViewHidden()
                    return
                }
                mCustomView = view
                mCustomViewCallback = callback
                val window = requireActivity().window
                (window.decorView as FrameLayout).addView(mCustomView, fullScreenLayoutParams)
                // Rotation is unlocked for full screen; onHideCustomView locks it back to
                // portrait.
                viewBinding.webView.isGone = true
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }

            // Starts a pick for the page. The callback stays pending until a launcher result, a
            // cancel path, onChooseImageOrPhotoResult or onDestroy answers it once.
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>?>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                // Answers any earlier pending pick with null before replacing it, so no page
                // request is left unanswered.
                this@WebFragment.fileChooserCallback?.onReceiveValue(null)
                this@WebFragment.fileChooserCallback = filePathCallback

                // Only the first non-blank accept type is considered. None at all gives "".
                val acceptType = fileChooserParams.acceptTypes.firstOrNull {
                    it.isNotBlank()
                } ?: ""
                val onlyImageOrPhoto = acceptType.contains("image", ignoreCase = true) || acceptType == "*/*" || acceptType.isBlank() || onlyVideo
                handleChooserAction(onlyImageOrPhoto)

                // The dialog posts the chosen action into iphoneSelectorLiveData, and
                // initChooseFileLiveData's observer runs the camera, gallery or picker.
                val dialog = BaseDialogIphoneSelector()
                // If the dialog closes with isCanceled false, the pending callback gets null; with
                // true it stays set for the launched picker to answer.
                dialog.initData(fileChooserSelectorData, iphoneSelectorLiveData!!)
                    .setOnDismissCallback { _, isCanceled ->
                        if (!isCanceled) {
                            this@WebFragment.fileChooserCallback?.onReceiveValue(null)
                            this@WebFragment.fileChooserCallback = null
                        }
                    }
                    .show(childFragmentManager, "dialog_camera_gallery")
                return true
            }
        }
        // Tracks load state for the progress bar, the error view, the retry button, the token
        // check and the resume reload filter.
        viewBinding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Used by shouldIgnoreResumeReload to spot a reload of the page that just
                // finished.
                lastFinishedUrl = url
                viewBinding.progressBar.isGone = true
                webViewEventListener?.onWebTitleChanged(view.title ?: "")
                webViewEventListener?.onWebLoadFinish()
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                // Set before any script on the new page runs, so getTokenFromNative judges the
                // page actually loading.
                pageUrl = url
                // Any new load leaves a shown error state.
                viewBinding.multiStateView.viewState = MultiStateView.ViewState.CONTENT
                super.onPageStarted(view, url, favicon)
                viewBinding.progressBar.isVisible = true
                viewBinding.progressBar.progress = 0
            }

            // The older four-argument error callback. It switches to the error layout and keeps
            // the failing URL for the retry button.
            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                Log.e(TAG, "加载网页发送错误：$errorCode, $description, $failingUrl")
                // Read by the retry button in initClick, which loads this URL rather than
                // reloading.
                this@WebFragment.failingUrl = failingUrl
                viewBinding.multiStateView.viewState = MultiStateView.ViewState.ERROR
                // tvErrorTitle is set in initClick, so this needs initClick to have run first.
                tvErrorTitle.text = getString(R.string.web_error_title, description)
            }

            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
            }

            // Every certificate error cancels the load, so such a page never shows.
            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                // 证书校验失败时不继续加载
                handler.cancel()
                Log.e(TAG, "onReceivedSslError：$error")
            }

            // Older callback without request details; every URL counts as a main-frame load.
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
                return shouldIgnoreResumeReload(webView, url, isForMainFrame = true)
            }

            // Returning true blocks the load.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                Log.e(TAG, "shouldOverrideUrlLoading: ${request.url}")
                // Loads started by a user gesture count as not main-frame here, so a user's tap is
                // never blocked.
                return shouldIgnoreResumeReload(
                    view,
                    request.url.toString(),
                    isForMainFrame = request.isForMainFrame && !request.hasGesture()
                )
            }
        }
        // The built-in bridge is always present under "BaseInterface".
        viewBinding.webView.addJavascriptInterface(WebViewBaseInterface(), "BaseInterface")
        // The host's extra bridge is added only if onAttach found one. Its name is kept so
        // onDestroy can remove it.
        this.webViewJavaScriptInterface?.let {
            Log.e(TAG, "加载webViewJavaScriptInterface")
            val pair = it.addJavaScriptInterface()
            extJsInterfaceName = pair.second
            viewBinding.webView.addJavascriptInterface(pair.first, pair.second)
        }
    }

    /**
     * Returns true to block a navigation that only repeats the current or last finished page
     * within 1.5 s of returning from a pause. Every other navigation proceeds.
     */
    private fun shouldIgnoreResumeReload(view: WebView, url: String?, isForMainFrame: Boolean): Boolean {
        // lastResumeTime stays 0 until a resume that follows a pause, so loads before any pause
        // are never blocked.
        if (!isForMainFrame || url.isNullOrBlank() || lastResumeTime <= 0L) {
            return false
        }

        // 回到前台后的短时间内，只拦截再次加载当前页或上次加载完成页的请求，不影响正常跳转。
        val timeSinceResume = SystemClock.elapsedRealtime() - lastResumeTime
        // Example: resumed at 10000 ms and a request at 10800 ms gives 800, inside the window; at
        // 11600 ms it gives 1600 and passes.
        if (timeSinceResume !in 0..RESUME_RELOAD_IGNORE_MS) {
            return false
        }

        // Only exact string matches count; a different query string or fragment is treated as a
        // new page.
        val isCurrentPageOrLastFinished = url == view.url || url == lastFinishedUrl
        if (isCurrentPageOrLastFinished) {
            Log.e(TAG, "ignore resume reload url=$url")
        }
        return isCurrentPageOrLastFinished
    }

    // 下面是供外部调用的公共方法
    fun goBack() {
        viewBinding.webView.goBack()
    }

    /**
     * Back order: leave full-screen video first, then close an image preview in the page, then go
     * back in WebView history, and finish the activity when there is no history.
     */
    fun handleBackPressed() {
        val webView = viewBinding.webView
        // Calls the installed chrome client's onHideCustomView directly to leave full screen.
        if (mCustomView != null) {
            viewBinding.webView.webChromeClient?.onHideCustomView()
        } else {
            // 异步检查页面是否处于图片预览状态
            webView.evaluateJavascript(
                "typeof window.isImagePreviewing === 'function' && window.isImagePreviewing()"
            ) { result ->
                if ("true" == result) {
                    // 只在检测到预览时，才执行关闭预览的JS
                    webView.evaluateJavascript("window.closeImagePreview()", null)
                } else {
                    // Runs in the evaluateJavascript callback on the main thread. The JSON result
                    // is the string "true" only when the page reports a preview.
                    if (webView.canGoBack()) {
                        webView.goBack()
                    } else {
                        requireActivity().finish()
                    }
                }
            }
        }
    }

    /**
     * Wires the error layout's retry button and caches its title view for onReceivedError.
     */
    override fun initClick() {
        viewBinding.multiStateView.getView(MultiStateView.ViewState.ERROR)!!.findViewById<Button>(R.id.btn_try_again)!!.setOnClickListener {
            viewBinding.multiStateView.viewState = MultiStateView.ViewState.CONTENT
            // Loads the page that failed again, whether or not there is a page to go back to.
            val failed = failingUrl
            // A load that never failed has failingUrl null, so the retry falls back to reloading.
            if (failed != null) {
                viewBinding.webView.loadUrl(failed)
            } else {
                viewBinding.webView.reload()
            }
        }
        // Must be set before any load error, since onReceivedError writes to it.
        tvErrorTitle = viewBinding.multiStateView.getView(MultiStateView.ViewState.ERROR)!!.findViewById<TextView>(R.id.tv_title)!!
    }

    /**
     * Setup order matters: presenter lifecycle, then arguments, selector LiveData, full-screen
     * params, WebView and keyboard listener, and only then the first load.
     */
    override fun initView() {
        // Lets the presenter follow this fragment's lifecycle.
        lifecycle.addObserver(downloadPresenter)

        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        navigationBarHeight = DensityUtils.getNavigationBarHeight(requireContext())
        url = arguments?.getString("url") ?: ""

        initChooseFileLiveData()
        // Built before initWebView, since onShowCustomView adds the full-screen view with these
        // params.
        fullScreenLayoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        initWebView()
        observeKeyboard()

        Log.e(TAG, "webUrl=$url")
        // An empty "url" argument still reaches loadUrl as "".
        viewBinding.webView.loadUrl(url)
    }

    /**
     * Picks the event listener and the extra JS bridge from the host activity, then from the
     * parent fragment.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // 宿主 Activity 与父 Fragment 均可作为监听者，父 Fragment 优先
        if (context is WebViewEventListener) {
            this.webViewEventListener = context
        }
        if (context is WebViewJavaScriptInterface) {
            this.webViewJavaScriptInterface = context
        }

        // Checked second, so a parent fragment that implements an interface replaces the activity
        // for it.
        val parent = parentFragment
        if (parent is WebViewEventListener) {
            this.webViewEventListener = parent
        }
        if (parent is WebViewJavaScriptInterface) {
            this.webViewJavaScriptInterface = parent
        }
    }

    /**
     * Lets host code answer a pending pick with one image file. It does nothing if no pick is
     * pending, and answers null with a toast when the file is missing or the URI cannot be made.
     */
    fun onChooseImageOrPhotoResult(filepath: String) {
        val callback = fileChooserCallback
        if (callback == null) {
            return
        }

        // The URI comes from the same FileProvider authority as fileToContentUri.
        try {
            val file = File(filepath)
            if (!file.exists()) {
                callback.onReceiveValue(null)
                fileChooserCallback = null
                toast("图片文件不存在")
                return
            }

            val uri = FileProvider.getUriForFile(
                requireContext(),
                "${requireContext().packageName}.fileprovider",
                file
            )
            callback.onReceiveValue(arrayOf(uri))
            fileChooserCallback = null
        } catch (e: Throwable) {
            callback.onReceiveValue(null)
            fileChooserCallback = null
            toast("图片处理失败")
        }
    }

    /**
     * Teardown order: keyboard listener, extra JS bridge, pending file pick, WebView, selector
     * observer, then music.
     */
    override fun onDestroy() {
        requireActivity().window.decorView.findViewById<View>(android.R.id.content)
            ?.viewTreeObserver?.removeOnGlobalLayoutListener(keyboardListener)
        // Only a bridge added in setWebClient has a name here.
        if (extJsInterfaceName.isNotEmpty()) {
            viewBinding.webView.removeJavascriptInterface(extJsInterfaceName)
        }
        // A pick still pending is answered with null before the WebView is destroyed.
        fileChooserCallback?.onReceiveValue(null)
        fileChooserCallback = null
        viewBinding.webView.destroy()

        val liveData = iphoneSelectorLiveData
        val observer = iphoneSelectorObserver
        if (liveData != null && observer != null) {
            liveData.removeObserver(observer)
            iphoneSelectorLiveData = null
            iphoneSelectorObserver = null
        }
        // Music stops only when more than one WebActivity is counted.
        if (MyActivityManager.getActivityCount(WebActivity::class.java) > 1) {
            PlayMusicService.stop(requireContext())
        }
        super.onDestroy()
    }

    /**
     * The references from onAttach are cleared so the bridges no longer call into the host.
     */
    override fun onDetach() {
        super.onDetach()
        webViewEventListener = null
        webViewJavaScriptInterface = null
    }

    // 文件下载回调
    override fun onDownloadSuccess(file: File, taskId: Int) {
        // The success string is formatted with the saved file's absolute path.
        toast(getString(R.string.success, file.absolutePath))
    }

    override fun onDownloadFailure(error: BaseError, taskId: Int) {
    }

    override fun onDownloadProcess(progress: Int, taskId: Int) {
    }

    /**
     * Marks a real pause, so the next onResume opens the reload-blocking window.
     */
    override fun onPause() {
        hasPaused = true
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The first resume after creation is skipped, so the first page load is never blocked.
        if (hasPaused) {
            lastResumeTime = SystemClock.elapsedRealtime()
        }
    }

    fun reload() {
        viewBinding.webView.reload()
    }

    /**
     * Reports the WebView's own history; full-screen video and image previews are not considered.
     */
    fun webCanGoBack(): Boolean {
        return viewBinding.webView.canGoBack()
    }

    /**
     * Implemented by the host activity or parent fragment. The bridge posts most calls to the main
     * thread before calling these.
     */
    interface WebViewEventListener {
        fun onWebTitleChanged(title: String)
        fun onWebLoadFinish()
        fun setNavigationBarVisibility(isShow: Boolean)

        /**
         * 设置导航栏颜色
         */
        fun setNavigationBarColor(actionBarColor: String, titleColor: String, vipMode: Boolean)

        /**
         * 设置底部导航条（手机左下角返回的点点点，不是ActionBar）的颜色，此颜色值仅支持传递16进制色值
         */
        fun setBottomNavigationBarColor(color: String)

        /**
         * 恢复默认底部导航条颜色
         */
        fun resumeNavigationBarColor()
        /**
         * Receives the expiry value already parsed from the page's string.
         */
        fun buyVip(expDate: Long)
        /**
         * Receives the QR bitmap. After this call the dialog does not recycle it.
         */
        fun saveBitmapToGallery(bitmap: Bitmap)
    }

    /**
     * Lets the host add its own bridge object; the returned name is the JS global the page calls.
     */
    interface WebViewJavaScriptInterface {
        fun addJavaScriptInterface(): Pair<Any /* JS 原始类对象 */, String /* JS 类名 */>
    }

    /**
     * Methods here run on WebView's JavaScript bridge thread. View work and host callbacks are
     * posted to the main thread.
     */
    inner class WebViewBaseInterface {

        @JavascriptInterface
        fun getTokenFromNative(): String {
            // Only the app's own H5 pages get the token; pages of other sites get "".
            val page = Uri.parse(pageUrl ?: "")
            // Only scheme and host with port are compared, so any path on the configured H5 origin
            // receives the token.
            val h5 = Uri.parse(BuildConfig.H5_BASE_URL)
            if (page.scheme != h5.scheme || page.authority != h5.authority) return ""
            return UserUtils.getToken() ?: ""
        }

        /**
         * The log runs on the bridge thread; the listener call is posted to the main thread.
         */
        @JavascriptInterface
        fun setActionBarVisibility(isShow: Boolean) {
            Log.e(TAG, "状态可见：$isShow")
            viewBinding.webView.post {
                webViewEventListener?.setNavigationBarVisibility(isShow)
            }
        }

        // 恢复默认底部导航条颜色
        @JavascriptInterface
        fun resumeNavigationBarColor() {
            viewBinding.webView.post {
                webViewEventListener?.resumeNavigationBarColor()
            }
        }

        /**
         * @param color 底部导航条（手机左下角返回的点点点，不是ActionBar）的颜色，此颜色值仅支持传递16进制色值
         */
        @JavascriptInterface
        fun setBottomNavigationBarColor(color: String) {
            // Color.parseColor runs inside the posted block and throws on a value it cannot parse.
            // The keyboard spacer is coloured to match the bottom bar.
            viewBinding.webView.post {
                webViewEventListener?.setBottomNavigationBarColor(color)
                viewBinding.keyboardSpace.setBackgroundColor(Color.parseColor(color))
            }
        }

        /**
         * JS控制屏幕方向
         */
        @JavascriptInterface
        fun setScreenOrientation(type: String) {
            // "portrait" locks portrait, "landscape" follows the sensor, "landscapeFixed" locks
            // landscape; any other value changes nothing.
            when (type) {
                "portrait" -> {
                    // SCREEN_ORIENTATION_PORTRAIT: 固定竖屏
                    requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }

                "landscape" -> {
                    // 随重力感应旋转
                    requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
                }

                "landscapeFixed" -> {
                    // SCREEN_ORIENTATION_LANDSCAPE: 固定横屏
                    requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
            }
        }

        @JavascriptInterface
        fun setNavigationBarColor(color: String, titleColor: String, vipMode: Boolean) {
            viewBinding.webView.post {
                webViewEventListener?.setNavigationBarColor(color, titleColor, vipMode)
            }
        }

        @JavascriptInterface
        fun buyVip(expDate: String?) {
            // A null or empty value is ignored.
            if (expDate.isNullOrEmpty()) return
            // A non-numeric string makes toLong throw on the bridge thread, and the listener is
            // not called.
            webViewEventListener?.buyVip(expDate.toLong())
        }

        /**
         * Parses {url, isImage}. Any parse or download-start exception is logged and swallowed.
         */
        @JavascriptInterface
        fun onSaveFileClick(configJson: String) {
            try {
                val config = GsonUtils.gson.fromJson(configJson, DownloadFileConfig::class.java)
                Log.e(TAG, "保存文件：${GsonUtils.gson.toJson(config)}")
                // Goes through the permission check, so before Q the download can wait for the
                // permission dialog.
                this@WebFragment.downloadFile(config.url, config.isImage)
                Log.e(TAG, "点击保存图片，url=${this@WebFragment.url}")
            } catch (e: Exception) {
                Log.e(TAG, "save failed, e=$e")
            }
        }

        /**
         * 在Web网页显示一个二维码
         * @param data 二维码配置Json
         */
        @JavascriptInterface
        fun showQrCodeDialog(data: String) {
            // Parsed on the bridge thread; the QR bitmap is created and the dialog shown on the
            // main thread.
            val qrCodeData = GsonUtils.gson.fromJson(data, QrCodeData::class.java)
            // Builds a 240-size black QR code for the data and shows it in a dialog with save and
            // cancel actions, or toasts the error.
            viewBinding.webView.post { QRCreator.Builder()
                .setSize(240)
                .setContent(qrCodeData.data)
                .setColorBlack(getColor(R.color.black))
                .setOnQRCreatorListener(object : OnQRCreateListener {
                    override fun onFailure(error: String) {
                        toast(error)
                    }

                    override fun onSuccess(bitmap: Bitmap) {
                        // A new dialog per call; nothing keeps a reference to it after it is
                        // shown.
                        val dialog = CustomDialog(requireContext(), DialogMyQrCodeBinding::inflate, style = R.style.mydialog)
                        dialog.binding.titleText.text = qrCodeData.title
                        Glide.with(this@WebFragment.requireContext()).load(bitmap).into(dialog.binding.qrCodeImage)
                        // Set once the bitmap is handed to saveBitmapToGallery, so the hide
                        // listener leaves it to the saver.
                        var isRecycled = false
                        val saveText = dialog.binding.saveText
                        saveText.setOnClickListener {
                            // 1 秒内防重复点击
                            val currentTime = System.currentTimeMillis()
                            // Ignores clicks within 1000 ms of the last one on this view. A
                            // Checkable view bypasses the interval.
                            if (currentTime - saveText.lastClickTime > 1000L || saveText is Checkable) {
                                saveText.lastClickTime = currentTime
                                webViewEventListener?.saveBitmapToGallery(bitmap)
                                isRecycled = true
                                dialog.hide()
                            }
                        }
                        val cancelText = dialog.binding.cancelText
                        cancelText.setOnClickListener {
                            // 1 秒内防重复点击
                            val currentTime = System.currentTimeMillis()
                            if (currentTime - cancelText.lastClickTime > 1000L || cancelText is Checkable) {
                                cancelText.lastClickTime = currentTime
                                dialog.hide()
                            }
                        }
                        dialog.onHideListener = object : CustomDialog.OnHideListener {
                            override fun onHide() {
                                // Frees the bitmap when the dialog hides after cancel. After a
                                // save it is kept, and an already recycled bitmap is not recycled
                                // again.
                                if (!bitmap.isRecycled && !isRecycled) {
                                    bitmap.recycle()
                                }
                            }
                        }
                        dialog.show()
                    }

                }).builder().createQRCodeBitmap() }
        }

        /**
         * Pauses playback rather than stopping the service.
         */
        @JavascriptInterface
        fun stopPlayMusicService() {
            PlayMusicService.pause(requireContext())
        }

        /**
         * Stops the service entirely.
         */
        @JavascriptInterface
        fun destroyMusicService() {
            PlayMusicService.stop(requireContext())
        }

        @JavascriptInterface
        fun gotoMourningOrTombDetail(configJson: String) {
            // Parsed with Gson from {id, userId, type} and passed straight to the detail screen.
            val config = GsonUtils.gson.fromJson(configJson, MourningTombDetailConfig::class.java)
            MourningTombDetailActivity.startWithHallId(requireContext(), config.id, config.userId, config.type)
        }

        /**
         * Starts playback only when the JSON has "url"; "name" is optional and null when absent.
         */
        @JavascriptInterface
        fun playMusicService(config: String) {
            Log.e(TAG, "playMusic=$config")
            val jsonObject = JsonParser().parse(config).asJsonObject
            // Non-object JSON makes asJsonObject throw on the bridge thread.
            if (jsonObject.has("url")) {
                val name = if (jsonObject.has("name")) {
                    jsonObject.get("name").asString
                } else {
                    null
                }
                PlayMusicService.startWithResume(requireContext(), jsonObject.get("url").asString, name)
            }
        }

        /**
         * 通知宿主页面需要刷新数据
         */
        @JavascriptInterface
        fun refreshData() {
            // The host activity receives RESULT_OK with REFRESH_DATA_KEY set to true whenever it
            // finishes, unless something later overwrites the result.
            val intent = Intent().apply {
                putExtra(Constants.REFRESH_DATA_KEY, true)
            }
            requireActivity().setResult(Activity.RESULT_OK, intent)
        }

        /**
         * Sets the limits for the next pick only. resetChooseFileConfig clears them after that
         * pick. A string that fails to parse changes nothing.
         */
        @JavascriptInterface
        fun setChooseFileConfig(configJson: String) {
            // runCatching swallows the Gson exception, so a bad JSON string is silently ignored.
            runCatching {
                GsonUtils.gson.fromJson(configJson, WebChooseFileConfig::class.java)
            }.onSuccess { config ->
                chooseFileMin = config.min
                chooseFileMax = config.max
                isCompressChooseImage = config.compressImg
                onlyVideo = config.onlyVideo
                showToastAtChooseFileFailed = config.showToast
                chooseMaxFileSizeMb = config.chooseMaxFileSizeMb
                // An absent or empty type list leaves the current set unchanged, which after a
                // reset means no filtering.
                if (!config.fileTypeList.isNullOrEmpty()) {
                    fileTypeList.clear()
                    fileTypeList.addAll(config.fileTypeList!!)
                }
            }
        }

        /**
         * Runs the same back order as the host's back button.
         */
        @JavascriptInterface
        fun goBack() {
            // 涉及 View 的操作必须放到主线程
            requireActivity().runOnUiThread {
                this@WebFragment.handleBackPressed()
            }
        }

        /**
         * Finishes the host activity directly, even with WebView history.
         */
        @JavascriptInterface
        fun finishWebView() {
            requireActivity().finish()
        }

        /**
         * Called synchronously, so the page gets the value as the return of its call.
         */
        @JavascriptInterface
        fun musicIsPlaying(): Boolean {
            return PlayMusicService.isPlaying()
        }
    }

    /**
     * Parsed from the page's JSON in onSaveFileClick.
     */
    class DownloadFileConfig(val url: String, val isImage: Boolean)

    /**
     * Page-side shape of the per-pick config. The field defaults match what resetChooseFileConfig
     * restores.
     */
    class WebChooseFileConfig(
        /**
         * 文件类型后缀List，
         * 例：[".doc", ".docx", ".info"]
         */
        val fileTypeList: List<String>? = null,
        val min: Int = 1,
        val max: Int = 1,
        val compressImg: Boolean = true,
        val showToast: Boolean = false,

        /** 是否唤起视频 */
        val onlyVideo: Boolean = false,
        /** 最大限制，单位M，默认不限制 */
        val chooseMaxFileSizeMb: Int = 0
    )

    /**
     * title is shown above the code; data is the encoded content.
     */
    class QrCodeData(val title: String, val data: String)

    /**
     * Set in initView; onShowCustomView uses it, so it must not run earlier.
     */
    private lateinit var fullScreenLayoutParams: FrameLayout.LayoutParams
    /**
     * The page's pending file pick. It must be answered once and then cleared, or the page keeps
     * waiting.
     */
    private var fileChooserCallback: ValueCallback<Array<Uri>?>? = null
    /**
     * Non-null only while a download waits for the permission result; cleared once it starts.
     */
    private var downloadFileUrl: String? = null
    private var downloadFileIsImage = false
    private var iphoneSelectorObserver: Observer<IphoneSelectorAction>? = null
    /**
     * Carries selector dialog actions to the observer. Both fields are nulled in onDestroy.
     */
    private var iphoneSelectorLiveData: MutableLiveData<IphoneSelectorAction>? = null
    private var url: String = ""
    private var webViewJavaScriptInterface: WebViewJavaScriptInterface? = null
    private var webViewEventListener: WebViewEventListener? = null
    /**
     * Empty means no extra bridge was added.
     */
    private var extJsInterfaceName: String = ""
    /**
     * Min, max, size limit, toast flag, compression, video mode and types form the per-pick config
     * that setChooseFileConfig sets and resetChooseFileConfig restores.
     */
    private var chooseFileMin: Int = 1
    private var chooseFileMax: Int = 1
    private var chooseMaxFileSizeMb = 0
    private var showToastAtChooseFileFailed = false
    private var isCompressChooseImage = true
    private var onlyVideo = false
    private var navigationBarHeight = 0
    /**
     * A set, so duplicate suffixes from the page collapse. onChooseFileResult copies it into a
     * list for the check and the toast.
     */
    private val fileTypeList = hashSetOf<String>()
    /**
     * Non-null only while a full-screen video view sits in the decor view.
     */
    private var mCustomView: View? = null
    private var mCustomViewCallback: WebChromeClient.CustomViewCallback? = null
    private val downloadPresenter: FileContract.DownloadPresenter = DownloadFilePresenter(this)
    /**
     * -1 forces the keyboard listener to apply its first measured state.
     */
    private var lastKeyboardHeight = -1
    /**
     * Cached in initClick and written in onReceivedError.
     */
    private lateinit var tvErrorTitle: TextView
    private var hasPaused = false
    /**
     * elapsedRealtime of the last resume that followed a pause. 0 disables the reload filter.
     */
    private var lastResumeTime = 0L
    /**
     * Last URL reported by onPageFinished.
     */
    private var lastFinishedUrl: String? = null
    /**
     * Null until a load fails; the retry button reloads when it is null.
     */
    private var failingUrl: String? = null
    /** The main frame's page, set on the main thread and read by the bridge on its own thread. */
    @Volatile
    private var pageUrl: String? = null
    /**
     * Kept so onDestroy can detach the same listener instance.
     */
    private var keyboardListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Shared by downloads and the file picker. A pending download URL takes priority; otherwise
     * the picker opens.
     */
    private val readWritePermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        if (grantedPermission(result)) {
            // Only the URL is cleared after starting; downloadFileIsImage keeps its value until
            // the next request.
            val url = downloadFileUrl
            if (url.isNullOrEmpty()) {
                doOpenFilePicker()
            } else {
                doDownloadFile(url, downloadFileIsImage)
                downloadFileUrl = null
            }
        } else {
            // A denial also answers any pending pick with null.
            toast(getString(R.string.you_need_granted_permission_to_read_photo))
            onChooseFileCancel()
        }
    }

    /**
     * Receives the system picker result.
     */
    private val fileLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onChooseFileResult(result)
    }

    /**
     * Receives camera and gallery results from PictureSelector. Files whose path gives no URI are
     * dropped, and the pick is rejected only when none remain.
     */
    private val imagePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val selectList = PictureSelector.obtainSelectorList(result.data)
            if (selectList.isNullOrEmpty()) {
                if (showToastAtChooseFileFailed) {
                    toast(getString(R.string.fail))
                }
                onChooseFileCancel()
                return@registerForActivityResult
            }

            // availablePath is the compressed copy when compression ran.
            val uris = selectList.mapNotNull { media ->
                pathToWebViewUri(media.availablePath)
            }

            // Every path failed to convert, so the page gets null rather than an empty array.
            if (uris.isEmpty()) {
                if (showToastAtChooseFileFailed) {
                    toast(getString(R.string.fail))
                }
                onChooseFileCancel()
                return@registerForActivityResult
            }

            onChooseFileResult(uris)
        } else {
            if (showToastAtChooseFileFailed) {
                toast(getString(R.string.fail))
            }
            onChooseFileCancel()
        }
    }

    /**
     * Built on first use, since getString needs an attached fragment. handleChooserAction mutates
     * it afterwards, adding or removing the "file" entry.
     */
    private val fileChooserSelectorData by lazy {
        arrayListOf(
            IphoneSelectorReqDto(getString(R.string.camera), IphoneSelectorAction.ACTION_CAMERA),
            IphoneSelectorReqDto(getString(R.string.gallery), IphoneSelectorAction.ACTION_PHOTO)
        )
    }
}
