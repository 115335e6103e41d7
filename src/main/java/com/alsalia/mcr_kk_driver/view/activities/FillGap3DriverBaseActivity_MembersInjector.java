/*
 * Dagger injector that supplies the service manager to a FillGap3DriverBaseActivity. create stores
 * three providers. injectMembers passes the activity first to the ActionBarBaseActivity injector,
 * then to the EventedBaseActionBarActivity injector, then to this class's own static method, and
 * each call gets a value fetched from its own provider.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import com.alsalia.mcr_kk_driver.services.KidskabServiceManager;
import com.alsalia.mcr_kk_driver.view.observablescrollview.Scrollable;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FillGap3DriverBaseActivity_MembersInjector<S extends Scrollable>
    implements MembersInjector<FillGap3DriverBaseActivity<S>> {
  /**
   * There is one provider per inject call in injectMembers. The first two feed the superclass
   * injectors and the third feeds this class's field.
   */
  private final Provider<KidskabServiceManager> kidskabServiceManagerProvider;

  private final Provider<KidskabServiceManager> kidskabServiceManagerProvider2;

  private final Provider<KidskabServiceManager> kidskabServiceManagerProvider3;

  public FillGap3DriverBaseActivity_MembersInjector(
      Provider<KidskabServiceManager> kidskabServiceManagerProvider,
      Provider<KidskabServiceManager> kidskabServiceManagerProvider2,
      Provider<KidskabServiceManager> kidskabServiceManagerProvider3) {
    this.kidskabServiceManagerProvider = kidskabServiceManagerProvider;
    this.kidskabServiceManagerProvider2 = kidskabServiceManagerProvider2;
    this.kidskabServiceManagerProvider3 = kidskabServiceManagerProvider3;
  }

  public static <S extends Scrollable> MembersInjector<FillGap3DriverBaseActivity<S>> create(
      Provider<KidskabServiceManager> kidskabServiceManagerProvider,
      Provider<KidskabServiceManager> kidskabServiceManagerProvider2,
      Provider<KidskabServiceManager> kidskabServiceManagerProvider3) {
    return new FillGap3DriverBaseActivity_MembersInjector<S>(kidskabServiceManagerProvider, kidskabServiceManagerProvider2, kidskabServiceManagerProvider3);
  }

  @Override
  public void injectMembers(FillGap3DriverBaseActivity<S> instance) {
    ActionBarBaseActivity_MembersInjector.injectKidskabServiceManager(instance, kidskabServiceManagerProvider.get());
    EventedBaseActionBarActivity_MembersInjector.injectKidskabServiceManager(instance, kidskabServiceManagerProvider2.get());
    injectKidskabServiceManager(instance, kidskabServiceManagerProvider3.get());
  }

  /**
   * This writes the field directly, so the field cannot be private to the activity class. It is
   * static so other injectors can call it the same way this class calls its superclass injectors.
   */
  public static <S extends Scrollable> void injectKidskabServiceManager(
      FillGap3DriverBaseActivity<S> instance, KidskabServiceManager kidskabServiceManager) {
    instance.kidskabServiceManager = kidskabServiceManager;
  }
}
