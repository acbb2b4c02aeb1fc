/*
 * Binds the InAppMessageRepository interface to InAppMessageRepositoryImpl: the abstract method
 * takes the implementation and returns it as the interface.
 */
package com.zenvitec.booster.internal.feature.inappmessage;

import com.zenvitec.booster.internal.feature.inappmessage.domain.InAppMessageRepository;
import com.zenvitec.booster.internal.feature.inappmessage.infrastructure.InAppMessageRepositoryImpl;

public abstract class InAppMessageModule {

    public abstract InAppMessageRepository bindsInAppMessageRepository(InAppMessageRepositoryImpl repository);
}
