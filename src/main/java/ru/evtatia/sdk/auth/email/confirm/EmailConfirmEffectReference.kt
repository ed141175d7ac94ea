/*
 * Binds EmailConfirmFragment.showEffect to a receiver as a callback taking one
 * EmailConfirm.Effect; invoke casts the receiver, so any other receiver type throws.
 */
package ru.evtatia.sdk.auth.email.confirm

import kotlin.jvm.internal.FunctionReferenceImpl

class EmailConfirmEffectReference(receiver: Any) : FunctionReferenceImpl(
    1, receiver, EmailConfirmFragment::class.java, "showEffect", "showEffect(Lru/evtatia/sdk/auth/email/confirm/EmailConfirm\$Effect;)V", 0
), Function1<EmailConfirm.Effect, Any?> {
    override operator fun invoke(p1: EmailConfirm.Effect) {
        (receiver as EmailConfirmFragment).showEffect(p1)
    }
}
