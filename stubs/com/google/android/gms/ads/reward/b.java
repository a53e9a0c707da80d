// Stand-in for Google Mobile Ads' reward item, under the obfuscated name the ad layer imports
// (outside code, not served by any registry).
package com.google.android.gms.ads.reward;

public class b {
}
