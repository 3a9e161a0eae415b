package cn.quatevo.yunnian.pages.mourningtomb.bean.rsp

/**
 * 缅怀详情响应DTO
 */
class MourningDetailRspDto : BaseDetailRspDto()
