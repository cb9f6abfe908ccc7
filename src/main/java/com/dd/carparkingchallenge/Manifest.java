/*
 * Holds the push-message permission name as a constant nested by type.
 */
package com.dd.carparkingchallenge;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.dd.carparkingchallenge.permission.C2D_MESSAGE";
    }
}
