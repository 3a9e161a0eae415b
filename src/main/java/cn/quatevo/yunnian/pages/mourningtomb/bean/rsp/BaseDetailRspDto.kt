/*
 * Holds the detail of a memorial hall or tomb as one open response object: base fields, visit
 * records and two action lists. Every property starts at a default, and no constructor sets any of
 * them. The list properties are fixed references to mutable ArrayLists, so callers can still add
 * or remove their items.
 */
package cn.quatevo.yunnian.pages.mourningtomb.bean.rsp

import java.util.Date

/**
 * 灵堂基本信息统一响应VO
 * 
 * 用于封装纪念馆/墓碑的完整数据，包含基础信息、
 * 访问记录以及动作记录
 */
open class BaseDetailRspDto {
    
    /**
     * 自增主键ID（墓碑id编号）
     */
    var id: Long = 0
        /**
         * Because of private set, only code inside this class can assign id; subclasses and
         * callers can only read it.
         */
        private set
        
    /**
     * 创建人ID
     */
    var creatorId: Long = 0
        private set
        
    /**
     * 创建日期
     */
    var createDate: Date? = null
        private set
        
    /**
     * 背景图片
     */
    val backgroundImg: String = ""
        
    /**
     * 背景音乐URL
     */
    var backgroundMusicUrl: String? = null
        private set
    
    /**
     * 背景音乐名称
     */
    var backgroundMusicName: String? = null
        private set
        
    /**
     * 纪念馆ID
     */
    var memorialHallId: Long = 0
        private set
        
    /**
     * 场景类型
     */
    val sceneType: Int = 1
	
	/**
     * 审核状态
     */
    var auditStatus: Int = 0
        private set
        
    /**
     * 类型
     */
    val type: Int = 1
	
	/**
     * 逝者姓名
     */
    val deceasedName: String = ""
        
    /**
     * 逝者头像URL
     */
    val deceasedAvatarUrl: String = ""
        
    /**
     * 出生年月
     */
    var birthDate: Date? = null
        private set
        
    /**
     * 去世年月
     */
    var deathDate: Date? = null
        private set
        
    /**
     * 墓碑访问记录列表
     */
    val visitList: ArrayList<VisitRecordRspDto> = arrayListOf()
        
    /**
     * 访问量（总数）
     */
    var visitCount: Long = 0
        /**
         * visitCount is stored apart from visitList, so nothing here keeps it equal to
         * visitList.size.
         */
        private set
        
    /**
     * 动作列表
     */
    val actionList: ArrayList<ActionRecordRspDto> = arrayListOf()
        
    /**
     * 有效动作列表
     */
    val activeActionList: ArrayList<ActionRecordRspDto> = arrayListOf()
	
}
