/*
 * Adapts LanguageSelectViewModel_Factory to the LanguageSelectViewModel.Factory interface.
 * create(navigation) forwards to the delegate's get(navigation), and the static create wraps a
 * single adapter in a Provider built by InstanceFactory.
 */
package ru.ixtefen.ui.languages;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import ru.ixtefen.ui.languages.model.LanguageSelectionNavigation;

public final class LanguageSelectViewModel_Factory_Impl implements LanguageSelectViewModel.Factory {
  private final LanguageSelectViewModel_Factory delegateFactory;

  /**
   * Package-private, so outside code obtains the adapter through the static create.
   */
  LanguageSelectViewModel_Factory_Impl(LanguageSelectViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LanguageSelectViewModel create(LanguageSelectionNavigation navigation) {
    return delegateFactory.get(navigation);
  }

  public static Provider<LanguageSelectViewModel.Factory> create(
      LanguageSelectViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new LanguageSelectViewModel_Factory_Impl(delegateFactory));
  }
}
