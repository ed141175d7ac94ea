/*
 * Binds PassportProfileFragment.showEffect to a receiver as a callback taking one
 * PassportProfile.Effect; invoke casts the receiver, so any other receiver type will throw.
 */
package ru.evtatia.sdk.auth.passport

import kotlin.jvm.internal.FunctionReferenceImpl

class PassportProfileEffectReference(receiver: Any) : FunctionReferenceImpl(
    1, receiver, PassportProfileFragment::class.java, "showEffect", "showEffect(Lru/evtatia/sdk/auth/passport/PassportProfile\$Effect;)V", 0
), Function1<PassportProfile.Effect, Any?> {
    override operator fun invoke(p1: PassportProfile.Effect) {
        (receiver as PassportProfileFragment).showEffect(p1)
    }
}
