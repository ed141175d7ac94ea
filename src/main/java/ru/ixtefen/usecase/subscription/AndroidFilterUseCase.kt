/*
 * Asks a Parse Cloud Function whether the current user's subscription is active and reduces the
 * answer to a Boolean. The call and all parsing run on the injected dispatcher. The HashMap reply
 * is re-serialized to JSON with Gson and then decoded into AndroidFilterResponse through AppUtils.
 * Any decoding failure or thrown error is logged and turned into false, so callers never see an
 * exception.
 */
package ru.ixtefen.usecase.subscription

import com.google.gson.Gson
import com.parse.coroutines.callCloudFunction
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import ru.ixtefen.domain.subscription.AndroidFilterResponse
import ru.ixtefen.utils.AppUtils
import timber.log.Timber

class AndroidFilterUseCase @Inject constructor(
    private val dispatcher: CoroutineDispatcher
) {

    /**
     * Returns isSubscriptionActive from the decoded reply, or false on any failure.
     */
    suspend fun checkSubscriptionStatus(): Boolean = withContext(dispatcher) {
        try {
            // The function is called with no arguments.
            val params = emptyMap<String, Any>()
            
            // Вызываем Cloud Function androidfilter
            val result = callCloudFunction<HashMap<*, *>>(ANDROID_FILTER, params)
            
            // Результат приходит как HashMap, нужно преобразовать в JSON строку
            val jsonString = Gson().toJson(result)
            
            // Парсим через Kotlinx Serialization
            val response = AppUtils.convertJsonStringToObject(jsonString, AndroidFilterResponse.serializer())
            
            // A null response means AppUtils could not decode the JSON, so the raw string is
            // logged to help diagnose it.
            if (response != null) {
                val isActive = response.isSubscriptionActive
                Timber.d("[$ANDROID_FILTER] Успешно распарсили ответ: hasActiveSubscription=${response.hasActiveSubscription}, isActive=$isActive")
                isActive
            } else {
                Timber.e("[$ANDROID_FILTER] Не удалось распарсить ответ от Cloud Function androidfilter, возвращаем false")
                Timber.e("[$ANDROID_FILTER] JSON строка была: $jsonString")
                false
            }
        } catch (e: Throwable) {
            Timber.e(e, "[$ANDROID_FILTER] Ошибка во время вызова Cloud Function androidfilter, возвращаем false")
            false
        }
    }

    companion object {
        private const val ANDROID_FILTER = "androidfilter"
    }
}
