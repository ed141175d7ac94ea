/*
 * Binds EmailConfirmFragment.back() to a receiver as a no-argument callback; invoke casts the
 * receiver, so other types throw.
 */
package ru.evtatia.sdk.auth.email.confirm

import kotlin.jvm.internal.FunctionReferenceImpl

class EmailConfirmBackReference(receiver: Any) : FunctionReferenceImpl(
    0, receiver, EmailConfirmFragment::class.java, "back", "back()V", 0
), Function0<Any?> {
    override operator fun invoke() {
        (receiver as EmailConfirmFragment).back()
    }
}
