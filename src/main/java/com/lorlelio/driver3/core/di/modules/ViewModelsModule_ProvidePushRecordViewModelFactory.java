/*
 * Turns the module's push-record view model method into a Dagger Factory fed by a DAO provider.
 * create() or the constructor wires in the module and the provider. Each get() asks the provider
 * for a DAO and hands it to the module through the static helper.
 */
package com.lorlelio.driver3.core.di.modules;

import com.lorlelio.driver3.core.database.dao.PushRecordsDAO;
import com.lorlelio.driver3.viewmodel.PushRecordVM;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies PushRecordVM through ViewModelsModule.providePushRecordViewModel from PushRecordsDAO.
 * Each get() builds a new one; the component's DoubleCheck keeps the single instance.
 */
public final class ViewModelsModule_ProvidePushRecordViewModelFactory implements Factory<PushRecordVM> {
  private final ViewModelsModule module;

  /**
   * Asked only in get(). The factory never holds a DAO itself, only the means to obtain one.
   */
  private final Provider<PushRecordsDAO> pushRecordsDAOProvider;

  public ViewModelsModule_ProvidePushRecordViewModelFactory(ViewModelsModule module, Provider<PushRecordsDAO> pushRecordsDAOProvider) {
    this.module = module;
    this.pushRecordsDAOProvider = pushRecordsDAOProvider;
  }

  @Override
  public PushRecordVM get() {
    return providePushRecordViewModel(module, pushRecordsDAOProvider.get());
  }

  public static ViewModelsModule_ProvidePushRecordViewModelFactory create(ViewModelsModule module, Provider<PushRecordsDAO> pushRecordsDAOProvider) {
    return new ViewModelsModule_ProvidePushRecordViewModelFactory(module, pushRecordsDAOProvider);
  }

  public static PushRecordVM providePushRecordViewModel(ViewModelsModule instance, PushRecordsDAO pushRecordsDAO) {
    // Fails with a NullPointerException when the module method returns null, rather than passing
    // the null on.
    return Preconditions.checkNotNullFromProvides(instance.providePushRecordViewModel(pushRecordsDAO));
  }
}
