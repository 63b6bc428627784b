/*
 * Exposes the four DAOs of the RoomDB that was bound into AppComponent's builder. Consumers can
 * inject a DAO directly instead of the database.
 */
package com.lorlelio.driver3.core.di.modules

import com.lorlelio.driver3.core.database.RoomDB
import com.lorlelio.driver3.core.database.dao.LocationsDAO
import com.lorlelio.driver3.core.database.dao.PushRecordsDAO
import com.lorlelio.driver3.core.database.dao.TracksDao
import com.lorlelio.driver3.core.database.dao.TripsDAO

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class DatabaseModule {

    @Singleton
    @Provides
    fun provideTipsDAO(
        roomDB: RoomDB
    ): TripsDAO {
        // Because of @Singleton, each DAO is fetched from roomDB once per component and reused.
        return roomDB.tripsDAO()
    }

    @Singleton
    @Provides
    fun provideLocationsDAO(
        roomDB: RoomDB
    ): LocationsDAO {
        return roomDB.locationsDAO()
    }

    @Singleton
    @Provides
    fun providePushRecordsDAO(
        roomDB: RoomDB
    ): PushRecordsDAO {
        return roomDB.pushRecordsDAO()
    }

    @Singleton
    @Provides
    fun provideTracksDao(
        roomDB: RoomDB
    ): TracksDao {
        return roomDB.tracksDao()
    }
}
