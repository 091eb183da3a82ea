// Stand-in for the Google consent SDK (com.google.ads.consent) ConsentInfoUpdateListener.
// Told by ConsentInformation.requestConsentInfoUpdate() which consent status is stored.
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
    void onConsentInfoUpdated(ConsentStatus consentStatus);

    void onFailedToUpdateConsentInfo(String errorDescription);
}
