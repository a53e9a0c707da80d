/*
 * Contract that each ad network wrapper implements, so Utils can hold them in one list and query
 * or show them by placement index.
 */
package ZalreNia;

import android.app.Activity;

public interface RewardAd {
    //初始化
    void init(Activity mActivity);
    /*
     * 返回任意一条广告线 是否可以展示
     * */
    boolean isAllRewardAdReady();
    boolean isAllInterAdReady();
    /*
     * 展示广告
     * */
    void showInter(int i);

    void showReward(int i);
    /*
     *该条广告线上对应的某条广告位是否可以展示 id=0 1 2 出现 可能不是该线上的所有广告
     * */
    boolean isInterCanShow(int i);
    boolean isRewardCanShow(int i);
}
