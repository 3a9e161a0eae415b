/*
 * Calls actionRecordRspDto2MemorialActionRspDto directly on hand-built records and checks which
 * action codes come out and in what order. The view is a dynamic proxy that answers null to every
 * call, so the presenter is built without an activity. setUp logs in as user 1 before building it,
 * and the own-first order is judged against that user.
 */
package cn.quatevo.yunnian.pages.mourningtomb

import androidx.test.ext.junit.runners.AndroidJUnit4
import cn.quatevo.yunnian.TestEnv
import cn.quatevo.yunnian.pages.mourningtomb.bean.rsp.ActionRecordRspDto
import cn.quatevo.yunnian.pages.mourningtomb.request.MourningTombContract
import cn.quatevo.yunnian.pages.mourningtomb.request.MourningTombPresenter
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import java.lang.reflect.Proxy

/** How the page's action lists are cut: at most 4 active and 20 expired, the user's own first. */
@RunWith(AndroidJUnit4::class)
class MourningTombPresenterTest {
    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MourningTombContract.View::class.java)) { _, _, _ -> null }
            as MourningTombContract.View
    private lateinit var presenter: MourningTombPresenter

    @Before
    fun setUp() {
        TestEnv.reset()
        TestEnv.login() // user 1
        presenter = MourningTombPresenter(view)
    }

    /**
     * The code is passed as both of the first two arguments, userId may be null for a record
     * without a user, and the record is active unless told otherwise.
     */
    private fun rec(code: String, userId: Long?, active: Boolean = true) =
        ActionRecordRspDto(code, code, "", userId, "n", "", 30, isActive = active, position = 0)

    /**
     * Keeping only the action codes lets whole results be compared as plain lists.
     */
    private fun convert(list: List<ActionRecordRspDto>, active: Boolean) =
        presenter.actionRecordRspDto2MemorialActionRspDto(list, active).map { it.actionCode }

    @Test
    fun activeActionsAreCappedAtFourWithOwnFirst() {
        val records = listOf(rec("a", 2), rec("b", 3), rec("c", 2), rec("x", 3, active = false), rec("d", 1), rec("e", null), rec("f", 1))
        // Inactive x is dropped. User 1's d and f lead, then the first others, a and b, fill the
        // cap of four, so c and e are cut.
        assertEquals(listOf("d", "f", "a", "b"), convert(records, true))
        // within the cap the order is kept as received
        assertEquals(listOf("a", "b", "c", "d"), convert(records.take(5), true))
        // more own actions than the cap: only the first four own ones
        assertEquals(listOf("1", "2", "3", "4"), convert(listOf(rec("o", 2)) + (1..5).map { rec("$it", 1) }, true))
    }

    @Test
    fun expiredActionsAreCappedAtTwentyAndActiveOnesLeftOut() {
        val records = (1..25).map { rec("e$it", 2, active = false) } + rec("live", 2)
        // From 25 expired records e1 to e25 and one active record, the expired list keeps e1 to
        // e20 in order, and the active list holds only live.
        assertEquals((1..20).map { "e$it" }, convert(records, false))
        assertEquals(listOf("live"), convert(records, true))
    }
}
