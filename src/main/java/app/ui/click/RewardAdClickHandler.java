/*
 * Handles clicks by kind, the largest branch being a rewarded-ad request on a PlayerDialog. That
 * branch reads default_rewarded_ads from RemoteConfig to choose StartApp, IronSource, Facebook or
 * AdMob, and for Facebook and AdMob a second key, default_rewarded_ad_type, picks rewarded
 * interstitial or rewarded video. Each branch that requests an ad first sets isAdLoading and shows
 * progressView, then starts an asynchronous load with a listener or callback built with the
 * dialog. Other kinds refresh a web page when connected, share to Facebook, or refresh a related
 * list, and every kind above 4 reaches that last refresh.
 */
package app.ui.click;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.facebook.ads.RewardedVideoAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.startapp.sdk.adsbase.StartAppAd;
import com.zambianmusicc.app.R;
import com.zambianmusicc.app.ui.activities.modules.ModuleWebViewActivity;

import config.RemoteConfig;

import model.ShareTarget;

import player.AdmobInterstitialLoadCallback;
import player.AdmobRewardedLoadCallback;
import player.FacebookInterstitialAdListener;
import player.FacebookVideoAdListener;
import player.IronSourceVideoListener;
import player.PlayerDialog;
import player.StartAppLoadListener;

import app.ui.related.RelatedFragment;

import share.ShareSheet;

import util.NetworkUtils;
import androidx.media3.ui.PlayerControlView;

public final class RewardAdClickHandler implements View.OnClickListener {

    public final int kind;
    public final Object target;


