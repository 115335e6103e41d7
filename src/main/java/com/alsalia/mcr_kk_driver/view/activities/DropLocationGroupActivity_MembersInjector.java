/*
 * Dagger members injector that fills the kidskabServiceManager field of a
 * DropLocationGroupActivity at each level of its class chain. injectMembers pulls one value from
 * each of three providers. It writes them through the ActionBarBaseActivity injector first, then
 * through the EventedBaseActionBarActivity injector, and finally through this class's static
 * setter. The activity's own level is therefore written last. Constructing the injector or calling
 * create only stores the providers and queries none of them.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import com.alsalia.mcr_kk_driver.services.KidskabServiceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DropLocationGroupActivity_MembersInjector implements MembersInjector<DropLocationGroupActivity> {
  /**
   * Each provider is read exactly once per injectMembers call, and each value goes to a different
   * class level.
   */
  private final Provider<KidskabServiceManager> kidskabServiceManagerProvider;

  private final Provider<KidskabServiceManager> kidskabServiceManagerProvider2;

  private final Provider<KidskabServiceManager> kidskabServiceManagerProvider3;

  public DropLocationGroupActivity_MembersInjector(
      Provider<KidskabServiceManager> kidskabServiceManagerProvider, 
      Provider<KidskabServiceManager> kidskabServiceManagerProvider2, 
      Provider<KidskabServiceManager> kidskabServiceManagerProvider3) {
    this.kidskabServiceManagerProvider = kidskabServiceManagerProvider;
    this.kidskabServiceManagerProvider2 = kidskabServiceManagerProvider2;
    this.kidskabServiceManagerProvider3 = kidskabServiceManagerProvider3;
  }

  public static MembersInjector<DropLocationGroupActivity> create(
      Provider<KidskabServiceManager> kidskabServiceManagerProvider, 
      Provider<KidskabServiceManager> kidskabServiceManagerProvider2, 
      Provider<KidskabServiceManager> kidskabServiceManagerProvider3) {
    return new DropLocationGroupActivity_MembersInjector(kidskabServiceManagerProvider, kidskabServiceManagerProvider2, kidskabServiceManagerProvider3);
  }

  @Override
  public void injectMembers(DropLocationGroupActivity instance) {
    // The base levels are written first, so the subclass setter is the final write on this
    // instance.
    ActionBarBaseActivity_MembersInjector.injectKidskabServiceManager(instance, kidskabServiceManagerProvider.get());
    EventedBaseActionBarActivity_MembersInjector.injectKidskabServiceManager(instance, kidskabServiceManagerProvider2.get());
    injectKidskabServiceManager(instance, kidskabServiceManagerProvider3.get());
  }

  /**
   * The value is assigned as given, with no null check.
   */
  public static void injectKidskabServiceManager(DropLocationGroupActivity instance, KidskabServiceManager kidskabServiceManager) {
    instance.kidskabServiceManager = kidskabServiceManager;
  }
}
