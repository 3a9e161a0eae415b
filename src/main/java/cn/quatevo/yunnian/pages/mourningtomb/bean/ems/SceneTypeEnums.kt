package cn.quatevo.yunnian.pages.mourningtomb.bean.ems

/**
 * 场景类型枚举（灵堂 / 墓地）
 */
enum class SceneTypeEnums(val code: Int) {
    // 灵堂
    MOURNING(1),
    // 墓地
    TOMB(2),
}
