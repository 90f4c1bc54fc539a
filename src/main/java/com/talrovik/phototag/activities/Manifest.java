/*
 * Holds the package-prefixed C2D_MESSAGE permission name as a string constant.
 */
package com.talrovik.phototag.activities;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.talrovik.phototag.activities.permission.C2D_MESSAGE";
    }
}
