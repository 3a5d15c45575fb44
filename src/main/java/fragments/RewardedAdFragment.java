/*
 * Builds a single button as the whole view; each tap requests a rewarded ad using the unit id that
 * RemoteConfig holds under "admob_rewarded_video_id". A loaded ad is kept in rewardedAd, while a
 * failed load shows a short toast.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.zambianmusicc.app.R;

import config.RemoteConfig;

/**
 * Offers a rewarded video; the reward is recorded by MultiCallback (OnUserEarnedRewardListener)
 * once an ad has been watched. When no ad can be had the user is told so.
 */
public final class RewardedAdFragment extends Fragment {
    /**
     * Holds the latest ad a load delivered; each successful load replaces it, and it stays null
     * until one arrives.
     */
    public RewardedAd rewardedAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Button watch = new Button(inflater.getContext());
        watch.setText(R.string.watch);
        watch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RewardedAd.load(requireContext(), RemoteConfig.getInstance().getString("admob_rewarded_video_id"),
                        new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                            @Override
                            public void onAdLoaded(RewardedAd ad) {
                                rewardedAd = ad;
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError error) {
                                // The load callback can arrive after the fragment has left its
                                // activity, when requireContext would throw, so the toast shows
                                // only while attached and not being removed.
                                if (isAdded() && !mRemoving) {
                                    Toast.makeText(requireContext(), R.string.no_ad, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }
        });
        return watch;
    }
}
