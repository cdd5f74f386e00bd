// Stand-in for LoggingInterceptor's com.ihsanbal.logging.Level: how much of each call is logged.
package com.ihsanbal.logging;

public enum Level {
    HEADERS,
    BODY
}
