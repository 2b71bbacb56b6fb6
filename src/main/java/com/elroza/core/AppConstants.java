package com.elroza.core;

import com.elroza.DebugFlags;

import java.util.logging.Level;

public final class AppConstants {

    public static final class LogConfig {
        /**
         * Debug builds log everything, others warnings and errors only.
         */
        public static final Level LOG_LEVEL = DebugFlags.DEBUG ? Level.ALL : Level.WARNING;
    }
}
