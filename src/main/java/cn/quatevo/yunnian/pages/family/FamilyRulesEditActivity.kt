/*
 * Hosts the family-rules Fragment: initView adds a new FamilyRuleFragment to the flt_fragment
 * container only when none is there yet, and the companion builds the launching Intent, which
 * carries no extras.
 */
package cn.quatevo.yunnian.pages.family

import android.content.Context
import android.content.Intent

import cn.quatevo.yunnian.R
import cn.quatevo.yunnian.base.activity.BaseActivity
import cn.quatevo.yunnian.databinding.ActivityFamilyRulesEditBinding
import cn.quatevo.yunnian.pages.home.fragments.family.FamilyRuleFragment

/**
 * 家规编辑页 Activity
 * 仅作承载 Fragment 的容器。
 */
class FamilyRulesEditActivity : BaseActivity<ActivityFamilyRulesEditBinding>(ActivityFamilyRulesEditBinding::inflate) {
    override fun initView() {
        // 承载家规 Fragment
        // A recreated activity keeps the Fragment that the fragment manager restored.
        if (supportFragmentManager.findFragmentById(R.id.flt_fragment) != null) return
        val fragment = FamilyRuleFragment.newInstance()
        // commit() is asynchronous, so the Fragment is attached after initView returns, not when
        // this line runs.
        supportFragmentManager.beginTransaction()
            .add(R.id.flt_fragment, fragment)
            .commit()
    }

    override fun initClick() { }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, FamilyRulesEditActivity::class.java)
        fun start(context: Context) { context.startActivity(createIntent(context)) }
    }
}
