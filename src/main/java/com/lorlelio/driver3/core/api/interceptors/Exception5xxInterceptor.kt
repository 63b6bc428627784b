package com.lorlelio.driver3.core.api.interceptors

import java.io.IOException

/** Выбросываем ошибку, что сервер временно недоступен*/
class Exception5xxInterceptor : IOException() {

}
