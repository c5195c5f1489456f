/*
 * Carries one ad request's code and outcome, plus a flag that its result was already sent; reset
 * clears all three.
 */
package com.galreria.ads;

import androidx.annotation.NonNull;

public class RequestState {
    public int requestCode;
    public boolean success;
    public boolean inProgress;

    public void reset() {
        requestCode = 0;
        success = false;
        inProgress = false;
    }

    @Override
    @NonNull
    public String toString() {
        return "success:" + success + " requestCode:" + requestCode;
    }
}
