/*
 * Loads a family tree by its id, draws it with a tree view, and lets the user add, edit and delete
 * members when editing is allowed. It can also export the tree as a PNG, upload it and save it as
 * the tree's attachment. Loading runs in order: initView reads the arguments, initData asks the
 * member presenter for the nodes, and a load callback builds the adapter and editor in
 * initTreeAdapter. Node menu clicks store selectedNode and open a member dialog. The presenter's
 * success callbacks then change the tree through treeEditor at selectedNode. Export draws a
 * bitmap, writes it to the cache on the scheduler that SwitchScheduleIO applies, uploads it and
 * then saves the returned URL.
 */
package cn.quatevo.yunnian.pages.family

import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.os.SystemClock
import android.view.View
import android.widget.Checkable

import androidx.core.content.ContextCompat

import cn.quatevo.yunnian.R
import cn.quatevo.yunnian.base.dialog.CustomDialog
import cn.quatevo.yunnian.base.fragment.BaseFragment
import cn.quatevo.yunnian.base.mvp.file.FileContract
import cn.quatevo.yunnian.base.mvp.file.UploadFilePresenter
import cn.quatevo.yunnian.bean.common.ems.GenderTypeEnums
import cn.quatevo.yunnian.bean.family.req.FamilyMemberAddReqVo
import cn.quatevo.yunnian.bean.family.rsp.FamilyMemberRspDto
import cn.quatevo.yunnian.bean.family.rsp.FamilyTreeNodeRspDto
import cn.quatevo.yunnian.databinding.DialogLoadingBinding
import cn.quatevo.yunnian.databinding.DialogYesNoBinding
import cn.quatevo.yunnian.databinding.FragmentFamilyTreeEditBinding
import cn.quatevo.yunnian.net.callback.BaseError
import cn.quatevo.yunnian.net.rx.SwitchScheduleIO
import cn.quatevo.yunnian.pages.family.adapter.FamilyTreeEditAdapter
import cn.quatevo.yunnian.pages.family.request.FamilyMemberContract
import cn.quatevo.yunnian.pages.family.request.FamilyMemberPresenter
import cn.quatevo.yunnian.utils.DensityUtils
import cn.quatevo.yunnian.utils.FileUtils
import cn.quatevo.yunnian.utils.MessageHandler
import cn.quatevo.yunnian.utils.getLastClickTime
import cn.quatevo.yunnian.utils.setLastClickTime

import com.gyso.treeview.TreeViewEditor
import com.gyso.treeview.layout.VerticalDownTreeLayoutManager
import com.gyso.treeview.line.StraightLine
import com.gyso.treeview.listener.TreeViewControlListener
import com.gyso.treeview.model.NodeModel
import com.gyso.treeview.model.TreeModel

import java.io.File

import io.reactivex.rxjava3.core.Observable

/**
 * 族谱修改、查看页面
 */
