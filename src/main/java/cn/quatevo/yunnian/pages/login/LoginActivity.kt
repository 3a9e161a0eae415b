/*
 * Runs one-tap login as a chain of callbacks between this view and the presenter. A tap on the
 * login button shows the loading dialog and asks the presenter for an auth token. The token
 * arrives in onGetFusionAuthTokenSuccess, which starts a fusion-auth SDK scene. The SDK answers
 * through fusionAuthCallBack, and a verify token goes on to presenter.fusionLogin. The presenter
 * ends the flow with onFusionLoginSuccess or onFusionLoginFailure, and each of these hides the
 * dialog. The invite-code field is shown only when the backend supports it, and its text is sent
 * only while it is visible.
 */
package cn.quatevo.yunnian.pages.login

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import cn.quatevo.yunnian.R
import cn.quatevo.yunnian.base.activity.BaseActivity
import cn.quatevo.yunnian.base.dialog.CustomDialog
import cn.quatevo.yunnian.bean.user.rsp.LoginRspDto
import cn.quatevo.yunnian.databinding.ActivityLoginBinding
import cn.quatevo.yunnian.databinding.DialogLoadingBinding
import cn.quatevo.yunnian.net.callback.BaseError
import cn.quatevo.yunnian.pages.login.request.LoginContract
import cn.quatevo.yunnian.pages.login.request.LoginPresenter
import cn.quatevo.yunnian.utils.AppInfoUtils
import cn.quatevo.yunnian.utils.Constants
import cn.quatevo.yunnian.utils.UserUtils
import cn.quatevo.yunnian.utils.getTextTrimDefaultEmpty
import cn.quatevo.yunnian.utils.setSingleClickListener

import com.alicom.fusion.auth.AlicomFusionAuthCallBack
import com.alicom.fusion.auth.AlicomFusionAuthToken
import com.alicom.fusion.auth.AlicomFusionBusiness
import com.alicom.fusion.auth.AlicomFusionEvent

import java.security.MessageDigest

/**
 * 一键登录：后端签发 authToken → 融合认证核验本机号码得到 verifyToken → 后端登录。
 */
class LoginActivity : BaseActivity<ActivityLoginBinding>(LoginBindingInflater), LoginContract.View {

    private val presenter: LoginContract.Presenter = LoginPresenter(this)

    /**
     * Holds at most one SDK session: each new token destroys the previous session, and onDestroy
     * releases the last one.
     */
    private var fusionBusiness: AlicomFusionBusiness? = null

    /**
     * Created on first access rather than with the activity.
     */
    private val loadingDialog: CustomDialog<DialogLoadingBinding> by lazy {
        CustomDialog(this, DialogLoadingBinding::inflate)
    }

    override fun initView() {
        lifecycle.addObserver(presenter)
        // 邀请码输入框默认隐藏，是否显示由后端决定
        viewBinding.edtInviteCode.visibility = View.GONE
        // A code passed through start fills the field even while it is hidden, but it is sent only
        // if the backend later makes the field visible.
        intent?.getStringExtra(EXTRA_INVITE_CODE)?.let { viewBinding.edtInviteCode.setText(it) }
        // The backend's answer arrives in onGetIsSupportInviteCodeLoginSuccess.
        presenter.getIsSupportInviteCodeLogin()
    }

    override fun initClick() {
        viewBinding.titleBar.leftIconView.setSingleClickListener { finish() }
        viewBinding.btnLogin.setSingleClickListener {
            // The dialog stays up until onFusionLoginSuccess or onFusionLoginFailure hides it.
            showLoading(true)
            // When the signing certificate cannot be read, an empty string is sent as the
            // signature.
            presenter.getFusionAuthToken(AppInfoUtils.getPackageName(this), getPackageSignMd5())
        }
    }

    override fun onGetIsSupportInviteCodeLoginSuccess(support: Boolean) {
        viewBinding.edtInviteCode.visibility = if (support) View.VISIBLE else View.GONE
    }

