/*
 * Drives the mourning and tomb scene screens by sending each request through one MourningTombModel
 * and passing the result to the view, which may be absent. Detail loads and background updates
 * pick the mourning or the tomb endpoint from the scene type code. Each callback turns null
 * response data into a failure before the view sees it. Action-state responses are split into
 * active and completed lists, and each list is capped before display. Calls can come in any order,
 * because the presenter keeps no state besides the model.
 */
package cn.quatevo.yunnian.pages.mourningtomb.request

import cn.quatevo.yunnian.base.mvp.BasePresenter
import cn.quatevo.yunnian.net.callback.BaseError
import cn.quatevo.yunnian.net.callback.RequestCallback
import cn.quatevo.yunnian.pages.mourningtomb.bean.ems.HallResourceTypeEnums
import cn.quatevo.yunnian.pages.mourningtomb.bean.ems.SceneTypeEnums
import cn.quatevo.yunnian.pages.mourningtomb.bean.req.PerformActionReqVo
import cn.quatevo.yunnian.pages.mourningtomb.bean.rsp.ActionRecordRspDto
import cn.quatevo.yunnian.pages.mourningtomb.bean.rsp.BaseDetailRspDto
import cn.quatevo.yunnian.pages.mourningtomb.bean.rsp.HallResourceRspDto
import cn.quatevo.yunnian.pages.mourningtomb.bean.rsp.MemorialActionRspDto
import cn.quatevo.yunnian.pages.mourningtomb.bean.rsp.MourningDetailRspDto
import cn.quatevo.yunnian.pages.mourningtomb.bean.rsp.SceneActivityStateRspDto
import cn.quatevo.yunnian.pages.mourningtomb.bean.rsp.TombDetailRspDto
import cn.quatevo.yunnian.utils.UserUtils

