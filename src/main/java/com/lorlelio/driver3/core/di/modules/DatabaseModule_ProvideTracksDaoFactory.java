/*
 * Supplies TracksDao by resolving the RoomDB and passing it to DatabaseModule.provideTracksDao. It
 * follows the same wiring as the other DAO factories in this package, each of which depends on the
 * database provider.
 */
package com.lorlelio.driver3.core.di.modules;

import com.lorlelio.driver3.core.database.RoomDB;
import com.lorlelio.driver3.core.database.dao.TracksDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideTracksDaoFactory implements Factory<TracksDao> {
  private final DatabaseModule module;

  private final Provider<RoomDB> roomDBProvider;

  public DatabaseModule_ProvideTracksDaoFactory(DatabaseModule module,
      Provider<RoomDB> roomDBProvider) {
    this.module = module;
    this.roomDBProvider = roomDBProvider;
  }

  @Override
  public TracksDao get() {
    // No DAO is cached; the RoomDB provider is consulted on every call.
    return provideTracksDao(module, roomDBProvider.get());
  }

  public static DatabaseModule_ProvideTracksDaoFactory create(DatabaseModule module,
      Provider<RoomDB> roomDBProvider) {
    return new DatabaseModule_ProvideTracksDaoFactory(module, roomDBProvider);
  }

  public static TracksDao provideTracksDao(DatabaseModule instance, RoomDB roomDB) {
    // Throws a NullPointerException if the module yields null for the DAO.
    return Preconditions.checkNotNullFromProvides(instance.provideTracksDao(roomDB));
  }
}
