/*
 * Shows the settings screen as a vertical list of three fixed entries: edit profile, unregister
 * and logout. Taps go through the adapter's item listener. The entry marked with the LOGIN link
 * type opens a yes/no dialog, and every other entry is handed to LinkTypeEnums.jumpToPage.
 * Confirming the dialog clears the session through UserUtils.logout and closes this screen.
 */
package cn.quatevo.yunnian.pages.setting

import android.view.View
import android.widget.Checkable
import androidx.recyclerview.widget.LinearLayoutManager
import cn.quatevo.yunnian.R
import cn.quatevo.yunnian.base.activity.BaseActivity
import cn.quatevo.yunnian.base.dialog.CustomDialog
import cn.quatevo.yunnian.bean.common.ems.LinkTypeEnums
import cn.quatevo.yunnian.bean.user.rsp.GeneralItemRspDto
import cn.quatevo.yunnian.databinding.ActivitySettingBinding
import cn.quatevo.yunnian.databinding.DialogYesNoBinding
import cn.quatevo.yunnian.pages.home.adapter.GeneralAdapter
import cn.quatevo.yunnian.utils.UserUtils
import cn.quatevo.yunnian.utils.getLastClickTime
import cn.quatevo.yunnian.utils.setLastClickTime

class SettingActivity : BaseActivity<ActivitySettingBinding>(ActivitySettingBinding::inflate) {

    /**
     * The list order is the display order. The first two entries navigate by linkUrl. Only the
     * logout entry sets linkType, and that value is what the click listener checks.
     */
    private fun initGeneralAdapter() {
        val list: ArrayList<GeneralItemRspDto> = arrayListOf(
            GeneralItemRspDto(
                iconRes = R.drawable.ic_account,
                titleRes = R.string.edit_personal_data,
                linkUrl = "/pages/editProfile/editProfile",
                iconColor = R.color.text_main,
                loginFirst = true
            ),
            GeneralItemRspDto(
                iconRes = R.drawable.ic_un_register,
                titleRes = R.string.unregister,
                linkUrl = "/pages/privacy/deleteAccount",
                iconColor = R.color.text_main,
                loginFirst = true
            ),
            GeneralItemRspDto(
                iconRes = R.drawable.ic_logout,
                titleRes = R.string.logout,
                linkType = LinkTypeEnums.LOGIN.code,
                iconColor = R.color.text_main
            )
        )
        viewBinding.recyclerView.apply {
            adapter = GeneralAdapter(this@SettingActivity, list).apply {
                // An item whose linkType equals LOGIN's code is treated as logout here. It opens
                // the confirmation dialog instead of navigating.
                setOnItemClickListener { item, _ ->
                    if (LinkTypeEnums.LOGIN.code == item.linkType) {
                        showLogoutConfirm()
                    } else {
                        LinkTypeEnums.jumpToPage(this@SettingActivity, item)
                    }
                }
            }
            // A plain LinearLayoutManager lays the entries out as a single vertical list.
            layoutManager = LinearLayoutManager(this@SettingActivity)
        }
    }

    /**
     * 提示是否确认退出登录，确认后退出登录并结束当前页。
     */
    private fun showLogoutConfirm() {
        // A new dialog is built on every tap and is not kept in a field.
        val logoutDialog = CustomDialog(this, DialogYesNoBinding::inflate)
        logoutDialog.binding.titleText.text = "操作确认"
        logoutDialog.binding.contentText.text = "是否确认退出登录？"
        logoutDialog.binding.contentText.visibility = View.VISIBLE
        logoutDialog.binding.yesText.text = "确认"
        logoutDialog.binding.cancelText.text = "取消"
        val confirmView = logoutDialog.binding.yesText
        confirmView.setOnClickListener {
            // 防止重复点击：1秒内只响应一次
            val currentTimeMillis = System.currentTimeMillis()
            // Debounce based on the last click time stored for this view. With a stored 4500 ms, a
            // tap at 5000 gives 500 and is ignored, while a tap at 5600 gives 1100 and goes
            // through. A Checkable view skips the interval test.
            if (currentTimeMillis - confirmView.getLastClickTime() > 1000L || confirmView is Checkable) {
                // The time is stored before acting, so a second tap inside the window is dropped
                // while logout runs.
                confirmView.setLastClickTime(currentTimeMillis)
                logoutDialog.hide()
                // The dialog is hidden first, then the session is cleared, and finish() closes
                // settings last.
                UserUtils.logout()
                finish()
            }
        }
        val cancelView = logoutDialog.binding.cancelText
        cancelView.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // Cancel uses the same one-second rule but only hides the dialog, leaving the settings
            // screen open.
            if (currentTimeMillis - cancelView.getLastClickTime() > 1000L || cancelView is Checkable) {
                cancelView.setLastClickTime(currentTimeMillis)
                logoutDialog.hide()
            }
        }
        logoutDialog.show()
    }

    /**
     * Only builds the list. initClick stays empty because all clicks are wired on the adapter and
     * the dialog.
     */
    override fun initView() {
        initGeneralAdapter()
    }

    override fun initClick() {

    }


}
