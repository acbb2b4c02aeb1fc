package com.zenvitec.buzzad.benefit.pop.di;

/**
 * Stand-in for the Pop module's component (the module is not served): the graph of one Pop unit, built by the
 * SDK's Pop provider. The SDK reads nothing from it.
 */
public interface PopComponent {
}
