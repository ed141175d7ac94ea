/*
 * Declares the Hilt member-injection method for PaywallActivity.
 */
package ru.ixtefen.ui.unity;

public interface PaywallActivity_GeneratedInjector {
  void injectPaywallActivity(PaywallActivity paywallActivity);
}
