/*
 * Stand-in for the Google Mobile Ads banner, which no registry here serves. It is not the ad
 * service: it keeps the banner's place in the layout as a plain empty area, loads nothing and
 * contacts nothing. Only the members that the fragments call are here.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }

    /**
     * Empty here, unlike the real AdView, which pauses, resumes and destroys its ad.
     */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
