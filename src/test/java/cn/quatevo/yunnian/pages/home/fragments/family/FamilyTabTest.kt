/*
 * Drives the family tab of MainActivity for a logged-in user. setUp resets TestEnv, accepts the
 * agreement and logs in. openFamilyTab selects the family item and waits for the resumed
 * FamilyRuleHomeFragment, and page waits for a child page fragment of a given type to be added.
 * row forces measure and layout at a fixed size before looking up a view holder, so the list has
 * room to bind the requested position. Starting an activity only queues its intent on the shadow,
 * which tests read and, for the PDF and rules pages, build or answer themselves.
 */
package cn.quatevo.yunnian.pages.home.fragments.family

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import cn.quatevo.yunnian.R
import cn.quatevo.yunnian.TestEnv
import cn.quatevo.yunnian.pages.family.FamilyRulesEditActivity
import cn.quatevo.yunnian.pages.family.FamilyTreeEditActivity
import cn.quatevo.yunnian.pages.home.MainActivity
import cn.quatevo.yunnian.pages.pdf.PdfActivity
import cn.quatevo.yunnian.utils.lastClickTime
import com.github.barteksc.pdfviewer.PDFView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The family tab: its two title tabs, the tree list (job 1), creating a tree (job 2), the rules shown (job 5). */
@RunWith(AndroidJUnit4::class)
class FamilyTabTest {

    @Before
    fun setUp() {
        TestEnv.reset()
        TestEnv.acceptAgreement()
        TestEnv.login()
    }

