/*
 * Defines the app-specific C2D_MESSAGE permission name as a constant.
 */
package com.app.vianet;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.app.vianet.permission.C2D_MESSAGE";
    }
}
