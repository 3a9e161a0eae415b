package tmpdiag

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.quatevo.yunnian.bean.common.rsp.MessageRspDto
import cn.quatevo.yunnian.databinding.FragmentMainBinding
import cn.quatevo.yunnian.pages.home.adapter.HomeMsgPagerAdapter
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TickerDiagTest {
    @Test(timeout = 60000)
    fun diag() {
        val act = Robolectric.buildActivity(Activity::class.java).setup().get()
        val b = FragmentMainBinding.inflate(LayoutInflater.from(act))
        val a = HomeMsgPagerAdapter(0, 20f)
        b.msgViewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
        b.msgViewPager.adapter = a
        b.msgViewPager.offscreenPageLimit = 1
        a.submitList(listOf(MessageRspDto(1, "a"), MessageRspDto(2, "b")))
        b.msgViewPager.setCurrentItem(a.startPosition, false)
        b.linearLayout.visibility = View.VISIBLE
        val rv = b.msgViewPager.getChildAt(0) as RecyclerView
        b.linearLayout.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        println("DIAG lyt only: pager=${b.msgViewPager.measuredWidth}x${b.msgViewPager.measuredHeight} rvChildren=${rv.childCount}")
        act.setContentView(b.root)
        b.root.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(2000, MeasureSpec.EXACTLY))
        println("DIAG root: pager=${b.msgViewPager.measuredWidth}x${b.msgViewPager.measuredHeight} rvChildren=${rv.childCount}")
    }
}
