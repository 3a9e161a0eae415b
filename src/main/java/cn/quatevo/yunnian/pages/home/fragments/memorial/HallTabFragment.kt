/*
 * Shows one paged list of memorial halls for the hall type passed in the fragment arguments.
 * Requests go through the presenter, and results come back through the HallView callbacks.
 * Pull-to-refresh, the retry buttons on the error and empty views, and initData all ask for page 1
 * with isRefresh true, while load-more asks for pageNum. A first-page success replaces the adapter
 * data and sets pageNum to 2. A later page appends its rows and advances pageNum.
 */
package cn.quatevo.yunnian.pages.home.fragments.memorial

import android.os.Bundle
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import cn.quatevo.yunnian.R
import cn.quatevo.yunnian.base.fragment.BaseFragment
import cn.quatevo.yunnian.bean.common.ems.HallTypeEnums
import cn.quatevo.yunnian.bean.common.rsp.PageInfoRspDto
import cn.quatevo.yunnian.bean.user.rsp.MemorialHallRspDto
import cn.quatevo.yunnian.databinding.FragmentHallTabBinding
import cn.quatevo.yunnian.net.callback.BaseError
import cn.quatevo.yunnian.pages.home.adapter.HomeMemorialHallALineAdapter
import cn.quatevo.yunnian.pages.home.request.HallPresenter
import cn.quatevo.yunnian.pages.home.request.MainContract
import cn.quatevo.yunnian.utils.setSingleClickListener
import com.kennyc.view.MultiStateView

class HallTabFragment : BaseFragment<FragmentHallTabBinding>(FragmentHallTabBinding::inflate), MainContract.HallView {

    /**
     * The presenter is built with this fragment as its view, so its results arrive through the
     * onGetMemorialHall callbacks below.
     */
    private val presenter: MainContract.HallPresenter = HallPresenter(this)

    private var type: HallTypeEnums = HallTypeEnums.PUBLIC

    /**
     * The next page to request. For example, after a refresh succeeds it is 2, so load-more asks
     * for page 2, and if that page has rows it becomes 3.
     */
    private var pageNum = 1

    private lateinit var adapter: HomeMemorialHallALineAdapter

    companion object {
        private const val TYPE = "type_key"

        /**
         * Stores the type as a Parcelable under TYPE, and initView reads it back.
         */
        fun newInstance(type: HallTypeEnums): HallTabFragment {
            return HallTabFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(TYPE, type)
                }
            }
        }
    }

    private fun initAdapter() {
        val data: ArrayList<MemorialHallRspDto> = arrayListOf()
        adapter = HomeMemorialHallALineAdapter(requireContext(), data)
        with(viewBinding.recyclerView) {
            // The qualified name is needed because inside with, a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@HallTabFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
        }
    }

    private fun initSmartRefresh() {
        viewBinding.refreshLayout.setOnRefreshListener { requestData(true) }
        viewBinding.refreshLayout.setOnLoadMoreListener { requestData(false) }
        viewBinding.refreshLayout.setEnableRefresh(true)
        viewBinding.refreshLayout.setEnableLoadMore(true)
    }

    /**
     * The page size is fixed at 20, and isRefresh is passed through so the success callback knows
     * whether to replace or append.
     */
    fun requestData(isRefresh: Boolean = false) {
        if (isRefresh) {
            pageNum = 1
        }
        presenter.getHallList(pageNum, 20, type, isRefresh)
    }

    override fun initClick() {
        initSmartRefresh()
        viewBinding.multiStateView.getView(MultiStateView.ViewState.ERROR)?.findViewById<Button>(R.id.btn_try_again)?.setSingleClickListener {
            requestData(true)
        }
        viewBinding.multiStateView.getView(MultiStateView.ViewState.EMPTY)?.findViewById<Button>(R.id.btn_try_again)?.setSingleClickListener {
            requestData(true)
        }
    }

    override fun initData() {
        pageNum = 1
        requestData(true)
    }

    override fun initView() {
        // Falls back to PUBLIC when there are no arguments, for example when newInstance was not
        // used.
        type = arguments?.getParcelable(TYPE) ?: HallTypeEnums.PUBLIC
        initAdapter()
    }

    override fun onGetMemorialHallFinish(isRefresh: Boolean, type: HallTypeEnums) {
        // Runs after success or failure and stops whichever spinner is active, so neither stays
        // stuck.
        if (viewBinding.refreshLayout.isRefreshing) {
            viewBinding.refreshLayout.finishRefresh()
        }
        if (viewBinding.refreshLayout.isLoading) {
            viewBinding.refreshLayout.finishLoadMore()
        }
    }

    override fun onGetMemorialHallPublicFailure(error: BaseError, isRefresh: Boolean, type: HallTypeEnums) {
        toast(error.msg)
        // The error view replaces the list only when nothing is shown; rows already loaded stay
        // visible and only the toast appears.
        if (adapter.isEmpty()) {
            viewBinding.multiStateView.setViewState(MultiStateView.ViewState.ERROR)
        }
    }

    override fun onGetMemorialHallPublicSuccess(
        pageInfoRspDto: PageInfoRspDto<MemorialHallRspDto>,
        isRefresh: Boolean,
        type: HallTypeEnums
    ) {
        val records: List<MemorialHallRspDto> = pageInfoRspDto.records
        // A response reporting page 1 counts as a first page even when it came from load-more, so
        // its rows replace the data instead of duplicating it.
        if (isRefresh || pageInfoRspDto.page == 1) {
            adapter.clearAndAddAllData(records)
            if (records.isEmpty()) {
                viewBinding.multiStateView.setViewState(MultiStateView.ViewState.EMPTY)
            } else {
                viewBinding.multiStateView.setViewState(MultiStateView.ViewState.CONTENT)
            }
            // Page 1 is now loaded, so the next load-more asks for page 2.
            pageNum = 2
            return
        }

        // An empty later page leaves pageNum unchanged, so the next load-more asks for the same
        // page again.
        if (records.isEmpty()) {
            return
        }

        pageNum += 1
        // The start index is taken before the append so the inserted range covers exactly the new
        // rows, and there is no full redraw.
        val positionStart = adapter.itemCount
        adapter.appendDataNoNotify(records)
        adapter.notifyItemRangeInserted(positionStart, records.size)
    }

}
