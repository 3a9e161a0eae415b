/*
 * Runs the "mine" home tab: it shows the user header (avatar, nickname, real-name badge, VIP
 * info), a "my QR code" dialog, a service grid and a fixed list of general links. initView wires
 * the adapters and registers the presenter as a lifecycle observer. initData asks the presenter
 * for the profile, the QR content and the service list, and the presenter answers through the
 * MineContract.View callbacks below. QR content is cached in myQrCodeContent, while the QR bitmap
 * exists only while the dialog is open and is recycled when it hides. The host activity must
 * implement OnSaveImageListener, and web pages opened through webLauncher can trigger a full
 * reload when they return.
 */
package cn.quatevo.yunnian.pages.home.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import cn.quatevo.yunnian.R
import cn.quatevo.yunnian.base.dialog.CustomDialog
import cn.quatevo.yunnian.bean.common.ems.LinkTypeEnums
import cn.quatevo.yunnian.bean.user.rsp.GeneralItemRspDto
import cn.quatevo.yunnian.bean.user.rsp.ServiceItemRspDto
import cn.quatevo.yunnian.bean.user.rsp.UserInfoRspDto
import cn.quatevo.yunnian.databinding.DialogLoadingBinding
import cn.quatevo.yunnian.databinding.DialogMyQrCodeBinding
import cn.quatevo.yunnian.databinding.FragmentMineBinding
import cn.quatevo.yunnian.net.callback.BaseError
import cn.quatevo.yunnian.pages.home.adapter.GeneralAdapter
import cn.quatevo.yunnian.pages.home.adapter.MineServiceAdapter
import cn.quatevo.yunnian.pages.home.request.MineContract
import cn.quatevo.yunnian.pages.home.request.MinePresenter
import cn.quatevo.yunnian.pages.login.LoginActivity
import cn.quatevo.yunnian.pages.web.WebActivity
import cn.quatevo.yunnian.utils.AppInfoUtils
import cn.quatevo.yunnian.utils.CalendarUtils
import cn.quatevo.yunnian.utils.Constants
import cn.quatevo.yunnian.utils.UserUtils
import cn.quatevo.yunnian.utils.loadWithBaseUrl
import cn.quatevo.yunnian.utils.setSingleClickListener

import com.belveto.qcc.OnQRCreateListener
import com.belveto.qcc.QRCreator
import com.bumptech.glide.Glide

import io.reactivex.rxjava3.disposables.Disposable

/**
 * 首页Mine页面
 */
class MineFragment : MainBaseFragment<FragmentMineBinding>(FragmentMineBinding::inflate), MineContract.View {


    /**
     * Assigned in initView; updateServiceGridLayout changes its spanCount to match the number of
     * services, so the grid is never wider than SERVICE_GRID_MAX_SPAN columns.
     */
    private lateinit var serviceLayoutManager: GridLayoutManager

    /**
     * Assigned in initView and filled by onGetServiceListSuccess, which uses its emptiness to
     * choose between the retry text and the old items.
     */
    private lateinit var serviceAdapter: MineServiceAdapter

    // ======================================================================
    // 我的二维码相关
    // ======================================================================
    private var onSaveImageListener: OnSaveImageListener? = null

    // ======================================================================
    // 我的二维码弹窗相关
    // ======================================================================
    private var myQrCodeContent: String? = null
    /**
     * Set by the QR creator's onSuccess and read by the save button, where null means "not ready
     * yet". It is recycled and cleared by the dialog's hide listener, or cleared in
     * saveQrCodeToGallery after it is handed to the host.
     */
    private var qrCodeBitmap: Bitmap? = null
    /**
     * Built once on first use in initQrCodeDialog, and the same instance is shown again on later
     * taps.
     */
    private var qrCodeDialog: CustomDialog<DialogMyQrCodeBinding>? = null

