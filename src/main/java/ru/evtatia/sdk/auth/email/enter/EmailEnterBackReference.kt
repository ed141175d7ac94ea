/*
 * Binds EmailEnterFragment.back() to a receiver as a no-argument callback; invoke casts the
 * receiver, so other types throw.
 */
package ru.evtatia.sdk.auth.email.enter

import kotlin.jvm.internal.FunctionReferenceImpl

class EmailEnterBackReference(receiver: Any) : FunctionReferenceImpl(
    0, receiver, EmailEnterFragment::class.java, "back", "back()V", 0
), Function0<Any?> {
    override operator fun invoke() {
        (receiver as EmailEnterFragment).back()
    }
}
