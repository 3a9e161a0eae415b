/*
 * Exercises the family rules editor page against the TestEnv server. open launches
 * FamilyRulesEditActivity, finds its FamilyRuleFragment and waits until five categories are
 * listed. Rows are reached through row, which lays the RecyclerView out until the wanted holder
 * exists, and clicks go through tap. The first test adds a rule to an empty category, edits
 * another and deletes a third, checking after each step the adapter's data, the row's views and
 * the server's stored rules. The second checks that recreating the activity leaves a single rules
 * fragment.
 */
package cn.quatevo.yunnian.pages.family

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import cn.quatevo.yunnian.R
import cn.quatevo.yunnian.TestEnv
import cn.quatevo.yunnian.pages.home.adapter.FamilyRuleMainAdapter
import cn.quatevo.yunnian.pages.home.fragments.family.FamilyRuleEditNoCagetoryFragment
import cn.quatevo.yunnian.pages.home.fragments.family.FamilyRuleFragment
import cn.quatevo.yunnian.utils.lastClickTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The family rules editor (job 6): every category, add / edit / delete. */
@RunWith(AndroidJUnit4::class)
class FamilyRulesEditTest {
    private val app: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        TestEnv.reset()
        TestEnv.login()
    }

    private fun open(): FamilyRuleFragment {
        val activity = Robolectric.buildActivity(FamilyRulesEditActivity::class.java, FamilyRulesEditActivity.createIntent(app)).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<FamilyRuleFragment>().first()
        // Five is the number of categories the page shows, matching the names asserted in the
        // first test.
        TestEnv.waitUntil { fragment.viewBinding.recyclerView.adapter?.itemCount == 5 }
        return fragment
    }

    /**
     * Each attempt measures and lays the list out at 1080 by 6000 pixels, then retries until the
     * holder for position is bound. Data may still be arriving when this is first called.
     */
    private fun RecyclerView.row(position: Int): View {
        TestEnv.waitUntil {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 6000)
            findViewHolderForAdapterPosition(position) != null
        }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Zeroes the view's lastClickTime before performClick, as every click in these tests does, so
     * a click does not depend on when an earlier one happened.
     */
    private fun View.tap(id: Int) = findViewById<View>(id)!!.let { it.lastClickTime = 0; it.performClick() }

    /**
     * One entry per category; after a deletion the entry stays and its content becomes null.
     */
    private fun FamilyRuleFragment.rules() = (viewBinding.recyclerView.adapter as FamilyRuleMainAdapter).getDataList()

    @Test
    fun rulesAreAddedEditedAndDeletedPerCategory() {
        val fragment = open()
        val list = fragment.viewBinding.recyclerView
        assertEquals(listOf("孝亲", "勤俭", "治家", "处世", "立志"), fragment.rules().map { it.catName })
        // Position 2 starts without a rule, so its row shows the add image.
        assertEquals(View.VISIBLE, list.row(2).findViewById<View>(R.id.img_add)!!.visibility)

        // Add to an empty category.
        list.row(2).tap(R.id.flt_content)
        var sheet = fragment.childFragmentManager.findFragmentByTag("family_rule_edit") as FamilyRuleEditNoCagetoryFragment
        assertEquals("治家", sheet.viewBinding.categoryTitleText.text.toString())
        sheet.viewBinding.submitText.let { it.lastClickTime = 0; it.performClick() }
        // Submitting with empty text only shows the content hint toast. The same sheet is then
        // filled in and submitted again.
        assertEquals(app.getString(R.string.content_hint), ShadowToast.getTextOfLatestToast())
        sheet.viewBinding.editText.setText("家和万事兴")
        sheet.viewBinding.root.tap(R.id.tv_submit)
        TestEnv.waitUntil { fragment.rules()[2].content?.text == "家和万事兴" }
        // The server stores the new rule under category id 3, the category at position 2.
        assertTrue(TestEnv.server.rules.any { it.catId == 3 && it.content == "家和万事兴" })
        assertEquals("家和万事兴", list.row(2).findViewById<TextView>(R.id.tv_content)!!.text.toString())

        // Edit the first category's rule.
        list.row(0).tap(R.id.tv_edit)
        sheet = fragment.childFragmentManager.findFragmentByTag("family_rule_edit") as FamilyRuleEditNoCagetoryFragment
        assertEquals("百善孝为先，常回家看看。", sheet.viewBinding.editText.text.toString())
        sheet.viewBinding.editText.setText("孝敬父母")
        sheet.viewBinding.root.tap(R.id.tv_submit)
        // Rule 21 is the first category's existing rule. Both the server copy and the adapter's
        // entry must end up with the new text.
        TestEnv.waitUntil { TestEnv.server.rules.first { it.id == 21 }.content == "孝敬父母" }
        TestEnv.waitUntil { fragment.rules()[0].content?.text == "孝敬父母" }

        // Delete after confirming: the category stays, empty.
        list.row(1).tap(R.id.tv_delete)
        // The deletion goes through the yes button of the dialog the delete tap opened.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_yes_no_yes)!!.let { it.lastClickTime = 0; it.performClick() }
        // After confirmation the second category keeps its entry with null content, and rule 22 is
        // gone from the server.
        TestEnv.waitUntil { fragment.rules()[1].content == null }
        assertTrue(TestEnv.server.rules.none { it.id == 22 })
        assertEquals(View.VISIBLE, list.row(1).findViewById<View>(R.id.img_add)!!.visibility)
    }

    @Test
    fun recreatedPageKeepsOneRulesFragment() {
        val controller = Robolectric.buildActivity(FamilyRulesEditActivity::class.java, FamilyRulesEditActivity.createIntent(app)).setup()
        // recreate destroys the activity and rebuilds it from saved state. A page that added its
        // fragment again on rebuild would end up with two.
        controller.recreate()
        assertEquals(1, controller.get().supportFragmentManager.fragments.filterIsInstance<FamilyRuleFragment>().size)
    }
}
