/*
 * Hosts the family-tree editing Fragment. createIntent packs a tree id, a name and an edit flag as
 * extras, and initView reads them back, shows the name as the title bar subtitle and passes all
 * three to FamilyTreeEditFragment.
 */
package cn.quatevo.yunnian.pages.family

import android.content.Context
import android.content.Intent
import android.view.View

import cn.quatevo.yunnian.R
import cn.quatevo.yunnian.base.activity.BaseActivity
import cn.quatevo.yunnian.databinding.ActivityFamilyTreeEditBinding

/**
 * 家谱编辑 Activity
 * 承载家谱编辑 Fragment 的容器。
 */
class FamilyTreeEditActivity : BaseActivity<ActivityFamilyTreeEditBinding>(ActivityFamilyTreeEditBinding::inflate) {
    override fun initView() {
        // A missing Intent or missing extra gives -1 for the id, an empty name and false for
        // canEdit, so an Intent not built by createIntent opens tree -1 with editing off.
        val treeId = this.intent?.getLongExtra(TREE_ID, -1L) ?: -1L
        val treeName = this.intent?.getStringExtra(TREE_NAME).orEmpty()
        val canEdit = this.intent?.getBooleanExtra(CAN_EDIT, false) ?: false
        
        // 导航栏副标题显示家谱名称
        viewBinding.titleBar.subtitleTextView.text = treeName
        viewBinding.titleBar.subtitleTextView.visibility = View.VISIBLE
        
        // A recreated activity keeps the Fragment that the fragment manager restored.
        if (supportFragmentManager.findFragmentById(R.id.flt_fragment) != null) return
        val fragment = FamilyTreeEditFragment.newInstance(treeId, treeName, canEdit)
        supportFragmentManager.beginTransaction()
            .add(R.id.flt_fragment, fragment)
            .commit()
    }

    override fun initClick() { }

    companion object {
        private const val TREE_ID = "tree_id"
        private const val TREE_NAME = "tree_name"
        private const val CAN_EDIT = "can_edit"
        
        fun createIntent(context: Context, treeId: Long, name: String, canEdit: Boolean): Intent =
            Intent(context, FamilyTreeEditActivity::class.java).apply { 
                putExtra(TREE_ID, treeId) 
                putExtra(TREE_NAME, name)
                putExtra(CAN_EDIT, canEdit)
            }
    }
}
