/*
 * Chooses which Apphud placement's paywalls go into SubscriptionsRepository and returns their
 * products. getPlans serves the stored products when it can; otherwise it fetches Apphud
 * placements, filters them through updatePlacements and reads the repository again. The placement
 * is picked by comparing the stored user id with TESTALLPLANS_USER first, then by the country in
 * the stored geo data.
 */
package ru.ixtefen.usecase.subscription

import com.apphud.sdk.Apphud
import com.apphud.sdk.domain.ApphudPlacement
import com.apphud.sdk.domain.ApphudProduct
import javax.inject.Inject
import ru.ixtefen.usecase.user.UserIdStorage
import ru.ixtefen.utils.GeoDataStorage

private const val TESTALLPLANS_USER = "YApY5ANlDR"

private const val UNIVERSAL_PLACEMENT = "universalPlacement"

private const val ALL_PRODUCTS_PLACEMENT = "allProductsPlacement"

private const val RUSSIAN_PLACEMENT = "russianPlacement"

class GetSubscriptionPlansUseCase @Inject constructor(
    private val repository: SubscriptionsRepository
) {
    /**
     * With forceFetch false and non-empty stored products, these are returned without calling
     * Apphud; with forceFetch true, or with null or empty stored products, placements are fetched
     * first.
     */
    suspend fun getPlans(forceFetch: Boolean): List<ApphudProduct> {
        val currentProducts = repository.getPaywall()?.products
        return if (forceFetch.not() && currentProducts.isNullOrEmpty().not()) {
            currentProducts.orEmpty()
        } else {
            updatePlacements(Apphud.placements())
            // If nothing matched, earlier paywalls stay stored, so this can return old products or
            // an empty list.
            repository.getPaywall()?.products.orEmpty()
        }
    }

    fun updatePlacements(placements: List<ApphudPlacement>) {
        val targetPlacementIdentifier =
            if (UserIdStorage.userId == TESTALLPLANS_USER) {
                ALL_PRODUCTS_PLACEMENT
            } else {
                val geoData = GeoDataStorage.geoDataResponse
                // Lowercasing lets "RU" match; missing geo data or country falls through to the
                // universal placement.
                val countryCode = geoData?.country?.lowercase()
                if (countryCode == "ru") {
                    RUSSIAN_PLACEMENT
                } else {
                    UNIVERSAL_PLACEMENT
                }
            }
        // A matching placement whose paywall is null is dropped by mapNotNull.
        val paywalls = placements.filter { placement ->
            placement.identifier == targetPlacementIdentifier
        }.mapNotNull { placement ->
            placement.paywall
        }
        // An empty match leaves the stored paywalls untouched rather than clearing them.
        if (paywalls.isNotEmpty()) {
            repository.setPaywalls(paywalls = paywalls)
        }
    }
}
