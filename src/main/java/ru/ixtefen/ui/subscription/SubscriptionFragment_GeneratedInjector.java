/*
 * Declares one method that receives a SubscriptionFragment and fills in its dependencies.
 */
package ru.ixtefen.ui.subscription;

public interface SubscriptionFragment_GeneratedInjector {
  void injectSubscriptionFragment(SubscriptionFragment subscriptionFragment);
}
