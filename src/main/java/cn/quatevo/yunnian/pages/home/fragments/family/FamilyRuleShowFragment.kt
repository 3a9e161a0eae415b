/*
 * Shows the family rule list in a pull-to-refresh list, with loading, empty and error states. A
 * presenter observes the fragment lifecycle, fetches the rules and reports back through success,
 * failure and finish callbacks. Success replaces the adapter contents and picks the empty or
 * content state. The retry buttons and the add button reload the list or open the edit screen, and
 * returning from that screen reloads the list again.
 */
package cn.quatevo.yunnian.pages.home.fragments.family

import android.content.Intent
import android.widget.Button
import android.widget.Checkable

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager

import cn.quatevo.yunnian.R
import cn.quatevo.yunnian.base.fragment.BaseFragment
import cn.quatevo.yunnian.bean.family.rsp.FamilyRuleMainRspDto
import cn.quatevo.yunnian.databinding.FragmentFamilyRulesShowBinding
import cn.quatevo.yunnian.net.callback.BaseError
import cn.quatevo.yunnian.pages.family.FamilyRulesEditActivity
import cn.quatevo.yunnian.pages.home.adapter.FamilyRulesShowAdapter
import cn.quatevo.yunnian.pages.home.request.family.FamilyContract
import cn.quatevo.yunnian.pages.home.request.family.FamilyRulesShowPresenter
import cn.quatevo.yunnian.utils.lastClickTime

import com.kennyc.view.MultiStateView

class FamilyRuleShowFragment :BaseFragment<FragmentFamilyRulesShowBinding>(
    FragmentFamilyRulesShowBinding::inflate
),FamilyContract.RuleShowView{
    private val presenter: FamilyContract.RuleShowPresenter = FamilyRulesShowPresenter(this)
    private lateinit var adapter:FamilyRulesShowAdapter
    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment starts; any result, including a cancel, reloads the list.
     */
    private val editRuleLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
        initData()
    }
    override fun initData() {
        // initData is reused by the retry buttons and the edit-screen return, so every reload
        // first covers the view with the loading state.
        viewBinding.stateView.viewState=MultiStateView.ViewState.LOADING
        requestRuleList(true)
    }

    override fun initView() {
        lifecycle.addObserver(presenter)
        initAdapter()
        // Load-more is off because each request asks only for the first page.
        viewBinding.refreshLayout.setEnableLoadMore(false)

    }

    private fun initAdapter(){
        adapter = FamilyRulesShowAdapter(requireContext(), arrayListOf())
        viewBinding.recyclerView.adapter = adapter
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun initClick() {
        viewBinding.refreshLayout.setOnRefreshListener {
            requestRuleList(true)
        }
        viewBinding.refreshLayout.setOnLoadMoreListener {
            requestRuleList(false)
        }

        viewBinding.stateView.getView(MultiStateView.ViewState.ERROR)?.let {
            it.findViewById<Button>(R.id.btn_try_again)?.apply {
                setOnClickListener {
                    // ignore repeated clicks within 1000 ms
                    val currentTimeMillis = System.currentTimeMillis()
                    // Example: with lastClickTime at 5000, a tap at 5600 gives 600 and is ignored,
                    // while a tap at 6100 gives 1100 and runs initData.
                    if (currentTimeMillis - lastClickTime > 1000L || this is Checkable) {
                        lastClickTime = currentTimeMillis
                        initData()
                    }
                }
            }
        }
        viewBinding.stateView.getView(MultiStateView.ViewState.EMPTY)?.let {
            it.findViewById<Button>(R.id.btn_try_again)?.apply {
                setOnClickListener {
                    // ignore repeated clicks within 1000 ms
                    val currentTimeMillis = System.currentTimeMillis()
                    if (currentTimeMillis - lastClickTime > 1000L || this is Checkable) {
                        lastClickTime = currentTimeMillis
                        initData()
                    }
                }
            }
        }
        viewBinding.addImage.apply {
            setOnClickListener {
                // ignore repeated clicks within 1000 ms
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 1000L || this is Checkable) {
                    lastClickTime = currentTimeMillis
                    editRuleLauncher.launch(FamilyRulesEditActivity.createIntent(requireContext()))
                }
            }
        }
    }

    private fun requestRuleList(refresh:Boolean){
        // Always asks for page 1 with size 20; refresh is only passed through to the callbacks.
        presenter.getRuleList(1, 20, refresh)
    }

    override fun onGetFamilyRulesListSuccess(list: List<FamilyRuleMainRspDto>, refresh: Boolean) {
        // Replaces rather than appends, so refresh and load-more results are handled the same way.
        adapter.clearAndAddAllData(list)
        viewBinding.stateView.viewState = if (adapter.isEmpty()) MultiStateView.ViewState.EMPTY else MultiStateView.ViewState.CONTENT
    }

    override fun onGetFamilyRulesListFailure(error: BaseError, refresh: Boolean) {
        toast(error.msg)
        // If rules are already shown they stay visible after a failure; only an empty adapter
        // switches to the error state.
        if (adapter.isEmpty())viewBinding.stateView.viewState=MultiStateView.ViewState.ERROR
    }

    override fun onGetFamilyRulesListFinish(refresh: Boolean) {
        // Each finish call is guarded, so the first load, which uses the loading state and not a
        // pull refresh, leaves the refresh layout untouched.
        if(viewBinding.refreshLayout.isRefreshing)viewBinding.refreshLayout.finishRefresh()
        if(viewBinding.refreshLayout.isLoading)viewBinding.refreshLayout.finishLoadMore()
    }

    companion object{
        fun newInstance() = FamilyRuleShowFragment()
    }
}
