/*
 * Tests the family tree editor against trees held by the TestEnv server: tree 31, which already
 * has several generations, and tree 34, which starts empty. open builds FamilyTreeEditActivity for
 * a tree id, name and edit flag and returns it with its editor fragment. nodes maps member names
 * to node views by walking the tree view, and waitNode polls until a name appears. Member changes
 * go through the member sheet found under the "modify_member" tag; its fields are set directly,
 * and its dates go through pick. Results are checked by node positions, by the server's stored
 * members and trees, and by toasts.
 */
package cn.quatevo.yunnian.pages.family

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import cn.quatevo.yunnian.R
import cn.quatevo.yunnian.TestEnv
import cn.quatevo.yunnian.utils.lastClickTime
import com.gyso.treeview.listener.TreeViewControlListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The family tree editor (job 3), its export (job 4), the member form's rules and the placeholder root. */
@RunWith(AndroidJUnit4::class)
class FamilyTreeEditTest {
    private val app: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        TestEnv.reset()
        TestEnv.login()
    }

    /**
     * The activity is returned too, so the export test can read its result code.
     */
    private fun open(treeId: Long, name: String, canEdit: Boolean = true): Pair<FamilyTreeEditActivity, FamilyTreeEditFragment> {
        val intent = FamilyTreeEditActivity.createIntent(app, treeId, name, canEdit)
        val activity = Robolectric.buildActivity(FamilyTreeEditActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<FamilyTreeEditFragment>().first()
        return activity to fragment
    }

    /** Node views of the tree view by member name. */
    private fun FamilyTreeEditFragment.nodes(): Map<String, View> {
        val out = LinkedHashMap<String, View>()
        fun walk(v: View) {
            // A node is recognised by its tv_left_name text view, and the node view is that text
            // view's grandparent. The walk is depth first, and if two nodes share a name the one
            // visited last wins.
            if (v.id == R.id.tv_left_name) out[(v as TextView).text.toString()] = v.parent.parent as View
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(viewBinding.familyTreeView)
        return out
    }

    /**
     * The polling and the returned view both come from a fresh walk, so the view returned is one
     * present after the wait.
     */
    private fun FamilyTreeEditFragment.waitNode(name: String): View {
        TestEnv.waitUntil { nodes().containsKey(name) }
        return nodes().getValue(name)
    }

    /**
     * With no id, the view itself is clicked; otherwise the child with that id must exist.
     */
    private fun View.tap(id: Int = View.NO_ID) {
        val v = if (id == View.NO_ID) this else findViewById<View>(id)!!
        v.lastClickTime = 0
        v.performClick()
    }

    /**
     * Only valid after a node's add or update button has opened the sheet; otherwise the cast
     * fails.
     */
    private fun FamilyTreeEditFragment.memberSheet() =
        childFragmentManager.findFragmentByTag("modify_member") as FamilyTreeEditMemberFragment

    /**
     * The row tap must open the picker, which is asserted. Months are zero-based as in Android's
     * DatePicker, so pick(row, 2005, 4, 20) shows "2005-05-20".
     */
    private fun FamilyTreeEditMemberFragment.pick(row: LinearLayout, y: Int, m: Int, d: Int) {
        row.tap()
        assertTrue(datePicker.isShowing)
        datePicker.datePicker.updateDate(y, m, d)
        datePicker.submitButton.performClick()
    }

    private fun FamilyTreeEditMemberFragment.submit() = viewBinding.tvSubmit.tap()

    /**
     * Fails if the newest dialog is not showing, then presses its yes button.
     */
    private fun confirmDialog() {
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.tv_yes_no_yes)!!.tap()
    }

    @Test
    fun treeIsLaidOutTopDownAndEditedThroughNodeOptions() {
        // Tree 31 holds a root, two children and a grandson. The checks below require each
        // generation to sit below the one above, and siblings to share a top without overlapping.
        val (_, fragment) = open(31, "张氏族谱")
        val root = fragment.waitNode("张德山")
        val son = fragment.waitNode("张建国")
        val daughter = fragment.waitNode("张建华")
        val grandson = fragment.waitNode("张明")
        // Waiting on this comparison lets layout finish before any positions are compared.
        TestEnv.waitUntil { son.top > root.bottom }
        assertTrue(grandson.top > son.bottom)
        assertEquals(son.top, daughter.top)
        assertTrue(son.right <= daughter.left)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.tv_right_name)!!.visibility)

        // Zoom is reported while scaling and as a percent when it ends; the button centres the tree.
        val tree = fragment.viewBinding.familyTreeView
        // The second argument decides how the change is reported. MAX_SCALE shows the max title,
        // while FREE_SCALE shows the scale as a percent, so 1.5 gives 150.
        tree.setScale(1.5f, TreeViewControlListener.MAX_SCALE)
        assertEquals(app.getString(R.string.max_title), fragment.viewBinding.scaleText.text.toString())
        tree.setScale(1.5f, TreeViewControlListener.FREE_SCALE)
        assertEquals(app.getString(R.string.percent_arg, 150), fragment.viewBinding.scaleText.text.toString())
        fragment.viewBinding.locationImage.tap()
        val content = tree.getChildAt(0)
        // After centring, the content's translation plus half its width scaled by 1.5 must land at
        // the middle of the tree view, within one pixel.
        assertEquals(tree.width / 2f, content.translationX + content.width * 1.5f / 2f, 1f)

        // Selecting a node shows its options; "add" opens the member form and the child lands under it.
        son.tap()
        // The first tap on a node selects it and reveals its option buttons; only then is a button
        // tapped.
        TestEnv.waitUntil { son.findViewById<View>(R.id.btn_add)!!.visibility == View.VISIBLE }
        son.tap(R.id.btn_add)
        val sheet = fragment.memberSheet()
        sheet.viewBinding.edtName.setText("张小明")
        sheet.viewBinding.checkboxMale.isChecked = true
        sheet.pick(sheet.viewBinding.lytBirthday, 2005, 4, 20)
        assertEquals("2005-05-20", sheet.viewBinding.tvBirthdayValue.text.toString())
        sheet.submit()
        val child = fragment.waitNode("张小明")
        val added = TestEnv.server.members.first { it.name == "张小明" }
        // The child records the tapped son's id, 42, as its parent and generation 3, one level
        // below him.
        assertEquals(42L, added.parentId)
        assertEquals(3, added.generation)
        assertTrue(child.top > son.bottom)

        // Edit keeps the generation; delete asks first and removes the node.
        fragment.waitNode("张小明").tap()
        // The node is looked up again before each tap rather than reusing the earlier view.
        fragment.waitNode("张小明").tap(R.id.btn_update)
        val edit = fragment.memberSheet()
        assertEquals("张小明", edit.viewBinding.edtName.text.toString())
        edit.viewBinding.edtName.setText("张晓明")
        edit.submit()
        TestEnv.waitUntil { fragment.nodes().containsKey("张晓明") }
        // Editing keeps the member's stored generation at 3.
        assertEquals(3, TestEnv.server.members.first { it.id == added.id }.generation)
        fragment.waitNode("张晓明").tap()
        fragment.waitNode("张晓明").tap(R.id.btn_delete)
        // The node disappears from the view and from the server only after the confirmation is
        // accepted.
        confirmDialog()
        TestEnv.waitUntil { !fragment.nodes().containsKey("张晓明") }
        assertTrue(TestEnv.server.members.none { it.id == added.id })
    }

    @Test
    fun recreatedEditorKeepsOneTreeAndTheOpenMemberForm() {
        // Checks that after recreation, with the member sheet open on a child, there is still one
        // editor fragment. The restored sheet must still hold that child's name.
        val intent = FamilyTreeEditActivity.createIntent(app, 31, "张氏族谱", true)
        val controller = Robolectric.buildActivity(FamilyTreeEditActivity::class.java, intent).setup()
        val son = controller.get().supportFragmentManager.fragments.filterIsInstance<FamilyTreeEditFragment>().first().waitNode("张建国")
        son.tap()
        TestEnv.waitUntil { son.findViewById<View>(R.id.btn_update)!!.visibility == View.VISIBLE }
        son.tap(R.id.btn_update)
        controller.recreate()
        val trees = controller.get().supportFragmentManager.fragments.filterIsInstance<FamilyTreeEditFragment>()
        assertEquals(1, trees.size)
        assertEquals("张建国", trees[0].memberSheet().viewBinding.edtName.text.toString())
    }

    @Test
    fun readOnlyTreeOffersNoOptionsOrExport() {
        val (_, fragment) = open(31, "张氏族谱", canEdit = false)
        val root = fragment.waitNode("张德山")
        root.tap()
        // Idling the main looper runs whatever the tap posted, so the hidden buttons are checked
        // after the tap has been handled.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, root.findViewById<View>(R.id.btn_add)!!.visibility)
        // The read-only tree also hides the save button that starts the export.
        assertEquals(View.GONE, fragment.viewBinding.saveText.visibility)
    }

    @Test
    fun exportUploadsTheTreeImageAndSavesItOnTheTree() {
        val (activity, fragment) = open(31, "张氏族谱")
        fragment.waitNode("张明")
        // Idling 200 ms of main-looper time lets the export begin. The longer wait below covers
        // the upload, which finishes off the main thread.
        fragment.viewBinding.saveText.tap()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        TestEnv.waitUntil(10000) { TestEnv.server.trees.first { it.id == 31L }.attachmentUrl != null }
        val url = TestEnv.server.trees.first { it.id == 31L }.attachmentUrl
        // The tree's saved attachment URL must end with the key of a file the server received,
        // tying it to the upload.
        assertTrue(TestEnv.server.files.keys.any { url.endsWith(it) })
        // A finished export sets RESULT_OK on the activity and shows the success toast.
        TestEnv.waitUntil { shadowOf(activity).resultCode == Activity.RESULT_OK }
        assertEquals(app.getString(R.string.success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun emptyTreeShowsAPlaceholderRootThatGuardsExportAndDeleteUntilFilledIn() {
        // Tree 34 has no members, so the editor shows a placeholder root carrying the tree's name.
        val (_, fragment) = open(34, "新建族谱")
        val root = fragment.waitNode("新建族谱")
        fragment.viewBinding.saveText.tap()
        // While only the placeholder exists, export is refused with a toast, and so is deleting
        // the root below.
        assertEquals(app.getString(R.string.please_edit_family_tree), ShadowToast.getTextOfLatestToast())
        root.tap()
        TestEnv.waitUntil { root.findViewById<View>(R.id.btn_delete)!!.visibility == View.VISIBLE }
        root.tap(R.id.btn_delete)
        assertEquals(app.getString(R.string.can_not_delete_root_node), ShadowToast.getTextOfLatestToast())

        // Filling the placeholder in adds the tree's root member (generation 1, no parent).
        root.tap(R.id.btn_update)
        // The update button on the placeholder opens the member sheet, and submitting it creates
        // the real root.
        val sheet = fragment.memberSheet()
        sheet.viewBinding.edtName.setText("赵一")
        // Month 0 is January.
        sheet.pick(sheet.viewBinding.lytBirthday, 1950, 0, 1)
        sheet.submit()
        fragment.waitNode("赵一")
        val member = TestEnv.server.members.first { it.treeId == 34L }
        assertNull(member.parentId)
        assertEquals(1, member.generation)
        // Now a saved root: the export goes ahead.
        fragment.viewBinding.saveText.tap()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        TestEnv.waitUntil(10000) { TestEnv.server.trees.first { it.id == 34L }.attachmentUrl != null }
    }

    @Test
    fun memberFormChecksEachFieldBeforeSubmitting() {
        val (_, fragment) = open(31, "张氏族谱")
        // This node is generation 3, so the member added under it is expected at generation 4.
        val node = fragment.waitNode("张明")
        node.tap()
        TestEnv.waitUntil { node.findViewById<View>(R.id.btn_add)!!.visibility == View.VISIBLE }
        node.tap(R.id.btn_add)
        val sheet = fragment.memberSheet()
        val b = sheet.viewBinding
        val before = TestEnv.server.members.size
        // Each failed submit leaves the sheet open and names the first bad field in the newest
        // toast, so the next step fixes that field and tries again.
        fun expect(res: Int) {
            sheet.submit()
            assertEquals(app.getString(res), ShadowToast.getTextOfLatestToast())
        }
        // A name of spaces only is treated as missing.
        b.edtName.setText("  ")
        expect(R.string.member_name_hint)
        b.edtName.setText("张小")
        expect(R.string.please_choose_birthday)
        sheet.pick(b.lytBirthday, 2000, 5, 1)
        // A death date before the birth date is refused, for the member here and for the spouse
        // below.
        sheet.pick(b.lytDiedDay, 1999, 0, 1)
        expect(R.string.died_day_can_not_before_birthday)
        // The chosen death date is kept in tvDiedDayValue's tag, and tvUnDie clears it.
        b.tvUnDie.tap()
        assertNull(b.tvDiedDayValue.tag)
        // Entering a spouse name makes the spouse's birthday required.
        b.edtSpouseName.setText("李梅")
        expect(R.string.please_choose_spouse_birthday)
        sheet.pick(b.lytSpouseBirthday, 2001, 0, 1)
        sheet.pick(b.lytSpouseDiedDay, 2000, 0, 1)
        expect(R.string.died_day_can_not_before_birthday)
        // None of the refused submits reached the server.
        assertEquals(before, TestEnv.server.members.size)
        // Clearing the spouse drops its dates; neither box checked means female. A child of generation 3 is 4.
        b.tvDeleteSpouse.tap()
        assertFalse(b.checkboxFemale.isChecked || b.checkboxMale.isChecked)
        sheet.submit()
        fragment.waitNode("张小")
        val added = TestEnv.server.members.first { it.name == "张小" }
        assertEquals(4, added.generation)
        assertEquals(2, added.gender)
        assertNull(added.spouseName)
        assertNull(added.deathDate)
        assertNotNull(added.birthDate)
    }
}
