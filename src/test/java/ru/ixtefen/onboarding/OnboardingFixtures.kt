package ru.ixtefen.onboarding

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.parse.ParseUser
import ru.ixtefen.R
import ru.ixtefen.testing.AppTest

/** Typing and tapping on the onboarding screens, as a person does it. */

/** Types into the shown RoundedTextInput with the given id (its inner edit box). */
fun AppTest.type(inputId: Int, text: String) {
    val input = windows().reversed().firstNotNullOf { it.findViewById<View>(inputId) }
    input.findViewById<EditText>(R.id.editBox).setText(text)
    idle()
}

/** Taps the list row (the clickable parent) that shows a text ending with the given one. */
fun AppTest.tapRow(textEnd: String) {
    fun find(v: View): View? = when {
        !v.isShown -> null
        v is TextView && v.text.toString().endsWith(textEnd) -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    var row: View? = windows().reversed().firstNotNullOfOrNull { find(it) }
        ?: throw AssertionError("no '$textEnd' on screen: ${screenTexts()}")
    while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
    row!!.performClick()
    idle()
}

/** From the start screen, the e-mail form with the given address and password sent. */
fun AppTest.sendEmailForm(email: String, password: String) {
    waitForText("Continue with e-mail")
    tap("Continue with e-mail")
    type(R.id.email, email)
    type(R.id.password, password)
    tap("Next")
}

/** A user on the backend that is not logged in on this device (the app's current user stays empty). */
fun AppTest.existingUser(password: String = "Secret-123", configure: ParseUser.() -> Unit = {}): String =
    signUp(password = password, configure = configure).email.also { ParseUser.logOut() }

/** A new e-mail user signed up from the start screen, past the language (English), on system selection. */
fun AppTest.signUpToSystemSelection(email: String) {
    acceptPrivacy()
    launchSplash()
    sendEmailForm(email, "Secret-123")
    waitForText("Choose your language")
    tapRow("English")
    tap("Continue")
    waitForText("Choose an anatomy system")
}
