/*
 * Carries the title, label, image URL and button caption for the pop-up dialog, passed as a
 * DialogComponent.
 */
package com.zenvitec.booster.internal.feature.component

import com.zenvitec.booster.internal.feature.campaign.domain.model.DialogComponent

internal data class PopUpComponent(
    val title: String,
    val label: String,
    val imageUrl: String,
    val buttonText: String,
) : DialogComponent
