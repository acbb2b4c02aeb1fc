/*
 * Per-unit injection component for the native ad feature: its factory takes the unit id under the
 * NativeUnitId qualifier, and the component fills NativeOverlayService and TickerView.
 */
package com.zenvitec.buzzad.benefit.presentation.di;

import com.zenvitec.buzzad.benefit.nativead.domain.NativeOverlayService;
import com.zenvitec.buzzad.benefit.presentation.media.TickerView;

/**
 * Injection surface of the native ad feature, built per unit.
 */
public interface NativeComponent {
    void inject(NativeOverlayService nativeOverlayService);

    void inject(TickerView tickerView);

    interface Factory {
        NativeComponent create(@NativeUnitId String unitId);
    }
}
