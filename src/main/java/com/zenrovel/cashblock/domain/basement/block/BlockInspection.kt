/*
 * Immutable value holding a message and a link, with an optional from-to time window.
 */
package com.zenrovel.cashblock.domain.basement.block

import org.joda.time.DateTime

public data class BlockInspection(
    public val fromDateTime: DateTime? = null,
    public val toDateTime: DateTime? = null,
    public val message: String,
    public val link: String,
)
