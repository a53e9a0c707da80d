/*
 * Builds one shared set of game name and per-network app and ad unit ids on the first
 * getIntersante call, and reads of CaptainFishing see that set. The Facebook and Unity ids come in
 * arrays of four, one per slot index 0 to 3, while AppLovin has a single id per format. GameName
 * prefixes the tracking event names that the tests read back, such as Fish_ad_fill.
 */
package ZalreNia;

/**
 * This game's ad and tracking ids. getIntersante() creates the config on its first call and
 * returns it, so every read of CaptainFishing follows a call to it.
 */
public class Config {
    /**
     * Null until the first getIntersante call.
     */
    public static Config CaptainFishing;

    public String GameName = "Fish";
    public String FacebookId = "YOUR_FB_APP_ID";
    /**
     * Index i here is the slot index that the four-slot show loops pass in.
     */
    public String[] FacebookInterId = {
            "YOUR_FB_INTERSTITIAL_ID_0",
            "YOUR_FB_INTERSTITIAL_ID_1",
            "YOUR_FB_INTERSTITIAL_ID_2",
            "YOUR_FB_INTERSTITIAL_ID_3"};
    public String[] FacebookRewardId = {
            "YOUR_FB_REWARDED_VIDEO_ID_0",
            "YOUR_FB_REWARDED_VIDEO_ID_1",
            "YOUR_FB_REWARDED_VIDEO_ID_2",
            "YOUR_FB_REWARDED_VIDEO_ID_3"};
    public String UnityId = "YOUR_UNITY_GAME_ID";
    public String[] UnityInterPlacementId = {
            "YOUR_UNITY_INTERSTITIAL_ID_0",
            "YOUR_UNITY_INTERSTITIAL_ID_1",
            "YOUR_UNITY_INTERSTITIAL_ID_2",
            "YOUR_UNITY_INTERSTITIAL_ID_3"};
    public String[] UnityRewardPlacementId = {
            "YOUR_UNITY_REWARDED_VIDEO_ID_0",
            "YOUR_UNITY_REWARDED_VIDEO_ID_1",
            "YOUR_UNITY_REWARDED_VIDEO_ID_2",
            "YOUR_UNITY_REWARDED_VIDEO_ID_3"};
    /**
     * A single id per format, so AppLovin's slot index has nothing to select.
     */
    public String AppLovinInterId = "YOUR_APPLOVIN_INTERSTITIAL_ID";
    public String AppLovinRewardId = "YOUR_APPLOVIN_REWARDED_VIDEO_ID";

    /**
     * Builds the instance only while the field is null; later calls return the same object.
     */
    public static Config getIntersante() {
        if (CaptainFishing == null) {
            CaptainFishing = new Config();
        }
        return CaptainFishing;
    }
}
