/*
 * Logs each callback it gets for a JodiFragment under the JODI_FRAGMENT tag. In c() and e() it
 * also sets that fragment's rewardedAd field back to null.
 */
package app.result;

import android.util.Log;

/**
 * Custom fullscreen ad event listener.
 */
public final class AdEventListener extends androidx.activity.result.c_2 {

    /**
     * JodiFragment instance.
     */
    public final JodiFragment fragment;


    /**
     * Creates the listener for the given JodiFragment.
     *
     * @param fragment JodiFragment instance.
     */
    public AdEventListener(final JodiFragment fragment) {
        super();
        this.fragment = fragment;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void b() {
        Log.d("JODI_FRAGMENT", "Ad was clicked.");
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void c() {
        Log.d("JODI_FRAGMENT", "Ad dismissed fullscreen content.");
        // With the field null, the next button click in JodiFragment goes to its not-available
        // toast and does not call d on this object again.
        fragment.rewardedAd = null;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void e(final d2.a_2 adError) {
        Log.e("JODI_FRAGMENT", "Ad failed to show fullscreen content.");
        fragment.rewardedAd = null;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void f() {
        Log.d("JODI_FRAGMENT", "Ad recorded an impression.");
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void h() {
        Log.d("JODI_FRAGMENT", "Ad showed fullscreen content.");
    }
}
