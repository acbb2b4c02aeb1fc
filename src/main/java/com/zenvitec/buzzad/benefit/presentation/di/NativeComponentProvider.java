package com.zenvitec.buzzad.benefit.presentation.di;

/**
 * Gives the native ad component of a unit.
 */
public interface NativeComponentProvider {
    NativeComponent getNativeComponent(String unitId);
}
