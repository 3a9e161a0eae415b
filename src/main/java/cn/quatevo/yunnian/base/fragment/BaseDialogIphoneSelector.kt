/*
 * A bottom sheet that lists selector entries in a RecyclerView and reports the chosen action
 * through a caller-supplied LiveData. initData must be called before the view is created, because
 * initView reads the lateinit data and liveData. A click marks any pick other than cancel as a
 * finishing dismissal, posts the action, then dismisses the sheet.
 */
package cn.quatevo.yunnian.base.fragment

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import cn.quatevo.yunnian.base.adapter.BaseIphoneSelectorAdapter
import cn.quatevo.yunnian.bean.common.ems.IphoneSelectorAction
import cn.quatevo.yunnian.bean.common.req.IphoneSelectorReqDto
import cn.quatevo.yunnian.databinding.DialogBottomIphoneSelectorBinding

class BaseDialogIphoneSelector :
    BaseBottomSheetDialogFragment<DialogBottomIphoneSelectorBinding>(DialogBottomIphoneSelectorBinding::inflate) {
    private lateinit var data: ArrayList<IphoneSelectorReqDto>
    private lateinit var liveData: MutableLiveData<IphoneSelectorAction>
    private var hasCancel = true

    fun initData(
        data: ArrayList<IphoneSelectorReqDto>,
        liveData: MutableLiveData<IphoneSelectorAction>,
        hasCancel: Boolean = true
    ): BaseDialogIphoneSelector {
        this.data = data
        this.liveData = liveData
        this.hasCancel = hasCancel
        // This is reset on every call, so a reused instance starts out treating dismissal as a
        // plain close.
        super.isFinishDismiss = false
        return this
    }

    override fun initClick() {
    }

    override fun initView() {
        viewBinding.recyclerView.adapter =
            BaseIphoneSelectorAdapter(requireContext(), data, hasCancel).apply {
                onItemClickListener = {
                    if (IphoneSelectorAction.ACTION_CANCEL != it) {
                        super.isFinishDismiss = true
                    }
                    liveData?.postValue(it)
                    dismiss()
                }
            }
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun onDestroyView() {
        if (hasCancel) {
            // When hasCancel is set, this drops the last entry of the caller's own list, so the
            // caller sees the change; it throws on an empty list.
            data.removeAt(data.size - 1)
        }
        super.onDestroyView()
    }

}
