/*
 * Supplies the TripsDAO interface, which covers order_table queries, through
 * DatabaseModule.provideTipsDAO and the RoomDB resolved from its provider. The class and method
 * names differ from the DAO type, but the bound type is TripsDAO.
 */
package com.lorlelio.driver3.core.di.modules;

import com.lorlelio.driver3.core.database.RoomDB;
import com.lorlelio.driver3.core.database.dao.TripsDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideTipsDAOFactory implements Factory<TripsDAO> {
  private final DatabaseModule module;

  private final Provider<RoomDB> roomDBProvider;

  public DatabaseModule_ProvideTipsDAOFactory(DatabaseModule module,
      Provider<RoomDB> roomDBProvider) {
    this.module = module;
    this.roomDBProvider = roomDBProvider;
  }

  @Override
  public TripsDAO get() {
    // Each call fetches the database and asks the module for the DAO again.
    return provideTipsDAO(module, roomDBProvider.get());
  }

  public static DatabaseModule_ProvideTipsDAOFactory create(DatabaseModule module,
      Provider<RoomDB> roomDBProvider) {
    return new DatabaseModule_ProvideTipsDAOFactory(module, roomDBProvider);
  }

  public static TripsDAO provideTipsDAO(DatabaseModule instance, RoomDB roomDB) {
    // A null DAO fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTipsDAO(roomDB));
  }
}
