// Stand-in for the Google consent SDK (com.google.ads.consent) ConsentStatus.
// The order matters: callers read the ordinals UNKNOWN=0, NON_PERSONALIZED=1, PERSONALIZED=2.
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}