    /** 页面数据请求 */
    private val presenter: MineContract.Presenter = MinePresenter(this)
    /**
     * Lazy so requireContext is not called while the fragment is being constructed and is not yet
     * attached.
     */
    private val loadingDialog by lazy { CustomDialog(requireContext(), DialogLoadingBinding::inflate) }

    // ---------------------- WebActivity 跳转工具 ----------------------
    private val webLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK && result.data?.getBooleanExtra(Constants.REFRESH_DATA_KEY, false) == true) {
            // A web page such as profile edit or real-name verification returned RESULT_OK with
            // the refresh flag set, so the profile, QR content and service list are all requested
            // again.
            initData()
        }
    }

    // ======================================================================
    // 生命周期
    // ======================================================================


    /** 初始化数据 */
    override fun initData() {
        presenter.getUserProfile()
        // false only caches the content without opening the dialog, so a later tap on the QR image
        // can show it without another request.
        presenter.getMyQrCode(false)
        presenter.getServiceList()
    }

    /** 初始化View */
    override fun initView() {
        // Registered here so the presenter receives this fragment's lifecycle events.
        lifecycle.addObserver(presenter)
        serviceAdapter = MineServiceAdapter(requireContext(), ArrayList())
        serviceLayoutManager = GridLayoutManager(requireContext(), SERVICE_GRID_MAX_SPAN)
        viewBinding.serviceList.run {
            adapter = serviceAdapter
            layoutManager = serviceLayoutManager
        }
        initGeneralAdapter()
        viewBinding.versionText.text = "V" + AppInfoUtils.getVersionName(requireContext(), "1.0.1")
    }

    /** 宿主Activity需实现保存图片回调 */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host activity does not implement
        // OnSaveImageListener.
        onSaveImageListener = context as OnSaveImageListener
    }

    /** 初始化事件监听回调处理 */
    override fun initClick() {
        // 登录
        viewBinding.loginButton.setSingleClickListener {
            LoginActivity.start(requireContext())
        }

        // 是否实名
        viewBinding.authNameText.setSingleClickListener {
            showAuthNameDialog()
        }

        // 我的二维码
        viewBinding.qrCodeImage.setSingleClickListener {
            // With cached content, the dialog opens and the bitmap is generated at once. Otherwise
            // the dialog opens empty and the request's success callback fills it; by then
            // qrCodeDialog already exists, so initQrCodeDialog only shows it again.
            if (myQrCodeContent != null) {
                onGetMyQrCodeSuccess(myQrCodeContent!!, true)
            } else {
                initQrCodeDialog()
                presenter.getMyQrCode(true)
            }
        }

        // 个人信息
        viewBinding.containerLayout.setSingleClickListener {
            // Editing the profile needs a logged-in user; otherwise only a toast is shown.
            if (UserUtils.noLogin()) {
                toast(getString(R.string.login_first))
            } else {
                webLauncher.launch(
                    WebActivity.createIntent(
                        requireContext(),
                        LinkTypeEnums.buildJumpUrl("/pages/editProfile/editProfile")
                    )
                )
            }
        }
    }

    /** 登录状态变化回调处理 */
    override fun onLoginChanged(userInfoRspDto: UserInfoRspDto) {
        updateViewByUserInfo(userInfoRspDto)
    }

    /** 退出登录后事件回调处理 */
    override fun onLogout() {
        // 退出登录
        // The next account fetches its own QR code.
        myQrCodeContent = null
        // null switches the header to the logged-out layout and shows the default avatar.
        updateViewByUserInfo(null)
    }

    /** 初始化个人信息回调处理 */
    override fun onProfileLoaded(dto: UserInfoRspDto?) {
        // A fresh profile is stored through UserUtils before display. A null result falls back to
        // whatever user UserUtils still holds, which may itself be null, giving the logged-out
        // view.
        if (dto != null) {
            UserUtils.setUser(dto)
            updateViewByUserInfo(dto)
        } else {
            updateViewByUserInfo(UserUtils.getUserInfo())
        }
    }

    /** 获取我的二维码回调处理 */
    override fun onGetMyQrCodeSuccess(content: String, showDialog: Boolean) {
        myQrCodeContent = content
        // The content is cached whether or not the dialog is requested; the bitmap is generated
        // only when it is.
        if (showDialog) {
            initQrCodeDialog()
            generateMyInfoQrCode(myQrCodeContent!!)
        }
    }

    /** 初始化服务列表回调处理 */
    override fun onGetServiceListSuccess(list: List<ServiceItemRspDto>) {
        // An empty result with nothing shown yet hides the grid and shows the retry text. An empty
        // result while old items exist keeps those items unchanged.
        if (list.isEmpty() && serviceAdapter.isEmpty()) {
            viewBinding.serviceList.visibility = View.GONE
            viewBinding.tryAgainServiceText.visibility = View.VISIBLE
            return
        }
        if (list.isEmpty()) {
            return
        }
        serviceAdapter.clearAndAddAllData(list)
        // The column count follows the item count, e.g. 3 services give 3 columns and a list three
        // quarters as wide.
        updateServiceGridLayout(list.size)
        viewBinding.serviceList.visibility = View.VISIBLE
        viewBinding.tryAgainServiceText.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the header from the stored user on every resume, so logins and logouts made on
        // other screens show up here.
        updateViewByUserInfo(UserUtils.getUserInfo())
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment keeps no reference to the activity it has left.
        onSaveImageListener = null
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /** 请求接口失败回调,Toast提示接口请求失败信息 */
    override fun onRequestError(baseError: BaseError) {
        toast(baseError.msg)
    }

    /** 实名结果回调提示 */
    override fun onAuthNameResult(passed: Boolean, submitted: Boolean) {
        // The loading dialog is hidden for every outcome. The failure toast appears only when
        // submitted is true, so a result with both flags false is silent.
        loadingDialog.hide()
        if (passed) {
            toast("实名认证成功")
            // A passed verification reloads all data so the real-name badge and profile reflect
            // the new state.
            initData()
        } else if (submitted) {
            toast("失败认证失败")
        }
    }


    /** 初始化生成二维码Bitmap Dialog */
    private fun initQrCodeDialog() {
        // The dialog and its listeners are set up only once, and every call then shows it.
        if (qrCodeDialog == null) {
            qrCodeDialog = CustomDialog(requireContext(), DialogMyQrCodeBinding::inflate, style = R.style.mydialog)
            qrCodeDialog?.binding?.run {
                saveText.setSingleClickListener {
                    // The save button does nothing but toast until the QR bitmap has been
                    // generated.
                    if (qrCodeBitmap == null) {
                        toast("请稍后")
                    } else {
                        saveQrCodeToGallery()
                        // Hiding runs onHide. saveQrCodeToGallery has already set qrCodeBitmap to
                        // null, so the bitmap just given to the host is not recycled here.
                        qrCodeDialog?.hide()
                    }
                }
                cancelText.setSingleClickListener {
                    qrCodeDialog?.hide()
                }
            }
            qrCodeDialog?.onHideListener = object : CustomDialog.OnHideListener {
                override fun onHide() {
                    // Frees the bitmap on every close (cancel, save or dismiss), so each opening
                    // generates a new one from myQrCodeContent.
                    qrCodeBitmap?.recycle()
                    qrCodeBitmap = null
                }
            }
        }
        qrCodeDialog?.show(true)
    }

    /** 保存二维码到相册 */
    private fun saveQrCodeToGallery() {
        qrCodeBitmap?.let {
            // Passes saveToAlbum as true; what is done with the bitmap is up to the host activity.
            onSaveImageListener?.onSaveImageClick(it, true)
        }
        // Dropped here so the hide listener will not recycle the bitmap the host just received.
        qrCodeBitmap = null
    }


    /** 生成我的二维码图片 */
    private fun generateMyInfoQrCode(content: String) {
        // Builds the QR bitmap from the cached content in black; the result arrives in onSuccess
        // or as an error message in onFailure.
        QRCreator.Builder().setSize(240).setContent(content).setColorBlack(getColor(R.color.black))
            .setOnQRCreatorListener(object : OnQRCreateListener {
                override fun onFailure(error: String) {
                    toast(error)
                }

                override fun onSuccess(bitmap: Bitmap) {
                    qrCodeBitmap = bitmap
                    // qrCodeDialog!! holds because this method is only called from
                    // onGetMyQrCodeSuccess right after initQrCodeDialog has created the dialog.
                    Glide.with(requireContext()).load(bitmap).into(qrCodeDialog!!.binding.qrCodeImage)
                }

            }).builder().createQRCodeBitmap()
    }

    /** 是否显示实名 */
    private fun setAuthNameView(authorized: Boolean) {
        if (authorized) {
            viewBinding.authNameText.run {
                text = getString(R.string.has_auth_name)
                setTextColor(getColor(R.color.has_auth_name_text))
                background = ContextCompat.getDrawable(requireContext(), R.drawable.has_auth_name_bg)
                // Disabled so a verified user cannot start real-name verification again from this
                // badge.
                isEnabled = false
            }
        } else {
            viewBinding.authNameText.run {
                text = getString(R.string.un_auth_name_and_goto_auth_name)
                setTextColor(getColor(R.color.white))
                background = ContextCompat.getDrawable(requireContext(), R.drawable.un_auth_name_bg)
                isEnabled = true
            }
        }
    }

    /**
     * 通用点击事件适配器
     */
    private fun initGeneralAdapter() {
        // Six fixed entries. Five open a web page by path, and the settings entry has no path and
        // uses LinkTypeEnums.SETTING.code instead. Only the feedback entry sets the final flag to
        // true.
        val generalList = arrayListOf(
            GeneralItemRspDto(
                R.drawable.ic_feedback,
                R.string.feedback,
                null,
                null,
                "/pages/userFeedback/userFeedback",
                null,
                null,
                null,
                R.color.text_main,
                true
            ),
            GeneralItemRspDto(
                R.drawable.ic_user_protocol,
                R.string.agreement_user_no_prefix,
                null,
                null,
                "/pages/privacy/userAgreement",
                null,
                null,
                null,
                R.color.text_main,
                false
            ),
            GeneralItemRspDto(
                R.drawable.ic_privacy,
                R.string.agreement_privacy_no_prefix,
                null,
                null,
                "/pages/privacy/privacyPolicy",
                null,
                null,
                null,
                R.color.text_main,
                false
            ),
            GeneralItemRspDto(
                R.drawable.ic_recharge,
                R.string.agreement_recharge_no_prefix,
                null,
                null,
                "/pages/privacy/rechargeAgreement",
                null,
                null,
                null,
                R.color.text_main,
                false
            ),
            GeneralItemRspDto(
                R.drawable.ic_third,
                R.string.third_sdk_list_title,
                null,
                null,
                "/pages/privacy/thirdPartySdkList",
                null,
                null,
                null,
                R.color.text_main,
                false
            ),
            GeneralItemRspDto(
                R.drawable.ic_setting,
                R.string.setting,
                null,
                null,
                null,
                LinkTypeEnums.SETTING.code,
                null,
                null,
                R.color.text_main,
                false
            )
        )
        viewBinding.generalList.run {
            adapter = GeneralAdapter(requireContext(), generalList)
            layoutManager = LinearLayoutManager(requireContext())
        }
    }

    /** 显示实名认证界面 */
    private fun showAuthNameDialog() {
        // Opened through webLauncher, so a verification page that returns with the refresh flag
        // reloads this tab.
        val url = LinkTypeEnums.buildJumpUrl("/pages/realnameVerify/realnameVerify?fromApp=true")
        webLauncher.launch(WebActivity.createIntent(requireContext(), url))
    }

    /** 根据服务数量调整网格列数与列表宽度 */
    private fun updateServiceGridLayout(spanCount: Int) {
        // 保证 spanCount 在合法范围
        val col = spanCount.coerceIn(1, SERVICE_GRID_MAX_SPAN)
        // coerceIn keeps the span valid, e.g. 6 services become 4 columns.
        serviceLayoutManager.spanCount = col
        // 等 LayoutManager 应用后再算父容器可用宽度
        viewBinding.serviceList.post {
            val parent = viewBinding.serviceList.parent as? View ?: return@post
            val available = parent.width - parent.paddingStart - parent.paddingEnd
            // Gives up when the parent has no width yet, leaving the list's width unchanged.
            if (available <= 0) return@post
            val mlp = viewBinding.serviceList.layoutParams as ConstraintLayout.LayoutParams
            // The raw count picks the case and col scales the width. With 4 as the maximum, 3
            // services and 1000 px available give 1000 * 3 / 4 = 750 px. A count of 4 or more
            // gives 0, which in ConstraintLayout means the width comes from the constraints.
            mlp.width = if (spanCount in 1 until SERVICE_GRID_MAX_SPAN) available * col / SERVICE_GRID_MAX_SPAN else 0
            viewBinding.serviceList.layoutParams = mlp
        }
    }

    /** 根据用户信息更新界面 */
    @SuppressLint("SetTextI18n")
    private fun updateViewByUserInfo(userInfoRspDto: UserInfoRspDto?) {
        if (userInfoRspDto != null) {
            Glide.with(requireContext()).loadWithBaseUrl(userInfoRspDto.avatarUrl)
                .placeholder(R.drawable.user_default_avatar_male).into(viewBinding.avatarImage)
            viewBinding.nicknameText.text = userInfoRspDto.nickname
            // The badge style and its clickability follow the isRealname flag each time the header
            // is refreshed.
            setAuthNameView(userInfoRspDto.isRealname)
            viewBinding.loggedInGroup.visibility = View.VISIBLE
            viewBinding.loggedOutGroup.visibility = View.GONE

            val vipVisibility: Int
            if (userInfoRspDto.isVip) {
                viewBinding.tvVipType.text = userInfoRspDto.vipName
                // Without an expiry date, the expiry text is cleared.
                viewBinding.tvVipExpired.text = userInfoRspDto.vipExpired?.let {
                    getString(R.string.expired_date, CalendarUtils.formatDateTime(it))
                } ?: ""
                vipVisibility = View.VISIBLE
            } else {
                vipVisibility = View.GONE
            }
            // The VIP icon, type and expiry share one visibility, so a non-VIP user sees none of
            // them, and their texts are left as they were.
            setViewVisibility(vipVisibility, viewBinding.imgVip, viewBinding.tvVipType, viewBinding.tvVipExpired)

        } else {
            // Logged out: the default avatar replaces any loaded one, and the logged-out group is
            // shown instead of the user details.
            Glide.with(requireContext()).load(R.drawable.user_default_avatar_male).into(viewBinding.avatarImage)
            viewBinding.loggedInGroup.visibility = View.GONE
            viewBinding.loggedOutGroup.visibility = View.VISIBLE
        }
    }


    /** 通用请求回调处理 */
    override fun onRequestStart(requestHandle: Disposable?) {
        // Delegates to the default behaviour defined in MineContract.View.
        super<MineContract.View>.onRequestStart(requestHandle)
    }

    override fun onRequestFinish() {
        super<MineContract.View>.onRequestFinish()
    }

    companion object {
        /**
         * Largest number of service grid columns, and also the divisor for the list width in
         * updateServiceGridLayout.
         */
        private const val SERVICE_GRID_MAX_SPAN = 4

    }

    /** 定义 图片保存到相册的 保存按钮接口*/
    interface OnSaveImageListener {
        /**
         * Called from saveQrCodeToGallery with the current QR bitmap and saveToAlbum set to true.
         */
        fun onSaveImageClick(bitmap: Bitmap, saveToAlbum: Boolean)
    }
}
