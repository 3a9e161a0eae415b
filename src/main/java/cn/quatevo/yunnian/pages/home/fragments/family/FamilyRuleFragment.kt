/*
 * Shows the family rule list in a pull-to-refresh RecyclerView and lets the user add, edit or
 * delete the text content of each rule. Every request goes through the presenter, and its
 * callbacks update the adapter and switch the MultiStateView between loading, content, empty and
 * error. A refresh fetches both the rule list and the category list. Add, edit and delete each
 * pass the tapped row index to the presenter, which hands it back in the success callback so that
 * only that row is patched and redrawn. A non-cancelable loading dialog is shown before each add,
 * update or delete call and is hidden in onRequestFinish.
 */
package cn.quatevo.yunnian.pages.home.fragments.family

import android.view.View
import android.widget.Button
import android.widget.Checkable
import androidx.recyclerview.widget.LinearLayoutManager
import cn.quatevo.yunnian.R
import cn.quatevo.yunnian.base.dialog.CustomDialog
import cn.quatevo.yunnian.base.fragment.BaseFragment
import cn.quatevo.yunnian.bean.family.rsp.FamilyRuleCategoryRspDto
import cn.quatevo.yunnian.bean.family.rsp.FamilyRuleContentRspDto
import cn.quatevo.yunnian.bean.family.rsp.FamilyRuleMainRspDto
import cn.quatevo.yunnian.databinding.DialogLoadingBinding
import cn.quatevo.yunnian.databinding.DialogYesNoBinding
import cn.quatevo.yunnian.databinding.FragmentFamilyRulesBinding
import cn.quatevo.yunnian.net.callback.BaseError
import cn.quatevo.yunnian.pages.home.adapter.FamilyRuleMainAdapter
import cn.quatevo.yunnian.pages.home.request.family.FamilyContract
import cn.quatevo.yunnian.pages.home.request.family.FamilyRulePresenter
import cn.quatevo.yunnian.utils.DensityUtils
import cn.quatevo.yunnian.utils.lastClickTime
import com.kennyc.view.MultiStateView
import io.reactivex.rxjava3.disposables.Disposable
import java.lang.ref.WeakReference

/**
 * Acts as the presenter's RuleView, so the request results arrive through the overridden callbacks
 * below.
 */
class FamilyRuleFragment : BaseFragment<FragmentFamilyRulesBinding>(FragmentFamilyRulesBinding::inflate), FamilyContract.RuleView {

    companion object {

        fun newInstance() = FamilyRuleFragment()

    }

    /**
     * Created in initAdapter; the success callbacks index its data list by the position that the
     * presenter returns.
     */
    private lateinit var adapter: FamilyRuleMainAdapter

    /**
     * Null until onGetCategoryListSuccess runs, and replaced again on each refresh.
     */
    private var categoryList: List<FamilyRuleCategoryRspDto>? = null

    /**
     * Built with this fragment as its view, and registered as a lifecycle observer in initView.
     */
    val presenter: FamilyContract.RulePresenter = FamilyRulePresenter(this)

    /** 编辑对话框 */
    private var editFragment: FamilyRuleEditNoCagetoryFragment? = null
    /**
     * While editFragment holds the dialog strongly, this reference resolves, so createEditFragment
     * reuses one dialog instance instead of creating a new one on each tap.
     */
    private var editFragmentWeakReference: WeakReference<FamilyRuleEditNoCagetoryFragment>? = null

    private var clickItemPos = -1

    /**
     * Set to non-cancelable in initView so that it blocks input while an add, update or delete is
     * pending.
     */
    lateinit var loadingDialog: CustomDialog<DialogLoadingBinding>

    override fun initView() {

        lifecycle.addObserver(presenter)

        initAdapter()

        loadingDialog = CustomDialog(requireContext(), DialogLoadingBinding::inflate)
        loadingDialog.setCancelable(false)

        //自己处理刷新事件
        viewBinding.refreshLayout.setEnableRefresh(true)
        // Only pull-to-refresh is active, so the load-more listener set in initClick has nothing
        // to trigger it.
        viewBinding.refreshLayout.setEnableLoadMore(false)
    }

    override fun initData() {
        //设置状态为loading
        viewBinding.stateView.viewState = MultiStateView.ViewState.LOADING
        // Passing true also reloads the category list.
        requestRuleList(true)
    }

