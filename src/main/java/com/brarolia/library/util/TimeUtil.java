package com.brarolia.library.util;

public class TimeUtil {
    /** Lock time: seconds since 1970-01-01 UTC. */
    public static int toLockTime(long millis) {
        return (int) (millis / 1000);
    }
}
