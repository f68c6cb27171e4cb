/*
 * Supplies the application's fixed name and version strings through static getters, with one
 * shared instance.
 */
package com.lanranex.module.paymentpos.internal.info;

public final class AppInfo {

    public static final AppInfo INSTANCE = new AppInfo();

    /**
     * The private constructor leaves INSTANCE as the only object; the getters need none.
     */
    private AppInfo(){}

    private static final String version = "2.22.2";

    public static String getVersion() {
        return version;
    }

    private static final String appName = "PaymentPOS";

    public static String getAppName() {
        return appName;
    }
}
