/*
 * The fixed set of providers the SDK names directly; it holds one entry at present.
 */
package com.zenvitec.buzzad.benefit.extauth.provider

/** The external auth providers with a manager of their own; [providerName] is the provider's key on the server. */
enum class BuzzAdBenefitExternalAuthProvider(val providerName: String) {
    NAVERPAY("naverpay"),
}
