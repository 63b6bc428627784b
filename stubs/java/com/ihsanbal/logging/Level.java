// Stand-in for com.ihsanbal.logging.Level (LoggingInterceptor): how much of each exchange is logged.
package com.ihsanbal.logging;

public enum Level {
    /** Nothing. */
    NONE,
    /** Request line and response status with the time taken. */
    BASIC,
    /** BASIC and the headers. */
    HEADERS,
    /** HEADERS and the bodies. */
    BODY
}
