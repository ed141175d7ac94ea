package ru.ixtefen.usecase

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.ixtefen.api.GeoLocationApi
import ru.ixtefen.domain.GeoDataResponse
import ru.ixtefen.utils.GeoDataStorage
import timber.log.Timber

/**
 * Looks up the device's country and the Parse server to use for it, and keeps the answer in
 * GeoDataStorage. The app start waits for it, so the timeouts are short.
 */
object GeoLocationService {
    /**
     * The geo service's host and key are not part of this source.
     */
    private const val BASE_URL = "https://geo.invalid/"
    private const val API_KEY = "YOUR_API_KEY"

    private val api: GeoLocationApi by lazy {
        val client = OkHttpClient.Builder()
            .connectTimeout(2, TimeUnit.SECONDS)
            .readTimeout(2, TimeUnit.SECONDS)
            .callTimeout(3, TimeUnit.SECONDS)
            .build()
        Retrofit.Builder()
            .client(client)
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(GeoLocationApi::class.java)
    }

    /**
     * Null when the service can't be reached or answers with an error; the stored value is
     * replaced either way.
     */
    suspend fun fetchGeoData(): GeoDataResponse? {
        val response = try {
            api.getGeoData(API_KEY)
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            Timber.e(e, "Failed to get the geo data")
            null
        }
        GeoDataStorage.geoDataResponse = response
        return response
    }
}
