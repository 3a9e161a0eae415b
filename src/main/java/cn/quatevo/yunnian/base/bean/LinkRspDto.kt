/*
 * Contract for objects that expose a link type, a link URL and a login flag; bothFirstUrl defaults
 * to true.
 */
package cn.quatevo.yunnian.base.bean

interface LinkRspDto {
    fun getJumpLinkType():Int?
    fun getJumpLinkUrl():String?

    fun loginFirst():Boolean
    fun bothFirstUrl(): Boolean {
        return true
    }

}
