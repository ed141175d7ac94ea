package com.parse

/** Lets tests forget Parse's process-wide setup between two runs of the app in one JVM. */
object ParseTestAccess {
    fun destroy() = Parse.destroy()
}
