/*
 * Shows one memorial hall or tomb by its hall id and scene type. It asks the presenter for the
 * detail and then fills in the background, the name, the avatar, the visitor avatars and count,
 * and, in the TOMB scene, the tomb text. The presenter answers through the Success/Failure
 * overrides. Each success writes shared state such as detailRspDto, which later clicks, popups and
 * the polling handler read. One handler runs two self-rescheduling loops: a 10-second poll of
 * action state and a 2-second auto-scroll of the expired-action list. Both stop when onDestroy
 * clears the handler. Two popups sit over the page: the visitor records and the action panel. The
 * action panel is closed by a touch check in dispatchTouchEvent rather than by the popup's own
 * outside-touch handling.
 */
package cn.quatevo.yunnian.pages.mourningtomb

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Message
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.quatevo.yunnian.R
import cn.quatevo.yunnian.base.activity.BaseActivity
import cn.quatevo.yunnian.base.dialog.CustomDialog
import cn.quatevo.yunnian.databinding.ActivityMourningTombBinding
import cn.quatevo.yunnian.databinding.DialogLoadingBinding
import cn.quatevo.yunnian.databinding.DialogYesNoBinding
import cn.quatevo.yunnian.databinding.PopupMourningTombActionBinding
import cn.quatevo.yunnian.databinding.PopupVisitRecordBinding
import cn.quatevo.yunnian.net.callback.BaseError
import cn.quatevo.yunnian.pages.mourningtomb.adapter.ActiveActionAdapter
import cn.quatevo.yunnian.pages.mourningtomb.adapter.MourningTombActionLine1Adapter
import cn.quatevo.yunnian.pages.mourningtomb.adapter.MourningTombBackgroundImageAdapter
import cn.quatevo.yunnian.pages.mourningtomb.adapter.MourningTombExpiredActionAdapter
import cn.quatevo.yunnian.pages.mourningtomb.adapter.VisitRecordAdapter
import cn.quatevo.yunnian.pages.mourningtomb.bean.ems.HallResourceTypeEnums
import cn.quatevo.yunnian.pages.mourningtomb.bean.ems.SceneTypeEnums
import cn.quatevo.yunnian.pages.mourningtomb.bean.rsp.BaseDetailRspDto
import cn.quatevo.yunnian.pages.mourningtomb.bean.rsp.HallResourceRspDto
import cn.quatevo.yunnian.pages.mourningtomb.bean.rsp.MemorialActionRspDto
import cn.quatevo.yunnian.pages.mourningtomb.bean.rsp.VisitRecordRspDto
import cn.quatevo.yunnian.pages.mourningtomb.request.MourningTombContract
import cn.quatevo.yunnian.pages.mourningtomb.request.MourningTombPresenter
import cn.quatevo.yunnian.service.PlayMusicService
import cn.quatevo.yunnian.utils.CalendarUtils
import cn.quatevo.yunnian.utils.DensityUtils
import cn.quatevo.yunnian.utils.MessageHandler
import cn.quatevo.yunnian.utils.NumberShowUtils
import cn.quatevo.yunnian.utils.UserUtils
import cn.quatevo.yunnian.utils.loadWithBaseUrl
import com.bumptech.glide.Glide
import com.kennyc.view.MultiStateView
import de.hdodenhof.circleimageview.CircleImageView
import io.reactivex.rxjava3.disposables.Disposable
import java.lang.ref.WeakReference
import kotlin.math.roundToInt

/**
 * Works as the View side of MourningTombContract. It passes itself to MourningTombPresenter when
 * the object is built, so the presenter can call back on any override below once initView has
 * started the first request.
 */
