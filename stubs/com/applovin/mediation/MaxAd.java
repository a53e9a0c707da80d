// Stand-in for AppLovin MAX's ad (outside code, not served by any registry): what the callbacks
// carry.
package com.applovin.mediation;

public interface MaxAd {
}
