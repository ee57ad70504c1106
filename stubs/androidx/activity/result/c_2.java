package androidx.activity.result;

/**
 * Stand-in for the rewarded-ad SDK's full-screen content callback (not served), under the name the
 * code uses.
 */
public abstract class c_2 {

    /** The ad was clicked. */
    public void b() {
    }

    /** The ad was dismissed. */
    public void c() {
    }

    /** The ad failed to show. */
    public void e(d2.a_2 adError) {
    }

    /** The ad recorded an impression. */
    public void f() {
    }

    /** The ad showed. */
    public void h() {
    }
}
