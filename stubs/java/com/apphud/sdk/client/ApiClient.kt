// Local stand-in for the Apphud billing SDK's com.apphud.sdk.client.ApiClient (not the real
// library): this stand-in makes no network calls, it only keeps the host the app chose.
package com.apphud.sdk.client

object ApiClient {
    var apiHost = "https://api.apphud.com"
        private set

    fun setHost(host: String) {
        apiHost = host
    }
}
