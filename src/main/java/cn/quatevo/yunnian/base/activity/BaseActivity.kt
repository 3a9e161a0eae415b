/*
 * Provides a generic base screen that inflates a ViewBinding, styles the system bars, and offers
 * toast, permission and keyboard helpers. onCreate sets up the bars first, then inflates and
 * attaches the binding, then calls the subclass hooks initView and initClick, then wires keyboard
 * dismissal. Saving a bitmap to the gallery either runs at once or stores the bitmap in saveBitmap
 * and asks for storage permission; onRequestPermissionsResult then resumes the save. The save runs
 * through an Observable composed with SwitchScheduleIO, and both its success and error paths clear
 * saveBitmap.
 */
package cn.quatevo.yunnian.base.activity

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import cn.quatevo.yunnian.base.dialog.CustomDialog
import cn.quatevo.yunnian.databinding.DialogYesNoBinding
import cn.quatevo.yunnian.net.rx.SwitchScheduleIO
import cn.quatevo.yunnian.utils.Constants
import cn.quatevo.yunnian.utils.FileUtils
import cn.quatevo.yunnian.utils.KeyBoardAction

import cn.quatevo.yunnian.R

import io.reactivex.rxjava3.core.Observable

/**
 * The inflate function passed by a subclass builds its binding from the activity's LayoutInflater,
 * so each subclass fixes VB and the layout it inflates.
 */
