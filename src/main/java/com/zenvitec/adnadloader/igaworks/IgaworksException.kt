/*
 * An exception carrying the AdPopcorn SSP error message of a failed load.
 */
package com.zenvitec.adnadloader.igaworks

internal class IgaworksException(message: String?, cause: Throwable? = null) : Exception(message, cause)
