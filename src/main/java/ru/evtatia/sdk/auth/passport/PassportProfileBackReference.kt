/*
 * Binds PassportProfileFragment.back() to a receiver as a no-argument callback; invoke casts the
 * receiver, so other types throw.
 */
package ru.evtatia.sdk.auth.passport

import kotlin.jvm.internal.FunctionReferenceImpl

class PassportProfileBackReference(receiver: Any) : FunctionReferenceImpl(
    0, receiver, PassportProfileFragment::class.java, "back", "back()V", 0
), Function0<Any?> {
    override operator fun invoke() {
        (receiver as PassportProfileFragment).back()
    }
}
