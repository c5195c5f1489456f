package com.galreria.ads;

/**
 * Chooses the ad provider. The AdMob managers belong to another version of the app, so every
 * market is served by the Pangle provider.
 */
public class EffectItem {
    public static AdProvider createProvider(boolean isGooglePlay) {
        return new AdsTTManager();
    }
}