    public RewardAdClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind){

            case 0:
            {
                PlayerControlView.a((PlayerControlView) target);
            }break;

            case 1:
            {
                ScheduledTask t = (ScheduledTask) target;
                ScheduledTask.handleClick(t, v);
            }break;

            case 2:
            {
                final ModuleWebViewActivity w = (ModuleWebViewActivity) target;
                // The reload is skipped while offline, so the click then has no visible effect.
                if (NetworkUtils.isConnected(w.getApplicationContext())) {
                    w.loadPage(true);
                }
            }break;

            case 3:
            {
                final ShareSheet i = (ShareSheet) target;
                // Resolves to the FACEBOOK constant itself; the share runs before the dialog, if
                // any, is dismissed.
                final ShareTarget t = ShareTarget.valueOf(ShareTarget.FACEBOOK.name());
                i.performShare(i.requireActivity(), i.shareContent, t);
                final Dialog d = i.shareDialog;
                if (d != null){
                    d.dismiss();
                }
            }break;

            case 4:
            {
                final PlayerDialog p = (PlayerDialog) target;
                // A click while isAdLoading is true is ignored entirely, afterAdRequest included;
                // this class only ever sets the flag to true and never clears it.
                if (!p.isAdLoading) {
                    final String t = RemoteConfig.getInstance().getString("default_rewarded_ads");
                    // A string switch compares with equals, so any value other than the three
                    // network names, such as a misspelling, takes the AdMob default branch.
                    switch (t){
                        case "startIO":
                        {
                            p.isAdLoading = true;
                            p.progressView.setVisibility(View.VISIBLE);
                            // A new StartAppAd replaces any previous one on every click that
                            // reaches here.
                            p.startAppAd = new StartAppAd(p.requireActivity());
                            final StartAppLoadListener s = new StartAppLoadListener(p);
                            p.startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO,s);
                        }break;
                        case "ironSource":
                        {
                            String u = RemoteConfig.getInstance().getString("ironSource_rewarded_video_id");
                            // TextUtils.isEmpty is true for null as well, so a missing id becomes
                            // "" and IronSourceVideoListener is never given null.
                            if (TextUtils.isEmpty(u)){
                                u = "";
                            }
                            final String i =  u;
                            final Context c = p.requireActivity();
                            p.isAdLoading = true;
                            p.progressView.setVisibility(View.VISIBLE);
                            final IronSourceVideoListener s = new IronSourceVideoListener(p,i);
                            // The listener is registered before init and before any load, so it is
                            // in place when the load below starts.
                            IronSource.setLevelPlayRewardedVideoManualListener(s);
                            IronSource.init(c,c.getString(R.string.ironsource_app_key), IronSource.AD_UNIT.REWARDED_VIDEO);
                            // When a video is already available no new load is issued, though
                            // isAdLoading and the progress view were already set above.
                            if(!IronSource.isRewardedVideoAvailable()) {
                                IronSource.loadRewardedVideo();
                            }
                        }break;
                        case "facebook":
                        {
                            final String g = RemoteConfig.getInstance().getString("default_rewarded_ad_type");
                            switch (g){
                                case "rewarded_interstitial":
                                {
                                    // Any earlier Facebook rewarded interstitial is destroyed and
                                    // dropped before a new one is created, so each click here
                                    // replaces the ad rather than reusing it; the AdMob branches
                                    // below instead skip loading while an ad is held.
                                    if (p.facebookInterstitialAd != null) {
                                        p.facebookInterstitialAd.destroy();
                                        p.facebookInterstitialAd = null;
                                    }
                                    p.isAdLoading = true;
                                    p.progressView.setVisibility(View.VISIBLE);
                                    String u = RemoteConfig.getInstance().getString("facebook_rewarded_interstitial_id");
                                    if (TextUtils.isEmpty(u)){
                                        u = "";
                                    }
                                    p.facebookInterstitialAd = new com.facebook.ads.RewardedInterstitialAd(p.requireContext(), u);
                                    final FacebookInterstitialAdListener d = new FacebookInterstitialAdListener(p);
                                    final com.facebook.ads.RewardedInterstitialAd.RewardedInterstitialLoadAdConfig rewardedInterstitialLoadAdConfig =
                                            p.facebookInterstitialAd.buildLoadAdConfig().withAdListener(d).withFailOnCacheFailureEnabled(true).build();
                                    // loadAd is asynchronous; its outcome goes to
                                    // FacebookInterstitialAdListener, which was built with the
                                    // dialog.
                                    p.facebookInterstitialAd.loadAd(rewardedInterstitialLoadAdConfig);
                                }break;

                                default:
                                {
                                    // Same destroy, create and load sequence as the interstitial
                                    // branch, using facebookVideoAd and the
                                    // facebook_rewarded_video_id key.
                                    if (p.facebookVideoAd != null) {
                                        p.facebookVideoAd.destroy();
                                        p.facebookVideoAd = null;
                                    }
                                    p.isAdLoading = true;
                                    p.progressView.setVisibility(View.VISIBLE);
                                    String u = RemoteConfig.getInstance().getString("facebook_rewarded_video_id");
                                    if (TextUtils.isEmpty(u)){
                                        u = "";
                                    }
                                    p.facebookVideoAd = new RewardedVideoAd(p.requireContext(), u);
                                    final FacebookVideoAdListener s = new FacebookVideoAdListener(p);
                                    final RewardedVideoAd.RewardedVideoLoadAdConfig rewardedVideoLoadAdConfig =
                                            p.facebookVideoAd.buildLoadAdConfig().withAdListener(s).withFailOnCacheFailureEnabled(true).build();
                                    p.facebookVideoAd.loadAd(rewardedVideoLoadAdConfig);
                                }break;
                            }
                        }break;
                        default:
                        {
                            final String g = RemoteConfig.getInstance().getString("default_rewarded_ad_type");
                            switch (g){
                                case "rewarded_interstitial":
                                {
                                    // Loading is skipped while an AdMob rewarded interstitial is
                                    // already held, and then neither isAdLoading nor the progress
                                    // view changes here.
                                    if (p.admobInterstitialAd == null) {
                                        String u = RemoteConfig.getInstance().getString("admob_rewarded_interstitial_id");
                                        // A missing id falls back to a fixed literal here, not to
                                        // the empty string used for the other networks.
                                        if (TextUtils.isEmpty(u)) {
                                            u = "YOUR_ADMOB_REWARDED_INTERSTITIAL_ID";
                                        }
                                        p.isAdLoading = true;
                                        p.progressView.setVisibility(View.VISIBLE);
                                        final AdRequest adRequest = new AdRequest.Builder().build();
                                        // The load is asynchronous; its result arrives in
                                        // AdmobInterstitialLoadCallback, which is built with the
                                        // dialog.
                                        RewardedInterstitialAd.load(p.requireContext(),u,adRequest, new AdmobInterstitialLoadCallback(p));
                                    }
                                }break;



                                default:
                                {
                                    // Mirrors the interstitial branch: no request while
                                    // admobRewardedAd is held, and the result goes to
                                    // AdmobRewardedLoadCallback.
                                    if (p.admobRewardedAd == null) {
                                        String u = RemoteConfig.getInstance().getString("admob_rewarded_video_id");
                                        if (TextUtils.isEmpty(u)) {
                                            u = "YOUR_ADMOB_REWARDED_VIDEO_ID";
                                        }
                                        p.isAdLoading = true;
                                        p.progressView.setVisibility(View.VISIBLE);
                                        final AdRequest adRequest = new AdRequest.Builder().build();
                                        RewardedAd.load(p.requireContext(), u, adRequest, new AdmobRewardedLoadCallback(p));
                                    }
                                }break;
                            }
                        }break;
                    }
                    // Runs after every network branch, including those that skipped loading
                    // because an ad was already held or available, but never when isAdLoading was
                    // true on entry.
                    p.afterAdRequest();
                }
            }break;

            default:
            {
                // Every kind above 4 lands here, and the list is refreshed without any
                // connectivity check.
                final RelatedFragment g = (RelatedFragment) target;
                g.refreshList();
            }break;
        }
    }
}