    override fun initClick() {

        viewBinding.refreshLayout.setOnRefreshListener {
            requestRuleList(true)
        }

        viewBinding.refreshLayout.setOnLoadMoreListener {
            requestRuleList(false)
        }

        // The error page and the empty page both have a retry button with the same handler, which
        // goes back to loading and refreshes.
        viewBinding.stateView.getView(MultiStateView.ViewState.ERROR)?.run {
            findViewById<Button>(R.id.btn_try_again)?.run {
                setOnClickListener {
                    // 防止重复点击
                    val currentTimeMillis = System.currentTimeMillis()
                    // Debounce on the shared lastClickTime, so a tap within 1000 ms of any other
                    // guarded tap is dropped. For example, taps at 5000 and 5800 ms: the second is
                    // ignored, while one at 6100 ms is accepted. Checkable views skip the check,
                    // but a plain Button is not Checkable.
                    if (currentTimeMillis - lastClickTime > 1000L || this is Checkable) {
                        lastClickTime = currentTimeMillis
                        //设置状态为loading
                        viewBinding.stateView.viewState = MultiStateView.ViewState.LOADING
                        requestRuleList(true)
                    }
                }
            }
        }
        viewBinding.stateView.getView(MultiStateView.ViewState.EMPTY)?.run {
            findViewById<Button>(R.id.btn_try_again)?.run {
                setOnClickListener {
                    // 防止重复点击
                    val currentTimeMillis = System.currentTimeMillis()
                    if (currentTimeMillis - lastClickTime > 1000L || this is Checkable) {
                        lastClickTime = currentTimeMillis
                        //设置状态为loading
                        viewBinding.stateView.viewState = MultiStateView.ViewState.LOADING
                        requestRuleList(true)
                    }
                }
            }
        }
    }

    private fun createEditFragment(dto: FamilyRuleMainRspDto, list: List<FamilyRuleCategoryRspDto>?): FamilyRuleEditNoCagetoryFragment {
        // Reuses the live dialog instance; a new one, sized with 100 dp converted to pixels, is
        // built only when the weak reference is empty.
        val fragment = editFragmentWeakReference?.get() ?: FamilyRuleEditNoCagetoryFragment(DensityUtils.dp2px(requireContext(), 100)).apply {
            editFragmentWeakReference = WeakReference(this)
        }

        // The content id and text are null when the rule has no content yet; the rule id and
        // category name always come from the row.
        return fragment.setData(dto.content?.contentId, dto.content?.text, dto.id, dto.catName)

    }

    private fun initAdapter() {
        adapter = FamilyRuleMainAdapter(requireContext(), arrayListOf()).also {
            viewBinding.recyclerView.adapter = it
            viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

            // The old dialog's submit listener is cleared first, so a lambda that captured an
            // earlier index cannot fire. The new lambda captures this row's index, which the
            // presenter returns in onAddRuleSuccess. showNow commits the dialog transaction right
            // away.
            it.onAddClickListener = { item, index ->
                clickItemPos = index
                editFragment?.onSubmitClickListener = null
                editFragment = createEditFragment(item, categoryList)
                editFragment!!.onSubmitClickListener = { reqDto ->
                    //添加
                    loadingDialog.show()
                    presenter.addRule(reqDto, index)
                }
                editFragment!!.showNow(childFragmentManager, "family_rule_edit")
            }
            // Same flow as adding, but the submit goes to updateRule, whose success copies only
            // the new text into the row.
            it.onEditClickListener = { item, index ->
                clickItemPos = index
                editFragment?.onSubmitClickListener = null
                editFragment = createEditFragment(item, categoryList)
                editFragment!!.onSubmitClickListener = { reqDto ->
                    //更新
                    loadingDialog.show()
                    presenter.updateRule(reqDto, index)
                }
                editFragment!!.showNow(childFragmentManager, "family_rule_edit")
            }
            // The lazily created yesNoDialog is shared, so its texts and both listeners are
            // reassigned on every tap to capture the current item and index.
            it.onDeleteClickListener = { item, index ->
                //删除功能
                clickItemPos = index
                with(yesNoDialog) {
                    binding.titleText.text = getString(R.string.delete)
                    binding.contentText.text = getString(R.string.delete_family_rule_confirm_desc, item.catName)
                    binding.contentText.visibility = View.VISIBLE
                    binding.yesText.run {
                        text = getString(R.string.yes)
                        setOnClickListener {
                            // 防止重复点击
                            val currentTimeMillis = System.currentTimeMillis()
                            if (currentTimeMillis - lastClickTime > 1000L || this is Checkable) {
                                lastClickTime = currentTimeMillis
                                this@with.hide()
                                // A rule without content has nothing to delete on the server, so
                                // in that case the dialog just closes and no request is sent.
                                if (null != item.content) {
                                    loadingDialog.show()
                                    presenter.deleteRule(item.content!!.contentId, index)
                                }
                            }
                        }
                    }
                    binding.cancelText.run {
                        text = getString(R.string.cancel)
                        setOnClickListener {
                            // 防止重复点击
                            val currentTimeMillis = System.currentTimeMillis()
                            if (currentTimeMillis - lastClickTime > 1000L || this is Checkable) {
                                lastClickTime = currentTimeMillis
                                this@with.hide()
                            }
                        }
                    }
                    show()
                }
            }
        }
    }

    /**
     * Refreshing also reloads categories; a non-refresh call asks only for the rule list.
     */
    fun requestRuleList(refresh: Boolean) {
        //获取家庭规则
        presenter.getRuleList(isRefresh = refresh)

        if (refresh) {
            //获取规则分类
            requestCategory(null, false)
        }
    }

