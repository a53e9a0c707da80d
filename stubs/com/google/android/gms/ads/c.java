// Stand-in for Google Mobile Ads' ad request, under the obfuscated name the ad layer imports
// (outside code, not served by any registry). Built by c$a.
package com.google.android.gms.ads;

public class c {
    c() {
    }
}
