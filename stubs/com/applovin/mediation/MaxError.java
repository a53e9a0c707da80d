// Stand-in for AppLovin MAX's error (outside code, not served by any registry).
package com.applovin.mediation;

public interface MaxError {
    String getMessage();
}
