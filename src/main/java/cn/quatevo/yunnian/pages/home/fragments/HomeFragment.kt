/*
 * Runs the home screen: a banner, a vertical message ticker that scrolls by itself, a paged
 * article list with pull-to-refresh and load-more, today's solar and lunar dates, and the weather.
 * Requests go to MainPresenter and DownloadFilePresenter, and their results come back through the
 * MainContract.View and FileContract.DownloadView callbacks, which update the views and the page
 * counter. The ticker runs in a loop: startMsgAutoScroll posts a delayed runnable, the runnable
 * fake-drags the pager one page with an animator, and the animator's natural end schedules the
 * next run. isMsgAutoScrolling and msgAutoAnimator hold that loop's state, and onPause and
 * onDestroyView cancel it.
 */
package cn.quatevo.yunnian.pages.home.fragments

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.net.Uri
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.quatevo.yunnian.R
import cn.quatevo.yunnian.base.dialog.CustomDialog
import cn.quatevo.yunnian.base.mvp.file.DownloadFilePresenter
import cn.quatevo.yunnian.base.mvp.file.FileContract
import cn.quatevo.yunnian.bean.common.ems.LinkTypeEnums
import cn.quatevo.yunnian.bean.common.rsp.ArticleRspDto
import cn.quatevo.yunnian.bean.common.rsp.BannerRspDto
import cn.quatevo.yunnian.bean.common.rsp.MessageRspDto
import cn.quatevo.yunnian.bean.common.rsp.PageInfoRspDto
import cn.quatevo.yunnian.bean.common.rsp.WeatherRspDto
import cn.quatevo.yunnian.databinding.DialogLoadingBinding
import cn.quatevo.yunnian.databinding.FragmentMainBinding
import cn.quatevo.yunnian.net.callback.BaseError
import cn.quatevo.yunnian.pages.home.MainActivity
import cn.quatevo.yunnian.pages.home.adapter.HomeArticleAdapter
import cn.quatevo.yunnian.pages.home.adapter.HomeBannerAdapter
import cn.quatevo.yunnian.pages.home.adapter.HomeMsgPagerAdapter
import cn.quatevo.yunnian.pages.home.request.MainContract
import cn.quatevo.yunnian.pages.home.request.MainPresenter
import cn.quatevo.yunnian.pages.web.WebActivity
import cn.quatevo.yunnian.utils.UserUtils
import cn.quatevo.yunnian.utils.WeatherUtils
import cn.quatevo.yunnian.utils.buildUrlWithBaseUrl
import cn.quatevo.yunnian.utils.setSingleClickListener
import com.kennyc.view.MultiStateView
import java.io.File
import java.util.Calendar
import lunar.LunarConverter

/**
 * @Desc:   首页
 */
