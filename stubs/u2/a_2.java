package u2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the rewarded-ad SDK's rewarded ad (not served): every load succeeds, and showing
 * the ad grants its reward at once.
 */
public class a_2 {

    private androidx.activity.result.c_2 callback;

    /**
     * Loads an ad, handed to the load callback later on the main looper.
     */
    public static void b(Context context, String adUnitId, d2.e_2 request, final n2.b_2 loadCallback) {
        // Always succeeds here, unlike a real load, which can fail.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadCallback.g(new a_2());
            }
        });
    }

    /**
     * Sets the full-screen callback.
     */
    public void c(androidx.activity.result.c_2 fullScreenCallback) {
        this.callback = fullScreenCallback;
    }

    /**
     * Shows the ad: shown, impression, reward, dismissed.
     */
    public void d(Activity activity, d2.l_2 rewardListener) {
        callback.h();
        callback.f();
        rewardListener.a();
        callback.c();
    }
}
