/*
 * Thin data layer for the mourning hall and tomb screens. Each method picks one MourningTombApi
 * endpoint from the service provided by BaseModel. It then passes the resulting Observable,
 * together with the caller's RequestCallback, to BaseRequest.request. Nothing is stored or cached
 * here, so each call makes a new request. Tomb and hall operations are separate methods, so the
 * caller must choose between them, for example by scene type.
 */
package cn.quatevo.yunnian.pages.mourningtomb.request

import cn.quatevo.yunnian.base.mvp.BaseModel
import cn.quatevo.yunnian.net.BaseRequest
import cn.quatevo.yunnian.net.callback.RequestCallback
import cn.quatevo.yunnian.pages.mourningtomb.bean.ems.HallResourceTypeEnums
import cn.quatevo.yunnian.pages.mourningtomb.bean.req.PerformActionReqVo
import cn.quatevo.yunnian.pages.mourningtomb.bean.rsp.HallResourceRspDto
import cn.quatevo.yunnian.pages.mourningtomb.bean.rsp.MemorialActionRspDto
import cn.quatevo.yunnian.pages.mourningtomb.bean.rsp.MourningDetailRspDto
import cn.quatevo.yunnian.pages.mourningtomb.bean.rsp.SceneActivityStateRspDto
import cn.quatevo.yunnian.pages.mourningtomb.bean.rsp.TombDetailRspDto

/**
 * Passing MourningTombApi::class.java gives BaseModel the interface behind the typed service that
 * every method below uses.
 */
class MourningTombModel : BaseModel<MourningTombApi>(MourningTombApi::class.java) {

    fun getAllActionList(callback: RequestCallback<List<MemorialActionRspDto>>) {
        BaseRequest.request(service.getAllActionList(), callback)
    }

    fun getHallResourceList(type: HallResourceTypeEnums, callback: RequestCallback<List<HallResourceRspDto>>) {
        // The enum is sent by its code property, which becomes the {type} path segment of
        // resource/{type}.
        BaseRequest.request(service.getHallResourceList(type.code), callback)
    }

    /**
     * sceneId and sceneType together identify the scene, and both go out as query parameters.
     */
    fun requestGetActionState(sceneId: Long, sceneType: Int, callback: RequestCallback<SceneActivityStateRspDto>) {
        BaseRequest.request(
            service.getActionState(sceneId, sceneType), callback
        )
    }

    /**
     * Looks up by hall id at memorial-mourning/hall/{hallId}. The next method looks up by deceased
     * id at memorial-mourning/{id}, so giving one kind of id to the other method looks up a
     * different record.
     */
    fun requestMourningDetailByHallId(hallId: Long, callback: RequestCallback<MourningDetailRspDto>) {
        BaseRequest.request(service.getMourningDetailByHallId(hallId), callback)
    }

    fun requestMourningDetailById(id: Long, callback: RequestCallback<MourningDetailRspDto>) {
        BaseRequest.request(service.getMourningDetailById(id), callback)
    }

    fun requestPerformAction(performActionReqVo: PerformActionReqVo, callback: RequestCallback<SceneActivityStateRspDto>) {
        BaseRequest.request(service.performAction(performActionReqVo), callback)
    }

    /**
     * Same split as the hall lookups: a hall id goes to memorial-tomb/hall/{hallId}, and a
     * deceased id goes to memorial-tomb/{id}.
     */
    fun requestTombDetailByHallId(hallId: Long, callback: RequestCallback<TombDetailRspDto>) {
        BaseRequest.request(service.getTombDetailByHallId(hallId), callback)
    }

    fun requestTombDetailById(id: Long, callback: RequestCallback<TombDetailRspDto>) {
        BaseRequest.request(service.getTombDetailById(id), callback)
    }

    /**
     * The callback is typed Unit because the endpoint has no payload beyond the BaseResponse
     * envelope.
     */
    fun requestVisitRecord(sceneId: Long, sceneType: Int, callback: RequestCallback<Unit>) {
        BaseRequest.request(
            service.recordVisit(sceneId, sceneType), callback
        )
    }

    /**
     * Hall background update. Its callback receives the MourningDetailRspDto returned by the
     * endpoint.
     */
    fun updateMourningBackgroundImage(
        id: Long, resourceId: Int, callback: RequestCallback<MourningDetailRspDto>
    ) {
        BaseRequest.request(
            service.updateMourningBackgroundImage(id, resourceId), callback
        )
    }

    /**
     * Tomb background update. It is kept separate from the hall version because its response type
     * is TombDetailRspDto.
     */
    fun updateTombBackgroundImage(
        id: Long,
        resourceId: Int,
        callback: RequestCallback<TombDetailRspDto>
    ) {
        BaseRequest.request(service.updateTombBackgroundImage(id, resourceId), callback)
    }

}
