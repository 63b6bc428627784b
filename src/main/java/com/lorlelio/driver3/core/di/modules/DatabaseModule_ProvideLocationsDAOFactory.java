/*
 * Supplies LocationsDAO by asking DatabaseModule to take it from the RoomDB instance returned by
 * the database provider. The DAO therefore depends on a database that is already built, and it
 * shares that database with the other DAO factories in this package that take the same provider
 * type.
 */
package com.lorlelio.driver3.core.di.modules;

import com.lorlelio.driver3.core.database.RoomDB;
import com.lorlelio.driver3.core.database.dao.LocationsDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideLocationsDAOFactory implements Factory<LocationsDAO> {
  private final DatabaseModule module;

  private final Provider<RoomDB> roomDBProvider;

  public DatabaseModule_ProvideLocationsDAOFactory(DatabaseModule module,
      Provider<RoomDB> roomDBProvider) {
    this.module = module;
    this.roomDBProvider = roomDBProvider;
  }

  @Override
  public LocationsDAO get() {
    // The database is resolved on each call, so its provider decides whether one RoomDB is reused.
    return provideLocationsDAO(module, roomDBProvider.get());
  }

  public static DatabaseModule_ProvideLocationsDAOFactory create(DatabaseModule module,
      Provider<RoomDB> roomDBProvider) {
    return new DatabaseModule_ProvideLocationsDAOFactory(module, roomDBProvider);
  }

  public static LocationsDAO provideLocationsDAO(DatabaseModule instance, RoomDB roomDB) {
    // A null DAO from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLocationsDAO(roomDB));
  }
}
