/*
 * Shows posts related to the current one, with one ad slot that AdConfig fills with either a
 * rectangle banner or a native ad. The overridden Z loads the ad and wires the load-more button
 * and the adapter. It then builds a RelatedViewModel from the fragment arguments, refreshes it,
 * and observes the post list and two named work jobs. Ad objects are kept in fields so the
 * lifecycle hooks can pause, resume and release them. Tapping a post turns it into a Bundle and
 * opens an activity chosen by its format and player type; the overflow tap opens a
 * RelatedBottomSheet.
 */
package app.ui.related;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.RelatedWorkObserver;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.startapp.sdk.ads.banner.Mrec;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.zambianmusicc.app.R;
import com.zambianmusicc.app.ui.activities.modules.ModuleWebViewActivity;
import com.zambianmusicc.app.ui.activities.modules.PostDetailActivity;
import com.zambianmusicc.app.ui.activities.modules.muv.MuvPlayerExoActivity;
import com.zambianmusicc.app.ui.activities.modules.muv.MuvPlayerWebActivity;
import com.zambianmusicc.app.ui.activities.modules.muv.MuvPlayerYoutubeWebActivity;

import util.ActivityUtils2;
import utils.AdBinder;
import util.AdConfig;
import util.NotifyUtils;

import app.callbacks2.CallbackDispatcher;
import app.callbacks2.DispatchCallback;

import adcallbacks.NativeAdLoadedCallback;
import network.NetworkCallbackReceiver;
import viewmodels.RelatedViewModel;
import adapters.RelatedPostAdapter;
import models.PostItem;
import listeners.ClickListener;
import base.BaseFragment;
import androidx.activity.PostIntents;

public class RelatedMuvExoFragment extends BaseFragment implements RelatedPostAdapter.OnPostClickListener {

    public static final int DEFAULT_POSITION = 0;
    public RelatedPostAdapter adapter;
    public RelatedViewModel relatedViewModel;
    /**
     * Registered in onResume and unregistered in onDestroyView through ActivityUtils2.
     */
    public final NetworkCallbackReceiver networkCallback = new NetworkCallbackReceiver(this, 9);
    /**
     * Rectangle ad holders. Each loadBanner call creates at most one of them, picked by the
     * configured rectangle network, and destroyBanners releases whichever are set.
     */
    public AdView adMobBanner;
    public com.facebook.ads.AdView facebookBanner;
    public Mrec startAppMrec;
    public IronSourceBannerLayout ironSourceBanner;
    /**
     * Native ad holders released by destroyNativeAd; the AdMob load reports through a
     * NativeAdLoadedCallback given this fragment.
     */
    public NativeAd nativeAd;
    public com.facebook.ads.NativeAd facebookNativeAd;
    public StartAppNativeAd startAppNativeAd;



