/*
 * Exposes the event DAO, which is the only way callers reach stored events.
 */
package com.zenvitec.booster.internal.feature.event.infrastructure

/**
 * A Room database that stores events waiting to be sent.
 */
interface EventDatabase {
    fun eventDao(): EventDao
}
