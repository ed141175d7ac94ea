/*
 * Turns the RemoteConfig record from Parse into the domain RemoteConfig, and falls back to its
 * defaults when no record was fetched. Each flag is read from its own key, and the paywall product
 * chosen on the server is logged before it is used.
 */
package ru.ixtefen.network

import com.parse.ParseObject
import ru.ixtefen.domain.RemoteConfig
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Mapper для преобразования ParseObject (RemoteConfig) в доменную модель RemoteConfig.
 */
@Singleton
class RemoteConfigDtoMapper @Inject constructor() {

    fun map(obj: ParseObject?): RemoteConfig {
        // A null record returns RemoteConfig() with its default values instead of failing.
        if (obj == null) {
            Timber.d("RemoteConfig: ParseObject is null, using default config")
            return RemoteConfig()
        }

        val selectedProduct = obj.getString(KEY_SELECTED_PRODUCT_ON_PAYWALL_ANDROID)
        Timber.d("RemoteConfig: selectedProductOnPaywallAndroid from server = '$selectedProduct'")

        // getBoolean gives false for a missing flag. The install limit stays null when absent and
        // is truncated to Int, so 3.0 gives 3. The discount text and the selected product may be
        // null.
        return RemoteConfig(
            subscriptionDiscount = obj.getString(KEY_DISCOUNT_TEXT),
            isShowAllVideos = obj.getBoolean(KEY_SHOW_ALL_VIDEOS),
            isShowHowToPay = obj.getBoolean(KEY_SHOW_HOW_TO_PAY),
            isShowOtherPaymentMethodAndroid = obj.getBoolean(KEY_SHOW_OTHER_PAYMENT),
            isShowOtherPaymentOnlyForSberUsers = obj.getBoolean(KEY_ALLOW_FOR_SBER_USERS),
            installsLimitForUser = obj.getNumber(KEY_INSTALLATIONS_LIMIT)?.toInt(),
            selectedProductOnPaywallAndroid = selectedProduct
        )
    }

    companion object {
        const val TABLE_REMOTE_CONFIG = "RemoteConfig"
        private const val KEY_DISCOUNT_TEXT = "discountText"
        private const val KEY_SHOW_ALL_VIDEOS = "showAllVideos"
        private const val KEY_SHOW_HOW_TO_PAY = "showHowToPayOnPaywall"
        private const val KEY_SHOW_OTHER_PAYMENT = "otherPaymentMethodsAndroid"
        private const val KEY_ALLOW_FOR_SBER_USERS = "otherPaymentMethodsAndrOnlyForSber"
        private const val KEY_INSTALLATIONS_LIMIT = "installsLimitForUser"
        private const val KEY_SELECTED_PRODUCT_ON_PAYWALL_ANDROID = "selectedProductOnPaywallAndroid"
    }
}