class HomeFragment : MainBaseFragment<FragmentMainBinding>(FragmentMainBinding::inflate), MainContract.View,
    FileContract.DownloadView {
    /**
     * Starts empty; getBannerSuccess replaces its whole contents on each load.
     */
    private val bannerAdapter = HomeBannerAdapter(arrayListOf())
    private val presenter: MainContract.Presenter = MainPresenter(this)
    private val downloadPresenter: FileContract.DownloadPresenter = DownloadFilePresenter(this)
    /**
     * Lazy because requireContext throws until the fragment is attached. It is not cancellable, so
     * it stays up until onDownloadFinish hides it.
     */
    private val loadingDialog: CustomDialog<DialogLoadingBinding> by lazy {
        CustomDialog(requireContext(), DialogLoadingBinding::inflate).apply {
            setCancelable(false)
        }
    }
    private lateinit var articleAdapter: HomeArticleAdapter
    /**
     * The next article page to request: reset to 1 by a first load, set to 2 once page 1 arrives,
     * then raised by one for each non-empty later page. For example, after page 1, load-more asks
     * for page 2, and if page 2 has rows the next request is page 3.
     */
    private var pageNum = 1
    private lateinit var msgPagerAdapter: HomeMsgPagerAdapter
    /**
     * Non-null only while a fake-drag animation runs; stopMsgAutoScroll cancels it through this
     * reference.
     */
    private var msgAutoAnimator: ValueAnimator? = null
    /**
     * True from a successful beginFakeDrag until finishMsgFakeDrag. It blocks a second auto-scroll
     * from starting and makes the page callback ignore the scroll states the fake drag produces.
     */
    private var isMsgAutoScrolling = false

    /**
     * Runs after the delay, so it checks again: the adapter may still be uninitialized, or the
     * list may have shrunk to one message or none since the runnable was posted.
     */
    private val msgAutoRunnable = Runnable {
        if (!::msgPagerAdapter.isInitialized) return@Runnable
        if (msgPagerAdapter.realItemCount <= 1) return@Runnable
        smoothScrollToNextMsg()
    }
    /**
     * Handles only user swipes: a drag stops the timer and settling back to idle starts it again.
     * States seen while isMsgAutoScrolling is true are left to finishMsgFakeDrag.
     */
    private val msgPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            when (state) {
                ViewPager2.SCROLL_STATE_IDLE -> {
                    if (!isMsgAutoScrolling) {
                        startMsgAutoScroll()
                    }
                }

                ViewPager2.SCROLL_STATE_DRAGGING -> {
                    if (!isMsgAutoScrolling) {
                        stopMsgAutoScroll()
                    }
                }
            }
        }
    }

    override fun initView() {
        // Registering both presenters as lifecycle observers lets them follow the fragment's
        // lifecycle without calls from here.
        lifecycle.addObserver(presenter)
        lifecycle.addObserver(downloadPresenter)
        //轮播图
        viewBinding.banner.setAdapter(bannerAdapter).addBannerLifecycleObserver(context as LifecycleOwner)
        //刷新组件
        viewBinding.refreshLayout.setOnRefreshListener {
            initData()
            // A refresh calls the two permission entry points directly, based on whether the
            // permission is currently held.
            val mainActivity = activity as? MainActivity
            if (mainActivity?.hasLocationPermissionForWeather() == true) {
                onLocationPermissionGranted()
            } else {
                showLocationPermissionDeniedWeather()
            }
        }
        viewBinding.refreshLayout.setOnLoadMoreListener {
            requestArticleData(false)
        }
        //列表展示
        articleAdapter = HomeArticleAdapter(requireContext(), arrayListOf())
        viewBinding.recyclerView.adapter = articleAdapter
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        //设置刷新属性
        viewBinding.refreshLayout.setEnableRefresh(true)
        viewBinding.refreshLayout.setEnableLoadMore(true)
        //消息滚动
        initMsgViewPager()
        initWeather()
    }

    override fun initData() {
        presenter.getBanner(1)
        presenter.getScrollMsgList()
        // Passing true resets paging to page 1 and shows the loading state.
        requestArticleData(true)
        val mainActivity = activity as? MainActivity
        mainActivity?.requestLocationPermissionForWeatherNoRequest()
    }

    override fun initClick() {
        bannerAdapter.setOnBannerListener { data, position ->
            LinkTypeEnums.jumpToPage(requireContext(), data)
        }
        // The retry buttons on both the empty and the error views rerun all of initData, so the
        // banner and messages reload along with the articles.
        viewBinding.multiStateView.getView(MultiStateView.ViewState.EMPTY)?.findViewById<Button>(R.id.btn_try_again)
            ?.setSingleClickListener {
                initData()
            }
        viewBinding.multiStateView.getView(MultiStateView.ViewState.ERROR)?.findViewById<Button>(R.id.btn_try_again)
            ?.setSingleClickListener {
                initData()
            }
        viewBinding.calendarWeatherLayout.setSingleClickListener {
            val mainActivity = activity as? MainActivity
            mainActivity?.requestLocationPermissionForWeather()
        }
        articleAdapter.onItemClickListener = { data, position ->
            val htmlUrl = data.staticHtmlUrl?.ifBlank { null }?.let {
                it.buildUrlWithBaseUrl()
            }.orEmpty()
            if (htmlUrl.startsWith("http")) {
                loadingDialog.show()
                downloadPresenter.downloadFile(requireContext(), htmlUrl, false, 0, false, false)
            }
            presenter.getArticleDetail(data.id)
        }
    }

    fun showLocationPermissionDeniedWeather() {
        // Does nothing when loaded() is false, so a permission result that arrives without the
        // views leaves the text alone.
        if (loaded()) {
            viewBinding.temperatureText.text = getString(R.string.weather_no_location_permission)
            viewBinding.weatherText.text = getString(R.string.weather_can_not_get)
        }
    }

    fun onLocationPermissionGranted() {
        if (loaded()) presenter.getWeather()
    }

    /**
     * Load-more passes false and asks for the stored pageNum without changing it; the success
     * callback advances it.
     */
    private fun requestArticleData(isFirst: Boolean) {
        if (isFirst) {
            viewBinding.multiStateView.setViewState(MultiStateView.ViewState.LOADING)
            pageNum = 1
        }
        presenter.getArticleList(pageNum)
    }

    override fun getBannerSuccess(bannerList: List<BannerRspDto>) {
        viewBinding.refreshLayout.finishRefresh()
        bannerAdapter.clearAndAddData(bannerList)
    }

    override fun getBannerFailed(error: BaseError) {
    }

    override fun onGetArticleListSuccess(pageInfoRspDto: PageInfoRspDto<ArticleRspDto>) {
        val data = pageInfoRspDto.records
        // Shadows the field: it is the page number the response reports, and the branch below is
        // chosen on it.
        val pageNum = pageInfoRspDto.page
        //是否是下拉刷新
        if (pageNum == 1) {
            articleAdapter.clearAndAddAllData(data)
            if (data.isEmpty()) viewBinding.multiStateView.setViewState(MultiStateView.ViewState.EMPTY)
            else viewBinding.multiStateView.setViewState(MultiStateView.ViewState.CONTENT)
            this.pageNum = 2
        } else {
            // An empty later page leaves pageNum unchanged, so the next load-more asks for the
            // same page again.
            if (data.isEmpty()) return
            this.pageNum++
            val positionStart = articleAdapter.itemCount
            articleAdapter.appendDataNoNotify(data)
            articleAdapter.notifyItemRangeInserted(positionStart, data.size)
        }
    }

    override fun onGetArticleListFailure(error: BaseError) {
        // Shows only a toast when rows are already loaded, as the comment below explains.
        toast(error.msg)
        // The error view appears only when there is nothing to show; with rows already loaded, a
        // failed page shows only the toast and the rows (not the loading view a refresh set).
        if (articleAdapter.isEmpty()) viewBinding.multiStateView.setViewState(MultiStateView.ViewState.ERROR)
        else viewBinding.multiStateView.setViewState(MultiStateView.ViewState.CONTENT)
    }

    override fun onGetArticleListFinish() {
        // Each of the two modes is finished only if it is active, so one method serves both
        // refresh and load-more.
        if (viewBinding.refreshLayout.isRefreshing) viewBinding.refreshLayout.finishRefresh()
        if (viewBinding.refreshLayout.isLoading) viewBinding.refreshLayout.finishLoadMore()
    }

    override fun onGetScrollMsgListSuccess(list: List<MessageRspDto>) {
        if (list.isEmpty()) {
            hideMsgView()
            return
        }
        // Stops the timer and any running animation before the data is swapped, so no pending
        // scroll acts on the old list.
        stopMsgAutoScroll()
        viewBinding.msgLayout.visibility = View.VISIBLE
        msgPagerAdapter.submitList(list)
        // Jumps to the adapter's startPosition without animation before the loop starts again.
        viewBinding.msgViewPager.setCurrentItem(msgPagerAdapter.startPosition, false)
        startMsgAutoScroll()
    }

    override fun onGetScrollMsgListFailure(error: BaseError) {
        hideMsgView()
    }

    override fun getWeatherSuccess(weatherRspDto: WeatherRspDto) {
        // The text is built as emoji, a space, the temperature and the unit from the response:
        // 21.5 with "°C" shows as the emoji followed by " 21.5°C".
        viewBinding.temperatureText.text = WeatherUtils.getWeatherEmoji(weatherRspDto.current.weatherCode) + " " +
                weatherRspDto.current.temperature2m + weatherRspDto.currentUnits.temperature2m
        viewBinding.weatherText.text = WeatherUtils.getWeatherText(weatherRspDto.current.weatherCode).toString()
    }

    override fun onDownloadProcess(progress: Int, taskId: Int) {
    }

    override fun onDownloadSuccess(file: File, taskId: Int) {
        // The downloaded page is passed to WebActivity as a file URI string.
        val uri = Uri.fromFile(file)
        WebActivity.start(requireContext(), uri.toString())
    }

    override fun onDownloadFailure(error: BaseError, taskId: Int) {
        toast(error.msg)
    }

    override fun onDownloadFinish(taskId: Int) {
        // Hides the loading dialog that the article click showed.
        loadingDialog.hide()
    }

    private fun initMsgViewPager() {
        msgPagerAdapter = HomeMsgPagerAdapter(
            textColor = ContextCompat.getColor(requireContext(), R.color.text_main),
            textSizePx = resources.getDimension(R.dimen.text_desc_size)
        )
        viewBinding.msgViewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
        viewBinding.msgViewPager.adapter = msgPagerAdapter
        // Keeps one neighbouring page built on each side, so the page being dragged in is already
        // laid out.
        viewBinding.msgViewPager.offscreenPageLimit = 1
        viewBinding.msgViewPager.registerOnPageChangeCallback(msgPageChangeCallback)
        setupMsgViewPagerNestedScroll()
    }

    private fun setupMsgViewPagerNestedScroll() {
        // ViewPager2 keeps its pages in an internal RecyclerView as its first child. If that child
        // is not a RecyclerView, neither taps nor the touch handling below are set up.
        val recyclerView = viewBinding.msgViewPager.getChildAt(0) as? RecyclerView ?: return
        val tapDetector = GestureDetector(requireContext(), object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(event: MotionEvent): Boolean {
                openMessageDetail(getTappedMessage(recyclerView, event))
                return true
            }
        })
        recyclerView.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // The detector sees every event through interception, while returning false below
                // never takes the gesture away, so the pager still swipes normally.
                tapDetector.onTouchEvent(e)
                when (e.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        if (msgPagerAdapter.realItemCount > 1) {
                            stopMsgAutoScroll()
                            // With more than one message, the parents and the refresh layout are
                            // asked not to intercept, so a vertical drag on the ticker moves the
                            // pager and does not start pull-to-refresh.
                            rv.parent?.requestDisallowInterceptTouchEvent(true)
                            viewBinding.refreshLayout.requestDisallowInterceptTouchEvent(true)
                        }
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        rv.parent?.requestDisallowInterceptTouchEvent(false)
                        viewBinding.refreshLayout.requestDisallowInterceptTouchEvent(false)
                        // A tap leaves the pager idle, so no IDLE state restarts the timer.
                        if (viewBinding.msgViewPager.scrollState == ViewPager2.SCROLL_STATE_IDLE) startMsgAutoScroll()
                    }
                }
                return false
            }
        })
    }

    private fun getTappedMessage(recyclerView: RecyclerView, event: MotionEvent): MessageRspDto? {
        // Uses the page under the finger and falls back to the pager's current item when there is
        // no child there or it has no position. The result may be null, which openMessageDetail
        // ignores.
        val childView = recyclerView.findChildViewUnder(event.x, event.y)
        val adapterPosition = childView?.let { recyclerView.getChildAdapterPosition(it) }?.takeIf { it != RecyclerView.NO_POSITION }
        val currentPosition = adapterPosition ?: viewBinding.msgViewPager.currentItem
        return msgPagerAdapter.getItemByAdapterPosition(currentPosition)
    }

    private fun smoothScrollToNextMsg() {
        val viewPager = viewBinding.msgViewPager
        val pageHeight = viewPager.height
        // If the pager has no height yet, is already being dragged, or is already auto-scrolling,
        // this only schedules another try.
        if (pageHeight <= 0 || viewPager.isFakeDragging || isMsgAutoScrolling) {
            startMsgAutoScroll()
            return
        }
        // If a fake drag cannot begin, a normal animated page change is used instead.
        if (!viewPager.beginFakeDrag()) {
            viewPager.setCurrentItem(viewPager.currentItem + 1, true)
            startMsgAutoScroll()
            return
        }
        isMsgAutoScrolling = true
        var lastAnimatedValue = 0f
        // Animates from 0 to minus the page height and feeds only the change since the last frame
        // to fakeDragBy. With a height of 120, frames at -30 and -75 drag by -30 then -45, and the
        // drags add up to -120, one full page.
        msgAutoAnimator = ValueAnimator.ofFloat(0f, -pageHeight.toFloat()).apply {
            duration = MSG_AUTO_SCROLL_DURATION
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                val animatedValue = it.animatedValue as Float
                if (viewPager.isFakeDragging) {
                    viewPager.fakeDragBy(animatedValue - lastAnimatedValue)
                }
                lastAnimatedValue = animatedValue
            }
            addListener(object : AnimatorListenerAdapter() {
                // Android calls onAnimationEnd after onAnimationCancel, so this flag turns a
                // cancelled run into a finish that does not restart. The second finish call finds
                // no fake drag and changes nothing more.
                private var canceled = false

                override fun onAnimationCancel(animation: Animator) {
                    canceled = true
                    finishMsgFakeDrag(false)
                }

                override fun onAnimationEnd(animation: Animator) {
                    finishMsgFakeDrag(!canceled)
                }
            })
            start()
        }
    }

    /**
     * Ends the fake drag so the pager settles on a page, then clears the loop state. The timer
     * restarts only after a natural end while the fragment is resumed.
     */
    private fun finishMsgFakeDrag(restart: Boolean) {
        if (viewBinding.msgViewPager.isFakeDragging) {
            viewBinding.msgViewPager.endFakeDrag()
        }
        isMsgAutoScrolling = false
        msgAutoAnimator = null
        if (restart && isResumed) {
            startMsgAutoScroll()
        }
    }

    private fun startMsgAutoScroll() {
        if (!::msgPagerAdapter.isInitialized) return
        // The ticker runs only with at least two messages and a resumed fragment.
        if (msgPagerAdapter.realItemCount <= 1 || !isResumed) return
        if (isMsgAutoScrolling) return
        // Removing the callback first keeps at most one runnable pending, and each call restarts
        // the full interval.
        viewBinding.msgViewPager.removeCallbacks(msgAutoRunnable)
        viewBinding.msgViewPager.postDelayed(msgAutoRunnable, MSG_AUTO_SCROLL_INTERVAL)
    }

    private fun stopMsgAutoScroll() {
        viewBinding.msgViewPager.removeCallbacks(msgAutoRunnable)
        // Cancelling fires the listener's cancel path, which ends the fake drag and clears
        // isMsgAutoScrolling.
        msgAutoAnimator?.cancel()
        msgAutoAnimator = null
    }

    override fun onResume() {
        super.onResume()
        startMsgAutoScroll()
        // Recomputed on each resume so that the shown date follows the device clock.
        initCalendar()
    }

    override fun onPause() {
        stopMsgAutoScroll()
        super.onPause()
    }

    override fun onDestroyView() {
        stopMsgAutoScroll()
        // The callback field outlives the view, so it is unregistered from this pager before the
        // view goes away.
        viewBinding.msgViewPager.unregisterOnPageChangeCallback(msgPageChangeCallback)
        super.onDestroyView()
    }

    private fun openMessageDetail(message: MessageRspDto?) {
        if (message == null) return
        // A logged-out user gets a toast and the detail page is not opened.
        if (UserUtils.noLogin()) {
            toast(getString(R.string.login_first))
            return
        }
        WebActivity.start(requireContext(), LinkTypeEnums.buildJumpUrl("/pages/messageDetail/messageDetail?id=${message.id}"))
    }

    private fun hideMsgView() {
        stopMsgAutoScroll()
        if (::msgPagerAdapter.isInitialized) {
            msgPagerAdapter.clear()
        }
        viewBinding.msgLayout.visibility = View.GONE
    }

    private fun initCalendar() {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH counts from 0, so a value of 0 is shown as 1.
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val solarText = "${year}年${month}月${day}日"
        viewBinding.solarDateText.text = solarText

        // If the lunar conversion throws, the lunar text is left empty.
        val lunarText = try {
            val lunar = LunarConverter.fromSolar(year, month, day).toLunar()
            "${lunar.year}年${lunar.month}月${lunar.day}"
        } catch (e: Exception) {
            ""
        }
        viewBinding.lunarDateText.text = lunarText
    }

    private fun initWeather(){
        // Placeholders shown until getWeatherSuccess or showLocationPermissionDeniedWeather
        // replaces them.
        viewBinding.temperatureText.text = "--°"
        viewBinding.weatherText.text = "---"
    }

    companion object {
        /**
         * The wait between ticker scrolls and the length of each scroll animation, both in
         * milliseconds.
         */
        private const val MSG_AUTO_SCROLL_INTERVAL = 3000L
        private const val MSG_AUTO_SCROLL_DURATION = 650L
    }
}
