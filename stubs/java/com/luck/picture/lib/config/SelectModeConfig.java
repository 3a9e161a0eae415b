/*
 * Stand-in for PictureSelector's SelectModeConfig (com.luck.picture.lib), which isn't served here:
 * SINGLE returns on the first tap, MULTIPLE lets the user pick up to the maximum and confirm.
 */
package com.luck.picture.lib.config;

public final class SelectModeConfig {
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    private SelectModeConfig() {
    }
}
