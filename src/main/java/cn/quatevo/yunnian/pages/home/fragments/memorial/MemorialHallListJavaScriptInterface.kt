/*
 * Gives WebView JavaScript an onItemClick call that opens the clicked item's link in WebActivity.
 * Once the observed lifecycle is destroyed, the context is cleared, so later calls do nothing.
 */
package cn.quatevo.yunnian.pages.home.fragments.memorial

import android.content.Context
import android.webkit.JavascriptInterface
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import cn.quatevo.yunnian.bean.common.ems.LinkTypeEnums
import cn.quatevo.yunnian.pages.web.WebActivity

class MemorialHallListJavaScriptInterface(private var context: Context?) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        context = null
    }

    @JavascriptInterface
    fun onItemClick(url: String) {
        // The field is copied to a local so the null check and the use see the same value.
        val context = this.context
        if (context != null) {
            WebActivity.start(context, LinkTypeEnums.buildJumpUrl(url))
        }
    }

}
