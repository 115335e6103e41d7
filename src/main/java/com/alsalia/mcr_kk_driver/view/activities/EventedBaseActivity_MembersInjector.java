/*
 * Dagger members injector that fills the service manager for an EventedBaseActivity from two
 * providers. The first provider's value goes through ActionBarBaseActivity_MembersInjector. The
 * second provider's value goes into the field declared on EventedBaseActivity.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import com.alsalia.mcr_kk_driver.services.KidskabServiceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * This class is used to add dependency for event base activity.
 */
public final class EventedBaseActivity_MembersInjector
    implements MembersInjector<EventedBaseActivity> {
  /**
   * Supplies the value passed to the ActionBarBaseActivity injector.
   */
  private final Provider<KidskabServiceManager> kidskabServiceManagerProvider;

  /**
   * Supplies the value stored in EventedBaseActivity's own field.
   */
  private final Provider<KidskabServiceManager> kidskabServiceManagerProvider2;

  public EventedBaseActivity_MembersInjector(Provider<KidskabServiceManager> kidskabServiceManagerProvider,
      Provider<KidskabServiceManager> kidskabServiceManagerProvider2) {
    this.kidskabServiceManagerProvider = kidskabServiceManagerProvider;
    this.kidskabServiceManagerProvider2 = kidskabServiceManagerProvider2;
  }

  public static MembersInjector<EventedBaseActivity> create(
      Provider<KidskabServiceManager> kidskabServiceManagerProvider,
      Provider<KidskabServiceManager> kidskabServiceManagerProvider2) {
    return new EventedBaseActivity_MembersInjector(
        kidskabServiceManagerProvider, kidskabServiceManagerProvider2);
  }

  @Override
  public void injectMembers(EventedBaseActivity instance) {
    // The parent injector runs first, then this class's own field is set. Each provider's get() is
    // called once per injection.
    ActionBarBaseActivity_MembersInjector.injectKidskabServiceManager(instance, kidskabServiceManagerProvider.get());
    injectKidskabServiceManager(instance, kidskabServiceManagerProvider2.get());
  }

  public static void injectKidskabServiceManager(
      EventedBaseActivity instance, KidskabServiceManager kidskabServiceManager) {
    // Being public and static, this can be called with any instance, without creating an injector.
    instance.kidskabServiceManager = kidskabServiceManager;
  }
}
