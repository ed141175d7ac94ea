/*
 * Declares one method for injecting dependencies into an AppFirebaseMessagingService instance.
 */
package ru.ixtefen.pushNotification;

public interface AppFirebaseMessagingService_GeneratedInjector {
  void injectAppFirebaseMessagingService(AppFirebaseMessagingService appFirebaseMessagingService);
}
