package com.elletor.config;

/** 应用标志位。 */
public class AppFlags {
    /**
     * Mutable static fields shared across the whole process, with no synchronization.
     */
    public static boolean isAppAlive = true;
    public static int TotalProgress = 0;
    public static boolean hasDataBase = true;
    /** Question order: 0 undone first, 1 wrong first, 2 random, 3 in order. */
    public static int questionOrder = 0;
    /** Auto-check answers in practice. */
    public static boolean autoCheck = true;
    /** Automatic page turning in the exam. */
    public static boolean autoNextPage = true;
}
