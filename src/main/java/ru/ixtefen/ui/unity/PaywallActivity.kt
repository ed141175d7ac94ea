/*
 * Hosts the subscription screen as a standalone activity. onCreate sets the layout and window
 * background, registers a fragment result listener, and adds SubscriptionFragment only on first
 * creation. The activity finishes when a dialog result arrives under the subscription request key,
 * or when back is pressed with an empty back stack.
 */
package ru.ixtefen.ui.unity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import dagger.hilt.android.AndroidEntryPoint

import ru.ixtefen.R
import ru.ixtefen.ui.core.BaseFragment
import ru.ixtefen.ui.subscription.SubscriptionFragment

@AndroidEntryPoint
class PaywallActivity : Hilt_PaywallActivity() {

    override fun isEdgeToEdgeEnabled(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        setContentView(R.layout.activity_paywall)
        
        // Установить фон окна
        window.setBackgroundDrawableResource(R.drawable.subscription_background_with_lines)
        
        // Uses the activity as lifecycle owner, so results are delivered only while it is started
        // and the listener is dropped when it is destroyed.
        setupDialogResultListener()
        
        // A non-null state means the fragment manager restores the earlier fragment. Replacing
        // again would create a second SubscriptionFragment.
        if (savedInstanceState == null) {
            val subscriptionFragment = SubscriptionFragment.newInstance()
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, subscriptionFragment)
                .commit()
        }
    }
    
    private fun setupDialogResultListener() {
        supportFragmentManager.setFragmentResultListener(
            REQUEST_KEY_DIALOG,
            this
        ) { _, bundle ->
            // Любой из двух результатов диалога закрывает экран
            when (bundle.getInt(BaseFragment.RESULT_DIALOG_ACTION_KEY, BaseFragment.RESULT_DIALOG_ACTION_OK)) {
                // A bundle without the action key defaults to OK and also finishes the activity.
                // Any other action value is ignored.
                BaseFragment.RESULT_DIALOG_ACTION_OK,
                BaseFragment.RESULT_DIALOG_ACTION_CANCEL -> {
                    finish()
                }
            }
        }
    }

    override fun onBackPressed() {
        // Pops a pushed fragment first and finishes only when the back stack is empty.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    companion object {
        private const val EXTRA_FROM_UNITY = "extra_from_unity"
        /**
         * Must equal the key under which the subscription fragment posts dialog results. Otherwise
         * the listener never fires.
         */
        private const val REQUEST_KEY_DIALOG = "BaseFragment.DialogResultKey.SubscriptionFragment"

        fun createIntent(context: Context, fromUnity: Boolean = true): Intent {
            return Intent(context, PaywallActivity::class.java).apply {
                putExtra(EXTRA_FROM_UNITY, fromUnity)
                // Assigning flags replaces any flags already set. NEW_TASK allows starting the
                // activity from a non-activity context.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }
    }
}
