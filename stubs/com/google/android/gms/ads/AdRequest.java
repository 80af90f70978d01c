/*
 * Stand-in for the Google Mobile Ads request, which no registry here serves: it carries nothing,
 * since the stand-in AdView loads nothing. Only the members that the fragments call are here.
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
