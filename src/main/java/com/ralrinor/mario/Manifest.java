/*
 * Holds a single permission name string as a compile-time constant.
 */
package com.ralrinor.mario;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.ralrinor.mario.mi.permission.JPUSH_MESSAGE";
    }
}
