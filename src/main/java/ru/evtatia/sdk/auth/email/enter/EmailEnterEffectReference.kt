/*
 * Binds EmailEnterFragment.showEffect to a receiver as a callback taking one EmailEnter.Effect;
 * invoke casts the receiver, so any other receiver type throws.
 */
package ru.evtatia.sdk.auth.email.enter

import kotlin.jvm.internal.FunctionReferenceImpl

class EmailEnterEffectReference(receiver: Any) : FunctionReferenceImpl(
    1, receiver, EmailEnterFragment::class.java, "showEffect", "showEffect(Lru/evtatia/sdk/auth/email/enter/EmailEnter\$Effect;)V", 0
), Function1<EmailEnter.Effect, Any?> {
    override operator fun invoke(p1: EmailEnter.Effect) {
        (receiver as EmailEnterFragment).showEffect(p1)
    }
}
