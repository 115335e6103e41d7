/*
 * Sets the kidskabServiceManager field of an ActionBarBaseActivity for Dagger. create wraps a
 * Provider, and each injectMembers call takes an instance from it and hands it to the static
 * injectKidskabServiceManager. That method writes the field directly, so the field must stay
 * non-private and in this package.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import com.alsalia.mcr_kk_driver.services.KidskabServiceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActionBarBaseActivity_MembersInjector implements MembersInjector<ActionBarBaseActivity> {
  private final Provider<KidskabServiceManager> kidskabServiceManagerProvider;

  public ActionBarBaseActivity_MembersInjector(
      Provider<KidskabServiceManager> kidskabServiceManagerProvider) {
    this.kidskabServiceManagerProvider = kidskabServiceManagerProvider;
  }

  public static MembersInjector<ActionBarBaseActivity> create(
      Provider<KidskabServiceManager> kidskabServiceManagerProvider) {
    return new ActionBarBaseActivity_MembersInjector(kidskabServiceManagerProvider);
  }

  @Override
  public void injectMembers(ActionBarBaseActivity instance) {
    // A fresh get() runs on every injection. Whether it returns a shared instance depends on the
    // component's scoping.
    injectKidskabServiceManager(instance, kidskabServiceManagerProvider.get());
  }

  public static void injectKidskabServiceManager(ActionBarBaseActivity instance,
      KidskabServiceManager kidskabServiceManager) {
    instance.kidskabServiceManager = kidskabServiceManager;
  }
}
