/*
 * Shows a paged, pull-to-refresh list of family trees, opens a tree for editing or as a PDF, and
 * lets a logged-in user create a new one. initView registers both presenters as lifecycle
 * observers and builds the adapter and loading dialog. initData sets the state view to LOADING and
 * asks the tree presenter for page 1. The presenter answers through the onGetFamilyTreeList
 * callbacks, which replace or append adapter rows and move pageNum forward. Creation runs from the
 * add sheet's submit callback to createFamilyTree, and a successful create ends in a confirm
 * dialog that reloads the list.
 */
package cn.quatevo.yunnian.pages.home.fragments.family

import android.app.Activity
import android.view.View
import android.widget.Button

import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager

import cc.shinichi.library.ImagePreview

import cn.quatevo.yunnian.R
import cn.quatevo.yunnian.base.dialog.CustomDialog
import cn.quatevo.yunnian.base.fragment.BaseFragment
import cn.quatevo.yunnian.base.mvp.file.FileContract
import cn.quatevo.yunnian.base.mvp.file.UploadFilePresenter
import cn.quatevo.yunnian.bean.common.rsp.PageInfoRspDto
import cn.quatevo.yunnian.bean.family.req.TreeCreateReqVo
import cn.quatevo.yunnian.bean.family.rsp.FamilyTreeRspDto
import cn.quatevo.yunnian.databinding.DialogLoadingBinding
import cn.quatevo.yunnian.databinding.DialogYesNoBinding
import cn.quatevo.yunnian.databinding.FragmentFamilyTreeHomeBinding
import cn.quatevo.yunnian.net.callback.BaseError
import cn.quatevo.yunnian.pages.family.FamilyTreeEditActivity
import cn.quatevo.yunnian.pages.home.adapter.FamilyTreeAdapter
import cn.quatevo.yunnian.pages.home.request.family.FamilyContract
import cn.quatevo.yunnian.pages.home.request.family.FamilyTreePresenter
import cn.quatevo.yunnian.pages.pdf.PdfActivity
import cn.quatevo.yunnian.utils.DensityUtils
import cn.quatevo.yunnian.utils.UserUtils
import cn.quatevo.yunnian.utils.buildUrlWithBaseUrl
import cn.quatevo.yunnian.utils.setSingleClickListener

import com.kennyc.view.MultiStateView

