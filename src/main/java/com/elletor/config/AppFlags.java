package com.elletor.config;

/** 应用标志位。 */
public class AppFlags {
    /**
     * Mutable static fields shared across the whole process, with no synchronization.
     */
    public static boolean isAppAlive = true;
    public static int TotalProgress = 0;
    public static boolean hasDataBase = true;
}
