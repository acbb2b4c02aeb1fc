/*
 * Holds one process-wide BlockInspection in a singleton. updateInspection replaces it, clear drops
 * it, and blockInspection reads it, which is null until set.
 */
package com.zenrovel.cashblock.domain.support.utility

import com.zenrovel.cashblock.domain.basement.block.BlockInspection

object InspectionUtility {
    private var inspectionEntity: BlockInspection? = null
    val blockInspection: BlockInspection? get() = this.inspectionEntity

    fun clear() {
        this.inspectionEntity = null
    }

    fun updateInspection(inspectionEntity: BlockInspection? = null) {
        this.inspectionEntity = inspectionEntity
    }
}
