package cn.quatevo.yunnian.pages.mourningtomb.bean.rsp

/**
 * 墓碑详情响应DTO
 */
class TombDetailRspDto : BaseDetailRspDto()
