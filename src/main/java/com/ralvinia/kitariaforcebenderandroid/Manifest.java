/*
 * Holds one custom permission name as a string constant, grouped under the nested permission
 * class.
 */
package com.ralvinia.kitariaforcebenderandroid;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.ralvinia.kitariaforcebenderandroid.permission.C2D_MESSAGE";
    }
}
