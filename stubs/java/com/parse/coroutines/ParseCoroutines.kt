// Local stand-in for the Parse SDK's coroutine helpers com.parse.coroutines (not served with Parse
// 1.17.3): suspend forms of the real SDK's callback calls.
package com.parse.coroutines

import com.parse.ParseCloud
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.ParseUser
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun <T> callCloudFunction(functionName: String, params: Map<String, Any>): T =
    suspendCancellableCoroutine { continuation ->
        ParseCloud.callFunctionInBackground<T>(functionName, params) { result, e ->
            if (e != null) continuation.resumeWithException(e) else continuation.resume(result)
        }
    }

suspend fun parseLogIn(username: String, password: String): ParseUser =
    suspendCancellableCoroutine { continuation ->
        ParseUser.logInInBackground(username, password) { user, e ->
            if (e != null) continuation.resumeWithException(e) else continuation.resume(user)
        }
    }

suspend fun <T : ParseObject> ParseQuery<T>.suspendFind(): List<T> =
    suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation { cancel() }
        findInBackground { objects, e ->
            if (e != null) continuation.resumeWithException(e) else continuation.resume(objects)
        }
    }
