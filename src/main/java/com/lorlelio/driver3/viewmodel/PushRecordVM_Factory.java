/*
 * Dagger factory that builds a new PushRecordVM on each get(), with a DAO taken from its provider.
 * newInstance builds one directly from a DAO.
 */
package com.lorlelio.driver3.viewmodel;

import com.lorlelio.driver3.core.database.dao.PushRecordsDAO;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @see PushRecordVM
 */
public final class PushRecordVM_Factory implements Factory<PushRecordVM> {
    private final Provider<PushRecordsDAO> pushRecordsDAOProvider;

    public PushRecordVM_Factory(Provider<PushRecordsDAO> pushRecordsDAOProvider) {
        this.pushRecordsDAOProvider = pushRecordsDAOProvider;
    }

    @Override
    public PushRecordVM get() {
        return newInstance(pushRecordsDAOProvider.get());
    }

    public static PushRecordVM_Factory create(
            Provider<PushRecordsDAO> pushRecordsDAOProvider) {
        return new PushRecordVM_Factory(pushRecordsDAOProvider);
    }

    public static PushRecordVM newInstance(PushRecordsDAO pushRecordsDAO) {
        return new PushRecordVM(pushRecordsDAO);
    }
}
