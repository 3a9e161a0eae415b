package cn.quatevo.yunnian.pages.home

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.MenuItem
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager2.widget.ViewPager2

import cn.quatevo.yunnian.R
import cn.quatevo.yunnian.base.activity.BaseActivity
import cn.quatevo.yunnian.base.adapter.ViewPager2FragmentAdapter
import cn.quatevo.yunnian.base.dialog.CustomDialog
import cn.quatevo.yunnian.bean.common.ems.LinkTypeEnums
import cn.quatevo.yunnian.bean.common.req.AppCatchReqVo
import cn.quatevo.yunnian.bean.common.rsp.AppVersionRspDto
import cn.quatevo.yunnian.bean.user.rsp.InviteUserInfoRspDto
import cn.quatevo.yunnian.bean.user.rsp.UserInfoRspDto
import cn.quatevo.yunnian.databinding.ActivityMainBinding
import cn.quatevo.yunnian.databinding.DialogInviteClipboardBinding
import cn.quatevo.yunnian.databinding.DialogYesNoBinding
import cn.quatevo.yunnian.net.callback.BaseError
import cn.quatevo.yunnian.net.callback.RequestCallback
import cn.quatevo.yunnian.pages.home.fragments.HomeFragment
import cn.quatevo.yunnian.pages.home.fragments.MainBaseFragment
import cn.quatevo.yunnian.pages.home.fragments.MineFragment
import cn.quatevo.yunnian.pages.home.fragments.family.FamilyRuleHomeFragment
import cn.quatevo.yunnian.pages.home.request.MainActivityPresenter
import cn.quatevo.yunnian.pages.home.request.MainContract
import cn.quatevo.yunnian.pages.home.request.MineModel
import cn.quatevo.yunnian.pages.login.LoginActivity
import cn.quatevo.yunnian.pages.web.WebActivity
import cn.quatevo.yunnian.utils.AppInfoUtils
import cn.quatevo.yunnian.utils.Constants
import cn.quatevo.yunnian.utils.MMKVUtils
import cn.quatevo.yunnian.utils.MessageHandler
import cn.quatevo.yunnian.utils.UserUtils
import cn.quatevo.yunnian.utils.clipboard.YunNianClipboardData
import cn.quatevo.yunnian.utils.clipboard.YunNianClipboardParser
import cn.quatevo.yunnian.utils.loadWithBaseUrl
import cn.quatevo.yunnian.utils.setSingleClickListener

import com.belveto.qcc.ScanActivity
import com.belveto.updateapp.bean.UpdateAppInfo
import com.belveto.updateapp.util.UpdateAppDialog
import com.bumptech.glide.Glide
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.navigation.NavigationBarView

