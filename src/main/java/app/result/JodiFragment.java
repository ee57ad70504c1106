/*
 * Builds a page of three text views that show numbers from the APP_DATA preferences and stay
 * invisible until a reward callback reveals them. onCreateView passes a callback to u2.a_2.b. Its
 * g stores the received object in rewardedAd and attaches an AdEventListener, and its d clears the
 * field. The button's click handler calls d on the stored object, with a callback that shows the
 * texts and hides the button. AdEventListener shares rewardedAd and nulls it, so a click while the
 * field is null, or while the fragment is detached, only logs and shows a toast.
 */
package app.result;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.sattaking.fastresult.R;

import d2.l_2;

public class JodiFragment extends Fragment {

    public AppCompatButton watchAdButton;
    public TextView singleJodiText;
    public TextView doubleJodiText;
    public TextView supportText;

    public u2.a_2 rewardedAd;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        d2.e_2 adRequest = new d2.e_2(new d2.e_2.a_2());
        u2.a_2.b(requireContext(), "ca-app-pub-0000000000000000/0000000000", adRequest, new n2.b_2() {
            @Override
            public void g(Object obj) {
                // The object is stored before the listener is attached, so the listener's c() and
                // e() clear this same field.
                JodiFragment.this.rewardedAd =  (u2.a_2)obj;
                Log.d("JODI_FRAGMENT", "Ad was loaded.");
                JodiFragment.this.rewardedAd.c(new AdEventListener(JodiFragment.this));
            }

            @Override
            public void d(d2.i_2 loadError) {
                Log.d("JODI_FRAGMENT", loadError.toString());
                JodiFragment.this.rewardedAd = null;
            }
        });
        View rootView = layoutInflater.inflate(R.layout.jodi_fragment, viewGroup, false);
        SharedPreferences sharedPreferences = requireContext().getSharedPreferences("APP_DATA", Context.MODE_PRIVATE);
        AppCompatButton adButton = (AppCompatButton) rootView.findViewById(R.id.watchAdButton);
        this.watchAdButton = adButton;
        adButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hosting activity, or null when the fragment is not attached
                FragmentActivity activity = JodiFragment.this.getActivity();
                // The field is copied into a local once, so the null check and the d call use the
                // same object even if the field is cleared afterwards.
                u2.a_2 rewardedAd = JodiFragment.this.rewardedAd;
                if (rewardedAd != null && activity != null) {
                    rewardedAd.d(activity, new l_2() {
                        @Override
                        public void a() {
                            Log.d("JODI_FRAGMENT", "The user earned the reward.");
                            JodiFragment.this.singleJodiText.setVisibility(View.VISIBLE);
                            JodiFragment.this.doubleJodiText.setVisibility(View.VISIBLE);
                            JodiFragment.this.supportText.setVisibility(View.VISIBLE);
                            JodiFragment.this.watchAdButton.setVisibility(View.INVISIBLE);
                        }
                    });
                    return;
                }
                Log.d("JODI_FRAGMENT", "The rewarded ad wasn't ready yet.");
                // Reached when either rewardedAd or the hosting activity is null.
                Toast.makeText(activity, "Sorry! Viedo Ad is not available", Toast.LENGTH_SHORT).show();
            }
        });
        TextView singleView = (TextView) rootView.findViewById(R.id.tv_singleJodi);
        this.singleJodiText = singleView;
        // The number goes after the view's existing layout text, two lines below it. A missing key
        // adds an empty string.
        singleView.setText(this.singleJodiText.getText() + "\n\n" + sharedPreferences.getString("NUMBER_1", ""));
        TextView doubleView = (TextView) rootView.findViewById(R.id.tv_doubleJodi);
        this.doubleJodiText = doubleView;
        doubleView.setText(this.doubleJodiText.getText() + "\n\n" + sharedPreferences.getString("NUMBER_2", "") + " & " + sharedPreferences.getString("NUMBER_3", ""));
        TextView supportView = (TextView) rootView.findViewById(R.id.tv_supportNumbers);
        this.supportText = supportView;
        StringBuilder sb = new StringBuilder(supportView.getText() + "\n\n");
        for (int i = 4; i < 16; i++) {
            sb.append(" * ");
            sb.append(sharedPreferences.getString("NUMBER_" + i, ""));
        }
        sb.append(" *");
        this.supportText.setText(sb.toString());
        // INVISIBLE keeps the views' space in the layout. Only the reward callback makes them
        // visible again, and it also hides the button.
        this.singleJodiText.setVisibility(View.INVISIBLE);
        this.doubleJodiText.setVisibility(View.INVISIBLE);
        this.supportText.setVisibility(View.INVISIBLE);
        return rootView;
    }


}
