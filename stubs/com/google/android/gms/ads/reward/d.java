// Stand-in for Google Mobile Ads' rewarded video listener, under the obfuscated name the ad layer
// imports (outside code, not served by any registry): a() loaded, b() opened, c() started,
// d() closed, a(b) rewarded, e() left the application, a(int) failed to load, f() completed.
package com.google.android.gms.ads.reward;

public interface d {
    void a();

    void b();

    void c();

    void d();

    void a(b rewardItem);

    void e();

    void a(int errorCode);

    void f();
}
