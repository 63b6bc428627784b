package com.lorlelio.driver3.core.api.interceptors

import java.io.IOException

/**нет токена */
class NoTokenException : IOException()
