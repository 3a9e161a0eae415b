package cn.quatevo.yunnian.bean.user.rsp

/**
 * 邀请用户详细信息
 */
data class InviteUserInfoRspDto(
    /**
     * id
     */
    val userId: Long,
    /**
     * 昵称
     */
    val nickname: String?=null,
    /**
     * 头像Url
     */
    val avatarUrl: String?=null
)
