package com.zenvitec.booster.internal.feature.campaign.domain.model

/**
 * A message a campaign page shows over its content (reward message, toast, pop-up).
 */
interface DialogComponent