class FamilyTreeEditFragment : BaseFragment<FragmentFamilyTreeEditBinding>(
    FragmentFamilyTreeEditBinding::inflate
),
    FamilyMemberContract.View,
    FileContract.UploadView {

    /**
     * Argument keys for newInstance, the message code for the delayed refocus, and the export
     * settings: a 100 ms delay, a 2x bitmap scale and 24 dp of vertical padding.
     */
    companion object {
        private const val TREE_ID = "tree_id"
        private const val CAN_EDIT = "can_edit"
        private const val NAME_KEY = "name_key"
        private const val WHAT_FOCUS_TREE_VIEW = 500
        private const val EXPORT_DELAY_MS = 100L
        private const val EXPORT_BITMAP_SCALE = 2f
        private const val EXPORT_VERTICAL_PADDING_DP = 24
        /**
         * Packs the tree id, edit flag and root name into the arguments that initView reads back;
         * a blank name leaves the default root name in place.
         */
        fun newInstance(treeId: Long, name: String, canEdit: Boolean): FamilyTreeEditFragment {
            val fragment = FamilyTreeEditFragment()
            val bundle = Bundle()
            bundle.putLong(TREE_ID, treeId)
            // 是否有编辑
            bundle.putBoolean(CAN_EDIT, canEdit)
            bundle.putString(NAME_KEY, name)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * 创建添加/修改成员对话框
     */
    private fun createAddEditFragment(member: FamilyTreeNodeRspDto?): FamilyTreeEditMemberFragment {
        // The member dialog gets a 100 dp size converted to pixels; a null member opens it empty
        // for adding, and a node value opens it filled for editing.
        val sizePx = DensityUtils.dpToPx(requireContext(), 100)
        return FamilyTreeEditMemberFragment(sizePx, member)
    }

    /**
     * Both stay at these defaults (false, -1) when the arguments lack them.
     */
    private var canEdit: Boolean = false
    private var treeId = -1L

    /**
     * 根节点默认值
     */
    private val defaultRootValue = FamilyTreeNodeRspDto(
        null,
        null,
        0,
        "姓名",
        GenderTypeEnums.MALE.code,
        ""
    )

    /**
     * 根节点
     */
    internal var rootTreeNode = NodeModel(defaultRootValue)

    /**
     * 当前选中节点
     */
    private var selectedNode = rootTreeNode

    /**
     * 树形模型
     */
    private val treeModel = TreeModel(rootTreeNode)

    /**
     * 树节点事件派发
     */
    private lateinit var treeAdapter: FamilyTreeEditAdapter

    /**
     * TreeView 编辑器
     */
    internal lateinit var treeEditor: TreeViewEditor


    /**
     * Created once in initHandler; carries the delayed refocus message and the scale label's hide
     * runnable, and is cleared in onDestroy.
     */
    private var handler: MessageHandler? = null

    /**
     * 是/否对话框
     */
    internal lateinit var yesNoDialog: CustomDialog<DialogYesNoBinding>

    /**
     * Kept so onUpdateMemberSuccess can dismiss the edit dialog that submitted.
     */
    private var updateMemberFragment: FamilyTreeEditMemberFragment? = null

    /**
     * Kept so onAddMemberSuccess can dismiss the add dialog after the child node is inserted.
     */
    private var addMemberFragment: FamilyTreeEditMemberFragment? = null

    /**
     * Made non-cancelable in initView; shown before each request, and each result callback hides
     * it.
     */
    internal lateinit var loadingDialog: CustomDialog<DialogLoadingBinding>


    /**
     * The presenter is registered as a lifecycle observer before any request is sent from
     * initData.
     */
    override fun initView() {
        lifecycle.addObserver(memberPresenter)
        initHandler()
        yesNoDialog = CustomDialog(requireContext(), DialogYesNoBinding::inflate)
        loadingDialog = CustomDialog(requireContext(), DialogLoadingBinding::inflate).apply {
            setCancelable(false)
        }
        // Both uses of the yes/no dialog, delete confirmation and load retry, fill contentText, so
        // it is made visible once here.
        yesNoDialog.binding.let {
            it.contentText.visibility = View.VISIBLE
        }
        this.treeId = arguments?.getLong(TREE_ID, -1L) ?: -1L
        this.canEdit = arguments?.getBoolean(CAN_EDIT, false) ?: false

        val rootName = arguments?.getString(NAME_KEY) ?: ""
        // With a blank or missing name the default root keeps "姓名"; the new name only shows if the
        // local fallback tree is used.
        if (rootName.isNotBlank())
            defaultRootValue.name = rootName

        viewBinding.saveText.visibility = if (canEdit) View.VISIBLE else View.GONE
    }

    /**
     * Also called again by the retry button in onGetMemberTreeNodeFailure; the loading dialog
     * stays up until one of the load callbacks hides it.
     */
    override fun initData() {
        loadingDialog.show()
        memberPresenter.getMemberNodeList(treeId)
    }

    override fun initClick() {
        viewBinding.locationImage.setOnClickListener { view ->
            // 1秒内防重复点击
            val currentTimeMillis = System.currentTimeMillis()
            // A click counts only if more than 1000 ms have passed since the last accepted click
            // stored on the view, and Checkable views always pass; for clicks at 0, 800 and 1200
            // ms, the one at 800 is ignored.
            if (currentTimeMillis - view.getLastClickTime() > 1000L || view is Checkable) {
                view.setLastClickTime(currentTimeMillis)
                treeEditor.focusMidLocation()
            }
        }

        viewBinding.saveText.setOnClickListener { view ->
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - view.getLastClickTime() > 1000L || view is Checkable) {
                view.setLastClickTime(currentTimeMillis)
                // Export needs a root with a server id and a name other than the member_name
                // placeholder string; otherwise only a hint is shown.
                if (rootTreeNode.value.id == null || rootTreeNode.value.name == getString(R.string.member_name)) {
                    toast(getString(R.string.please_edit_family_tree))
                    return@setOnClickListener
                }
                exportFamilyTreeImage()
            }
        }
    }

    /**
     * 导出树形结构为图片
     */
    internal fun exportFamilyTreeImage() {
        // treeEditor is only assigned in initTreeAdapter, so an export before the tree loads does
        // nothing.
        if (!::treeEditor.isInitialized) return
        loadingDialog.show()
        // Drawing is queued on the root view EXPORT_DELAY_MS later instead of running inline after
        // show().
        viewBinding.root.postDelayed({ doExportFamilyTreeImage() }, EXPORT_DELAY_MS)
    }

    private fun doExportFamilyTreeImage() {
        // The fragment may have been detached during the delay; the loading dialog is still hidden
        // so it does not stay up.
        if (!isAdded || !::treeEditor.isInitialized) {
            loadingDialog.hide()
            return
        }
        val appContext = requireContext().applicationContext
        // A drawing exception hides the dialog and shows its message, and a null bitmap from
        // either path hides the dialog and stops the export.
        val bitmap = runCatching {
            treeEditor.drawTreeToBitmap(
                EXPORT_BITMAP_SCALE,
                Color.WHITE,
                DensityUtils.dpToPx(requireContext(), EXPORT_VERTICAL_PADDING_DP)
            )
        }
            .onFailure {
                loadingDialog.hide()
                toast(it.message)
            }
            .getOrNull() ?: run {
            loadingDialog.hide()
            return
        }
        // The PNG goes under cacheDir/images, named like family_tree_12_<millis>.png for tree 12.
        // If the write fails, the bitmap is recycled and the error reaches the subscriber, which
        // shows save_failed.
        Observable
            .create<File> { emitter ->
                runCatching {
                    val directory = File(appContext.cacheDir, "images")
                    if (!directory.exists()) {
                        directory.mkdirs()
                    }
                    val filePath = directory.absolutePath + File.separator + "family_tree_" + treeId + "_" +
                        System.currentTimeMillis() + ".png"
                    FileUtils.bitmapToFile(filePath, bitmap, true)
                }.onSuccess {
                    // The created file continues to the upload; the loading dialog stays up until
                    // the upload or attachment callbacks hide it.
                    emitter.onNext(it)
                    emitter.onComplete()
                }.onFailure { error ->
                    runCatching { if (!bitmap.isRecycled) bitmap.recycle() }
                    emitter.onError(error)
                }
            }
            .compose(SwitchScheduleIO())
            .subscribe({ file ->
                uploadPresenter.uploadImageFile(file)
            }, {
                loadingDialog.hide()
                toast(getString(R.string.save_failed))
            })
    }

    /**
     * With delayed set, a message comes back through the handler after 300 ms and calls this again
     * with false, so the view recenters after the tree has changed.
     */
    private fun focusMidLocation(delayed: Boolean) {
        if (delayed) {
            handler?.sendEmptyMessageDelayed(WHAT_FOCUS_TREE_VIEW, 300L)
        } else treeEditor.focusMidLocation()
    }

    private fun initHandler() {
        // Guards against building a second handler if initView runs again.
        if (handler != null) return
        handler = object : MessageHandler() {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    WHAT_FOCUS_TREE_VIEW -> focusMidLocation(false)
                }
            }
        }
    }

    /**
     * 监听缩放变化
     */
    private fun initOnScaleChangedListener() {
        // The token tags the hide runnable, so each scaling event cancels the pending hide and
        // schedules a new one; the label disappears 2 s after the last change. Direction 1 shows
        // the max text, -1 the min text, and any other value the percentage.
        val token = Any()
        val runnable = Runnable {
            viewBinding.scaleText.visibility = View.GONE
        }
        viewBinding.familyTreeView.setTreeViewControlListener(object : TreeViewControlListener {
            override fun onScaling(direction: Int, percent: Int) {
                viewBinding.scaleText.visibility = View.VISIBLE
                viewBinding.scaleText.text = when (direction) {
                    1 -> getString(R.string.max_title)
                    -1 -> getString(R.string.min_title)
                    else -> getString(R.string.percent_arg, percent)
                }

                handler?.removeCallbacksAndMessages(token)
                handler?.postAtTime(runnable, token, SystemClock.uptimeMillis() + 2000L)
            }

            // Drag hits are ignored.
            override fun onDragMoveNodesHit(
                draggingNode: NodeModel<*>?,
                hittingNode: NodeModel<*>?,
                draggingView: View?,
                hittingView: View?
            ) {
            }
        })
    }
    /**
     * Both presenters are built when the fragment is constructed, with this fragment as their
     * view.
     */
    private val memberPresenter: FamilyMemberContract.Presenter = FamilyMemberPresenter(this)

    private val uploadPresenter: FileContract.UploadPresenter = UploadFilePresenter(this)

    /**
     * 初始化树形结构适配器
     */
    private fun initTreeAdapter(treeModel: TreeModel<FamilyTreeNodeRspDto>) {
        // Connector lines use the gray text color with width 2, and so do the adapter's own
        // drawings.
        val lineStyle = StraightLine(
            ContextCompat.getColor(requireContext(), R.color.text_gray), 2
        )

        treeAdapter = FamilyTreeEditAdapter(
            requireContext(),
            canEdit,
            ContextCompat.getColor(requireContext(), R.color.text_gray)
        )
        viewBinding.familyTreeView.adapter = treeAdapter

        viewBinding.familyTreeView.setTreeLayoutManager(
            VerticalDownTreeLayoutManager(
                requireContext(),
                60, 30,
                lineStyle
            )
        )
        // The model is assigned after the adapter and layout manager are attached; the editor is
        // then taken from the view, and every later tree change goes through it.
        treeAdapter.treeModel = treeModel
        treeEditor = viewBinding.familyTreeView.editor

        initOnScaleChangedListener()

        // ADD_OPTION adds a child under node, UPDATE_OPTION edits node, DELETE_OPTION deletes it,
        // and ITEM toggles its selection. The first three record node in selectedNode, which the
        // success callbacks act on.
        treeAdapter.onItemClickListener = setOnItemClickListener@{ node, tag ->
            when (tag) {
                FamilyTreeEditAdapter.ADD_OPTION -> {
                    selectedNode = node

                    // A new child is posted with the clicked node's id as parent; its own id stays
                    // null because the dialog starts empty.
                    addMemberFragment =
                        createAddEditFragment(null).apply {
                            onSubmitClickListener = { member ->
                                node.value.isSelected = false
                                // 添加成员
                                loadingDialog.show()
                                // The clicked node's id is the parent, and isAddChild makes genNum
                                // the parent's generation + 1 (generation 2 is sent as 3).
                                member.generation = node.value.generation
                                memberPresenter.addMember(
                                    createMemberAddReqVo(
                                        member,
                                        node.value.id,
                                        true
                                    )
                                )
                            }
                            showNow(this@FamilyTreeEditFragment.childFragmentManager, "modify_member")
                        }
                }
                FamilyTreeEditAdapter.UPDATE_OPTION -> {
                    selectedNode = node
                    updateMemberFragment =
                        createAddEditFragment(node.value).apply {
                            // The root keeps a null parent id on update, and other nodes send
                            // their stored parent id. A root with no server id is sent as an add
                            // with a null parent and isAddChild true, so its generation is raised
                            // by one. That add comes back with a null parentId and goes through
                            // onUpdateMemberSuccess.
                            onSubmitClickListener = { member ->
                                loadingDialog.show()
                                val parentId =
                                    if (node == rootTreeNode) null else node.value.parentId
                                // 如果是根节点且id为空，说明是新增
                                if (node == rootTreeNode && member.id == null) {
                                    memberPresenter.addMember(
                                        createMemberAddReqVo(
                                            member,
                                            null,
                                            true
                                        )
                                    )
                                } else {
                                    memberPresenter.updateMember(
                                        createMemberAddReqVo(
                                            member,
                                            parentId,
                                            false
                                        )
                                    )
                                }
                            }
                            showNow(this@FamilyTreeEditFragment.childFragmentManager, "modify_member")
                        }
                }
                FamilyTreeEditAdapter.DELETE_OPTION -> {
                    // The root is never deleted; selectedNode is left unchanged in that case.
                    if (node == rootTreeNode) {
                        toast(getString(R.string.can_not_delete_root_node))
                        return@setOnItemClickListener
                    }
                    selectedNode = node
                    yesNoDialog.binding.apply {
                        titleText.text = getString(R.string.tips)
                        contentText.text =
                            getString(R.string.delete_family_tree_member_confirm_desc, selectedNode.value.name)
                        yesText.text = getString(R.string.yes)
                        cancelText.text = getString(R.string.cancel)
                        yesText.setOnClickListener { view ->
                            val currentTimeMillis = System.currentTimeMillis()
                            if (currentTimeMillis - view.getLastClickTime() > 1000L || view is Checkable) {
                                view.setLastClickTime(currentTimeMillis)
                                yesNoDialog.hide()
                                loadingDialog.show()
                                // The request sends the node's id, and onDeleteMemberSuccess later
                                // removes selectedNode, which was set to this node above.
                                memberPresenter.deleteMember(node.value.id!!)
                            }
                        }
                        cancelText.setOnClickListener { view ->
                            val currentTimeMillis = System.currentTimeMillis()
                            if (currentTimeMillis - view.getLastClickTime() > 1000L || view is Checkable) {
                                view.setLastClickTime(currentTimeMillis)
                                yesNoDialog.hide()
                            }
                        }
                        yesNoDialog.show()
                    }
                }
                FamilyTreeEditAdapter.ITEM -> {
                    // Only flips the highlight and redraws the whole tree; no request is sent.
                    node.value.isSelected = !node.value.isSelected
                    treeAdapter.notifyDataSetChange()
                }

            }
        }
    }

    /**
     * When the spouse name is null or blank, every spouse field is sent as null, including the id
     * and dates. Biography is always sent as null.
     */
    private fun createMemberAddReqVo(
        member: FamilyTreeNodeRspDto,
        parentId: Long?,
        isAddChild: Boolean
    ): FamilyMemberAddReqVo {
        val hasNoSpouse = member.spouseName.isNullOrBlank()
        return FamilyMemberAddReqVo(
            id = member.id,
            treeId = this.treeId,
            name = member.name,
            gender = member.gender,
            parentId = parentId,
            // 是否要新增子节点
            generation = if (isAddChild) member.generation + 1 else member.generation,
            birthDate = member.birthday!!,
            deathDate = member.diedDay,
            biography = null,
            spouseId = if (hasNoSpouse) null else member.spouseId,
            spouseName = if (hasNoSpouse) null else member.spouseName,
            spouseBirthDate = if (hasNoSpouse) null else member.spouseBirthDay,
            spouseDeathDate = if (hasNoSpouse) null else member.spouseDiedDay
        )
    }

    /**
     * The loaded model replaces the tree entirely; the local treeModel field stays unused in this
     * path.
     */
    override fun onGetMemberTreeNodeSuccess(model: TreeModel<FamilyTreeNodeRspDto>) {
        loadingDialog.hide()
        rootTreeNode = model.rootNode
        initTreeAdapter(model)
    }

    override fun onGetMemberTreeNodeFailure(error: BaseError) {
        loadingDialog.hide()
        // For error code 1003 the local one-node tree with the default root is shown. Any other
        // error opens the yes/no dialog, where retry runs initData again and cancel finishes the
        // host activity.
        if (error.code == 1003) {
            initTreeAdapter(this.treeModel)
        } else {
            yesNoDialog.binding.apply {
                titleText.text = getString(R.string.tips)
                contentText.text = error.msg
                yesText.text = getString(R.string.retry)
                cancelText.text = getString(R.string.cancel)
                yesText.setOnClickListener { view ->
                    val currentTimeMillis = System.currentTimeMillis()
                    if (currentTimeMillis - view.getLastClickTime() > 1000L || view is Checkable) {
                        view.setLastClickTime(currentTimeMillis)
                        yesNoDialog.hide()
                        initData()
                    }
                }
                cancelText.setOnClickListener { view ->
                    val currentTimeMillis = System.currentTimeMillis()
                    if (currentTimeMillis - view.getLastClickTime() > 1000L || view is Checkable) {
                        view.setLastClickTime(currentTimeMillis)
                        yesNoDialog.hide()
                        requireActivity().finish()
                    }
                }
                yesNoDialog.show()
            }
        }
    }

    /**
     * After removal selectedNode goes back to the root, and the view recenters 300 ms later.
     */
    override fun onDeleteMemberSuccess(memberId: Long) {
        loadingDialog.hide()
        treeEditor.removeNode(selectedNode)
        selectedNode = rootTreeNode
        treeAdapter.notifyDataSetChange()
        focusMidLocation(true)
    }

    override fun onDeleteMemberFailure(error: BaseError, memberId: Long) {
        loadingDialog.hide()
        toast(error.msg)
    }


    /**
     * A null parentId comes only from the root-creation branch above, so it is handled as an
     * update of the selected root; any other result becomes a new node under selectedNode.
     */
    override fun onAddMemberSuccess(rspDto: FamilyMemberRspDto) {
        if (rspDto.parentId == null) {
            // 根节点
            onUpdateMemberSuccess(rspDto)
        } else {
            loadingDialog.hide()
            val newChild = memberPresenter.memberData2FamilyTreeRspDto(rspDto)
            treeEditor.addChildNodes(selectedNode, NodeModel(newChild))
            treeAdapter.notifyDataSetChange()
            addMemberFragment?.dismiss()
            toast(getString(R.string.success))
            focusMidLocation(true)
        }

    }

    /**
     * The add dialog stays open on failure, so the user can submit again.
     */
    override fun onAddMemberFailure(error: BaseError) {
        loadingDialog.hide()
        toast(error.msg)
    }


    /**
     * The response and selectedNode's value are passed to the presenter, then the tree is redrawn;
     * no node is added or removed here.
     */
    override fun onUpdateMemberSuccess(rspDto: FamilyMemberRspDto) {
        loadingDialog.hide()
        memberPresenter.memberData2FamilyTreeRspDto(rspDto, selectedNode.value)
        treeAdapter.notifyDataSetChange()
        updateMemberFragment?.dismiss()
        toast(getString(R.string.success))
    }

    /**
     * The edit dialog stays open, so the user can submit again.
     */
    override fun onUpdateMemberFailure(error: BaseError) {
        loadingDialog.hide()
        toast(error.msg)
    }

    /**
     * Pending refocus messages and the scale-label hide are dropped so they cannot touch the views
     * after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    /**
     * The loading dialog stays visible across this second request and is hidden in the attachment
     * callbacks.
     */
    override fun onUploadFileSuccess(url: String) {
        memberPresenter.saveAttachment(treeId, url)
    }

    /**
     * Has no effect; the loading dialog is hidden in the other upload and attachment callbacks
     * instead.
     */
    override fun onUploadFileFinish() {

    }

    /**
     * A failed upload ends the export here and no attachment is saved.
     */
    override fun onUploadFileFailed(error: BaseError) {
        loadingDialog.hide()
        toast(error.msg)
    }

    override fun onSaveAttachmentSuccess() {
        loadingDialog.hide()
        // The list screen reloads on RESULT_OK, so it shows the tree's new attachment.
        requireActivity().setResult(android.app.Activity.RESULT_OK)
        toast(getString(R.string.success))
    }

    /**
     * The uploaded image stays uploaded, but no result is set, so the list screen does not reload.
     */
    override fun onSaveAttachmentFailure(error: BaseError) {
        loadingDialog.hide()
        toast(error.msg)
    }
}
