/*
 * Dagger members injector for EventedBaseActionBarActivity that sets a kidskabServiceManager at
 * two class levels. injectMembers takes one value from each provider. It writes the first through
 * the ActionBarBaseActivity injector and the second through this class's static setter. Subclass
 * injectors reuse this static setter for their middle level, calling it before their own setter.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import com.alsalia.mcr_kk_driver.services.KidskabServiceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventedBaseActionBarActivity_MembersInjector implements MembersInjector<EventedBaseActionBarActivity> {
  /**
   * The two providers are stored without being queried, and each is read once per injectMembers
   * call.
   */
  private final Provider<KidskabServiceManager> kidskabServiceManagerProvider;

  private final Provider<KidskabServiceManager> kidskabServiceManagerProvider2;

  public EventedBaseActionBarActivity_MembersInjector(
      Provider<KidskabServiceManager> kidskabServiceManagerProvider, 
      Provider<KidskabServiceManager> kidskabServiceManagerProvider2) {
    this.kidskabServiceManagerProvider = kidskabServiceManagerProvider;
    this.kidskabServiceManagerProvider2 = kidskabServiceManagerProvider2;
  }

  public static MembersInjector<EventedBaseActionBarActivity> create(
      Provider<KidskabServiceManager> kidskabServiceManagerProvider, 
      Provider<KidskabServiceManager> kidskabServiceManagerProvider2) {
    return new EventedBaseActionBarActivity_MembersInjector(kidskabServiceManagerProvider, kidskabServiceManagerProvider2);
  }

  @Override
  public void injectMembers(EventedBaseActionBarActivity instance) {
    ActionBarBaseActivity_MembersInjector.injectKidskabServiceManager(instance, kidskabServiceManagerProvider.get());
    injectKidskabServiceManager(instance, kidskabServiceManagerProvider2.get());
  }

  /**
   * Subclass injectors also call this method, passing their own instance, to fill this level of
   * the chain.
   */
  public static void injectKidskabServiceManager(EventedBaseActionBarActivity instance, KidskabServiceManager kidskabServiceManager) {
    instance.kidskabServiceManager = kidskabServiceManager;
  }
}
