/*
 * Holds the app ID and the ad placement IDs for splash, interstitial, native express and banner
 * ads as string constants.
 */
package org.vv.business;

public class Constants {
    /**
     * 您的应用在联盟的APPID
     */
    public static final String APPID = "YOUR_APP_ID";
    /**
     * 开屏广告位id
     */
    public static final String SplashPosID = "YOUR_SPLASH_POS_ID";

    /**
     * 插屏广告位id
     */
    public static final String InterteristalPosID = "YOUR_INTERSTITIAL_POS_ID";

    /**
     * 模板广告位id，用于展示模板广告
     */
    public static final String NativeExpressPosID = "YOUR_NATIVE_EXPRESS_POS_ID";


    /**
     * Placement id for the banner ad.
     */
    public static final String Banner2PosID = "YOUR_BANNER2_POS_ID";
}
