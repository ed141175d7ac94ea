// Local stand-in for Google Sign-In (play-services-auth's com.google.android.gms.auth.api.signin), a
// sign-in service that needs Google Play services (not the real library): the sign-in intent opens
// SignInActivity, a plain screen where the person types a Google e-mail and a name. The account's id is
// computed from the e-mail, so the same e-mail is the same Google account. Task and ApiException are
// the real play-services ones.
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.math.BigInteger
import java.security.MessageDigest

object GoogleSignIn {
    @JvmStatic
    fun getClient(activity: Activity, options: GoogleSignInOptions) = GoogleSignInClient(activity, options)

    /** The account that SignInActivity returned, or an ApiException when the intent holds none. */
    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val email = data?.getStringExtra(SignInActivity.EMAIL)
            ?: return Tasks.forException(ApiException(Status(CommonStatusCodes.ERROR)))
        val id = BigInteger(1, MessageDigest.getInstance("SHA-256").digest(email.lowercase().toByteArray()))
            .toString().take(21)
        val idToken = data.getStringExtra(SignInActivity.SERVER_CLIENT_ID)?.let { "$it:$id" }
        val shownEmail = email.takeIf { data.getBooleanExtra(SignInActivity.REQUEST_EMAIL, false) }
        return Tasks.forResult(GoogleSignInAccount(id, idToken, shownEmail, null, data.getStringExtra(SignInActivity.NAME)))
    }
}

class GoogleSignInClient(private val context: Context, private val options: GoogleSignInOptions) {
    val signInIntent: Intent
        get() = Intent(context, SignInActivity::class.java)
            .putExtra(SignInActivity.SERVER_CLIENT_ID, options.serverClientId)
            .putExtra(SignInActivity.REQUEST_EMAIL, options.requestsEmail)

    /** No account is remembered between sign-ins here, so there is nothing to forget. */
    fun signOut(): Task<Void?> = Tasks.forResult(null)
}

class GoogleSignInOptions private constructor(val serverClientId: String?, val requestsEmail: Boolean) {
    class Builder(options: GoogleSignInOptions) {
        private var serverClientId = options.serverClientId
        private var requestsEmail = options.requestsEmail

        fun requestIdToken(serverClientId: String) = apply { this.serverClientId = serverClientId }

        fun requestEmail() = apply { requestsEmail = true }

        fun build() = GoogleSignInOptions(serverClientId, requestsEmail)
    }

    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions(null, false)
    }
}

class GoogleSignInAccount(
    val id: String?,
    val idToken: String?,
    val email: String?,
    val photoUrl: Uri?,
    val displayName: String?,
)

/** The stand-in's sign-in screen: Sign in returns RESULT_OK with what was typed, Back RESULT_CANCELED. */
class SignInActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val email = EditText(this).apply { id = android.R.id.text1; hint = "Google e-mail" }
        val name = EditText(this).apply { id = android.R.id.text2; hint = "Name" }
        val message = TextView(this).apply { visibility = View.GONE }
        val signIn = Button(this).apply { text = "Sign in" }
        signIn.setOnClickListener {
            val typed = email.text.toString().trim()
            if (!Patterns.EMAIL_ADDRESS.matcher(typed).matches()) {
                message.text = "Enter the e-mail address of a Google account"
                message.visibility = View.VISIBLE
                return@setOnClickListener
            }
            setResult(RESULT_OK, Intent(intent).putExtra(EMAIL, typed).putExtra(NAME, name.text.toString().trim()))
            finish()
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            listOf(email, name, message, signIn).forEach(::addView)
        })
    }

    companion object {
        const val EMAIL = "email"
        const val NAME = "name"
        const val SERVER_CLIENT_ID = "serverClientId"
        const val REQUEST_EMAIL = "requestEmail"
    }
}
