// Stand-in for Google Mobile Ads' ad request builder, under the obfuscated name the ad layer
// imports (outside code, not served by any registry): a() builds the request.
package com.google.android.gms.ads;

public class c$a {
    public c a() {
        return new c();
    }
}
