/*
 * Binds AuthLoadingFragment.back() to a receiver as a no-argument callback; invoke casts the
 * receiver, so other types throw.
 */
package ru.evtatia.sdk.auth.loading

import kotlin.jvm.internal.FunctionReferenceImpl

class AuthLoadingBackReference(receiver: Any) : FunctionReferenceImpl(
    0, receiver, AuthLoadingFragment::class.java, "back", "back()V", 0
), Function0<Any?> {
    override operator fun invoke() {
        (receiver as AuthLoadingFragment).back()
    }
}
