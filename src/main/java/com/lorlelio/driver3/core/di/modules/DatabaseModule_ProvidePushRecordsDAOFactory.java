/*
 * Supplies PushRecordsDAO by resolving the RoomDB and handing it to
 * DatabaseModule.providePushRecordsDAO. The factory only wires the two together, so the DAO's
 * lifetime follows whatever scoping the caller applies to this factory.
 */
package com.lorlelio.driver3.core.di.modules;

import com.lorlelio.driver3.core.database.RoomDB;
import com.lorlelio.driver3.core.database.dao.PushRecordsDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidePushRecordsDAOFactory implements Factory<PushRecordsDAO> {
  private final DatabaseModule module;

  private final Provider<RoomDB> roomDBProvider;

  public DatabaseModule_ProvidePushRecordsDAOFactory(DatabaseModule module,
      Provider<RoomDB> roomDBProvider) {
    this.module = module;
    this.roomDBProvider = roomDBProvider;
  }

  @Override
  public PushRecordsDAO get() {
    // The RoomDB provider is read on every get call rather than being held here.
    return providePushRecordsDAO(module, roomDBProvider.get());
  }

  public static DatabaseModule_ProvidePushRecordsDAOFactory create(DatabaseModule module,
      Provider<RoomDB> roomDBProvider) {
    return new DatabaseModule_ProvidePushRecordsDAOFactory(module, roomDBProvider);
  }

  public static PushRecordsDAO providePushRecordsDAO(DatabaseModule instance, RoomDB roomDB) {
    // checkNotNullFromProvides turns a null module result into an immediate NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePushRecordsDAO(roomDB));
  }
}
