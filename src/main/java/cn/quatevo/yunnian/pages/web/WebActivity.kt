/*
 * Hosts a WebFragment for the URL passed in the intent, and serves as that fragment's event
 * listener and as the source of the object the page can call from JavaScript. Action bar clicks
 * and back presses go to the fragment. The page's callbacks recolor the bars, toggle full screen,
 * and open VIP orders or family tree editing. statusBarColor keeps the page's chosen action bar
 * color so exitFullScreen can restore it, and bottomBarColor decides whether
 * getBottomNavigationBarColorResId yields a color or a resource id. initView must assign fragment
 * before any click or callback uses it.
 */
package cn.quatevo.yunnian.pages.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.widget.Checkable

import androidx.core.content.ContextCompat

import cn.quatevo.yunnian.base.activity.BaseActivity
import cn.quatevo.yunnian.databinding.ActivityWebBinding
import cn.quatevo.yunnian.pages.family.FamilyTreeEditActivity
import cn.quatevo.yunnian.pages.order.VipOrderActivity
import cn.quatevo.yunnian.utils.getLastClickTime
import cn.quatevo.yunnian.utils.setLastClickTime

import cn.quatevo.yunnian.R
import com.google.gson.JsonParser

class WebActivity : BaseActivity<ActivityWebBinding>(ActivityWebBinding::inflate), WebFragment.WebViewEventListener,
    WebFragment.WebViewJavaScriptInterface {

    companion object {

        /**
         * The URL travels under the "url" extra key, which initView reads back.
         */
        fun createIntent(context: Context, url: String): Intent {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("url", url)
            return intent
        }

        fun start(context: Context, url: String) {
            context.startActivity(createIntent(context, url))
        }

        /**
         * Uses request code 0; a non-Activity context falls back to a plain start, so no result
         * comes back.
         */
        fun startForResult(context: Context, url: String) {
            if (context is Activity) {
                context.startActivityForResult(createIntent(context, url), 0)
            } else {
                context.startActivity(createIntent(context, url))
            }
        }
    }

    lateinit var fragment: WebFragment
    /**
     * Holds the last color the page set; resumeNavigationBarColor does not clear it, so a later
     * exitFullScreen reapplies the page color.
     */
    private var statusBarColor: Int? = null
    /**
     * Null means the white resource applies.
     */
    private var bottomBarColor: Int? = null

    override fun initView() {
        // A missing extra becomes an empty URL rather than failing.
        val url = intent?.getStringExtra("url") ?: ""
        fragment = WebFragment.newInstance(url)
        supportFragmentManager.beginTransaction().add(R.id.flt, fragment).commit()
    }

    override fun initClick() {
        // Ignore repeated clicks within 1000 ms
        val rightIconView = viewBinding.actionBar.rightIconView
        rightIconView.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // Clicks at 5000 ms and 5800 ms are 800 ms apart, so the second is dropped; a
            // Checkable view skips this check, and the time is only stored when a click is
            // accepted.
            if (currentTimeMillis - rightIconView.getLastClickTime() > 1000L || rightIconView is Checkable) {
                rightIconView.setLastClickTime(currentTimeMillis)
                fragment.reload()
            }
        }
        val leftIconView = viewBinding.actionBar.leftIconView
        leftIconView.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - leftIconView.getLastClickTime() > 1000L || leftIconView is Checkable) {
                leftIconView.setLastClickTime(currentTimeMillis)
                fragment.handleBackPressed()
            }
        }
    }

    override fun onBackPressed() {
        // The fragment decides what back means; super is not called, so the activity does not
        // finish here.
        fragment.handleBackPressed()
    }

    override fun onWebLoadFinish() { }

    override fun onWebTitleChanged(title: String) {
        viewBinding.actionBar.titleTextView.text = title
    }

    override fun buyVip(uProductId: Long) {
        // runOnUiThread runs the block at once on the main thread and otherwise posts it there.
        runOnUiThread {
            VipOrderActivity.start(this@WebActivity, uProductId)
        }
    }

    override fun setNavigationBarColor(color: String, titleColor: String, showBackIcon: Boolean) {
        // Color.parseColor throws IllegalArgumentException for an unparseable string; the title
        // color is only applied when showBackIcon is true.
        statusBarColor = Color.parseColor(color)
        viewBinding.actionBar.setBackgroundColor(statusBarColor!!)
        if (showBackIcon) {
            viewBinding.actionBar.titleTextView.setTextColor(Color.parseColor(titleColor))
        }
    }

    override fun resumeNavigationBarColor() {
        viewBinding.actionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        viewBinding.actionBar.titleTextView.setTextColor(ContextCompat.getColor(this, R.color.text_main))
    }

    override fun setBottomNavigationBarColor(color: String) {
        bottomBarColor = Color.parseColor(color)
        initSystemBars()
    }

    override fun isBottomNavigationBarColorResId(): Boolean {
        return bottomBarColor == null
    }

    /**
     * Returns either a resolved color or a resource id, so callers must check
     * isBottomNavigationBarColorResId first.
     */
    override fun getBottomNavigationBarColorResId(): Int {
        // For example, after setBottomNavigationBarColor("#000000") this returns the packed color
        // -16777216 rather than an id.
        return bottomBarColor ?: R.color.white
    }

    override fun setNavigationBarVisibility(isShow: Boolean) {
        if (isShow) {
            exitFullScreen()
        } else {
            enterFullScreen()
        }
    }

    override fun addJavaScriptInterface(): Pair<Any, String> {
        // The string is the name paired with the interface object.
        return Pair(ExtJavaScriptInterface(), "ExtJavaScriptInterface")
    }

    override fun saveBitmapToGallery(bitmap: Bitmap) {
        saveImageToGallery(bitmap, true)
    }

    private fun enterFullScreen() {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
        val decorView = window.decorView
        // Sticky immersive mode hides the status and navigation bars, which only reappear briefly
        // on an edge swipe.
        val option = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        decorView.systemUiVisibility = option
        viewBinding.actionBar.visibility = View.GONE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            // On API 28 and above, lets content extend into the display cutout while full screen.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
    }

    /**
     * 退出全屏显示
     */
    private fun exitFullScreen() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
        val decorView = window.decorView
        // Content stays laid out behind the status bar, with layout stable across bar changes.
        val option = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        decorView.systemUiVisibility = option
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT
            window.attributes = lp
        }
        viewBinding.actionBar.visibility = View.VISIBLE
        statusBarColor?.let {
            viewBinding.actionBar.setBackgroundColor(it)
        }
    }

    /**
     * JS对象
     */
    inner class ExtJavaScriptInterface {
        /**
         * 跳转到树编辑对象
         */
        @JavascriptInterface
        fun gotoTreeNode(json: String) {
            // Malformed JSON or a non-object value throws here, since nothing catches it.
            val jsonObject = JsonParser().parse(json).asJsonObject

            // Calls lacking treeId or name are silently ignored, and canEdit defaults to false
            // when absent.
            if (jsonObject.has("treeId") && jsonObject.has("name")) {
                var canEdit = false
                if (jsonObject.has("canEdit")) {
                    canEdit = jsonObject.get("canEdit").asBoolean
                }
                // JavascriptInterface methods run on a WebView background thread, so the activity
                // launch is moved to the main thread.
                runOnUiThread {
                    // A non-numeric treeId throws at this point, inside the main-thread runnable.
                    val treeId = jsonObject.get("treeId").asLong
                    val treeName = jsonObject.get("name").asString
                    startActivity(FamilyTreeEditActivity.createIntent(this@WebActivity, treeId, treeName, canEdit))
                }
            }
        }

    }

}
