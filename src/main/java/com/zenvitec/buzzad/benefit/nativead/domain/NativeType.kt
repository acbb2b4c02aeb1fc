/*
 * Two native ad flavours, each tagged with the key sent in its events.
 */
package com.zenvitec.buzzad.benefit.nativead.domain

/**
 * Which native ad flavour a view or overlay belongs to; [key] is the value sent in BI events.
 */
enum class NativeType(val key: String) {
    NATIVE("native"),
    NATIVE2("native2"),
}
