/*
 * Runs in onCreate ahead of FirebaseMessagingService's own setup. componentManager builds one
 * ServiceComponentManager per service on first use, and inject pulls the component from it to
 * inject AppFirebaseMessagingService. The injected flag limits that to one injection per instance.
 */
package ru.ixtefen.pushNotification;

import androidx.annotation.CallSuper;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base that AppFirebaseMessagingService extends in place of FirebaseMessagingService. The
 * service is injected in onCreate, before any message is delivered.
 */
public abstract class Hilt_AppFirebaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // The unlocked check skips the lock once the manager exists. The recheck under the lock keeps
    // two racing callers from both building one, and volatile makes the stored reference visible
    // to other threads.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the injector call, so any later inject call does nothing.
      injected = true;
      ((AppFirebaseMessagingService_GeneratedInjector) this.generatedComponent()).injectAppFirebaseMessagingService(UnsafeCasts.<AppFirebaseMessagingService>unsafeCast(this));
    }
  }
}