    /**
     * Releases any native ad that exists, then empties and hides nativeAdPlaceholder so the slot
     * takes no space. Every step is null-checked, so it may run with nothing loaded or without a
     * view.
     */
    public final void destroyNativeAd() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        if (facebookNativeAd != null) {
            facebookNativeAd.unregisterView();
            facebookNativeAd.destroy();
        }
        if (startAppNativeAd != null) {
            // The StartApp native ad gets no destroy call; only the reference is dropped.
            startAppNativeAd = null;
        }
        if (mView != null) {
            RelativeLayout nativeAdPlaceholder = mView.findViewById(R.id.nativeAdPlaceholder);
            if (nativeAdPlaceholder != null) {
                nativeAdPlaceholder.removeAllViews();
                nativeAdPlaceholder.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Releases each rectangle ad, empties bannerLayoutRectangle and hides its placeholder. One try
     * wraps every step, so an exception from an SDK call is swallowed and the steps after it are
     * skipped.
     */
    public final void destroyBanners() {
        try {
            if (adMobBanner != null) {
                adMobBanner.destroy();
            }
            if (facebookBanner != null) {
                facebookBanner.destroy();
                facebookBanner = null;
            }
            if (startAppMrec != null) {
                startAppMrec = null;
            }
            if (ironSourceBanner != null) {
                IronSource.destroyBanner(ironSourceBanner);
            }
            if (mView != null) {
                ViewGroup bannerLayoutRectangle = mView.findViewById(R.id.bannerLayoutRectangle);
                if (bannerLayoutRectangle != null) {
                    bannerLayoutRectangle.removeAllViews();
                }
                View bannerRectPlaceholder = mView.findViewById(R.id.bannerRectPlaceholder);
                if (bannerRectPlaceholder != null) {
                    bannerRectPlaceholder.setVisibility(View.GONE);
                }
            }
        } catch (Exception ignored) {
        }
    }


    /**
     * Copies the post into a Bundle under fixed keys. onPostClick reads "m_module_player" back,
     * and the same Bundle goes to the opened activity or the bottom sheet, so a renamed key must
     * match wherever it is read. Only dateMillis is stored as a long.
     */
    public final Bundle createPostBundle(PostItem postItem) {
        Bundle bundle = new Bundle();
        bundle.putString("post_id", postItem.postId);
        bundle.putString("m_module", postItem.module);
        bundle.putString("m_module_player", postItem.modulePlayer);
        bundle.putString("title", postItem.title);
        bundle.putString("duration", postItem.duration);
        bundle.putString("date", postItem.date);
        bundle.putLong("date_millis", postItem.dateMillis);
        bundle.putString("content", postItem.content);
        bundle.putString("format", postItem.format);
        bundle.putString("poster", postItem.poster);
        bundle.putString("thumb", postItem.thumb);
        bundle.putString("thumbFull", postItem.thumbFull);
        bundle.putString("stream_data", postItem.streamData);
        bundle.putString("b_url", postItem.url);
        bundle.putString("b_categories", postItem.categories);
        bundle.putString("b_tags", postItem.tags);
        bundle.putString("badge1", postItem.badge1);
        bundle.putString("badge2", postItem.badge2);
        bundle.putString("badge3", postItem.badge3);
        return bundle;
    }



    /**
     * Loads a native ad from the network named by getExoNativeNetwork. When the fragment is not
     * added, is being removed, or ads are hidden for this context, the slot is cleared instead.
     * This check runs before the require calls, which throw without a host.
     */
    public final void loadNativeAd() {
        if (!isAdded() || mRemoving || ActivityUtils2.shouldHideAds(requireContext())) {
            destroyNativeAd();
            return;
        }

        FragmentActivity activity = requireActivity();
        Context context = requireContext();
        View rootView = requireView();

        // Only "startIO", "admob" and "facebook" load anything; any other value, such as an empty
        // or misspelt name, clears the slot.
        switch (AdConfig.getExoNativeNetwork()) {
            case "startIO":
                startAppNativeAd = new StartAppNativeAd(activity);
                AdBinder.loadStartAppNative(activity, rootView, startAppNativeAd);
                break;
            case "admob":
                String admobNativeAdId = AdConfig.getAdmobNativeId();
                AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(context, admobNativeAdId);
                NativeAdLoadedCallback onUnifiedNativeAdLoadedListener = new NativeAdLoadedCallback(this, activity, rootView, 3);
                adLoaderBuilder.forNativeAd(onUnifiedNativeAdLoadedListener);
                AdBinder.loadAdmobNative(activity, adLoaderBuilder);
                break;
            case "facebook":
                String nativeBannerAdUnitId = AdConfig.getFacebookNativeId();
                facebookNativeAd = new com.facebook.ads.NativeAd(requireContext(), nativeBannerAdUnitId);
                AdBinder.loadFacebookNative(activity, rootView, facebookNativeAd);
                break;
            default:
                destroyNativeAd();
                break;
        }
    }



    /**
     * Chooses the ad kind from getAdType. Example: "rectangle" while canShowRectangle is false
     * becomes "native", so banners are cleared and loadNativeAd runs. "rectangle" while it is true
     * goes on to the rectangle network. Any type other than these two only clears banners.
     */
    public final void loadBanner() {
        String adType = AdConfig.getAdType();
        // A rectangle that can't be shown falls back to a native ad
        if (adType.equals("rectangle") && !NotifyUtils.canShowRectangle(requireContext())) {
            adType = "native";
        }
        switch (adType) {
            case "native":
                // Clearing first keeps a rectangle from an earlier call from staying beside the
                // native ad.
                destroyBanners();
                loadNativeAd();
                break;
            case "rectangle":
                // Rectangles need this guard here, because the native path checks it inside
                // loadNativeAd.
                if (!isAdded() || mRemoving || ActivityUtils2.shouldHideAds(requireContext())) {
                    destroyBanners();
                    return;
                }
                FragmentActivity activity = requireActivity();
                Context context = requireContext();
                View rootView = requireView();

                // Uses getExoRectangleNetwork; "ironSource" is accepted here beside the native
                // networks, and an unknown name clears the slot.
                switch (AdConfig.getExoRectangleNetwork()) {
                    case "startIO":
                        startAppMrec = new Mrec(activity);
                        AdBinder.loadStartAppRectangle(activity, rootView, startAppMrec);
                        break;
                    case "ironSource":
                        String ironSourceAdId = AdConfig.getIronSourceRectangleId();
                        // Created through the IronSource singleton at rectangle size, and released
                        // with IronSource.destroyBanner.
                        ironSourceBanner = IronSource.createBanner(activity, ISBannerSize.RECTANGLE);
                        AdBinder.loadIronSourceRectangle(activity, rootView, ironSourceBanner, ironSourceAdId);
                        break;
                    case "admob":
                        adMobBanner = new AdView(context);
                        String adMobAdId = AdConfig.getAdmobRectangleId();
                        AdBinder.loadAdmobRectangle(context, rootView, adMobBanner, adMobAdId);
                        break;
                    case "facebook":
                        String facebookBannerId = AdConfig.getFacebookRectangleId();
                        facebookBanner = new com.facebook.ads.AdView(context, facebookBannerId, AdSize.RECTANGLE_HEIGHT_250);
                        AdBinder.loadFacebookRectangle(context, rootView, facebookBanner);
                        break;
                    default:
                        destroyBanners();
                        break;
                }
                break;
            default:
                destroyBanners();
                break;
        }
    }


    @Override
    public final boolean isHeaderVisible() {
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resets only on a fresh start, not on restore from saved state; the null check covers the
        // field before Z assigns it.
        if (savedInstanceState == null) {
            if (relatedViewModel != null) {
                relatedViewModel.reset();
            }
        }
    }

    @Override
    public final void onDestroy() {
        if (relatedViewModel != null) {
            relatedViewModel.reset();
        }
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        // Ads are released before super.onDestroyView, while mView still holds the placeholders
        // that both teardown methods look up.
        destroyNativeAd();
        destroyBanners();
        ActivityUtils2.unregisterNetworkCallback(requireContext(), networkCallback);
        super.onDestroyView();
    }


    @Override
    public final void onPause() {
        // AdMob is paused and the StartApp Mrec hidden while the fragment is not in front;
        // onResume reverses both.
        if (adMobBanner != null) {
            adMobBanner.pause();
        }
        if (startAppMrec != null) {
            startAppMrec.hideBanner();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        ActivityUtils2.registerNetworkCallback(requireContext(), networkCallback);
        if (adMobBanner != null) {
            adMobBanner.resume();
        }
        if (startAppMrec != null) {
            startAppMrec.showBanner();
        }
    }

    @Override
    public final void Z(Bundle savedInstanceState, View view) {
        super.Z(savedInstanceState, view);

        // The ad is requested before the list is wired or any data is asked for.
        loadBanner();

        loadMoreButton = (RelativeLayout) view.findViewById(R.id.loadMoreButton);
        loadMoreButton.setOnClickListener(new ClickListener(this, 8));

        // This fragment is the listener, so taps come back as onPostClick and onPostMoreClick.
        adapter = new RelatedPostAdapter(requireActivity(), this);
        setAdapter(adapter);

        // Scoped to this fragment, so the instance survives configuration changes. Arguments must
        // be set before setup and refresh, and requireArguments throws if there are none.
        relatedViewModel = new ViewModelProvider(this).get(RelatedViewModel.class);
        relatedViewModel.arguments = requireArguments();
        relatedViewModel.setup();
        relatedViewModel.refresh();

        // All three observers use the view lifecycle owner, so they stop when the view is
        // destroyed.
        relatedViewModel.postsData.observe(getViewLifecycleOwner(), new CallbackDispatcher(this, 23));

        relatedViewModel.workManager.getWorkInfo("related_muv_post_refresh_work").observe(getViewLifecycleOwner(), new RelatedWorkObserver(this, 23));
        relatedViewModel.workManager.getWorkInfo("related_muv_post_load_more_work").observe(getViewLifecycleOwner(), new DispatchCallback(this, 25));
    }


    /**
     * Opens a tapped post. For a video, m_module_player is compared without regard to case: "WEB",
     * "WEB_FS" and "YT" open MuvPlayerWebActivity, ModuleWebViewActivity and
     * MuvPlayerYoutubeWebActivity. Any other value opens MuvPlayerExoActivity. Every non-video
     * format opens PostDetailActivity. Example: format "Video" with player "yt" opens the YouTube
     * web player.
     */
    @Override
    public final void onPostClick(int position) {
        PostItem postItem = null;
        try {
            // An out-of-range position or an unset list throws here; the catch leaves postItem
            // null and the tap is dropped.
            postItem = adapter.posts.get(position);
        } catch (Exception ignored) {}
        if (postItem == null) {
            return;
        }

        Bundle bundle = createPostBundle(postItem);
        Intent intent = PostIntents.withBundle("i_bundle", bundle);
        intent.putExtra("is_go_home", isGoHome);
        if (postItem.format.equalsIgnoreCase("video")) {
            // A missing or null value reads as "", which matches no name and ends at the Exo
            // player.
            String modulePlayer = bundle.getString("m_module_player", "");
            if ("WEB".equalsIgnoreCase(modulePlayer)) {
                intent.setClass(requireContext(), MuvPlayerWebActivity.class);
            } else {
                if ("WEB_FS".equalsIgnoreCase(modulePlayer)) {
                    intent.setClass(requireContext(), ModuleWebViewActivity.class);
                } else {
                    if ("YT".equalsIgnoreCase(modulePlayer)) {
                        intent.setClass(requireContext(), MuvPlayerYoutubeWebActivity.class);
                    } else {
                        intent.setClass(requireContext(), MuvPlayerExoActivity.class);
                    }
                }
            }
        } else {
            intent.setClass(requireContext(), PostDetailActivity.class);
        }
        startPostActivity(requireActivity(), intent, bundle);
    }


    /**
     * Opens the overflow bottom sheet, using the same guarded lookup and Bundle as a normal tap.
     */
    @Override
    public final void onPostMoreClick(int position) {
        PostItem postItem = null;
        try {
            postItem = adapter.posts.get(position);
        } catch (Exception ignored) {}
        if (postItem == null) {
            return;
        }

        Bundle bundle = createPostBundle(postItem);
        RelatedBottomSheet relatedBottomSheet = RelatedBottomSheet.newInstance(bundle);
        relatedBottomSheet.s0(u(), relatedBottomSheet.mTag);
    }

}
