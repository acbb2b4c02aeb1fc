/*
 * Only two states, so a caller cannot tell a user's denial from the system's.
 */
package com.zenvitec.permission

/**
 * Outcome of a permission request: granted, or denied by the user or the system.
 */
enum class GrantStatus {
    GRANTED,
    DENIED,
}
