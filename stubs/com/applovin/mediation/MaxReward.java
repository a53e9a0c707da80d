// Stand-in for AppLovin MAX's reward (outside code, not served by any registry).
package com.applovin.mediation;

public interface MaxReward {
}