    override fun onRequestStart(requestHandle: Disposable?) {
        super.onRequestStart(requestHandle)
    }

    override fun onRequestError(e: BaseError) {
        super.onRequestError(e)
    }

    /**
     * Called when a request ends; hides the loading dialog whether or not it was shown.
     */
    override fun onRequestFinish() {
        loadingDialog.hide()
    }

    private fun requestCategory(ruleDto: FamilyRuleMainRspDto?, isEdit: Boolean) {
        presenter.getRuleCategory(ruleDto, isEdit)
    }

    override fun onGetCategoryListFailure(error: BaseError, dto: FamilyRuleMainRspDto?, isEdit: Boolean) {

    }

    /**
     * Only the list is kept; the dto and isEdit arguments are not used here.
     */
    override fun onGetCategoryListSuccess(list: List<FamilyRuleCategoryRspDto>, dto: FamilyRuleMainRspDto?, isEdit: Boolean) {
        categoryList = list

    }

    /**
     * 获取家庭规则list完成
     *
     * @param isRefresh 是否为刷新
     */
    override fun onGetRuleListFinish(isRefresh: Boolean) {
        // Stops whichever indicator is running, so the layout can be pulled again.
        if (viewBinding.refreshLayout.isRefreshing) {
            viewBinding.refreshLayout.finishRefresh()
        }
        if (viewBinding.refreshLayout.isLoading) {
            viewBinding.refreshLayout.finishLoadMore()
        }
    }

    override fun onGetRuleListFailure(error: BaseError, isRefresh: Boolean) {
        //错误信息提醒
        toast(error.msg)
        // The error page replaces the list only when nothing is shown; otherwise the old rows stay
        // and only the toast appears.
        if (adapter.isEmpty()) {
            //状态改为error状态
            viewBinding.stateView.viewState = MultiStateView.ViewState.ERROR
        }
    }

    /**
     * 获取家庭规则成功返回
     *
     * @param list      规则列表
     * @param isRefresh 是否为刷新
     */
    override fun onGetRuleListSuccess(list: List<FamilyRuleMainRspDto>, isRefresh: Boolean) {
        // The whole list is replaced whether or not this was a refresh.
        adapter.clearAndAddAllData(list)

        viewBinding.stateView.viewState = if (adapter.isEmpty()) MultiStateView.ViewState.EMPTY else MultiStateView.ViewState.CONTENT
    }

    /**
     * Created on first use and kept for later deletes.
     */
    private val yesNoDialog by lazy {
        CustomDialog(requireContext(), DialogYesNoBinding::inflate)
    }

    /**
     * Drops the edit and delete lambdas, which capture this fragment, when it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        adapter.onEditClickListener = null
        adapter.onDeleteClickListener = null
    }

    override fun onAddRuleSuccess(rspDto: FamilyRuleContentRspDto, pos: Int) {
        toast(getString(R.string.success))
        editFragment?.dismiss()
        // The position was captured when the dialog opened, and the list may have changed since.
        // An out-of-range position is skipped: with 3 rows, pos 5 changes nothing.
        if (adapter.isNotEmpty() && pos in 0 until adapter.itemCount) {
            adapter.getDataList()[pos].also {
                if (null == it.content) {
                    it.content = rspDto
                } else {
                    // The existing content object is updated in place, so anything else holding it
                    // sees the new id, text and time.
                    it.content!!.apply {
                        contentId = rspDto.contentId
                        text = rspDto.text
                        createTime = rspDto.createTime
                    }
                }

                adapter.notifyItemChanged(pos)
            }
        }
    }

    override fun onAddRuleFailure(error: BaseError, pos: Int) {
        toast(error.msg)
    }

    override fun onUpdateRuleSuccess(rspDto: FamilyRuleContentRspDto, pos: Int) {
        toast(getString(R.string.success))
        editFragment?.dismiss()
        if (adapter.isNotEmpty() && pos in 0 until adapter.itemCount) {
            adapter.getDataList()[pos].also {
                // Only the text is copied. A row without content is left unchanged, but it is
                // still redrawn.
                it.content?.apply {
                    text = rspDto.text
                }
                adapter.notifyItemChanged(pos)
            }
        }
    }

    override fun onUpdateRuleFailure(error: BaseError, pos: Int) {
        toast(error.msg)
    }

    /**
     * The rule row stays in the list with its content cleared; deleting only removes the content,
     * not the rule.
     */
    override fun onDeleteRuleSuccess(pos: Int) {
        toast(getString(R.string.success))
        if (pos in 0 until adapter.itemCount) {
            adapter.getDataList()[pos].content = null
            adapter.notifyItemChanged(pos)
        }
    }

    override fun onDeleteRuleFailure(error: BaseError, pos: Int) {
        toast(error.msg)
    }


}
