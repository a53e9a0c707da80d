// Stand-in for Google Mobile Ads' ad listener, under the obfuscated name the ad layer imports
// (outside code, not served by any registry): a() loaded, a(int) failed to load, b() opened,
// c() closed, d() left the application.
package com.google.android.gms.ads;

public abstract class a_2 {
    public void a() {
    }

    public void a(int errorCode) {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }
}