class MainActivity : BaseActivity<ActivityMainBinding>(ActivityMainBinding::inflate),
    NavigationBarView.OnItemSelectedListener,
    MineFragment.OnSaveImageListener,
    MainContract.MainView {

    companion object {
        private const val CLIPBOARD_READ_DELAY = 300L
        private const val MESSAGE_POLL_INTERVAL = 10000L
        private const val SCAN_RESULT_KEY = "scan_result"

        fun start(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }

    // 当前页面选中的索引
    private var curIndex = 0

    // 退出时间
    private var exitTime = 0L

    // 首页Fragment
    private val fragments = arrayListOf<Fragment>(
        HomeFragment(),
        FamilyRuleHomeFragment(),
        MineFragment()
    )

    private val presenter: MainContract.MainPresenter = MainActivityPresenter(this)
    private val mineModel: MineModel = MineModel()
    private var inviteClipboardDialog: CustomDialog<DialogInviteClipboardBinding>? = null
    private val handledClipboardContents = mutableSetOf<String>()
    private val clipboardCheckRunnable = Runnable { handleClipboardContent() }

    private val unreadMessageHandler = MessageHandler()
    private val unreadMessageRunnable = object : Runnable {
        override fun run() {
            if (UserUtils.isLogin()) {
                presenter.getUnreadMessageCount()
                unreadMessageHandler.postDelayed(this, MESSAGE_POLL_INTERVAL)
            } else {
                updateUnreadMessageBadge(0)
            }
        }
    }

    // 扫一扫启动器
    internal val scanCodeLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val intent = result.data
                intent?.getStringExtra(SCAN_RESULT_KEY)?.let { jumpUrl ->
                    WebActivity.start(this, LinkTypeEnums.buildJumpUrl(jumpUrl))
                }
            }
        }

    override fun initView() {
        initBroadcastReceiver()
        lifecycle.addObserver(presenter)
        setStatusBarColor(R.color.white)
        viewBinding.viewPager.adapter =
            ViewPager2FragmentAdapter(supportFragmentManager, lifecycle, fragments)
        // each tab icon keeps its own colours (checked / normal) instead of one tint
        viewBinding.navigationBottom.itemIconTintList = null
        viewBinding.navigationBottom.setOnItemSelectedListener(this)
        viewBinding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                setBottomNavigationSelected(position)
            }
        })
        viewBinding.viewPager.offscreenPageLimit = fragments.size
        viewBinding.viewPager.isUserInputEnabled = false // 禁止ViewPager滑动切换
        updateToolbarActions(0)
    }

    override fun onResume() {
        super.onResume()
        startUnreadMessagePolling()
        viewBinding.root.removeCallbacks(clipboardCheckRunnable)
        viewBinding.root.postDelayed(clipboardCheckRunnable, CLIPBOARD_READ_DELAY)
    }

    override fun onPause() {
        super.onPause()
        viewBinding.root.removeCallbacks(clipboardCheckRunnable)
        stopUnreadMessagePolling()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            viewBinding.root.removeCallbacks(clipboardCheckRunnable)
            viewBinding.root.postDelayed(clipboardCheckRunnable, CLIPBOARD_READ_DELAY)
        }
    }

    override fun onDestroy() {
        inviteClipboardDialog?.hide()
        inviteClipboardDialog = null
        stopUnreadMessagePolling()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(loginBroadcastReceiver)
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            data.getBooleanExtra(Constants.REFRESH_DATA_KEY, false)
        }
    }

    override fun initClick() {
        // 扫一扫
        viewBinding.imgScan.setSingleClickListener {
            val intent = ScanActivity.createIntent(this, SCAN_RESULT_KEY)
            scanCodeLauncher.launch(intent)
        }
        // 加号
        viewBinding.imgAdd.setSingleClickListener {
            if (curIndex == 1) {
                WebActivity.startForResult(
                    this@MainActivity,
                    LinkTypeEnums.buildJumpUrl("pages/createMemorial/createMemorial")
                )
            } else if (curIndex == 2) {
                WebActivity.startForResult(
                    this@MainActivity,
                    LinkTypeEnums.buildJumpUrl("pages/addFriend/addFriend")
                )
            }
        }
        // 搜索
        viewBinding.imgSearch.setSingleClickListener {
            WebActivity.startForResult(
                this@MainActivity,
                LinkTypeEnums.buildJumpUrl("/pages/searchMemorial/searchMemorial")
            )
        }
        // 消息
        viewBinding.lytMessage.setSingleClickListener {
            if (UserUtils.noLogin()) {
                toast(getString(R.string.login_first))
            } else {
                WebActivity.start(
                    this@MainActivity,
                    LinkTypeEnums.buildJumpUrl("/pages/messageList/messageList")
                )
            }
        }
        // 请求App版本信息
        presenter.getAppVersion()
        // 请求App捕获信息
        val appCatchReqVo = MMKVUtils.getMMKV().decodeParcelable(Constants.MMKV_APP_CATCH_KEY, AppCatchReqVo::class.java)
        if (appCatchReqVo != null) {
            if (appCatchReqVo.userId == null) {
                appCatchReqVo.userId = UserUtils.getUserId()
            }
            appCatchReqVo.createTime = System.currentTimeMillis()
            presenter.reportAppCatch(appCatchReqVo)
        }
    }

    private fun updateToolbarActions(position: Int) {
        setViewsVisibility(
            View.GONE,
            viewBinding.imgSearch,
            viewBinding.imgAdd,
            viewBinding.lytMessage
        )
        if (position == 2) {
            setViewsVisibility(View.VISIBLE, viewBinding.imgAdd, viewBinding.lytMessage)
        }
    }

    private fun startUnreadMessagePolling() {
        unreadMessageHandler.removeCallbacks(unreadMessageRunnable)
        unreadMessageRunnable.run()
    }

    private fun stopUnreadMessagePolling() {
        unreadMessageHandler.removeCallbacks(unreadMessageRunnable)
    }

    override fun getBottomNavigationBarColorResId(): Int = R.color.white

    override fun onBackPressed() = exit()

    override fun onGetAppVersionSuccess(rspDto: AppVersionRspDto) {
        val versionCode = AppInfoUtils.getVersionCode(this, 1L)
        if (rspDto.versionCode > versionCode) {
            UpdateAppDialog(
                this@MainActivity,
                UpdateAppInfo().apply {
                    versionName = rspDto.versionName
                    desc = rspDto.desc
                    updateType = if (versionCode < rspDto.minVersionCode) 0 else 1
                    url = rspDto.url
                    md5 = rspDto.md5
                    versionSize = rspDto.versionSize
                }).show()
        }
    }

    override fun onGetAppVersionFailure(error: BaseError) {
    }

    override fun onReportAppCatchSuccess() {
        MMKVUtils.getMMKV().remove(Constants.MMKV_APP_CATCH_KEY)
    }

    /**
     * 更新未读消息数和小红点
     */
    private fun updateUnreadMessageBadge(unreadCount: Int) {
        val hasUnread = unreadCount > 0
        val unreadText = if (unreadCount > 99) "99+" else unreadCount.toString()
        viewBinding.tvMessageCount.text = unreadText
        viewBinding.tvMessageCount.visibility = if (hasUnread) View.VISIBLE else View.GONE

        val badge = viewBinding.navigationBottom.getOrCreateBadge(R.id.item_mine)
        badge.setVisible(hasUnread)
        badge.backgroundColor = ContextCompat.getColor(this, R.color.delete)
        badge.badgeTextColor = ContextCompat.getColor(this, R.color.white)
        badge.maxCharacterCount = 3
        badge.badgeGravity = BadgeDrawable.TOP_END
        badge.horizontalOffset = resources.getDimensionPixelOffset(R.dimen.bottom_navigation_badge_horizontal_offset)
        badge.verticalOffset = resources.getDimensionPixelOffset(R.dimen.bottom_navigation_badge_horizontal_offset)
        if (hasUnread) {
            badge.number = unreadCount
        } else {
            viewBinding.navigationBottom.removeBadge(R.id.item_mine)
        }
    }

    override fun onGetUnreadMessageCountSuccess(unreadCount: Int) {
        updateUnreadMessageBadge(unreadCount)
    }

    override fun onGetUnreadMessageCountFailure(error: BaseError) {
    }

    override fun onGetUserProfileSuccess(userInfoRspDto: UserInfoRspDto) {
        UserUtils.setUser(userInfoRspDto)
        fragments.forEach { fragment ->
            if (fragment is MainBaseFragment<*>) {
                fragment.onLoginChanged(userInfoRspDto)
            }
        }
    }

    /**
     * 保存图片
     */
    override fun onSaveImageClick(bitmap: Bitmap, showToast: Boolean) {
        saveImageToGallery(bitmap, showToast)
    }

    /**
     * 记录退出时间
     * 使屏幕中显示文字,并有两秒的延迟
     * 确保用户是真的要退出活动
     */
    private fun exit() {
        if (System.currentTimeMillis() - exitTime > 2000) {
            toast(getString(R.string.enter_to_exit_again))
            exitTime = System.currentTimeMillis()
        } else {
            finish()
        }
    }

    /**
     * 初始化登录监听广播
     */
    private fun initBroadcastReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(Constants.BOARD_CAST_ACTION_LOGIN_SUCCESS)
        intentFilter.addAction(Constants.BOARD_CAST_ACTION_LOGOUT)
        intentFilter.addAction(Constants.BROADCAST_ACTION_REFRESH_USER_INFO)
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(loginBroadcastReceiver, intentFilter)
    }

    /* 监听登录和退出登录的广播 */
    private val loginBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                Constants.BOARD_CAST_ACTION_LOGIN_SUCCESS -> {
                    presenter.getUserProfile()
                    // 请求App版本信息
                    presenter.getAppVersion()
                }

                Constants.BROADCAST_ACTION_REFRESH_USER_INFO ->
                    presenter.getUserProfile()

                Constants.BOARD_CAST_ACTION_LOGOUT -> {
                    updateUnreadMessageBadge(0)
                    fragments.forEach { fragment ->
                        if (fragment is MainBaseFragment<*> && fragment.isAdded) {
                            fragment.onLogout()
                        }
                    }
                }

                else -> Unit
            }
        }
    }

    private fun handleClipboardContent() {
        val clipboardContent = readClipboardText() ?: return
        if (clipboardContent in handledClipboardContents) {
            return
        }
        when (val data = YunNianClipboardParser.parse(clipboardContent)) {
            is YunNianClipboardData.Invite -> {
                handledClipboardContents.add(clipboardContent)
                handleInviteClipboardData(data, clipboardContent)
            }

            null -> Unit
        }
    }

    private fun clearClipboardContent(sourceClipboardContent: String) {
        if (readClipboardText() != sourceClipboardContent) {
            return
        }
        val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                clipboardManager.clearPrimaryClip()
            } else {
                clipboardManager.setPrimaryClip(ClipData.newPlainText("", ""))
            }
        }.onFailure {
            runCatching {
                clipboardManager.setPrimaryClip(ClipData.newPlainText("", ""))
            }.onFailure { error ->
                Log.d(TAG, "清空剪切板失败: $error")
            }
        }
    }

    private fun readClipboardText(): String? {
        val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return null
        if (!clipboardManager.hasPrimaryClip()) {
            Log.d(TAG, "剪切板没有内容")
            return null
        }
        val clipData = runCatching { clipboardManager.primaryClip }
            .onFailure { Log.d(TAG, "读取剪贴板失败: $it") }
            .getOrNull() ?: return null
        if (clipData.itemCount <= 0) {
            return null
        }
        for (index in 0 until clipData.itemCount) {
            val itemText = clipData.getItemAt(index)?.coerceToText(this)?.toString()?.trim()
            if (!itemText.isNullOrEmpty()) {
                return itemText
            }
        }
        return null
    }

    private fun handleInviteClipboardData(data: YunNianClipboardData.Invite, sourceClipboardContent: String) {
        mineModel.getInviteUserInfo(data.inviteCode, object : RequestCallback<InviteUserInfoRspDto> {
            override fun onSuccess(rspDto: InviteUserInfoRspDto?) {
                clearClipboardContent(sourceClipboardContent)
                if (rspDto == null) {
                    return
                }
                val userId = rspDto.userId
                val currentUserId = UserUtils.getUserId()
                if (currentUserId != null && userId == currentUserId) {
                    return
                }
                showInviteClipboardDialog(data.inviteCode, rspDto)
            }

            override fun onFailure(error: BaseError) {
            }
        })
    }

    private fun showInviteClipboardDialog(inviteCode: String, rspDto: InviteUserInfoRspDto) {
        inviteClipboardDialog?.hide()
        val dialog = CustomDialog(this, DialogInviteClipboardBinding::inflate)
        Glide.with(this)
            .loadWithBaseUrl(rspDto.avatarUrl)
            .placeholder(R.drawable.user_default_avatar_male)
            .into(dialog.binding.avatarImage)
        dialog.binding.inviterNicknameText.text = rspDto.nickname ?: "云念用户"
        dialog.binding.inviteContentText.text = if (UserUtils.isLogin()) "注册/登录过的用户再次使用邀请码登录也拿不到奖励了。" else "收到来自${rspDto.nickname ?: "云念用户"}的邀请，是否立即登录/注册？"
        dialog.binding.loginText.text = if (UserUtils.isLogin()) "知道了" else "去登录"
        // 已登录不显示左边按钮
        dialog.binding.cancelText.visibility = if (UserUtils.isLogin()) View.GONE else View.VISIBLE
        // 未登录显示左右两个按钮分割线
        dialog.binding.midDivider.visibility = if (!UserUtils.isLogin()) View.VISIBLE else View.GONE

        dialog.binding.loginText.setSingleClickListener {
            dialog.hide()
            // 未登录才可以去登录
            if (UserUtils.noLogin()) {
                LoginActivity.start(
                    this@MainActivity,
                    inviteCode
                )
            }
        }
        dialog.binding.cancelText.setSingleClickListener {
            dialog.hide()
        }
        dialog.show(true)
        dialog.setWindowLayout(
            minOf(
                (resources.displayMetrics.widthPixels * 0.8f).toInt(),
                (320 * resources.displayMetrics.density).toInt()
            )
        )
        inviteClipboardDialog = dialog
    }

    /**
     * 导航栏选择监听
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val selectIndex = when (item.itemId) {
            R.id.item_home -> 0
            R.id.item_family_rules -> 1
            R.id.item_mine -> 2
            else -> curIndex
        }
        updateToolbarActions(selectIndex)
        if (selectIndex == curIndex) {
            return false
        } else {
            curIndex = selectIndex
            viewBinding.viewPager.setCurrentItem(selectIndex, false)
            viewBinding.tvTitle.text = item.title
            return true
        }
    }

    private fun setBottomNavigationSelected(position: Int) {
        val navId = when (position) {
            0 -> R.id.item_home
            1 -> R.id.item_family_rules
            2 -> R.id.item_mine
            else -> R.id.item_home
        }
        viewBinding.navigationBottom.selectedItemId = navId
        viewBinding.tvTitle.text =
            viewBinding.navigationBottom.menu.findItem(viewBinding.navigationBottom.selectedItemId)?.title
                ?: ""
        updateToolbarActions(position)
    }

    /**
     * 天气模块请求定位权限
     */
    fun requestLocationPermissionForWeather() {
        if (hasLocationPermissionForWeather()) {
            (fragments[0] as HomeFragment).onLocationPermissionGranted()
            return
        } else {
            showLocationPermissionTipDialog()
        }
    }

    /**
     * 天气模块不请求定位权限（不提示弹窗）
     */
    fun requestLocationPermissionForWeatherNoRequest() {
        if (hasLocationPermissionForWeather()) {
            (fragments[0] as HomeFragment).onLocationPermissionGranted()
        } else {
            (fragments[0] as HomeFragment).showLocationPermissionDeniedWeather()
        }
    }

    /**
     * 显示定位权限说明弹窗
     */
    private fun showLocationPermissionTipDialog() {
        val tipDialog = CustomDialog(this, DialogYesNoBinding::inflate)
        tipDialog.binding.titleText.text = getString(R.string.location_permission_title)
        tipDialog.binding.contentText.text = getString(R.string.location_permission_weather_desc)
        tipDialog.binding.contentText.visibility = View.VISIBLE
        tipDialog.binding.yesText.text = getString(R.string.yes)
        tipDialog.binding.cancelText.text = getString(R.string.cancel)

        tipDialog.binding.yesText.setSingleClickListener {
            tipDialog.hide()
            val denied = MMKVUtils.getMMKV()
                .decodeBool(Constants.MMKV_LOCATION_PERMISSION_DENIED_KEY, false)
            val shouldShowRequest = shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) ||
                    shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)
            if (denied && !shouldShowRequest) {
                openAppPermissionSetting()
            } else {
                requestLocationPermission()
            }
        }

        tipDialog.binding.cancelText.setSingleClickListener {
            tipDialog.hide()
        }

        tipDialog.show()
    }

    /**
     * 检查定位权限
     */
    fun hasLocationPermissionForWeather(): Boolean {
        // Approximate location is enough for the weather.
        return ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * 请求系统定位权限
     */
    private fun requestLocationPermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ),
            Constants.REQUEST_LOCATION_PERMISSION
        )
    }

    /**
     * 跳转应用权限设置页面
     */
    private fun openAppPermissionSetting() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", packageName, null)
        startActivity(intent)
    }

    /**
     * 权限回调
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            Constants.REQUEST_LOCATION_PERMISSION -> {
                val allGranted = hasLocationPermissionForWeather()
                if (allGranted) {
                    MMKVUtils.getMMKV()
                        .encode(Constants.MMKV_LOCATION_PERMISSION_DENIED_KEY, false)
                    (fragments[0] as HomeFragment).onLocationPermissionGranted()
                } else {
                    MMKVUtils.getMMKV()
                        .encode(Constants.MMKV_LOCATION_PERMISSION_DENIED_KEY, true)
                    toast(getString(R.string.location_permission_weather_denied))
                }
            }
        }
    }
}
