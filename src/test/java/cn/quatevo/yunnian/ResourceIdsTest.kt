package cn.quatevo.yunnian

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Modifier

/** Every constant of the hand-written R classes is the id the compiled table gives that name. */
@RunWith(RobolectricTestRunner::class)
class ResourceIdsTest {

    @Test
    fun handWrittenIdsMatchCompiledResources() {
        val res = RuntimeEnvironment.getApplication().resources
        val wrong = mutableListOf<String>()
        var checked = 0
        for (pkg in listOf("cn.quatevo.yunnian", "com.belveto.qcc", "com.belveto.updateapp")) {
            for (cls in Class.forName("$pkg.R").declaredClasses) {
                val type = cls.simpleName
                if (type == "styleable") continue
                for (f in cls.declaredFields) {
                    if (!Modifier.isStatic(f.modifiers) || f.type != Int::class.javaPrimitiveType) continue
                    val name = if (type == "style") f.name.replace('_', '.') else f.name
                    val actual = res.getIdentifier(name, type, "cn.quatevo.yunnian")
                    if (actual != f.getInt(null)) wrong += "$pkg $type/$name: 0x%08x, table 0x%08x".format(f.getInt(null), actual)
                    checked++
                }
            }
        }
        assertTrue(wrong.joinToString("\n"), wrong.isEmpty())
        assertTrue(checked > 800)
        assertEquals(R.attr.starSize, R.styleable.StarRatingView[R.styleable.StarRatingView_starSize])
    }
}
