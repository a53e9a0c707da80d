/*
 * Coordinates the ad networks, Facebook event logging and background music. Allinit must run
 * first: it sets the Activity and the event logger, schedules the 30-second user check and
 * initialises the four networks. putClass later fills RewardList in the order chosen by MyHttp,
 * and the readiness checks walk that list. showInter throttles and delays interstitials, and the
 * music helpers share one MediaPlayer and the saved position curIndex.
 */
package ZalreNia;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

import com.facebook.appevents.AppEventsLogger;

import java.util.Iterator;
import java.util.LinkedList;

import org.cocos2dx.javascript.AdvertisingBox;

public class Utils {
    public static Activity myActivity;
    public static LinkedList<RewardAd> RewardList = new LinkedList<RewardAd>();
    public static int[] showNext = {0, 1, 2,3}; // 顺序
    /**
     * Set true when the config status is 0 or no network is found. Once it is true, MyHttp's
     * 30-second message stays silent.
     */
    public static boolean GetUser = false;

    public static void Allinit(Activity mActivity) {
        myActivity = mActivity;
        // The logger has to exist before the network inits, because MyUnity.init logs request
        // events through it.
        logger = AppEventsLogger.newLogger(myActivity);
        MyHttp.Userhandler.sendEmptyMessageDelayed(1,30000);
        MyFaceBookAd myFaceBookAd = new MyFaceBookAd();
        myFaceBookAd.init(myActivity);
        MyAdmob myAdmob = new MyAdmob();
        myAdmob.init(myActivity);
        MyUnity myUnity = new MyUnity();
        myUnity.init(myActivity);
        MyAppLovin myAppLovin = new MyAppLovin();
        myAppLovin.init(myActivity);
    }

    /**
     * Appends one new wrapper per code. Repeated codes add repeated entries, codes outside 0 to 3
     * are skipped, and a second call keeps the earlier entries.
     */
    public static void putClass(int[] showNext) {
        for (int s : showNext) {
            Utils.myLog("showNext==" + s);
            if (s == 0) {
                MyFaceBookAd myFaceBookAd = new MyFaceBookAd();
                RewardList.add(myFaceBookAd);
            }
            if (s == 1) {
                MyAdmob myAdmob = new MyAdmob();
                RewardList.add(myAdmob);
            }
            if (s == 2) {
                MyUnity myUnity = new MyUnity();
                RewardList.add(myUnity);
            }
            if(s==3){
                MyAppLovin myAppLovin = new MyAppLovin();
                RewardList.add(myAppLovin);
            }
        }
    }

    public static long nowtime = 0;

    /**
     * nowtime starts at 0, so the first call always passes. After that, a call at 12000 ms with
     * nowtime at 9000 is skipped, since 3000 < 5000. The show itself is posted one second later
     * onto the UI thread and uses AdMob only.
     */
    public static void showInter() {
        if (System.currentTimeMillis() - nowtime < 5000) {
            Utils.myLog("两次插页间隔时间太短");
        } else {
            nowtime = System.currentTimeMillis();
            MyFacebookIntersititialAd.mhandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    MyFaceBookAd.myactivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MyAdmob.ShowAdmobInterstitialAd();
                        }
                    });
                }
            }, 1000);
        }
    }

    public static void showReward() {
        MyAdmob.ShowAdmobVideo();
    }

    /**
     * The else branch runs only if RewardList has been set to null. An empty list, or one where no
     * network is ready, returns false and marks the ad state failed. The interstitial check below
     * makes no state change.
     */
    public static boolean IsCanShowReward() {
        if (RewardList != null) {
            for (RewardAd p : RewardList) {
                if (p.isAllRewardAdReady()) {
                    return true;
                }
            }
            AdvertisingBox.setAdsState(AdvertisingBox.STATE_FAILED);
            return false;
        } else {
            if (MyFaceBookAd.isCanShowFBRewardVideo() || MyAdmob.isCanShowAdmobRewardVideo()
                    || MyUnity.UnityRewardAllCanShow() || MyAppLovin.isAllApplovinRewardAdReady()) {
                return true;
            } else {
                return false;
            }
        }
    }

    public static boolean IsCanShowInter() {
        if (RewardList != null) {
            for (RewardAd p : RewardList) {
                if (p.isAllInterAdReady()) {
                    return true;
                }
            }
            return false;
        } else {
            if (MyFaceBookAd.IsCanShowFBIntersititial() || MyAdmob.isCanShowAdmobInter()
                    || MyUnity.UnityInterAllCanShow() || MyAppLovin.isAllApplovinInterAdReady()) {
                return true;
            } else {
                return false;
            }
        }
    }

    public static void RewardSuccess() {
    }

    public static void  logappflyer() {
    }

    public static AppEventsLogger logger;

    /**
     * The event is named by the argument itself. A name containing "show" also logs show_all, and
     * one containing "request" also logs request_all, so "reward_show_3" yields two events.
     */
    public static void logSentFriendRequestEvent(String AdClick) {
        Bundle params = new Bundle();
        params.putString("AdClick", AdClick);
        logger.logEvent(AdClick, params);
        if(AdClick.indexOf("show")!=-1){
            Bundle params1 = new Bundle();
            params1.putString("show_all", AdClick);
            logger.logEvent("show_all", params1);
        }
        if(AdClick.indexOf("request")!=-1){
            Bundle params2 = new Bundle();
            params2.putString("request_all",AdClick);
            logger.logEvent("request_all", params2);
        }
    }

    public static void myLog(String str) {
        Log.d("coins", str);
    }

    public static boolean isInterstitialFristplay = false;
    public static int upgradeCount = 0;

    /**
     * Counts only ids that contain "upgrade". The third, sixth, ninth and later multiples call
     * showInter, which can still drop the request under its 5-second throttle.
     */
    public static void ShowUpgradeIntersititial(String gunid) {
        if (gunid.indexOf("upgrade") != -1) {
            upgradeCount++;
            myLog("升级第" + upgradeCount + "次");
            if (upgradeCount % 3 == 0) {
                myLog("展示升级广告");
                showInter();
            }
        }
    }

    public static void ReleasePlayer(){
        if(mediaPlayer!=null){
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
    private static MediaPlayer mediaPlayer;
    /**
     * Saving the position lets playBGM resume from curIndex.
     */
    public static void PauseBGM(){
        if(mediaPlayer!=null) {
            if (mediaPlayer.isPlaying()) {
                curIndex=mediaPlayer.getCurrentPosition();
                mediaPlayer.pause();
            }
        }
    }
    public static int curIndex=0;
    /**
     * Each call creates a new player and reads bgm.mp3 from assets, looping at half volume.
     * Playback starts only in the prepared callback, after seeking to curIndex. Any exception
     * while loading is swallowed, which leaves no music.
     */
    public static void playBGM(Activity activity) {
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.reset();
            //加载指定的声音资源
            AssetFileDescriptor assetFileDescriptor = activity.getAssets().openFd("bgm.mp3");
            mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
            assetFileDescriptor.close();
            mediaPlayer.setLooping(true);
            //准备和开始
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.seekTo(curIndex);
                    mediaPlayer.start();
                    mediaPlayer.setVolume(0.5f, 0.5f);
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    return false;
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Returns nothing. When no active network is available, it marks the user as resolved the same
     * way a config status of 0 does.
     */
    public  static  void isNetWorkAvailable(Context context){
        //context：上下文。是java中的一个类
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        //判断info不为空，并且info可用
        if (info != null && info.isAvailable()){
        }else{
            MyAppflyer.UserFrom=0;
            GetUser=true;
            Log.d("coins","无网络");
        }
    }
}
