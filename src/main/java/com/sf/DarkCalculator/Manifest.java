/*
 * Holds a single permission name as a compile-time string constant, grouped under a nested class.
 */
package com.sf.DarkCalculator;

public final class Manifest { 
    public static final class permission {
        public static final java.lang.String TT_PANGOLIN="com.renvonix.darkcalculator.openadsdk.permission.TT_PANGOLIN";
    }
}
