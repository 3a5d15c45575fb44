package player;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.facebook.ads.RewardedVideoAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.startapp.sdk.adsbase.StartAppAd;
import com.zambianmusicc.app.R;
import com.zambianmusicc.app.ui.activities.modules.PostPlayerExoActivity;
import com.zambianmusicc.app.ui.activities.modules.mav.MavPlayerExoActivity;
import com.zambianmusicc.app.ui.activities.modules.mic.MicPlayerExoActivity;
import com.zambianmusicc.app.ui.activities.modules.mub.MubPlayerExoActivity;
import com.zambianmusicc.app.ui.activities.modules.muv.MuvPlayerExoActivity;

import app.callbacks.PrefChangeListener;
import app.ui.click.ReportClickHandler;
import app.ui.click.RewardAdClickHandler;
import util.ActivityUtils2;
import androidx.activity.PostIntents;
import androidx.preference.PreferenceManager;

/**
 * Dialog in front of a post's player: "Watch" requests a rewarded ad (RewardAdClickHandler kind 4)
 * and the post opens in its module's player once the ad rewards, closes or cannot be had. Users
 * with premium, or with ads hidden, go straight to the player; the dialog closes when premium
 * turns on (PrefChangeListener kind 4).
 */
public final class PlayerDialog extends DialogFragment {
    public static final int DEFAULT_POSITION = 0;

    /** Taps on the post's title, counted. */
    public int clickCount;
    /** True while a rewarded ad request is pending; further taps on "Watch" are ignored. */
    public boolean isAdLoading;
    public View progressView;
    public StartAppAd startAppAd;
    public com.facebook.ads.RewardedInterstitialAd facebookInterstitialAd;
    public RewardedVideoAd facebookVideoAd;
    public RewardedInterstitialAd admobInterstitialAd;
    public RewardedAd admobRewardedAd;
    // Held here because the preferences keep their listeners weakly.
    private final PrefChangeListener premiumListener = new PrefChangeListener(this, 4);

    /** A dialog for the post in bundle (the keys of RelatedMuvFragment.createPostBundle). */
    public static PlayerDialog newInstance(Bundle bundle) {
        PlayerDialog dialog = new PlayerDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 24, 32, 24);
        TextView title = new TextView(context);
        title.setText(getArguments() == null ? "" : getArguments().getString("title", ""));
        title.setOnClickListener(new ReportClickHandler(this, 6));
        root.addView(title);
        ProgressBar progress = new ProgressBar(context);
        progress.setVisibility(View.GONE);
        progressView = progress;
        root.addView(progress);
        Button watch = new Button(context);
        watch.setText(R.string.watch);
        watch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityUtils2.hasPremium(requireContext()) || ActivityUtils2.shouldHideAds(requireContext())) {
                    openPlayer();
                } else {
                    new RewardAdClickHandler(PlayerDialog.this, 4).onClick(v);
                }
            }
        });
        root.addView(watch);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        preferences().registerOnSharedPreferenceChangeListener(premiumListener);
    }

    @Override
    public void onStop() {
        preferences().unregisterOnSharedPreferenceChangeListener(premiumListener);
        super.onStop();
    }

    private SharedPreferences preferences() {
        return requireContext().getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(requireContext()), Context.MODE_PRIVATE);
    }

    /** After a rewarded-ad request: with none pending (an ad object was already held), plays now. */
    public void afterAdRequest() {
        if (!isAdLoading) {
            openPlayer();
        }
    }

    /** The pending ad request ended without an ad: the post plays without one. */
    public void onAdFailed() {
        onAdFinished();
    }

    /** The ad rewarded the user or was closed: the post plays. */
    public void onAdFinished() {
        isAdLoading = false;
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
        openPlayer();
    }

    /** Opens the post in its module's player and closes the dialog. */
    public void openPlayer() {
        if (!isAdded() || mRemoving) {
            return;
        }
        Bundle bundle = getArguments() == null ? new Bundle() : getArguments();
        Intent intent = PostIntents.withBundle("i_bundle", bundle);
        intent.setClass(requireContext(), playerOf(bundle.getString("m_module", "")));
        requireActivity().startActivity(intent);
        n0(true, false);
    }

    /** The in-app player of a post of module: its module's own, else the post player. */
    public static Class<?> playerOf(String module) {
        if ("MUV".equalsIgnoreCase(module)) {
            return MuvPlayerExoActivity.class;
        } else if ("MUB".equalsIgnoreCase(module)) {
            return MubPlayerExoActivity.class;
        } else if ("MAV".equalsIgnoreCase(module)) {
            return MavPlayerExoActivity.class;
        } else if ("MIC".equalsIgnoreCase(module)) {
            return MicPlayerExoActivity.class;
        }
        return PostPlayerExoActivity.class;
    }
}
