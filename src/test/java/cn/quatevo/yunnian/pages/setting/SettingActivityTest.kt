/*
 * Opens SettingActivity with a logged-in user and taps rows of its three-row list. Row 2 asks for
 * confirmation before logging out. Rows 0 and 1 start WebActivity with profile and
 * account-deletion URLs. row waits for a row's view holder before returning its item view, since
 * rows exist only after layout.
 */
package cn.quatevo.yunnian.pages.setting

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import cn.quatevo.yunnian.R
import cn.quatevo.yunnian.TestEnv
import cn.quatevo.yunnian.pages.web.WebActivity
import cn.quatevo.yunnian.utils.UserUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    private val app: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestEnv.reset()
        TestEnv.login()
    }

    private fun RecyclerView.row(position: Int): View {
        TestEnv.waitUntil { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun logoutAfterConfirmClearsTheUserBroadcastsAndCloses() {
        val actions = mutableListOf<String>()
        // Collects logout_action broadcasts so the test can wait for logout to finish.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context?, i: Intent?) { actions += i!!.action!! }
        }, IntentFilter("logout_action"))
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val list = activity.viewBinding.recyclerView
        assertEquals(3, list.adapter!!.itemCount)

        // Row 2 opens the yes/no dialog instead of logging out at once.
        list.row(2).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // cancel keeps the user
        dialog.findViewById<View>(R.id.tv_yes_no_cancel)!!.performClick()
        assertFalse(dialog.isShowing)
        assertTrue(UserUtils.isLogin())

        Thread.sleep(1100) // a row ignores a second tap within a second
        list.row(2).performClick()
        // Confirming clears the login, sends logout_action and finishes the page, so the test
        // waits for the broadcast before checking both.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_yes_no_yes)!!.performClick()
        TestEnv.waitUntil { actions.isNotEmpty() }
        assertFalse(UserUtils.isLogin())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun profileAndDeactivationRowsOpenTheirPages() {
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val list = activity.viewBinding.recyclerView
        // Row 0 starts WebActivity, with the profile edit page in its url extra.
        list.row(0).performClick()
        val edit = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, edit.component!!.className)
        assertTrue(edit.getStringExtra("url")!!.contains("editProfile"))

        // Row 1 starts a page whose url extra names account deletion.
        list.row(1).performClick()
        assertTrue(shadowOf(activity).nextStartedActivity.getStringExtra("url")!!.contains("deleteAccount"))
    }
}
