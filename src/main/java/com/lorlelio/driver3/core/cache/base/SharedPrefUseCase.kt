/*
 * Declares generic key-value save, a TypeToken-typed read, and single-key and full removal.
 */
package com.lorlelio.driver3.core.cache.base

import com.google.gson.reflect.TypeToken

interface SharedPrefUseCase {
    fun <T> save(key: String, data: T)
    fun <T> get(key: String, typeToken: TypeToken<T>): T
    fun delete(key: String)
    fun deleteAll()
}
