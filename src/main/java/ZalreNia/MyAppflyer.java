/*
 * Builds analytics events for ad requests, fills, shows, clicks and rewards, and for leaving and
 * resuming the app. Each event is a string-keyed map handed, with a name, to j.c().a through
 * myAnalysisEvent. Every event name is Config.CaptainFishing.GameName plus a fixed suffix such as
 * "_ad_fill", so GameName must hold its value before any event is built. init only passes the
 * Application on to j.c().b. The event methods keep no state of their own and read only the
 * constant GameAdLocation table.
 */
package ZalreNia;

import android.app.Application;
import android.content.Context;

import com.appsflyer.j;

import java.util.HashMap;
import java.util.Map;

public class MyAppflyer {
    // type 广告 1 插屏 2 激励视频
    // source 广告平台
    // platform_id 广告平台广告id
    // state 广告是否加载成功
    // location 广告位置
    // entry 奖励

    private static final String TAG_AF = "keke_AppsFlyer ";
    /**
     * Labels for the "location" value of show and click events, picked by index 0 to 11; any other
     * index throws ArrayIndexOutOfBoundsException. The ad classes pass their slot index 0 to 3, so
     * slot 2 is reported as "OnLine".
     */
    private static final String[] GameAdLocation={
            "ExchangeVitality",
            "DoubleMoney",
            "OnLine",
            "NewFish",
            "OffLine",
            "MoneyBox",
            "GoldHook",
            "SaveDollar",
            "StarGame",
            "ResumeGame",
            "GoFishEnd",
            "GetReward",
    };
    /**
     * Returns a new object on every call; the class holds no instance state, so all the working
     * methods are static.
     */
    public static MyAppflyer getInstance(){
        return new MyAppflyer();
    }
    /**
     * Builds the same "_ad_request" event, with the same three keys, as EventAd_request.
     */
    public static void logappflyer(int adtype, String adsourceid, String adid){
        Map<String,Object> eventValues=new HashMap<String,Object>();
        eventValues.put("type",adtype);
        eventValues.put("source",adsourceid);
        eventValues.put("platform_id",adid);
        // The returned instance is discarded; the call is simply made before the static
        // Config.CaptainFishing.GameName is read.
        Config.getIntersante();
        myAnalysisEvent(Config.CaptainFishing.GameName+"_ad_request",eventValues);
    }

    /**
     * Set to 0 when the config status is 0 or there is no network.
     */
    public static int UserFrom;

    public static void init(Application application, Context context){
        j.c().b(application);
    }

    public static void EventOnlineTimeLong(String OfflineTimeLong){
        Map<String,Object> eventValues=new HashMap<String,Object>();
        eventValues.put("OfflineTimeLong",OfflineTimeLong);
        Config.getIntersante();
        myAnalysisEvent(Config.CaptainFishing.GameName+"_app_leave",eventValues);
    }
    public static void EventComeBackGame(String ComeBackGame){
        Map<String,Object> eventValues=new HashMap<String,Object>();
        eventValues.put("ComeBackGame",ComeBackGame);
        Config.getIntersante();
        myAnalysisEvent(Config.CaptainFishing.GameName+"_app_resume",eventValues);
    }
    /**
     * "about" is added only when user is 1; for any other value the event carries just "userfrom".
     */
    public static void EventAf_channel(int user,String about){
        Map<String,Object> eventValues=new HashMap<String,Object>();
        eventValues.put("userfrom",user);
        if (user ==1){
            eventValues.put("about",about);
        }
        Config.getIntersante();
        myAnalysisEvent(Config.CaptainFishing.GameName+"_af_channel",eventValues);
    }


    public static void EventAd_request(int adtype, String adsourceid, String adid){
        Map<String,Object> eventValues=new HashMap<String,Object>();
        eventValues.put("type",adtype);
        eventValues.put("source",adsourceid);
        eventValues.put("platform_id",adid);
        Config.getIntersante();
        myAnalysisEvent(Config.CaptainFishing.GameName+"_ad_request",eventValues);
    }
    public static void EventAd_fill(int state,int adtype, String adsourceid, String adid,String message){
        Map<String,Object> eventValues=new HashMap<String,Object>();
        eventValues.put("state",state);
        eventValues.put("type",adtype);
        // On a failed fill (state 0) the message is appended to the source with no separator, so
        // source "facebook" and message "No fill" give "facebookNo fill"; any other state sends
        // the source unchanged.
        eventValues.put("source",adsourceid+(state==0 ? message : ""));
        eventValues.put("platform_id",adid);
        Config.getIntersante();
        myAnalysisEvent(Config.CaptainFishing.GameName+"_ad_fill",eventValues);
    }
    /**
     * lication indexes GameAdLocation and must lie in 0 to 11.
     */
    public static void EventAd_show(int adtype, String adsourceid, String adid,int lication){
        Map<String,Object> eventValues=new HashMap<String,Object>();
        eventValues.put("type",adtype);
        eventValues.put("source",adsourceid);
        eventValues.put("location",GameAdLocation[lication]);
        eventValues.put("platform_id",adid);
        Config.getIntersante();
        myAnalysisEvent(Config.CaptainFishing.GameName+"_ad_show",eventValues);
    }
    public static void EventAd_click(int adtype, String adsourceid, String adid,int lication){
        Map<String,Object> eventValues=new HashMap<String,Object>();
        eventValues.put("type",adtype);
        eventValues.put("source",adsourceid);
        eventValues.put("location",GameAdLocation[lication]);
        eventValues.put("platform_id",adid);
        Config.getIntersante();
        myAnalysisEvent(Config.CaptainFishing.GameName+"_ad_click",eventValues);
    }
    public static void EventAd_reward(int entry){
        Map<String,Object> eventValues=new HashMap<String,Object>();
        // The value is sent as a string, so entry 3 becomes "3".
        eventValues.put("entry",""+entry);
        Config.getIntersante();
        myAnalysisEvent(Config.CaptainFishing.GameName+"_video_reward",eventValues);
    }


    /**
     * Every event goes through here, using whatever activity Utils.myActivity holds at the moment
     * of the call.
     */
    private static void myAnalysisEvent(String eventName, Map<String, Object> eventValue){
        j.c().a(Utils.myActivity,eventName,eventValue);
    }
}
