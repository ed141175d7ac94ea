package ru.ixtefen.testing

import android.os.Looper
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.ParseUser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.net.URLEncoder
import java.time.Duration
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import ru.ixtefen.R

/**
 * A card (YooKassa) payment record of the user, as the server's payment code writes it: clients may
 * not create UserPaymentInfo rows, so it goes in through the REST API with the master key.
 */
fun AppTest.cardPayment(
    user: ParseUser = ParseUser.getCurrentUser(),
    productId: String = "YearSubscription",
    nextBillingDate: String = "2027-01-31T12:00:00.000Z",
    hasBillingIssue: Boolean = false,
) {
    val owner = JSONObject().put("read", true).put("write", true)
    val body = JSONObject()
        .put("userPointer", pointerTo(user))
        .put("ACL", JSONObject().put(user.objectId, owner))
        .put("transactionId", "tr-${user.objectId}").put("paymentMethod", "bank_card").put("paymentMethodId", "pm-${user.objectId}")
        .put("productId", productId).put("platform", "android").put("amount", "2990")
        .put("nextBillingDate", JSONObject().put("__type", "Date").put("iso", nextBillingDate))
        .put("hasBillingIssue", hasBillingIssue)
    masterKeyRequest("POST", "classes/UserPaymentInfo", body)
}

/** A request that the server's own code makes: the REST API with the master key. Returns the answer. */
fun AppTest.masterKeyRequest(method: String, path: String, body: JSONObject? = null): JSONObject {
    val request = Request.Builder().url(app.getString(R.string.back4app_server_url) + path)
        .header("X-Parse-Application-Id", app.getString(R.string.back4app_app_id))
        .header("X-Parse-Master-Key", "ixtefen-local-master-key")
        .method(method, body?.toString()?.toRequestBody("application/json".toMediaType()))
        .build()
    return OkHttpClient().newCall(request).execute().use { answer ->
        val text = answer.body?.string().orEmpty()
        check(answer.isSuccessful) { text }
        JSONObject(text)
    }
}

/** The payments that the server's createPayment recorded for the user (Payment rows are the server's own). */
fun AppTest.serverPayments(user: ParseUser = ParseUser.getCurrentUser()): JSONArray {
    val where = JSONObject().put("userPointer", pointerTo(user))
    return masterKeyRequest("GET", "classes/Payment?where=" + URLEncoder.encode(where.toString(), "UTF-8")).getJSONArray("results")
}

/** The user as a pointer in the REST API's JSON. */
private fun pointerTo(user: ParseUser) = JSONObject().put("__type", "Pointer").put("className", "_User").put("objectId", user.objectId)

/** The user's card payment records on the server, as the user may read them. */
fun storedCardPayments(): List<ParseObject> = ParseQuery.getQuery<ParseObject>("UserPaymentInfo")
    .whereEqualTo("userPointer", ParseUser.getCurrentUser()).find()

/** Waits as [AppTest.waitUntil] does, letting the main looper's clock run too (delays, frames). */
fun AppTest.waitWithClock(what: String, condition: () -> Boolean) = waitUntil(what = what) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    condition()
}
