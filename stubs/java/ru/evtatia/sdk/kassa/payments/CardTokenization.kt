// Local stand-in for the payment SDK's tokenization screen (a billing service that no registry serves;
// not the real SDK): a plain card form. Pay returns a token computed from what was typed, with the
// payment method chosen from the offered ones; Back returns no token. No bank sees the card.
package ru.evtatia.sdk.kassa.payments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContract
import java.security.MessageDigest
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType

/** Opens the card form for an amount; its result is the token, or null when the form was left. */
class CardTokenization : ActivityResultContract<CardTokenization.Request, CardTokenization.Token?>() {

    data class Request(val amount: Double, val paymentMethodTypes: Set<PaymentMethodType>)

    data class Token(val paymentToken: String, val paymentMethodType: PaymentMethodType)

    override fun createIntent(context: Context, input: Request): Intent =
        Intent(context, CardFormActivity::class.java)
            .putExtra(CardFormActivity.AMOUNT, input.amount)
            .putExtra(CardFormActivity.METHOD, input.paymentMethodTypes.first().name)

    override fun parseResult(resultCode: Int, intent: Intent?): Token? {
        val token = intent?.getStringExtra(CardFormActivity.TOKEN)
        if (resultCode != Activity.RESULT_OK || token == null) return null
        return Token(token, PaymentMethodType.valueOf(intent.getStringExtra(CardFormActivity.METHOD)!!))
    }
}

class CardFormActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val amount = intent.getDoubleExtra(AMOUNT, 0.0)
        val number = EditText(this).apply { id = android.R.id.text1; hint = "Card number" }
        val expiry = EditText(this).apply { id = android.R.id.text2; hint = "MM/YY" }
        val cvc = EditText(this).apply { id = android.R.id.input; hint = "CVC" }
        val message = TextView(this).apply { visibility = View.GONE }
        val pay = Button(this).apply { text = "Pay" }
        pay.setOnClickListener {
            val digits = number.text.toString().replace(" ", "")
            if (!digits.matches(Regex("[0-9]{13,19}"))) {
                message.text = "Enter the card number: 13 to 19 digits"
                message.visibility = View.VISIBLE
                return@setOnClickListener
            }
            val typed = "$digits|${expiry.text}|${cvc.text}|$amount"
            val token = MessageDigest.getInstance("SHA-256").digest(typed.toByteArray()).joinToString("") { "%02x".format(it) }
            setResult(RESULT_OK, Intent().putExtra(TOKEN, token).putExtra(METHOD, intent.getStringExtra(METHOD)))
            finish()
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(this@CardFormActivity).apply { text = "Amount: %.2f RUB".format(amount) })
            listOf(number, expiry, cvc, message, pay).forEach(::addView)
        })
    }

    companion object {
        const val AMOUNT = "amount"
        const val METHOD = "paymentMethodType"
        const val TOKEN = "paymentToken"
    }
}
