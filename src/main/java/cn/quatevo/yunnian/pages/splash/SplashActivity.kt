/*
 * Decides at launch whether the user has already accepted the privacy agreement, using a boolean
 * persisted in MMKV. If so, it notifies PrivacySentryInitializer and starts a two-second timer. If
 * not, it shows a non-cancelable dialog whose text carries clickable agreement links. Agreeing
 * stores the flag, notifies the initializer and starts the same timer. Disagreeing closes the
 * app's activities in this task. When the timer fires, MainActivity is started and
 * MyActivityManager finishes the other activities. The handler and the dialog are kept in fields
 * so onDestroy can cancel the pending message and hide the dialog.
 */
package cn.quatevo.yunnian.pages.splash

import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.os.Message
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Checkable
import cn.quatevo.yunnian.app.privacy.PrivacySentryInitializer
import cn.quatevo.yunnian.base.activity.BaseActivity
import cn.quatevo.yunnian.base.dialog.CustomDialog
import cn.quatevo.yunnian.bean.common.ems.LinkTypeEnums
import cn.quatevo.yunnian.databinding.ActivitySplashBinding
import cn.quatevo.yunnian.databinding.DialogFirstAgreementBinding
import cn.quatevo.yunnian.pages.home.MainActivity
import cn.quatevo.yunnian.utils.Constants
import cn.quatevo.yunnian.utils.MMKVUtils
import cn.quatevo.yunnian.utils.MyActivityManager
import cn.quatevo.yunnian.utils.MessageHandler
import cn.quatevo.yunnian.utils.UserUtils
import cn.quatevo.yunnian.utils.getLastClickTime
import cn.quatevo.yunnian.utils.setLastClickTime
import cn.quatevo.yunnian.R

/**
 * 闪屏页面
 */
class SplashActivity : BaseActivity<ActivitySplashBinding>(ActivitySplashBinding::inflate) {
    /**
     * Created lazily by initHandler and cleared in onDestroy. It carries the pending message 1023.
     */
    private var handler: MessageHandler? = null
    /**
     * Kept so a second dialog is not stacked on the first, and so onDestroy can hide it.
     */
    private var agreementDialog: CustomDialog<DialogFirstAgreementBinding>? = null

    override fun initView() {
        UserUtils.init()
        // On both paths, onPrivacyAccepted runs before initHandler starts the timer.
        if (hasAcceptedAgreement()) {
            PrivacySentryInitializer.onPrivacyAccepted()
            initHandler()
        } else {
            showFirstAgreementDialog()
        }
    }

    private fun hasAcceptedAgreement(): Boolean {
        // Defaults to false, so a missing key counts as not accepted and the dialog is shown.
        return MMKVUtils.getMMKV().decodeBool(Constants.MMKV_FIRST_IN_AGREEMENT_ACCEPTED_KEY, false)
    }

    private fun showFirstAgreementDialog() {
        // Returns early while a dialog is already on screen.
        if (agreementDialog?.isShowing() == true) {
            return
        }
        val dialog = CustomDialog(this, DialogFirstAgreementBinding::inflate).apply {
            // The user cannot dismiss it with back or an outside tap and must choose agree or
            // disagree.
            setCancelable(false)
            binding.contentText.text = buildAgreementContent()
            // LinkMovementMethod is what delivers taps to the ClickableSpans. The transparent
            // highlight hides the pressed-link background.
            binding.contentText.movementMethod = LinkMovementMethod.getInstance()
            binding.contentText.highlightColor = Color.TRANSPARENT
            val disagreeView = binding.disagreeText
            disagreeView.setOnClickListener {
                // 防止重复点击：1秒内只响应一次
                val currentTimeMillis = System.currentTimeMillis()
                // Same one-second debounce as the agree button.
                if (currentTimeMillis - disagreeView.getLastClickTime() > 1000L || disagreeView is Checkable) {
                    disagreeView.setLastClickTime(currentTimeMillis)
                    hide()
                    // The flag is not written, so the next launch shows the dialog again.
                    this@SplashActivity.finishAffinity()
                }
            }
            val agreeView = binding.agreeText
            agreeView.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - agreeView.getLastClickTime() > 1000L || agreeView is Checkable) {
                    agreeView.setLastClickTime(currentTimeMillis)
                    // The flag is written first, so later launches take the accepted path in
                    // initView.
                    MMKVUtils.getMMKV().encode(Constants.MMKV_FIRST_IN_AGREEMENT_ACCEPTED_KEY, true)
                    PrivacySentryInitializer.onPrivacyAccepted()
                    hide()
                    this@SplashActivity.initHandler()
                }
            }
        }
        agreementDialog = dialog
        dialog.show(false)
    }

    /**
     * Links are attached by searching the built text for each resource string.
     */
    private fun buildAgreementContent(): SpannableString {
        val appName = getString(R.string.app_name)
        val collectInfoList = getString(R.string.collect_user_info_list_has_prefix)
        val userAgreement = getString(R.string.agreement_user_has_prefix)
        val privacyPolicy = getString(R.string.agreement_privacy_has_prefix)
        // The three link titles are inserted into the text itself, so each one normally appears
        // for addAgreementClick to find.
        val text = "欢迎使用“$appName”，我们非常重视您的个人信息和隐私保护。在您使用“$appName”服务之前，请仔细阅读${userAgreement}、${privacyPolicy}和${collectInfoList}。我们将按照您同意的条款使用您的个人信息，以便为您提供服务。\n\n" +
                "如您同意此政策，请点击“同意”并开始使用我们的产品和服务，我们尽全力保护您的个人信息安全。"
        return SpannableString(text).apply {
            addAgreementClick(this, text, userAgreement, "/pages/privacy/userAgreement")
            addAgreementClick(this, text, privacyPolicy, "/pages/privacy/privacyPolicy")
            addAgreementClick(this, text, collectInfoList, "/pages/privacy/rechargeAgreement")
        }
    }

    private fun addAgreementClick(content: SpannableString, text: String, keyword: String, url: String) {
        // Only the first occurrence is linked. If appName contained the keyword, that earlier
        // position would get the span. A result of -1 adds no span.
        val start = text.indexOf(keyword)
        if (start < 0) {
            return
        }
        content.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                LinkTypeEnums.jumpByLinkUrl(this@SplashActivity, url)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Overrides the link's color, removes the default underline and fakes bold.
                ds.color = Color.parseColor("#1ABC9C")
                ds.isUnderlineText = false
                ds.isFakeBoldText = true
            }
        }, start, start + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Reuses an existing handler. Each call queues one more delayed message.
     */
    fun initHandler() {
        if (handler == null) {
            handler = object : MessageHandler(Looper.getMainLooper()) {
                override fun handleMessage(msg: Message) {
                    // 1023 ties this branch to the message sent below, and any other what is
                    // ignored.
                    if (msg.what == 1023) {
                        MainActivity.start(this@SplashActivity)
                        // MainActivity is started before the manager finishes the other
                        // activities.
                        MyActivityManager.finishAllNoSave()
                    }
                }
            }
        }
        UserUtils.init()
        // The null check above guarantees the handler exists here. The message fires after 2000
        // ms.
        handler!!.sendEmptyMessageDelayed(1023, 2000L)
    }

    override fun initClick() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so it takes effect ahead of the base class's creation work.
        setFullScreen()
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // A null token removes all pending messages, so 1023 cannot open MainActivity after this
        // screen is gone.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        // Hides any open agreement dialog and drops the reference.
        agreementDialog?.hide()
        agreementDialog = null
        super.onDestroy()
    }

}
