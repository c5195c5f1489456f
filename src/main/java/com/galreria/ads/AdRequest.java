package com.galreria.ads;

/**
 * One ad request: action 2 loads, 1 displays. The request code comes back in RequestState.
 */
public class AdRequest {
    public int requestCode;
    public int action;
    public boolean showWhenLoaded;
    public boolean force;
    public boolean allowInterstitial;
}
