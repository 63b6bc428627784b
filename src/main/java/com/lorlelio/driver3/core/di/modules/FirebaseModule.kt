package com.lorlelio.driver3.core.di.modules

import dagger.Module

/**
 * Listed by AppComponent; it binds nothing. FirebaseRemoteConfig and FirebaseMessaging are
 * reached through their own getInstance().
 */
@Module
class FirebaseModule