class FamilyTreeHomeFragment :
    BaseFragment<FragmentFamilyTreeHomeBinding>(FragmentFamilyTreeHomeBinding::inflate),
	FamilyContract.TreeView,
	FileContract.UploadView {

    private lateinit var adapter: FamilyTreeAdapter

    /**
     * Kept so the success dialog can close the sheet the request came from. It is replaced on each
     * add tap and cleared after the confirm button is pressed.
     */
    private var familyAddTreeFragment: FamilyAddTreeFragment? = null

    private lateinit var loadingDialog: CustomDialog<DialogLoadingBinding>

    /**
     * Each presenter is built with this fragment as its view but only starts observing the
     * lifecycle in initView.
     */
    private val familyTreePresenter = FamilyTreePresenter(this)
	private val filePresenter = UploadFilePresenter(this)

    companion object {
        fun newInstance() = FamilyTreeHomeFragment()
    }

    private fun initAdapter() {
        adapter = FamilyTreeAdapter(requireContext(), ArrayList())

        val recyclerView = viewBinding.recyclerView
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // Editing goes through editTreeLauncher, so a RESULT_OK return reloads the list from page
        // 1.
        adapter.onEditTreeClickListener = { item, _ ->
            editTreeLauncher.launch(
                FamilyTreeEditActivity.createIntent(
                    requireContext(),
                    item.id,
                    item.name,
                    true
                )
            )
        }

        // The adapter supplies a relative path, which is resolved against the base URL before
        // PdfActivity receives it.
        adapter.onShowTreeClickListener = { url ->
            PdfActivity.start(requireContext(), url.buildUrlWithBaseUrl())
        }
    }

    /**
     * Clearing the lambdas drops their captured reference to this fragment. adapter is lateinit,
     * so this needs initView to have run first.
     */
    override fun onDestroy() {
        super.onDestroy()
        adapter.onEditTreeClickListener = null
        adapter.onShowTreeClickListener = null
    }

    override fun initView() {
        lifecycle.addObserver(familyTreePresenter)
		lifecycle.addObserver(filePresenter)

        initAdapter()
        loadingDialog = CustomDialog(requireContext(), DialogLoadingBinding::inflate)

        viewBinding.refreshLayout.setEnableRefresh(true)
        viewBinding.refreshLayout.setEnableLoadMore(true)
    }

    override fun initData() {
        viewBinding.multiStateView.setViewState(MultiStateView.ViewState.LOADING)
        requestTreeList(true)
    }

    /**
     * Page to request on the next load-more. It resets to 1 on refresh, becomes 2 after a first
     * page arrives and goes up by one per non-empty later page.
     */
    private var pageNum = 1

    private fun requestTreeList(refresh: Boolean) {
        if (refresh) {
            pageNum = 1
        }
        // Page size is fixed at 20. The refresh flag is passed through so the callbacks know
        // whether to replace or append.
        familyTreePresenter.getFamilyTreeList(pageNum, 20, refresh)
    }

    /**
     * Registered as a property initializer so it exists before the fragment starts, which the
     * Activity Result API requires.
     */
    private val editTreeLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Any other result code leaves the list as it is.
                initData()
            }
        }

    override fun initClick() {
        viewBinding.refreshLayout.setOnRefreshListener {
            requestTreeList(true)
        }
        viewBinding.refreshLayout.setOnLoadMoreListener {
            requestTreeList(false)
        }

        // The error and empty views share one retry action: show LOADING, then reload page 1. If
        // getView or findViewById returns null, no listener is set.
        viewBinding.multiStateView.getView(MultiStateView.ViewState.ERROR)
            ?.findViewById<Button>(R.id.btn_try_again)?.setSingleClickListener {
                viewBinding.multiStateView.setViewState(MultiStateView.ViewState.LOADING)
                requestTreeList(true)
            }

        viewBinding.multiStateView.getView(MultiStateView.ViewState.EMPTY)
            ?.findViewById<Button>(R.id.btn_try_again)?.setSingleClickListener {
                viewBinding.multiStateView.setViewState(MultiStateView.ViewState.LOADING)
                requestTreeList(true)
            }
        viewBinding.addImage.setSingleClickListener {
            // A new sheet is built on each tap. After submit, the loading dialog stays up until
            // onCreateFamilyTreeFinish hides it.
            familyAddTreeFragment = FamilyAddTreeFragment(DensityUtils.dpToPx(requireContext(), 100))
            familyAddTreeFragment!!.onSubmitClickListener = { name, desc ->
                loadingDialog.show(false)
                familyTreePresenter.createFamilyTree(TreeCreateReqVo(name, desc))
            }
            familyAddTreeFragment!!.showNow(childFragmentManager, "add_family_tree")
        }
    }

    override fun onGetFamilyTreeListSuccess(
        pageInfoRspDto: PageInfoRspDto<FamilyTreeRspDto>,
        refresh: Boolean
    ) {
        val items = pageInfoRspDto.records
        // A response reporting page 1 also replaces the list, even when it came from load-more.
        // For example, a refresh sets pageNum to 2, and the next load-more requests page 2; if
        // that page has rows, pageNum becomes 3.
        if ((refresh || pageInfoRspDto.page == 1)) {
            adapter.clearAndAddAllData(items)
            if (items.isEmpty())
                viewBinding.multiStateView.setViewState(MultiStateView.ViewState.EMPTY)
            else
                viewBinding.multiStateView.setViewState(MultiStateView.ViewState.CONTENT)
            pageNum = 2
        } else {
            // An empty later page leaves pageNum unchanged, so the next load-more requests that
            // page again.
            if (items.isEmpty()) return
            pageNum++

            val oldSize = adapter.getItemCount()
            // Rows are appended without a full notify, then only the new range is announced. For
            // example, 20 old rows plus 5 new rows insert positions 20 to 24.
            adapter.appendDataNoNotify(items)
            adapter.notifyItemRangeInserted(oldSize, items.size)
        }
    }

    override fun onGetFamilyTreeListFailure(error: BaseError, refresh: Boolean) {
        toast(error.msg)
        // Rows already shown stay visible after a failure, and only the toast appears. The ERROR
        // view replaces the list only when it has no rows.
        if (adapter.isEmpty()) {
            viewBinding.multiStateView.setViewState(MultiStateView.ViewState.ERROR)
        }
    }

    /**
     * Ends whichever spinner, refresh or load-more, is currently running, whatever the request's
     * refresh flag was.
     */
    override fun onGetFamilyTreeListFinish(refresh: Boolean) {
        if (viewBinding.refreshLayout.isRefreshing) {
            viewBinding.refreshLayout.finishRefresh()
        }
        if (viewBinding.refreshLayout.isLoading) {
            viewBinding.refreshLayout.finishLoadMore()
        }
    }

    override fun onCreateFamilyTreeSuccess(rspDto: FamilyTreeRspDto) {
        // The yes/no layout is reused with the cancel button and divider hidden, leaving a single
        // confirm button.
        val dialog = CustomDialog(requireContext(), DialogYesNoBinding::inflate)
        dialog.binding.run {
            titleText.text = getString(R.string.tips)

            contentText.visibility = View.VISIBLE
            contentText.text = getString(R.string.add_family_tree_success_desc)

            cancelText.visibility = View.GONE
            divider.visibility = View.GONE

            yesText.setSingleClickListener {
                dialog.hide()

                // The sheet is dismissed only while it is still visible, but the reference is
                // cleared either way.
                if (familyAddTreeFragment != null && familyAddTreeFragment!!.isVisible) {
                    familyAddTreeFragment!!.dismiss()
                }
                familyAddTreeFragment = null

                // Reloading from page 1 brings in the newly created tree.
                initData()
            }
        }
        dialog.show(false)
    }

    override fun onCreateFamilyTreeFailure(error: BaseError) {
        toast(error.msg)
    }

    override fun onCreateFamilyTreeFinish() {
        loadingDialog.hide()
    }

	override fun onUpdateFamilyTreePdfSuccess() {

	}

	override fun onUpdateFamilyTreePdfFailure(error: BaseError) {

	}

	/**
	 * Shares the loading dialog used by tree creation.
	 */
	override fun onUpdateFamilyTreePdfFinish() {
		loadingDialog.hide()
	}

	override fun onUploadFileSuccess(url: String) {

	}

	override fun onUploadFileFailed(error: BaseError) {

	}

	override fun onUploadFileFinish() {

	}

    override fun onResume() {
        super.onResume()

        // Login state is checked on every resume because it can change while the fragment is in
        // the background. Visibility is changed only when it disagrees with the login state.
        if (UserUtils.isLogin() && viewBinding.addImage.visibility == View.GONE) {
            viewBinding.addImage.visibility = View.VISIBLE
        } else if (UserUtils.noLogin() && viewBinding.addImage.visibility == View.VISIBLE) {
            viewBinding.addImage.visibility = View.GONE
        }
    }
}
