package cn.quatevo.yunnian.bean.family.req

import java.util.Date

/**
 * Only id and spouseId are var; nullable fields other than id lack defaults, so callers must pass
 * null explicitly.
 */
data class FamilyMemberAddReqVo(
    var id:Long? = null,
    val treeId:Long,
    //name
    val name:String,
    val gender:Int,
    //父id
    val parentId:Long?,
    //generation：代数
    val generation:Int,
    //出生日期
    val birthDate:Date,
    //死亡日期（可选）
    val deathDate:Date?,
    //介绍
    val biography:String?,

    //可选
    //配偶id
    var spouseId: Long?,
    //配偶名称
    val spouseName:String?,
    //配偶出生日期
    val spouseBirthDate:Date?,
    //配偶死亡日期
    val spouseDeathDate:Date?,
)