abstract class BaseActivity<VB : ViewBinding>(
    private val inflate: (LayoutInflater) -> VB
) : AppCompatActivity(), KeyBoardAction {

    /**
     * Built from the runtime class, so a subclass named LoginActivity gets "LoginActivity-Debug"
     * rather than the base name.
     */
    val TAG = "${this::class.java.simpleName}-Debug"

    lateinit var viewBinding: VB

    private var loginExpiredDialog: AlertDialog? = null

    private var yesNoDialog: CustomDialog<DialogYesNoBinding>? = null

    /**
     * Holds the bitmap only while a storage permission request for saving is pending;
     * recycleSaveBitmap recycles and clears it after the save attempt.
     */
    private var saveBitmap: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initSystemBars()

        // viewBinding is assigned before initView and initClick run, so both hooks may read it;
        // reading it earlier throws because it is lateinit.
        viewBinding = inflate(layoutInflater)
        setContentView(viewBinding.root)

        initView()
        initClick()
        // Runs after setContentView, because it attaches a listener to the content container.
        initKeyboard()
    }

    abstract fun initView()

    abstract fun initClick()

    /**
     * Read once, by initSystemBars during onCreate, so changing the result later has no effect on
     * the bar color.
     */
    open fun getBottomNavigationBarColorResId(): Int {
        return R.color.white
    }

    open fun isBottomNavigationBarColorResId(): Boolean {
        return true
    }

    override fun onDestroy() {
        // Both dialogs are closed and dropped before super.onDestroy so they do not outlive the
        // activity's window.
        yesNoDialog?.hide()
        yesNoDialog = null

        loginExpiredDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        loginExpiredDialog = null

        // Passes the content container rather than currentFocus, which may already be null at this
        // point.
        hideKeyboard(getContentView())

        super.onDestroy()
    }

    fun initSystemBars() {
        val bottomNavigationBarColor = getBottomNavigationBarColorResId()
        // When isBottomNavigationBarColorResId() is true the value is resolved as a color resource
        // id; when false it is used as a raw color int. An override of one must agree with the
        // other.
        window.navigationBarColor = if (isBottomNavigationBarColorResId())
            ContextCompat.getColor(this, bottomNavigationBarColor)
        else
            bottomNavigationBarColor

        // ORs into the existing flags, so earlier visibility bits are kept.
        window.decorView.systemUiVisibility = (window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Turns off the system's contrast scrim so the chosen navigation bar color shows as
            // set.
            window.isNavigationBarContrastEnforced = false
        }
    }

    fun setStatusBarTextColorBlack() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The first argument is the value and the second the mask, so only the
            // light-status-bar bit is set and other appearance bits stay.
            window.decorView.windowInsetsController?.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
        } else {
            window.decorView.systemUiVisibility = (window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    ) or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    fun setStatusBarTextColorWhite() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.decorView.windowInsetsController?.setSystemBarsAppearance(
                0,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
        } else {
            window.decorView.systemUiVisibility =
                (window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        ) and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    /**
     * 全屏显示，隐藏虚拟按键
     */
    fun setFullScreen() {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
        // Assigns the flags outright instead of ORing, so any light status bar flag set earlier is
        // dropped.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp: WindowManager.LayoutParams = window.attributes
            // Lets the layout extend into a display cutout on the short edges of the screen.
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
    }

    fun setStatusBarColor(resId: Int) {
        // resId must name a color resource; ContextCompat.getColor resolves it to a color int.
        window.statusBarColor = ContextCompat.getColor(this, resId)
    }

    fun toast(res: Int) {
        toast(getString(res))
    }

    fun toast(msg: String?) {
        toast(msg, Toast.LENGTH_SHORT)
    }

    fun toast(msg: String?, length: Int) {
        // A null message shows nothing; an empty one still shows an empty toast.
        msg ?: return
        Toast.makeText(this, msg, length).show()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only REQUEST_SAVE_IMAGE_PERMISSION resumes work here; results for the camera and
        // read/write requests reach nothing beyond super.
        when (requestCode) {
            Constants.REQUEST_SAVE_IMAGE_PERMISSION -> {
                // An empty grantResults, which comes back when the request is interrupted, counts
                // as denied.
                val allGranted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
                if (allGranted) {
                    // saveBitmap is stored by saveImageToGallery just before it requests
                    // REQUEST_SAVE_IMAGE_PERMISSION. The resumed save never shows the save toast.
                    doSaveImageToGallery(saveBitmap!!, false)
                } else {
                    // 失败
                    toast("您需要授予读写权限才能保存图片")
                }
            }
        }
    }

    fun hasCameraPermission(): Boolean {
        // Returns true only when the permission is already held; a missing permission starts a
        // request and returns false.
        return if (!hasCameraPermissionNoRequest()) {
            // 没有相机权限
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.CAMERA), Constants.REQUEST_CAMERA_PERMISSION
            )
            // Returns at once; the user's answer arrives later in onRequestPermissionsResult with
            // REQUEST_CAMERA_PERMISSION.
            false
        } else {
            true
        }
    }

    fun hasCameraPermissionNoRequest(): Boolean {
        return ContextCompat.checkSelfPermission(
            this, Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun hasReadWritePermission(): Boolean {
        return if (!hasReadWritePermissionNoRequest()) {
            // 没有读写权限
            requestReadWritePermission(Constants.REQUEST_READ_WRITE_PERMISSION)
            false
        } else {
            true
        }
    }

    fun hasReadWritePermissionNoRequest(): Boolean {
        // From Q on, saving goes through MediaStore and needs no storage permission.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(
            this, Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    this, Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * The code decides which branch of onRequestPermissionsResult handles the answer;
     * REQUEST_SAVE_IMAGE_PERMISSION resumes a pending save.
     */
    fun requestReadWritePermission(code: Int) {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ),
            code
        )
    }

    fun saveImageToGallery(bitmap: Bitmap, showToast: Boolean) {
        // On Q and later this check is always true, so the bitmap is saved at once and saveBitmap
        // is never set.
        if (hasReadWritePermissionNoRequest()) {
            // 有读取权限，则直接保存
            doSaveImageToGallery(bitmap, showToast)
        } else {
            // 没有权限，需要申请
            saveBitmap = bitmap
            requestReadWritePermission(Constants.REQUEST_SAVE_IMAGE_PERMISSION)
        }
    }

    /**
     * The success toast shows the string returned by FileUtils.saveBitmapToGallery; the error
     * handler shows nothing.
     */
    private fun doSaveImageToGallery(bitmap: Bitmap, showToast: Boolean) {
        Observable.create<String> { emitter ->
            kotlin.runCatching {
                FileUtils.saveBitmapToGallery(this, bitmap, showToast)
            }.onSuccess {
                emitter.onNext(it)
                emitter.onComplete()
            }.onFailure { e ->
                emitter.onError(e)
            }
        }.compose(
            SwitchScheduleIO()
        ).subscribe({ path ->
            toast(path)
            // recycleSaveBitmap touches only the stored field, so a bitmap saved directly by
            // saveImageToGallery is not recycled here.
            recycleSaveBitmap()
        }) { _ ->
            recycleSaveBitmap()
        }
    }

    override fun showKeyboard(view: View?) {
        // Forwards to the KeyBoardAction default; being an override, subclasses may replace it.
        super<KeyBoardAction>.showKeyboard(view)
    }

    override fun hideKeyboard(view: View?) {
        super<KeyBoardAction>.hideKeyboard(view)
    }

    private fun getContentView(): ViewGroup {
        // android.R.id.content is the container that setContentView fills, so it exists once
        // onCreate has run.
        return findViewById<ViewGroup>(android.R.id.content)!!
    }

    private fun initKeyboard() {
        // Fires only for taps that no child view consumes, hiding the keyboard for whichever view
        // holds focus.
        getContentView().setOnClickListener {
            hideKeyboard(currentFocus)
        }
    }

    private fun recycleSaveBitmap() {
        // Errors thrown by recycle are swallowed, and the field is cleared either way.
        kotlin.runCatching {
            saveBitmap?.recycle()
        }
        saveBitmap = null
    }

    /**
     * With no views given, the loop does nothing.
     */
    fun setViewsVisibility(visibility: Int, vararg views: View) {
        for (v in views) {
            v.visibility = visibility
        }
    }

    val debugTAG: String
        get() = TAG

    companion object {

    }
}
