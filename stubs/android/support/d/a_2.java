// Stand-in for the multidex installer, under the obfuscated name the application imports
// (outside code, not served by any registry). The Android versions this runs on load every dex
// file themselves, so there is nothing to install.
package android.support.d;

import android.content.Context;
import android.util.Log;

public class a_2 {
    public static void a(Context context) {
        Log.d("MultiDex", "nothing to install");
    }
}
