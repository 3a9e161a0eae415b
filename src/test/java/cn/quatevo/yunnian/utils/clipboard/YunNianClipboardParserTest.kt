package cn.quatevo.yunnian.utils.clipboard

import android.util.Base64
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class YunNianClipboardParserTest {

    private fun base64(text: String) = Base64.encodeToString(text.toByteArray(), Base64.NO_WRAP)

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
