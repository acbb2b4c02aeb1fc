/*
 * Carries no value of its own; only the constant names tell the screens apart.
 */
package com.zenrovel.cashblock.domain.basement.block

/**
 * The screen a remote-config property is read for inside a session.
 */
public enum class BlockUnitType {
    MAIN,
    OFFERWALL,
}
