package cn.quatevo.yunnian.pages.mourningtomb.bean.ems

/**
 * 灵堂资源类型枚举
 */
enum class HallResourceTypeEnums(val code:String) {

    //背景图
    BACKGROUND_IMAGE("BACKGROUND_IMAGE"),
    //背景音乐
    BACKGROUND_MUSIC("BACKGROUND_MUSIC"),
    //灵堂模板
    MOURNING_TEMPLATE("TEMPLE_TEMPLATE"),
    //墓碑模板
    TOMB_TEMPLATE("GRAVE_TEMPLATE"),

}
