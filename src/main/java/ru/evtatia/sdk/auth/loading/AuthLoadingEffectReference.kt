/*
 * Binds AuthLoadingFragment.showEffect to a receiver as a callback taking one AuthLoading.Effect;
 * invoke casts the receiver, so any other receiver type throws.
 */
package ru.evtatia.sdk.auth.loading

import kotlin.jvm.internal.FunctionReferenceImpl

class AuthLoadingEffectReference(receiver: Any) : FunctionReferenceImpl(
    1, receiver, AuthLoadingFragment::class.java, "showEffect", "showEffect(Lru/evtatia/sdk/auth/loading/AuthLoading\$Effect;)V", 0
), Function1<AuthLoading.Effect, Any?> {
    override operator fun invoke(p1: AuthLoading.Effect) {
        (receiver as AuthLoadingFragment).showEffect(p1)
    }
}
