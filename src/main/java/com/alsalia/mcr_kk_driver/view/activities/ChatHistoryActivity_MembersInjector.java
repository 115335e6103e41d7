/*
 * Injects ChatHistoryActivity by filling a service-manager field at each class level in turn:
 * first through ActionBarBaseActivity's injector, then through EventedBaseActionBarActivity's, and
 * last the field declared in ChatHistoryActivity itself. Each level has its own provider, and each
 * assignment writes a package-visible field directly.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import com.alsalia.mcr_kk_driver.services.KidskabServiceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatHistoryActivity_MembersInjector
    implements MembersInjector<ChatHistoryActivity> {
  private final Provider<KidskabServiceManager> kidskabServiceManagerProvider;

  private final Provider<KidskabServiceManager> kidskabServiceManagerProvider2;

  private final Provider<KidskabServiceManager> kidskabServiceManagerProvider3;

  public ChatHistoryActivity_MembersInjector(
      Provider<KidskabServiceManager> kidskabServiceManagerProvider,
      Provider<KidskabServiceManager> kidskabServiceManagerProvider2,
      Provider<KidskabServiceManager> kidskabServiceManagerProvider3) {
    this.kidskabServiceManagerProvider = kidskabServiceManagerProvider;
    this.kidskabServiceManagerProvider2 = kidskabServiceManagerProvider2;
    this.kidskabServiceManagerProvider3 = kidskabServiceManagerProvider3;
  }

  public static MembersInjector<ChatHistoryActivity> create(
      Provider<KidskabServiceManager> kidskabServiceManagerProvider,
      Provider<KidskabServiceManager> kidskabServiceManagerProvider2,
      Provider<KidskabServiceManager> kidskabServiceManagerProvider3) {
    return new ChatHistoryActivity_MembersInjector(
        kidskabServiceManagerProvider, kidskabServiceManagerProvider2, kidskabServiceManagerProvider3);
  }

  @Override
  public void injectMembers(ChatHistoryActivity instance) {
    // The superclass levels are filled before the subclass field, each with its own get() call;
    // whether the three calls return the same instance depends on how the providers are scoped.
    ActionBarBaseActivity_MembersInjector.injectKidskabServiceManager(
        instance, kidskabServiceManagerProvider.get());
    EventedBaseActionBarActivity_MembersInjector.injectKidskabServiceManager(
        instance, kidskabServiceManagerProvider2.get());
    injectKidskabServiceManager(instance, kidskabServiceManagerProvider3.get());
  }

  /**
   * Static so that subclass injectors can call it for this class's field, the same way this class
   * calls its superclasses' injectors.
   */
  public static void injectKidskabServiceManager(
      ChatHistoryActivity instance, KidskabServiceManager kidskabServiceManager) {
    instance.kidskabServiceManager = kidskabServiceManager;
  }
}
