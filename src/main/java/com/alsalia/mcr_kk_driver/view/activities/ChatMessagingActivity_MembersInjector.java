/*
 * Injects KidskabServiceManager into ChatMessagingActivity under Dagger's MembersInjector
 * contract. It holds three providers, one for each class in the hierarchy that declares its own
 * injected field: ActionBarBaseActivity, EventedBaseActionBarActivity and ChatMessagingActivity.
 * injectMembers fills all three fields, while the static helper sets only this activity's field.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import com.alsalia.mcr_kk_driver.services.KidskabServiceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatMessagingActivity_MembersInjector implements MembersInjector<ChatMessagingActivity> {
  private final Provider<KidskabServiceManager> kidskabServiceManagerProvider;

  private final Provider<KidskabServiceManager> kidskabServiceManagerProvider2;

  private final Provider<KidskabServiceManager> kidskabServiceManagerProvider3;

  public ChatMessagingActivity_MembersInjector(
      Provider<KidskabServiceManager> kidskabServiceManagerProvider,
      Provider<KidskabServiceManager> kidskabServiceManagerProvider2,
      Provider<KidskabServiceManager> kidskabServiceManagerProvider3) {
    this.kidskabServiceManagerProvider = kidskabServiceManagerProvider;
    this.kidskabServiceManagerProvider2 = kidskabServiceManagerProvider2;
    this.kidskabServiceManagerProvider3 = kidskabServiceManagerProvider3;
  }

  public static MembersInjector<ChatMessagingActivity> create(
      Provider<KidskabServiceManager> kidskabServiceManagerProvider,
      Provider<KidskabServiceManager> kidskabServiceManagerProvider2,
      Provider<KidskabServiceManager> kidskabServiceManagerProvider3) {
    return new ChatMessagingActivity_MembersInjector(
        kidskabServiceManagerProvider, kidskabServiceManagerProvider2, kidskabServiceManagerProvider3);
  }

  @Override
  public void injectMembers(ChatMessagingActivity instance) {
    // Superclass fields are set first, then this class's field; each provider's get() is called on
    // its own, so whether the three fields share one instance depends on the providers' scope.
    ActionBarBaseActivity_MembersInjector.injectKidskabServiceManager(
        instance, kidskabServiceManagerProvider.get());
    EventedBaseActionBarActivity_MembersInjector.injectKidskabServiceManager(
        instance, kidskabServiceManagerProvider2.get());
    instance.kidskabServiceManager = kidskabServiceManagerProvider3.get();
  }

  /**
   * Sets only this class's field, leaving the superclass fields alone.
   */
  public static void injectKidskabServiceManager(
      ChatMessagingActivity instance, KidskabServiceManager kidskabServiceManager) {
    instance.kidskabServiceManager = kidskabServiceManager;
  }
}
