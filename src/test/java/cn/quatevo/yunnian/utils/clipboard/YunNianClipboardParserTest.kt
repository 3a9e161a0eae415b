package cn.quatevo.yunnian.utils.clipboard

import android.util.Base64
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class YunNianClipboardParserTest {

    private fun base64(text: String) = Base64.encodeToString(text.toByteArray(), Base64.NO_WRAP)

    @Test
    fun inviteIsReadFromBase64AndFromPlainJson() {
        assertEquals(
            YunNianClipboardData.Invite("YN2"),
            YunNianClipboardParser.parse("复制打开云念 YUNNIAN_CLIPBOARD:" + base64("{\"type\":\"invite\",\"inviteCode\":\" YN2 \"}"))
        )
        assertEquals(
            YunNianClipboardData.Invite("YN3"),
            YunNianClipboardParser.parse("YUNNIAN_CLIPBOARD:{\"type\":\"invite\",\"inviteCode\":\"YN3\"}")
        )
    }

    @Test
    fun junkYieldsNothing() {
        listOf(
            null,
            "   ",
            "{\"type\":\"invite\",\"inviteCode\":\"YN2\"}", // no marker
            "YUNNIAN_CLIPBOARD:%%%not json%%%",
            "YUNNIAN_CLIPBOARD:" + base64("{\"type\":\"share\",\"inviteCode\":\"YN2\"}"),
            "YUNNIAN_CLIPBOARD:" + base64("{\"type\":\"invite\",\"inviteCode\":\"  \"}"),
        ).forEach { assertNull(it, YunNianClipboardParser.parse(it)) }
    }
}
