package com.zenvitec.buzzad.benefit.presentation.di;

/**
 * Component of one native ad unit, made by the SDK component for the unit id.
 */
public interface NativeComponent {
    interface Factory {
        NativeComponent create(@NativeUnitId String unitId);
    }
}
