/*
 * Lets data-layer code use the domain provider model under this package without a second class.
 */
package com.zenvitec.buzzad.benefit.extauth.data.model

typealias ExternalAuthProvider = com.zenvitec.buzzad.benefit.extauth.domain.model.ExternalAuthProvider