class MourningTombPresenter(view: MourningTombContract.View)
    : BasePresenter<MourningTombContract.View>(view), MourningTombContract.Presenter {

    /**
     * This one model instance serves every request this presenter sends.
     */
    private val model = MourningTombModel()

    /**
     * Keeps the records whose active flag equals isActive and maps them with sort and status set
     * to 0. It then caps the list at 4 active or 20 completed entries. Example: 25 completed
     * records, 3 of them by the current user, exceed 20, so those 3 move to the front and the
     * first 20 are kept (3 own plus 17 others in their first order).
     */
    override fun actionRecordRspDto2MemorialActionRspDto(actionRecords: List<ActionRecordRspDto>,
                                                         isActive: Boolean): MutableList<MemorialActionRspDto> {
        val list = actionRecords
                .filter { it.isActive == isActive }
                .map {
                    MemorialActionRspDto(actionCode = it.actionCode,
                            actionName = it.actionName,
                            iconUrl = it.iconUrl,
                            durationMin = it.durationMin,
                            sort = 0,
                            status = 0,
                            position = it.position,
                            userId = it.userId,
                            nickname = it.nickname,
                            avatarUrl = it.avatarUrl)
                }
                .toMutableList()
        // The cap and the reordering below only take effect when the filtered list is longer than
        // the cap.
        val limitSize = if (isActive) 4 else 20
        if (list.size > limitSize) {
            // The current user's own actions are kept in front of the others
            val currentUserList = list.filter {
                // Records with a null userId are never treated as the current user's own, even
                // when no user info is available.
                it.userId != null && it.userId == UserUtils.getUserInfo()?.id
            }.toMutableList()
            // If the current user's own records alone exceed the cap, only they are kept, up to
            // the cap, and all others are dropped.
            if (currentUserList.size > limitSize) {
                list.clear()
                list.addAll(currentUserList.take(limitSize))
            } else {
                // Removing the records and then inserting them at index 0 keeps the relative order
                // within both groups.
                list.removeAll(currentUserList)
                list.addAll(0, currentUserList)
            }
        }
        // When the list is already within the cap, this take leaves it unchanged.
        return list.take(limitSize).toMutableList()
    }

    override fun getAllAction(showPopupWindow: Boolean) {
        model.getAllActionList(object : RequestCallback<List<MemorialActionRspDto>> {
            override fun onSuccess(data: List<MemorialActionRspDto>?) {
                // Null data becomes a failure with code 500. An empty list is still passed on as a
                // success.
                data?.let {
                    view?.getAllActionSuccess(it, showPopupWindow)
                } ?: onFailure(BaseError(500, "No data now"))
            }

            override fun onFailure(error: BaseError) {
                view?.getAllActionFailure(error)
            }
        })
    }

    override fun getDataDetailByHallId(hallId: Long, sceneType: Int) {
        // Any scene type other than the mourning code goes to the tomb endpoint.
        if (SceneTypeEnums.MOURNING.code == sceneType) {
            model.requestMourningDetailByHallId(hallId, createMourningDetailRequestCallback())
        } else {
            model.requestTombDetailByHallId(hallId, createTombDetailRequestCallback())
        }
    }

    override fun getDataDetailById(id: Long, sceneType: Int) {
        if (SceneTypeEnums.MOURNING.code == sceneType) {
            model.requestMourningDetailById(id, createMourningDetailRequestCallback())
        } else {
            model.requestTombDetailById(id, createTombDetailRequestCallback())
        }
    }

    override fun getHallResourceList(type: HallResourceTypeEnums) {
        model.getHallResourceList(type, object : RequestCallback<List<HallResourceRspDto>> {
            override fun onSuccess(data: List<HallResourceRspDto>?) {
                // Unlike getAllAction, an empty list here also counts as a failure.
                if (data.isNullOrEmpty()) {
                    onFailure(BaseError.noData())
                } else {
                    view?.getHallResourceSuccess(data, type)
                }
            }

            override fun onFailure(error: BaseError) {
                view?.getHallResourceFailure(error, type)
            }
        })
    }

    override fun getPerformActionState(sceneId: Long, sceneType: Int) {
        // The state query and performAction share one callback builder, so both refresh visit
        // count and action lists the same way.
        model.requestGetActionState(sceneId, sceneType, createActionStateRequestCallback())
    }

    override fun performAction(reqVo: PerformActionReqVo) {
        // Passing true lets the view show an error toast when the action fails, while the plain
        // state query passes false.
        model.requestPerformAction(reqVo, createActionStateRequestCallback(true))
    }

    override fun recordVisit(sceneId: Long, sceneType: Int) {
        // The visit record request is sent without waiting on its outcome, and both success and
        // failure are ignored.
        model.requestVisitRecord(sceneId, sceneType, object : RequestCallback<Unit> {
            override fun onFailure(error: BaseError) {
            }

            override fun onSuccess(data: Unit?) {
            }
        })
    }

    override fun updateMourningTombBackgroundImage(id: Long, resourceId: Int, sceneType: Int) {
        if (SceneTypeEnums.MOURNING.code == sceneType) {
            // The true flag lets the view tell an updated detail apart from a first load.
            model.updateMourningBackgroundImage(id, resourceId, createMourningDetailRequestCallback(true))
        } else {
            model.updateTombBackgroundImage(id, resourceId, createTombDetailRequestCallback(true))
        }
    }


    private fun createMourningDetailRequestCallback(isUpdate: Boolean = false): RequestCallback<MourningDetailRspDto> {
        return object : RequestCallback<MourningDetailRspDto> {
            override fun onSuccess(data: MourningDetailRspDto?) {
                handleRequestDetailSuccess(data, isUpdate)
            }

            override fun onFailure(error: BaseError) {
                handleRequestDetailFailure(error, isUpdate)
            }
        }
    }

    private fun createTombDetailRequestCallback(isUpdate: Boolean = false): RequestCallback<TombDetailRspDto> {
        return object : RequestCallback<TombDetailRspDto> {
            override fun onSuccess(data: TombDetailRspDto?) {
                handleRequestDetailSuccess(data, isUpdate)
            }

            override fun onFailure(error: BaseError) {
                handleRequestDetailFailure(error, isUpdate)
            }
        }
    }

    private fun createActionStateRequestCallback(showToastOnError: Boolean = false): RequestCallback<SceneActivityStateRspDto> {
        return object : RequestCallback<SceneActivityStateRspDto> {
            override fun onSuccess(data: SceneActivityStateRspDto?) {
                // On success the view is updated in three steps: visit count first, then active
                // actions, then completed ones.
                data?.let {
                    view?.getVisitCountSuccess(it.visitCount)
                    view?.getActionActiveStateSuccess(
                            actionRecordRspDto2MemorialActionRspDto(it.activeActions, true))
                    view?.getActionExpiredStateSuccess(
                            actionRecordRspDto2MemorialActionRspDto(it.completedActions, false))
                } ?: onFailure(BaseError(500, "error"))
            }

            override fun onFailure(error: BaseError) {
                view?.getUserActionFailure(error, showToastOnError)
            }
        }
    }

    /**
     * This generic form lets mourning and tomb details share one path. Null data becomes a 500
     * failure that keeps the same isUpdate flag.
     */
    private fun <T : BaseDetailRspDto> handleRequestDetailSuccess(data: T?, isUpdate: Boolean) {
        data?.let {
            view?.getDataDetailSuccess(it, isUpdate)
        } ?: handleRequestDetailFailure(BaseError(500, "No data now"), isUpdate)
    }

    private fun handleRequestDetailFailure(error: BaseError, isUpdate: Boolean) {
        view?.getDataDetailFailure(error, isUpdate)
    }
}
