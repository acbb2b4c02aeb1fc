/*
 * Names the session events. Each actionCode equals one of the HTTP statuses on which
 * BehaviorExecutor runs the verifier action of the same name: 401, 403, 503 and 410.
 */
package com.zenrovel.cashblock.domain.basement.block

/**
 * Session events broadcast to the host app; the action name is the broadcast's intent action.
 */
public enum class BlockActionType(public val actionCode: Int, public val actionName: String) {
    UNAUTHORIZED(401, "com.zenrovel.cashblock.action.UNAUTHORIZED"),
    FORBIDDEN(403, "com.zenrovel.cashblock.action.FORBIDDEN"),
    INSPECTION(503, "com.zenrovel.cashblock.action.INSPECTION"),
    SERVICE_CLOSED(410, "com.zenrovel.cashblock.action.SERVICE_CLOSED"),
}