    override fun onGetFusionAuthTokenSuccess(token: String) {
        // A second tap brings a fresh token, so the old session is destroyed first and only one
        // session keeps running.
        fusionBusiness?.destory()
        fusionBusiness = AlicomFusionBusiness().also {
            it.initWithToken(this, AlicomFusionAuthToken().apply { authToken = token })
            it.setAlicomFusionAuthCallBack(fusionAuthCallBack)
            // Starts the SDK's verification flow, whose outcome comes back through
            // fusionAuthCallBack.
            it.startSceneWithTemplateId(this, FUSION_LOGIN_TEMPLATE_ID)
        }
    }

    override fun onFusionLoginSuccess(dto: LoginRspDto) {
        showLoading(false)
        // The user is stored before the local login-success broadcast goes out and before the
        // activity closes.
        UserUtils.setUser(dto)
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent(Constants.BOARD_CAST_ACTION_LOGIN_SUCCESS))
        finish()
    }

    /**
     * Also reached from every SDK failure path with a generic BaseError; the error's contents are
     * ignored and only a fixed toast is shown.
     */
    override fun onFusionLoginFailure(error: BaseError) {
        showLoading(false)
        toast(R.string.login_failed)
    }

    /**
     * Initialized as a property during construction, so it is already set by the time a token
     * callback hands it to the SDK.
     */
    private val fusionAuthCallBack = object : AlicomFusionAuthCallBack {
        override fun onSDKTokenAuthFailure(token: AlicomFusionAuthToken?, event: AlicomFusionEvent?) {
            onFusionLoginFailure(BaseError.newError())
        }

        override fun onVerifySuccess(token: String?, nodeName: String?, event: AlicomFusionEvent?) {
            // A null or empty verify token counts as a failure, and the backend is not called.
            if (token.isNullOrEmpty()) {
                onFusionLoginFailure(BaseError.newError())
                return
            }
            // 邀请码输入框隐藏时不带邀请码
            val inviteCode = if (viewBinding.edtInviteCode.visibility == View.VISIBLE) {
                // If the extension returns an empty string, ifEmpty turns it into null, so no
                // invite code is sent.
                viewBinding.edtInviteCode.getTextTrimDefaultEmpty().ifEmpty { null }
            } else {
                null
            }
            presenter.fusionLogin(token, inviteCode)
        }

        override fun onVerifyFailed(event: AlicomFusionEvent?, nodeName: String?) {
            onFusionLoginFailure(BaseError.newError())
        }
    }

    /** 包签名：签名证书 MD5，小写无冒号 */
    @Suppress("DEPRECATION")
    private fun getPackageSignMd5(): String {
        // Any exception, or a missing or empty signature array, ends in an empty string.
        val signature = runCatching {
            packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures?.firstOrNull()
        }.getOrNull() ?: return ""
        // Each digest byte is written as two lowercase hex digits, so a byte of -1 becomes "ff"
        // and the 16-byte MD5 gives 32 characters.
        return MessageDigest.getInstance("MD5").digest(signature.toByteArray())
            .joinToString("") { "%02x".format(it) }
    }

    private fun showLoading(isShow: Boolean) {
        if (isShow) {
            loadingDialog.show(false)
        } else {
            loadingDialog.hide()
        }
    }

    override fun onDestroy() {
        // Nulling the field after destroying it keeps a late token callback from destroying the
        // same session a second time.
        fusionBusiness?.destory()
        fusionBusiness = null
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_INVITE_CODE = "invite_code"

        /** 融合认证：默认登录注册场景 */
        private const val FUSION_LOGIN_TEMPLATE_ID = "100001"

        /**
         * With no invite code the extra is null, getStringExtra returns null, and the field is
         * left empty.
         */
        fun start(context: Context, inviteCode: String? = null) {
            context.startActivity(Intent(context, LoginActivity::class.java).apply {
                putExtra(EXTRA_INVITE_CODE, inviteCode)
            })
        }
    }
}
