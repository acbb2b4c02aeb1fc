/*
 * Wraps any other manifest permission name and keeps the base checkSelfPermission test.
 */
package com.zenvitec.permission.internal.data.model

internal class RuntimePermission(
    override val manifestPermission: String,
) : Permission()
