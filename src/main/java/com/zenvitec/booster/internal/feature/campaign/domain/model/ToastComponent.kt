/*
 * A dialog component that carries the toast text and a color string.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

internal data class ToastComponent(
    val text: String,
    val color: String,
) : com.zenvitec.booster.internal.feature.campaign.domain.model.DialogComponent
