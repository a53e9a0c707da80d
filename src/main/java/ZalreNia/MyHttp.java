/*
 * Fetches an ad configuration over HTTPS on a background thread and turns it into the order in
 * which ad networks are tried. getAdov stores the two contexts and fetches a JSON array with
 * getServiceInfo. It picks the entry that matches the app's version code and passes its four
 * network codes to Utils.putClass. A null response or a JSON error uses defuetresult instead. The
 * static fields result, version, status and isstatus keep what was read, and Userhandler logs the
 * 30-second check and the start message.
 */
package ZalreNia;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyHttp {
    public static Application Myapplication;
    public static Context MyContext;
    public static int[] result;
    public static int version;
    /**
     * What 1 arrives 30 seconds after Utils.Allinit and logs only while Utils.GetUser is still
     * false. What 2 is posted 100 ms after every outcome of getAdov.
     */
    public static Handler Userhandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    if(Utils.GetUser){
                        return;
                    }else {
                        Utils.myLog("超过30秒");
                    }
                    break;
                case 2:
                    Utils.myLog("开始初始化appsflyer");
                    break;
            }
        }
    };


    /**
     * Network order used when the config can't be read: codes 0 to 3, which Utils.putClass maps to
     * MyFaceBookAd, MyAdmob, MyUnity and MyAppLovin.
     */
    public static int[] defuetresult = {0,1, 2,3}; // 顺序
    public static int status=0;
    public static boolean isstatus = false;

    /**
     * Returns the whole body with its line breaks dropped, since each readLine result is appended
     * with no separator. It returns null if building the URL, the HTTPS cast or opening the stream
     * fails, because buffer is created only after the stream opens. A failure while reading
     * returns the text read so far.
     */
    public static String getServiceInfo(String strUrlPath) {

        String strResponse = null;
        BufferedReader bReader = null;
        InputStreamReader read = null;
        InputStream inputStream = null;
        StringBuffer buffer = null;

        try {

            URL reqURL = new URL(strUrlPath);
            HttpsURLConnection conn = (HttpsURLConnection) reqURL
                    .openConnection();

            inputStream = conn.getInputStream();
            read = new InputStreamReader(inputStream, "utf-8");
            bReader = new BufferedReader(read);
            String str;
            buffer = new StringBuffer();
            while ((str = bReader.readLine()) != null) {
                buffer.append(str);
            }

            bReader.close();
            read.close();
            inputStream.close();
            conn.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (buffer != null) {
            strResponse = buffer.toString();
            buffer = null;
        }
        return strResponse;
    }

    public static void getAdov(Context appContext, Application application, final Context activity){
        MyContext = appContext;
        Myapplication = application;
        new Thread(new Runnable() {
            @Override
            public void run() {
                Utils.myLog("222");
                String str = getServiceInfo("https://adconfig.example/c.json");
                try{
                    if(str!=null) {
                        Utils.myLog(str);
                        Utils.myLog("str==" + str);
                        JSONArray jarray = new JSONArray(str);
                        int n = getVersionCode(activity);
                        // The array is indexed by version code minus one, so version code 3 reads
                        // element 2. A version code of 0 (the lookup failed) gives index -1, which
                        // org.json rejects with a JSONException, so the default order is used.
                        JSONObject jobject = jarray.getJSONObject(n - 1);
                        String adov = jobject.get("advo").toString();
                        version = (int) jobject.get("version");
                        status = (int) jobject.get("status");
                        Utils.myLog("versionCode==" + n + "    version==" + version + "    status==" + status);
                        // Status 0 marks the user as resolved: with GetUser true, the 30-second
                        // handler message returns without logging.
                        if(status==0){
                            isstatus=true;
                            MyAppflyer.UserFrom=0;
                            Utils.GetUser=true;
                        }
                        // advo arrives as text such as "[2,0,1,3]". Stripping the brackets and
                        // splitting on commas gives {2,0,1,3}, which putClass turns into Unity,
                        // Facebook, AdMob, AppLovin in that order.
                        adov = adov.replace("[", "");
                        adov = adov.replace("]", "");
                        int[] array = new int[4];
                        String valueArr[] = adov.split(",");
                        for (int i = 0; i < valueArr.length; i++) {
                            array[i] = Integer.parseInt(valueArr[i]);

                        }
                        result = array;
                        Userhandler.sendEmptyMessageDelayed(2, 100);
                        Utils.putClass(result);
                        Utils.myLog("array0==" + array[0] + array[1] + array[2] + array[3]);
                    }else{
                        Userhandler.sendEmptyMessageDelayed(2, 100);
                        Utils.putClass(defuetresult);
                        Utils.myLog("jobject==null");
                    }
                }catch (JSONException e){
                    Userhandler.sendEmptyMessageDelayed(2, 100);
                    Utils.putClass(defuetresult);
                    Utils.myLog(e.toString());
                    e.printStackTrace();
                }

            }
        }).start();
    }

    public static int getVersionCode(Context mContext) {
        int versionCode = 0;
        try {
            //获取软件版本号，对应AndroidManifest.xml下android:versionCode
            versionCode = mContext.getPackageManager().
                    getPackageInfo(mContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

}