    private fun openFamilyTab(): Pair<MainActivity, FamilyRuleHomeFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.viewBinding.navigationBottom.selectedItemId = R.id.item_family_rules
        // home is assigned inside the wait condition once a FamilyRuleHomeFragment is found.
        lateinit var home: FamilyRuleHomeFragment
        TestEnv.waitUntil {
            activity.supportFragmentManager.fragments.filterIsInstance<FamilyRuleHomeFragment>().firstOrNull()
                ?.also { home = it }?.isResumed == true
        }
        return activity to home
    }

    /**
     * The reified F lets the filter match the page type at runtime; the wait lasts until the pager
     * has added that page.
     */
    private inline fun <reified F> FamilyRuleHomeFragment.page(): F {
        TestEnv.waitUntil { childFragmentManager.fragments.any { it is F } }
        return childFragmentManager.fragments.filterIsInstance<F>().first()
    }

    private fun RecyclerView.row(position: Int): View {
        TestEnv.waitUntil {
            // Lays the list out at exactly 1080 by 4000 pixels on every round, so rows further
            // down can be bound once the data arrives.
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 4000)
            findViewHolderForAdapterPosition(position) != null
        }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Text of the TextView with the given id; throws if there is none.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun titleTabsFollowAndSwitchThePager() {
        val (_, home) = openFamilyTab()
        // The title views come from the indicator's CommonNavigator.
        val navigator = home.viewBinding.indicator.navigator as CommonNavigator
        val trees = navigator.getPagerTitleView(0) as SimplePagerTitleView
        val rules = navigator.getPagerTitleView(1) as SimplePagerTitleView
        assertEquals(home.getString(R.string.family_tree), trees.text.toString())
        // Tab 0, the tree list, is selected at the start.
        assertTrue(trees.isSelectedTitle)
        rules.performClick()
        // Clicking the rules title moves the pager to 1 and switches the selection.
        TestEnv.waitUntil { home.viewBinding.pager.currentItem == 1 && rules.isSelectedTitle && !trees.isSelectedTitle }
        // Moving the pager back selects the tree title again, so the tabs follow the pager both
        // ways.
        home.viewBinding.pager.setCurrentItem(0, false)
        TestEnv.waitUntil { trees.isSelectedTitle }
    }

    @Test
    fun treeListShowsRowsAndOpensOnlyAuditedTrees() {
        val (activity, home) = openFamilyTab()
        val list = home.page<FamilyTreeHomeFragment>().viewBinding.recyclerView
        // The server holds four trees for this user.
        TestEnv.waitUntil { list.adapter?.itemCount == 4 }
        // Newest first: 王氏宗谱 (not passed), 李氏家谱 (in audit), 张氏族谱 (passed, PDF), 新建族谱 (passed).
        val failed = list.row(0)
        assertEquals("王氏宗谱", failed.text(R.id.tv_title))
        assertEquals("待修改", failed.text(R.id.tv_desc))
        assertEquals(activity.getString(R.string.audit_no_pass), failed.text(R.id.tv_audit_status_value))
        assertEquals(activity.getString(R.string.no_upload), failed.text(R.id.tv_has_data))
        // A row that has not passed audit hides its preview button.
        assertEquals(View.GONE, failed.findViewById<View>(R.id.tv_show)!!.visibility)
        assertEquals(activity.getString(R.string.audit_approval), list.row(1).text(R.id.tv_audit_status_value))
        val passed = list.row(2)
        assertEquals(activity.getString(R.string.audit_pass), passed.text(R.id.tv_audit_status_value))
        assertEquals(activity.getString(R.string.uploaded), passed.text(R.id.tv_has_data))
        // The creation time begins with the year in the server's record.
        assertTrue(passed.text(R.id.tv_create_time_value).startsWith("2025"))

        // Audit gating: a row not passed only toasts, a passed one opens its editor.
        list.row(1).performClick()
        // A row still in audit only shows a toast and starts nothing.
        assertEquals(activity.getString(R.string.option_after_audit_pass), ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        passed.performClick()
        val editor = shadowOf(activity).nextStartedActivity
        assertEquals(FamilyTreeEditActivity::class.java.name, editor.component!!.className)
        // The editor receives tree id 31 as tree_id; -1 is the fallback if the extra is missing.
        assertEquals(31L, editor.getLongExtra("tree_id", -1))

        // 预览 opens the tree's PDF, downloaded from the server, with its pages.
        passed.findViewById<View>(R.id.tv_show)!!.performClick()
        val preview = shadowOf(activity).nextStartedActivity
        assertEquals(PdfActivity::class.java.name, preview.component!!.className)
        // The preview receives the PDF URL of tree 31.
        assertTrue(preview.getStringExtra("pdf_url")!!.endsWith("files/tree-31.pdf"))
        // Building PdfActivity with that intent downloads the file, and a page count of two shows
        // it opened.
        val pdf = Robolectric.buildActivity(PdfActivity::class.java, preview).setup().get()
        TestEnv.waitUntil { pdf.requireViewById<PDFView>(R.id.pdf_view).pageCount == 2 }
    }

    @Test
    fun createTreeNeedsNameAndDescriptionThenReloads() {
        val (activity, home) = openFamilyTab()
        val page = home.page<FamilyTreeHomeFragment>()
        TestEnv.waitUntil { page.viewBinding.recyclerView.adapter?.itemCount == 4 }
        // The add image shows a sheet under the tag add_family_tree.
        page.viewBinding.addImage.performClick()
        val sheet = page.childFragmentManager.findFragmentByTag("add_family_tree") as FamilyAddTreeFragment
        val b = sheet.viewBinding
        // Submitting with nothing filled in asks for a name first.
        b.submitText.performClick()
        assertEquals(activity.getString(R.string.add_family_tree_name_hint), ShadowToast.getTextOfLatestToast())
        b.nameInput.setText(" 赵氏家谱 ")
        // Resetting lastClickTime lets the next click pass the debounce.
        b.submitText.lastClickTime = 0
        b.submitText.performClick()
        assertEquals(activity.getString(R.string.add_family_tree_desc_hint), ShadowToast.getTextOfLatestToast())
        b.descInput.setText("新修")
        b.submitText.lastClickTime = 0
        b.submitText.performClick()
        // The server record holds the name without the surrounding spaces, so the name is trimmed
        // before it is sent.
        TestEnv.waitUntil { TestEnv.server.trees.any { it.name == "赵氏家谱" && it.description == "新修" } }
        // A yes/no dialog with a title then appears.
        TestEnv.waitUntil {
            val d = ShadowDialog.getLatestDialog()
            d != null && d.isShowing && d.findViewById<TextView>(R.id.tv_yes_no_title) != null
        }
        val shown = ShadowDialog.getLatestDialog()
        assertTrue(shown.findViewById<TextView>(R.id.tv_yes_no_title)!!.text.isNotEmpty())
        // Confirming reloads the list to 5 rows, and the sheet is removed.
        shown.findViewById<View>(R.id.tv_yes_no_yes)!!.performClick()
        TestEnv.waitUntil { page.viewBinding.recyclerView.adapter?.itemCount == 5 }
        assertTrue(!sheet.isAdded)
    }

    @Test
    fun rulesShowOnlyCategoriesWithContentAndEditReturnReloads() {
        val (activity, home) = openFamilyTab()
        // The rules page loads once it is shown: tap its title.
        ((home.viewBinding.indicator.navigator as CommonNavigator).getPagerTitleView(1) as View).performClick()
        val page = home.page<FamilyRuleShowFragment>()
        val list = page.viewBinding.recyclerView
        // Only two categories have content.
        TestEnv.waitUntil { list.adapter?.itemCount == 2 }
        assertEquals("孝亲", list.row(0).text(R.id.tv_title))
        assertEquals("百善孝为先，常回家看看。", list.row(0).text(R.id.tv_content))
        page.viewBinding.addImage.performClick()
        val edit = shadowOf(activity).nextStartedActivity
        assertEquals(FamilyRulesEditActivity::class.java.name, edit.component!!.className)
        // Removes category 2's rules on the server before the result comes back.
        TestEnv.server.rules.removeIf { it.catId == 2 }
        // Even a cancelled result reloads the list, which drops from 2 rows to 1.
        shadowOf(activity).receiveResult(edit, android.app.Activity.RESULT_CANCELED, null)
        TestEnv.waitUntil { list.adapter?.itemCount == 1 }
    }
}