class MourningTombDetailActivity :
    BaseActivity<ActivityMourningTombBinding>(MourningTombBindingInflater),
    MourningTombContract.View {

    companion object {
        /**
         * Message code for the action-state poll. It must differ from
         * HANDLE_WHAT_EXPIRED_ACTION_AUTO_SCROLL (1), because one handler dispatches both codes by
         * msg.what.
         */
        private const val HANDLE_WHAT_REFRESH_ACTION_LIST = 2

        private const val HALL_USER_ID = "hall_user_id"
        private const val TYPE_KEY = "start_type"
        private const val HALL_ID_KEY = "hall_id"

        // 已过期行动自动翻页间隔
        internal const val HANDLE_WHAT_EXPIRED_ACTION_AUTO_SCROLL = 1
        /**
         * Delay in milliseconds between auto-scroll steps. Every exit path of
         * expiredActionScrollRunnable reschedules itself with this value.
         */
        internal const val EXPIRED_ACTION_SCROLL_INTERVAL = 2000L

        /**
         * 使用 bizId 启动墓碑展示页面
         *
         * @param context 上下文
         * @param bizId 业务id
         */
        fun startWithHallId(context: Context, bizId: Long, hallUserId: Long, sceneType: Int) {
            // These three extras are read back in initLaunchParam. Any missing extra falls back to
            // the defaults set there.
            val intent = Intent(context, MourningTombDetailActivity::class.java).apply {
                putExtra(HALL_ID_KEY, bizId)
                putExtra(HALL_USER_ID, hallUserId)
                putExtra(TYPE_KEY, sceneType)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Compared with UserUtils.getUserId() in getDataDetailFailure to decide whether the error
     * dialog offers the create action.
     */
    private var hallUserId: Long = 0L

    /**
     * Stays null until initHandler runs and is set back to null in onDestroy. Every send is
     * written as handler?., so no message is queued while it is null.
     */
    internal var handler: MessageHandler? = null
    /**
     * Built during construction with this activity as its view. initView also registers it as a
     * lifecycle observer before any request is made.
     */
    internal val presenter: MourningTombContract.Presenter = MourningTombPresenter(this)

    /** 场景类型 */
    internal var sceneType: Int = 1

    /** 用于判断触摸是否落在行动预览区域内 */
    private val actionPreviewTouchRect = Rect()

    /**
     * Backs the horizontal bottomList. dismissActionPopup and onActionChanged hide bottomList
     * whenever this adapter ends up empty.
     */
    internal val actionLine1Adapter by lazy {
        MourningTombActionLine1Adapter(this, ArrayList())
    }

    /** 已过期行动列表锁 */
    private val expiredActionLock = Object()

    internal val expiredActionAdapter by lazy {
        MourningTombExpiredActionAdapter(this, ArrayList())
    }

    /**
     * Assigned only in initActionAdapter. The scroll runnable reads it, so that runnable must not
     * run before initView has finished initActionAdapter.
     */
    private lateinit var expiredActionLayoutManager: LinearLayoutManager

    /** 访客记录适配器（访客记录弹窗） */
    private val visitRecordAdapter by lazy {
        VisitRecordAdapter(this, ArrayList())
    }

    /**
     * An empty adapter here means "not loaded yet": showActionPopup fetches the list instead of
     * opening the panel.
     */
    private val actionAdapter by lazy {
        ActiveActionAdapter(this, ArrayList()).apply {
            onItemClickListener = ActionItemSelected(this@MourningTombDetailActivity)
        }
    }
    internal val backgroundAdapter by lazy {
        MourningTombBackgroundImageAdapter(this, ArrayList()).apply {
            onItemClickListener = BackgroundItemSelected(this@MourningTombDetailActivity)
        }
    }

    /** 当前选中的背景资源 */
    internal var backgroundItem: HallResourceRspDto? = null

    /** 详情数据 */
    internal var detailRspDto: BaseDetailRspDto? = null

    /** 当前选中的行动 */
    internal var actionItem: MemorialActionRspDto? = null

    internal val loadingDialog by lazy {
        CustomDialog(this, DialogLoadingBinding::inflate)
    }

    /**
     * Built once, on the first failure that needs it. getDataDetailFailure rewrites its content
     * text, button visibility and cancel label each time before showing it.
     */
    private val errorDialog by lazy {
        CustomDialog(this, DialogYesNoBinding::inflate).apply dialog@{
            binding.apply {
                titleText.text = getString(R.string.tips)
                cancelText.text = getString(R.string.i_see)
                yesText.text = getString(R.string.go_to_create)
                // Closing hides the dialog and leaves the page.
                cancelText.setOnClickListener(
                    ErrorDialogCloseListener(cancelText, 1000L, this@dialog, this@MourningTombDetailActivity)
                )
                // Opens the H5 create page; the detail reloads when it returns RESULT_OK.
                yesText.setOnClickListener(
                    ErrorDialogWebListener(yesText, 1000L, this@dialog, this@MourningTombDetailActivity)
                )
            }
        }
    }

    /** 访客记录弹窗 */
    private val visitPopupBinding: PopupVisitRecordBinding by lazy {
        PopupVisitRecordBinding.inflate(layoutInflater)
    }

    /** 行动操作台弹窗 */
    private val actionPopupBinding: PopupMourningTombActionBinding by lazy {
        PopupMourningTombActionBinding.inflate(layoutInflater)
    }

    /**
     * Passed to PopupDismissListener, so the listener does not hold a strong reference to the
     * activity.
     */
    private val activityRef = WeakReference(this)

    /** 已过期行动自动滚动列表 */
    private val expiredActionScrollRunnable by lazy {
        // One auto-scroll step. It moves the list so the last fully visible row becomes the top
        // row, or jumps back to row 0 once the last row is reached. It then queues the next step
        // after EXPIRED_ACTION_SCROLL_INTERVAL.
        Runnable {
            synchronized(expiredActionLock) {
                val recyclerView = viewBinding.expiredActionList
                val itemCount = expiredActionAdapter.itemCount

                // 数量小于等于3条或未完成布局时不自动滚动
                if (itemCount <= 3 || recyclerView.height <= 0) {
                    // With 3 or fewer items the list never moves, but the step is still
                    // rescheduled. This way the loop picks up a longer list that arrives later.
                    handler?.sendEmptyMessageDelayed(
                        HANDLE_WHAT_EXPIRED_ACTION_AUTO_SCROLL,
                        EXPIRED_ACTION_SCROLL_INTERVAL
                    )
                    return@Runnable
                }

                // 获取当前可见项的范围
                // 优先使用 findLastCompletelyVisibleItemPosition，如果没有完全可见的，则使用 findLastVisibleItemPosition
                val lastCompletelyVisiblePosition = expiredActionLayoutManager.findLastCompletelyVisibleItemPosition()
                val firstVisiblePosition = expiredActionLayoutManager.findFirstVisibleItemPosition()
                val lastVisiblePosition = expiredActionLayoutManager.findLastVisibleItemPosition()

                // 如果所有项都已可见，则不需要滚动
                if (firstVisiblePosition == 0 && lastVisiblePosition == itemCount - 1) {
                    handler?.sendEmptyMessageDelayed(
                        HANDLE_WHAT_EXPIRED_ACTION_AUTO_SCROLL,
                        EXPIRED_ACTION_SCROLL_INTERVAL
                    )
                    return@Runnable
                }

                // 确定当前参考位置（优先使用完全可见的最后一个位置，如果没有则使用最后一个可见位置）
                val currentPosition = when {
                    lastCompletelyVisiblePosition != RecyclerView.NO_POSITION -> lastCompletelyVisiblePosition
                    lastVisiblePosition != RecyclerView.NO_POSITION -> lastVisiblePosition
                    else -> RecyclerView.NO_POSITION
                }

                // NO_POSITION means no laid-out children, for example right after the adapter data
                // was replaced. The step skips and retries later.
                if (currentPosition == RecyclerView.NO_POSITION) {
                    handler?.sendEmptyMessageDelayed(
                        HANDLE_WHAT_EXPIRED_ACTION_AUTO_SCROLL,
                        EXPIRED_ACTION_SCROLL_INTERVAL
                    )
                    return@Runnable
                }

                // 如果当前位置已经是最后一项，则滚动到第一项
                if (currentPosition == itemCount - 1) {
                    // When the last item is the reference, the list jumps to the start without
                    // animation, so the scroll wraps around.
                    recyclerView.scrollToPosition(0)
                } else {
                    // 将参考项的顶部滚动到列表内容的顶部（去除 paddingTop）
                    val referenceView = expiredActionLayoutManager.findViewByPosition(currentPosition)
                    // Example: the reference row's top is at 120 px and paddingTop is 8 px. The
                    // list then smooth-scrolls up by 112 px, so that row sits at the top of the
                    // content area. If the view is not found, the distance is 0.
                    val scrollDistance = referenceView?.let {
                        it.top - recyclerView.paddingTop
                    } ?: 0
                    if (scrollDistance != 0) {
                        // 仅在存在像素偏移时才执行滚动动画
                        recyclerView.smoothScrollBy(0, scrollDistance)
                    }
                }

                // Normal exit path. The loop goes on until onDestroy removes the queued messages.
                handler?.sendEmptyMessageDelayed(
                    HANDLE_WHAT_EXPIRED_ACTION_AUTO_SCROLL,
                    EXPIRED_ACTION_SCROLL_INTERVAL
                )
            }
        }
    }
    /**
     * The early return keeps a second call from replacing a live handler, which would orphan any
     * messages already queued on it.
     */
    private fun initHandler() {
        if (handler != null) return
        handler = object : MessageHandler() {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    HANDLE_WHAT_EXPIRED_ACTION_AUTO_SCROLL -> expiredActionScrollRunnable.run()
                    // 每10秒轮询一次行动状态
                    HANDLE_WHAT_REFRESH_ACTION_LIST -> {
                        // With no detail loaded yet, the poll returns without rescheduling, so
                        // polling stops. getDataDetailSuccess starts it again.
                        val dto = detailRspDto ?: return
                        presenter.getPerformActionState(dto.id, dto.sceneType)
                        // The next poll is queued only after a request is issued. Each message
                        // therefore leads to one request every 10000 ms.
                        sendEmptyMessageDelayed(HANDLE_WHAT_REFRESH_ACTION_LIST, 10000L)
                    }
                }
            }
        }
    }

    /**
     * 初始化启动参数
     * - startType/sceneType：场景类型
     * - hallId：墓碑ID
     */
    private fun initLaunchParam() {
        // With no extras, sceneType falls back to the MOURNING code and both ids fall back to 0.
        // The 0 hall id is still sent by requestDetailData.
        sceneType = intent.getIntExtra(TYPE_KEY, SceneTypeEnums.MOURNING.code)
        hallId = intent.getLongExtra(HALL_ID_KEY, 0)
        hallUserId = intent.getLongExtra(HALL_USER_ID, 0)
    }

    internal var visitRecordPopup: PopupWindow? = null

    /** 网页返回成功后刷新详情 */
    internal val webLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                requestDetailData()
            }
        }

    internal var hallId: Long = 0L

    private fun createVisitUserAvatarImageView(): ImageView {
        // Each avatar is a 36 dp square circle with a 6 dp end margin, placed in the horizontal
        // visitUserLayout row.
        return CircleImageView(this).also { imageView ->
            imageView.layoutParams =
                LinearLayout.LayoutParams(
                    DensityUtils.dpToPx(this, 36F).toInt(),
                    DensityUtils.dpToPx(this, 36F).toInt()
                ).also {
                    it.marginEnd = DensityUtils.dpToPx(this, 6F).toInt()
                }
        }
    }

    /// 头像
    internal fun previewAvatar() {
        // Does nothing when no detail is loaded or the avatar URL is null or empty. The preview
        // overlay stays hidden in those cases.
        detailRspDto?.apply {
            /// 预览头像
            if (!deceasedAvatarUrl.isNullOrEmpty()) {
                viewBinding.imagePreviewLayout.visibility = View.VISIBLE
                Glide.with(this@MourningTombDetailActivity)
                    .load(deceasedAvatarUrl)
                    .into(viewBinding.previewImage)
            }
        }
    }

    /** 播放背景音乐 */
    internal fun playMusic() {
        detailRspDto?.apply {
            // Any URL starting with "http" passes, https included. A missing, empty or
            // other-scheme URL does not start the service.
            if (!backgroundMusicUrl.isNullOrEmpty() && backgroundMusicUrl!!.startsWith("http")) {
                PlayMusicService.startWithResume(this@MourningTombDetailActivity, backgroundMusicUrl!!, backgroundMusicName )
            }
        }
    }
    private fun setMusicIcon() {
        // Reads the service's current state, so onResume shows the right icon even if playback
        // changed while the page was in the background.
        setMusicIcon(PlayMusicService.isPlaying())
    }

    internal fun setMusicIcon(isPlaying: Boolean) {
        val drawable = ContextCompat.getDrawable(this, if (isPlaying) R.drawable.ic_baseline_music else R.drawable.ic_baseline_music_off)
        viewBinding.musicImage.setImageDrawable(drawable)
    }
    /** 加载背景图 */
    internal fun loadBackground(url: String?) {
        Glide.with(this).loadWithBaseUrl(url).into(viewBinding.backgroundImage)
    }

    /** 弹出访客记录列表 */
    internal fun showVisitRecordPopup() {
        // Stops with a toast when there is no detail or no visitors. Otherwise the popup is built
        // once and refilled on each call.
        val dto = detailRspDto
        val visitList = dto?.visitList
        if (dto == null || visitList.isNullOrEmpty()) {
            toast(getString(R.string.no_record_of_visit))
            return
        }

        // Dismissing first keeps two shows from stacking. Dismissing also fires the dismiss
        // listener, which fades visitUserLayout back in before it is faded out again below.
        visitRecordPopup?.dismiss()
        if (visitPopupBinding.recyclerView.layoutManager == null) {
            visitPopupBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        }
        visitPopupBinding.recyclerView.adapter = visitRecordAdapter
        visitRecordAdapter.clearAndAddAllData(visitList)

        if (visitRecordPopup == null) {
            // The popup is 175 × 240 dp and focusable, so it takes back presses and closes on
            // outside touches.
            visitRecordPopup = PopupWindow(
                visitPopupBinding.root,
                DensityUtils.dpToPx(this, 175F).toInt(),
                DensityUtils.dpToPx(this, 240F).toInt(),
                true
            ).apply {
                isOutsideTouchable = true
                isFocusable = true
                animationStyle = R.style.MourningTombVisitPopupAnimation
                visitPopupBinding.closeView.setOnClickListener(
                    DismissVisitRecordPopupClickListener(visitPopupBinding.closeView, 1000L, this@MourningTombDetailActivity)
                )
            }
        }
        val position = IntArray(2)
        // The popup's top-left corner is placed at the screen position of visitUserLayout, so it
        // opens over the avatar row it replaces.
        viewBinding.visitUserLayout.getLocationOnScreen(position)
        visitRecordPopup?.showAtLocation(
            viewBinding.visitUserLayout,
            Gravity.NO_GRAVITY,
            position[0],
            position[1]
        )

        // 隐藏访客列表
        viewBinding.visitUserLayout.animate()
            .alpha(0F)
            .setDuration(500L)
            .withEndAction {
                viewBinding.visitUserLayout.visibility = View.INVISIBLE
            }
            .start()

        // Set on every show, replacing any earlier listener. It restores visitUserLayout after the
        // popup closes.
        visitRecordPopup?.setOnDismissListener(PopupDismissListener(activityRef))
    }

    // ==================== 行动台事件处理 ====================

    /** 行动操作台弹窗 */
    private var actionPopup: PopupWindow? = null
    /**
     * On the first call it fetches the actions with isShow true. getAllActionSuccess calls this
     * method again once the list is not empty, and that second call takes the else branch and
     * opens the panel.
     */
    internal fun showActionPopup() {
        // 行动列表，如果为空则从服务器拉取，否则直接展示
        if (actionAdapter.isEmpty()) {
            loadingDialog.show(false)
            presenter.getAllAction(true)
        } else {
            actionPopup?.dismiss()
            if (actionPopupBinding.recyclerView.layoutManager == null) {
                actionPopupBinding.recyclerView.layoutManager = LinearLayoutManager(this)
            }
            if (actionPopupBinding.recyclerView.adapter == null) {
                actionPopupBinding.recyclerView.adapter = actionAdapter
            }
            if (actionPopup == null) {
                // The panel is 200 dp wide and as tall as its parent. It is not focusable and does
                // not close on outside touches, so touches outside it reach the activity, and
                // dispatchTouchEvent decides when to close it.
                actionPopup = PopupWindow(
                    actionPopupBinding.root,
                    DensityUtils.dpToPxInt(this, 200),
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    true
                ).apply {
                    isOutsideTouchable = false
                    isFocusable = false
                    animationStyle = R.style.MourningTombActionPopupAnimation
                    actionPopupBinding.closeView.setOnClickListener(
                        DismissActionPopupClickListener(actionPopupBinding.closeView, 1000L, this@MourningTombDetailActivity)
                    )
                }
            }

            val location = IntArray(2)
            viewBinding.root.getLocationOnScreen(location)
            // On dismiss, actionPreviewLayout shrinks toward its left edge (pivotX 0) while fading.
            // pivotX is set to 100 only after it is GONE, so the collapse uses the left pivot.
            actionPopup?.setOnDismissListener {
                viewBinding.actionPreviewLayout.pivotX = 0F
                viewBinding.actionPreviewLayout.animate()
                    .alpha(0F)
                    .scaleX(0F)
                    .setDuration(500L)
                    .withEndAction {
                        viewBinding.actionPreviewLayout.visibility = View.GONE
                        viewBinding.actionPreviewLayout.pivotX = 100F
                    }
                    .start()
            }
            // The x offset is the root's left edge plus the root's width. For a root at 0 that is
            // 1080 px wide, the panel's left edge is at x = 1080.
            actionPopup?.showAtLocation(
                viewBinding.root,
                Gravity.NO_GRAVITY,
                location[0] + viewBinding.root.width,
                location[1]
            )
        }
    }
    /** 预览行动项 */
    private fun onActionItemPreview(dto: MemorialActionRspDto) {
        // The preview goes into the bottom-row adapter only. Nothing is sent to the presenter
        // here.
        actionLine1Adapter.preview(dto)
    }

    /** 关闭操作面板并移除预览（仅 UI 行为） */
    internal fun dismissActionPopup() {
        // The popup's dismiss listener runs the collapse animation of actionPreviewLayout. This
        // method only clears the preview entry and hides bottomList if no real actions remain.
        actionPopup?.dismiss()
        actionLine1Adapter.removePreview()
        if (actionLine1Adapter.isEmpty()) {
            viewBinding.bottomList.visibility = View.GONE
        }
    }

    // ==================== 数据变更回调（更新 UI） ====================

    /** 底部行动列表 */
    private fun onActionChanged(dtoList: List<MemorialActionRspDto>) {
        actionLine1Adapter.clearAndAddAllData(dtoList)
        // Visibility follows the adapter after replacement, so an empty server list hides the
        // bottom row.
        viewBinding.bottomList.visibility = if (actionLine1Adapter.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Loads the avatar and sizes it for the scene. Only the MOURNING scene changes topMargin;
     * other scenes keep the layout's own top margin.
     */
    private fun setDeceasedAvatar(avatarUrl: String?) {
        // 头像：加载逝者头像图片（主页面展示）
        Glide.with(this)
            .load(avatarUrl)
            .into(viewBinding.avatarImage)
        // 头像：根据场景类型调整大小
        val layoutParams = viewBinding.avatarImage.layoutParams
                as ConstraintLayout.LayoutParams
        val widthDp = if (SceneTypeEnums.MOURNING.code == sceneType) 64 else 20
        layoutParams.width = DensityUtils.dpToPxInt(this, widthDp)
        // The height is 1.33 times the width, rounded. MOURNING gives 64 dp wide and 85 dp high
        // (85.12 rounded); other scenes give 20 dp wide and 27 dp high (26.6 rounded).
        layoutParams.height = DensityUtils.dpToPxInt(this, (widthDp * 1.33).roundToInt())
        if (SceneTypeEnums.MOURNING.code == sceneType) layoutParams.topMargin = DensityUtils.dpToPxInt(this, 112)
        viewBinding.avatarImage.layoutParams = layoutParams
    }

    /**
     * With no visitors, only the leading ImageView children are removed, up to the first child of
     * another type. With visitors, every child is removed and up to 3 avatars are added back,
     * reusing old ImageViews first.
     */
    private fun initVisitUserList(dtoList: ArrayList<VisitRecordRspDto>?) {
        // 访客信息
        if (dtoList.isNullOrEmpty()) {
            var removeIndex = 0
            for (child in viewBinding.visitUserLayout.children) {
                if (child is ImageView) {
                    removeIndex++
                } else {
                    break
                }
            }
            // Example: children [Image, Image, Text] give removeIndex 2, so the Text child is
            // kept.
            if (removeIndex > 0) {
                viewBinding.visitUserLayout.removeViews(0, removeIndex)
            }
        } else {
            // Every child is removed here, not just ImageViews. A child of any other type is
            // dropped and not put back below.
            val existingViews = ArrayList<View>()
            while (viewBinding.visitUserLayout.childCount > 0) {
                val childView = viewBinding.visitUserLayout.getChildAt(0)
                if (childView is ImageView) {
                    existingViews.add(childView)
                }
                viewBinding.visitUserLayout.removeViewAt(0)
            }

            var index = 0
            for (dto in dtoList) {
                // ImageViews are reused in their old order. New ones are created only when there
                // are more visitors than old avatars.
                val imageView = if (index < existingViews.size) {
                    existingViews[index] as ImageView
                } else {
                    createVisitUserAvatarImageView()
                }

                Glide.with(this)
                    .loadWithBaseUrl(dto.avatarUrl)
                    .into(imageView)

                viewBinding.visitUserLayout.addView(imageView)
                // 最多展示三个访客头像
                if (index >= 2) {
                    break
                }
                index++
            }
        }
    }

    private fun updateVisitCountNum(visitCount: Long) {
        // Only the text is changed here. The count's unit and format come from NumberShowUtils.
        viewBinding.visitCountText.text = NumberShowUtils.getNumberWithUnit(visitCount)
    }

    // -------------------------- Presenter 回调 --------------------------

    /** 获取墓碑展示详情数据失败
     * @param error 错误信息
     * @param isRefresh 是否刷新列表
     */
    override fun getDataDetailFailure(error: BaseError, isRefresh: Boolean) {
        // isRefresh decides whether the current content stays. A failure on the first load
        // switches the state view to EMPTY, whose retry button was wired in initClick.
        loadingDialog.hide()
        if (isRefresh) {
            // 刷新失败仅提示，不覆盖当前展示
            toast(error.msg)
            loadBackground(detailRspDto!!.backgroundImg)
        } else {
            Log.e(TAG, "error=${error.msg}")
            viewBinding.stateView.viewState = MultiStateView.ViewState.EMPTY
            // Only these two codes open the dialog. Any other code on a first load shows just a
            // toast over the EMPTY state.
            if (error.code == 1001 || error.code == 1002) {
                errorDialog.apply {
                    binding.apply {
                        contentText.visibility = View.VISIBLE
                        contentText.text = error.msg
                        // 仅对墓碑所属用户本人显示
                        val ownerOnlyVisibility = if (hallUserId == UserUtils.getUserId()) View.VISIBLE else View.GONE
                        yesText.visibility = ownerOnlyVisibility
                        divider.visibility = ownerOnlyVisibility
                        // For the owner, yesText opens the create page and cancelText reads
                        // "i see". For anyone else, yesText is hidden. cancelText always closes
                        // the dialog and the page.
                        cancelText.text = getString(if (ownerOnlyVisibility == View.VISIBLE) R.string.i_see else R.string.back)
                    }
                }.show(false)
            } else {
                toast(error.msg)
            }

        }
    }
    /**
     * 墓碑详情远端获取成功
     */
    override fun getDataDetailSuccess(dto: BaseDetailRspDto, isRefresh: Boolean) {
        // Runs for both first loads and reloads. It records a visit each time and replaces
        // detailRspDto before any view reads it.
        loadingDialog.hide()
        viewBinding.stateView.viewState = MultiStateView.ViewState.CONTENT
        detailRspDto = dto
        // 记录访问
        presenter.recordVisit(dto.id, dto.sceneType)
        loadBackground(dto.backgroundImg)
        // 主页名字
        viewBinding.deceasedNameText.text = dto.deceasedName
        // 访问次数
        updateVisitCountNum(dto.visitCount)
        // 头像数据
        setDeceasedAvatar(dto.deceasedAvatarUrl)
        // 访问数据
        initVisitUserList(dto.visitList)

        // 行动
        presenter.getAllAction(false)
        onActionChanged(presenter.actionRecordRspDto2MemorialActionRspDto(dto.activeActionList, true))
        // 开始轮询行动状态
        handler?.removeMessages(HANDLE_WHAT_REFRESH_ACTION_LIST)
        handler?.sendEmptyMessage(HANDLE_WHAT_REFRESH_ACTION_LIST)
        // 仅创建者可见
        viewBinding.chooseThemeText.visibility =
            if (UserUtils.getUserId() == dto.creatorId) View.VISIBLE else View.GONE
        // 扫墓场景展示墓碑文字
        if (sceneType == SceneTypeEnums.TOMB.code) {
            viewBinding.tombTextGroup.visibility = View.VISIBLE
            viewBinding.birthdayText.text = getString(
                R.string.birthday_arg,
                CalendarUtils.formatToChinese(dto.birthDate, "")
            )
            viewBinding.deathDayText.text = getString(
                R.string.died_day_arg,
                CalendarUtils.formatToChinese(dto.deathDate, "")
            )
            viewBinding.deceasedNameCenterText.text = dto.deceasedName
            if (dto.createDate != null) {
                CalendarUtils.formatToChinese(dto.createDate, "")?.takeIf {
                    it.isNotEmpty()
                }?.also {
                    // Keeps the text up to and including the first "年", but only when that
                    // character is neither first nor last. For text like "X年Y月" the result is
                    // "X年"; otherwise the whole formatted string is used.
                    var year = it
                    val position = it.indexOf("年")
                    if (position > 0 && position < it.length - 1) {
                        year = it.substring(0, position + 1)
                    }
                    viewBinding.createTimeText.text = getString(R.string.tomb_create_date_arg, year)
                }
            }
        } else {
            viewBinding.tombTextGroup.visibility = View.GONE
        }
    }

    /**
     * 获取墓碑资源失败
     * @param error 错误信息
     *
     * @param resourceType 资源类型
     */
    override fun getHallResourceFailure(error: BaseError, resourceType: HallResourceTypeEnums) {
        loadingDialog.hide()
        toast(error.msg)
    }

    /**
     * 获取墓碑资源成功
     *
     * @param resourceList 资源列表
     * @param resourceType 资源类型
     */
    override fun getHallResourceSuccess(resourceList: List<HallResourceRspDto>, resourceType: HallResourceTypeEnums) {
        loadingDialog.hide()
        // The adapter and layout manager are attached on the first result only. Later results just
        // replace the data.
        if (viewBinding.backgroundList.adapter == null) {
            viewBinding.backgroundList.adapter = backgroundAdapter
            viewBinding.backgroundList.layoutManager = LinearLayoutManager(this@MourningTombDetailActivity)
        }
        // 更新列表
        backgroundAdapter.clearAndAddAllData(resourceList)
        // 展示背景部分选择
        viewBinding.backgroundLayout.visibility = View.VISIBLE
    }

    override fun getUserActionFailure(error: BaseError, isShow: Boolean) {
        loadingDialog.hide()
        if (isShow) toast(error.msg)
    }

    /** 查询操作列表成功 */
    override fun getAllActionSuccess(dtoList: List<MemorialActionRspDto>, isShow: Boolean) {
        loadingDialog.hide()
        // The adapter is filled even when this result came from the quiet fetch in
        // getDataDetailSuccess.
        actionAdapter.clearAndAddAllData(dtoList)
        // On an empty result the adapter stays empty, so the next showActionPopup fetches again. A
        // quiet fetch (isShow false) shows no toast.
        if (dtoList.isEmpty()) {
            if (isShow) toast(getString(R.string.no_config_memorial_action))
        } else if (isShow) {
            showActionPopup()
        }
    }

    override fun getActionActiveStateSuccess(dtoList: List<MemorialActionRspDto>) {
        loadingDialog.hide()
        onActionChanged(dtoList)
    }

    override fun getAllActionFailure(error: BaseError) {
        loadingDialog.hide()
        toast(error.msg)
    }

    /** 查询访客数量成功 */
    override fun getVisitCountSuccess(totalCount: Long) {
        // Only the count text changes. detailRspDto.visitCount keeps its loaded value.
        updateVisitCountNum(totalCount)
    }
    /** 查询已过期行动成功 */
    override fun getActionExpiredStateSuccess(dtoList: List<MemorialActionRspDto>) {
        loadingDialog.hide()
        Log.e(TAG, "Size=${dtoList.size}")
        // The same lock as the scroll runnable, so replacing the data cannot happen in the middle
        // of a scroll step.
        synchronized(expiredActionLock) {
            expiredActionAdapter.clearAndAddAllData(dtoList)
        }
    }

    /**
     * Wires every tap on the page to a named listener class. Each listener gets its view, the same
     * 1000L value and, for most, this activity, which it uses to reach the internal members above.
     */
    override fun initClick() {
        // StateView - EMPTY和ERROR状态视图的重试按钮重新请求详情
        viewBinding.stateView.getView(MultiStateView.ViewState.ERROR)?.let {
            it.findViewById<Button>(R.id.btn_try_again)?.let { button ->
                button.setOnClickListener(ReloadClickListener(button, 1000L, this))
            }
        }
        viewBinding.stateView.getView(MultiStateView.ViewState.EMPTY)?.let {
            it.findViewById<Button>(R.id.btn_try_again)?.let { button ->
                button.setOnClickListener(RequestDetailClickListener(button, 1000L, this))
            }
        }
        // 返回
        viewBinding.backImage.setOnClickListener(BackClickListener(viewBinding.backImage, 1000L, this))
        // 头像预览
        viewBinding.avatarImage.setOnClickListener(AvatarClickListener(viewBinding.avatarImage, 1000L, this))
        viewBinding.imagePreviewLayout.setOnClickListener(HideFrameClickListener(viewBinding.imagePreviewLayout, 1000L))
        // 访客记录
        viewBinding.visitUserLayout.setOnClickListener(
            ShowVisitRecordPopupClickListener(viewBinding.visitUserLayout, 1000L, this)
        )
        // 背景音乐
        viewBinding.musicImage.setOnClickListener(MusicToggleClickListener(viewBinding.musicImage, 1000L, this))
        // 点亮
        viewBinding.actionUseText.setOnClickListener(PerformActionClickListener(viewBinding.actionUseText, 1000L, this))
        // 行动台弹窗
        viewBinding.actionText.setOnClickListener(ShowActionPopupClickListener(viewBinding.actionText, 1000L, this))
        // 预览到底部行动列表
        viewBinding.actionPreviewText.setOnClickListener(PreviewActionClickListener(viewBinding.actionPreviewText, 1000L, this))
        // 已过期行动
        viewBinding.messageText.setOnClickListener(ExpiredPanelToggleListener(viewBinding.messageText, 1000L, this))
        // 切换背景（仅创建者可见）
        viewBinding.chooseThemeText.setOnClickListener(BackgroundPanelOpenListener(viewBinding.chooseThemeText, 1000L, this))
        // 背景面板：关闭并恢复原背景 / 确定
        viewBinding.backgroundCloseImage.setOnClickListener(DefaultBackgroundClickListener(viewBinding.backgroundCloseImage, 1000L, this))
        viewBinding.backgroundUseText.setOnClickListener(BackgroundConfirmClickListener(viewBinding.backgroundUseText, 1000L, this))
    }

    /**
     * Re-syncs the music icon with the service each time the page comes back to the front.
     */
    override fun onResume() {
        super.onResume()
        setMusicIcon()
    }

    /** 初始化行动操作界面 */
    private fun initActionAdapter() {
        // The bottom row scrolls horizontally. Both lists start hidden, and the bottom one is
        // shown by onActionChanged when it has items.
        viewBinding.bottomList.adapter = actionLine1Adapter
        viewBinding.bottomList.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        viewBinding.expiredActionList.adapter = expiredActionAdapter
        // Keeps a reference to this layout manager, because the scroll runnable needs its
        // find…Position methods.
        expiredActionLayoutManager = LinearLayoutManager(this)
        viewBinding.expiredActionList.layoutManager = expiredActionLayoutManager

        viewBinding.bottomList.visibility = View.GONE
        viewBinding.expiredActionList.visibility = View.GONE
    }

    override fun initView() {
        // Order matters here. The launch params must be read before requestDetailData uses hallId
        // and sceneType. The handler must exist before a success tries to start polling.
        // initActionAdapter must set expiredActionLayoutManager before any scroll step runs.
        lifecycle.addObserver(presenter)
        setFullScreen()
        initLaunchParam()
        viewBinding.actionPreviewLayout.visibility = View.GONE
        viewBinding.backgroundLayout.visibility = View.GONE
        initHandler()
        initActionAdapter()
        requestDetailData()
    }

    override fun onRequestStart(requestHandle: Disposable?) {
        super.onRequestStart(requestHandle)
    }

    override fun onRequestFinish() {
        super.onRequestFinish()
    }

    override fun onRequestError(error: BaseError) {
        super.onRequestError(error)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears both the scroll and poll messages. Nulling handler makes later handler?. calls
        // no-ops.
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    // -------------------------- 触摸事件拦截 --------------------------

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Only ACTION_DOWN is checked, so a gesture already in progress is not cut off when the
        // panel state changes.
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            val popup = actionPopup
            // Returning true consumes the down event. The tap that closes the panel never reaches
            // the view beneath it. Taps inside the preview still pass through, so its buttons keep
            // working.
            if (popup?.isShowing == true && !isTouchInActionPreview(event)) {
                dismissActionPopup()
                return true
            }
        }
        return super.dispatchTouchEvent(event)
    }

    private fun isTouchInActionPreview(event: MotionEvent): Boolean {
        // With the preview hidden, every touch counts as outside, so any tap closes the panel.
        if (viewBinding.actionPreviewLayout.visibility != View.VISIBLE) return false
        // Reuses the rect field, so no new Rect is allocated on each touch.
        viewBinding.actionPreviewLayout.getGlobalVisibleRect(actionPreviewTouchRect)
        return actionPreviewTouchRect.contains(event.rawX.toInt(), event.rawY.toInt())
    }
    // -------------------------- 生命周期与辅助方法 --------------------------

    /** 请求详情数据 */
    internal fun requestDetailData() {
        // Shows LOADING until the presenter calls getDataDetailSuccess or getDataDetailFailure,
        // which set CONTENT or EMPTY.
        viewBinding.stateView.viewState = MultiStateView.ViewState.LOADING
        presenter.getDataDetailByHallId(hallId,  sceneType)
    }

    /** 通过弱引用持有页面的弹窗关闭监听 */
    class PopupDismissListener(private val activityRef: WeakReference<MourningTombDetailActivity>) :
        PopupWindow.OnDismissListener {
        /**
         * Reverses the fade-out from showVisitRecordPopup. It makes visitUserLayout visible at
         * alpha 0 and then animates it to 1 over 500 ms.
         */
        override fun onDismiss() {
            val activity = activityRef.get()
            // Does nothing if the activity has been collected or is finishing, so no view of a
            // closing page is touched.
            if (activity != null && !activity.isFinishing) {
                activity.viewBinding.visitUserLayout.visibility = View.VISIBLE
                activity.viewBinding.visitUserLayout.alpha = 0F
                activity.viewBinding.visitUserLayout.animate()
                    .alpha(1F)
                    .setDuration(500L)
                    .start()
            }
        }
    }
}
