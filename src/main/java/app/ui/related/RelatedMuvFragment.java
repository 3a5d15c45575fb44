/*
 * Shows posts related to the current one, with one ad slot filled from AdConfig's non-Exo network
 * settings as a rectangle banner or a native ad. The overridden Z loads the ad, hooks up the
 * load-more button and the adapter, and builds a RelatedViewModel from the fragment arguments. It
 * then refreshes that model and observes the post list and two named work jobs. Ad objects sit in
 * fields so the lifecycle hooks can pause, resume and release them. A tapped post becomes a
 * Bundle. Web players, YouTube and non-video posts open activities, while other videos go to the
 * host through PlayerListener or to a PlayerDialog.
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
import com.zambianmusicc.app.ui.activities.modules.muv.MuvPlayerWebActivity;
import com.zambianmusicc.app.ui.activities.modules.muv.MuvPlayerYoutubeWebActivity;

import util.ActivityUtils2;
import utils.AdBinder;
import util.AdConfig;
import util.NotifyUtils;

import app.callbacks2.CallbackDispatcher;
import app.callbacks2.DispatchCallback;

import nativeads.NativeAdLoadedListener;
import network.NetworkCallbackReceiver;
import viewmodels.RelatedViewModel;
import adapters.RelatedPostAdapter;
import models.PostItem;
import listeners.ClickListener;
import base.BaseFragment;
import player.PlayerDialog;
import androidx.activity.PostIntents;

public class RelatedMuvFragment extends BaseFragment implements RelatedPostAdapter.OnPostClickListener {

    public static final int DEFAULT_POSITION = 0;
    public RelatedPostAdapter adapter;
    public RelatedViewModel relatedViewModel;
    /**
     * Set in onAttach from the host context, and used by onPostClick to hand a video to the host.
     * It stays null if the host does not implement the interface.
     */
    public PlayerListener playerListener;
    /**
     * Registered on each onResume and unregistered in onDestroyView through ActivityUtils2.
     */
    public final NetworkCallbackReceiver networkCallback = new NetworkCallbackReceiver(this, 8);
    /**
     * Rectangle ad holders. At most one is created per loadBanner call, picked by the configured
     * rectangle network, and destroyBanners releases whichever are set.
     */
    public AdView adMobBanner;
    public com.facebook.ads.AdView facebookBanner;
    public Mrec startAppMrec;
    public IronSourceBannerLayout ironSourceBanner;
    /**
     * Native ad holders released by destroyNativeAd; the AdMob load reports through a
     * NativeAdLoadedListener given this fragment.
     */
    public NativeAd nativeAd;
    public com.facebook.ads.NativeAd facebookNativeAd;
    public StartAppNativeAd startAppNativeAd;



    /**
     * Implemented by a host that plays posts itself; it receives the Bundle built by
     * createPostBundle.
     */
    public interface PlayerListener {
        void openPlayer(Bundle postBundle);
    }



    /**
     * Releases whatever native ad exists, then empties and hides nativeAdPlaceholder. Each step is
     * null-checked, so it may run with nothing loaded or without a view.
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
     * wraps every step, so an exception from an SDK call is swallowed and the remaining steps are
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
     * and the same Bundle goes to the activity, host player, dialog or bottom sheet, so a key must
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
     * Loads a native ad from the network named by getNativeNetwork. When the fragment is not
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
        switch (AdConfig.getNativeNetwork()) {
            case "startIO":
                startAppNativeAd = new StartAppNativeAd(activity);
                AdBinder.loadStartAppNative(activity, rootView, startAppNativeAd);
                break;
            case "admob":
                String admobNativeAdId = AdConfig.getAdmobNativeId();
                AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(context, admobNativeAdId);
                NativeAdLoadedListener onUnifiedNativeAdLoadedListener = new NativeAdLoadedListener(this, activity, rootView, 3);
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
     * becomes "native", clearing banners and calling loadNativeAd; "native" does the same
     * directly. Any type other than these two only clears banners.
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
                // This check runs after the fallback above. So a rectangle that passed
                // canShowRectangle is still dropped when not added, being removed, or ads are hidden
                // for this context.
                if (!isAdded() || mRemoving || ActivityUtils2.shouldHideAds(requireContext())) {
                    destroyBanners();
                    return;
                }

                FragmentActivity activity = requireActivity();
                Context context = requireContext();
                View rootView = requireView();

                // Uses getRectangleNetwork; "ironSource" is accepted here beside the native
                // networks, and an unknown name clears the slot.
                switch (AdConfig.getRectangleNetwork()) {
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
                        // The Facebook view is built at the 250-dp-high rectangle size.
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
    public final void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The cast throws when the host does not implement PlayerListener. The exception is
            // swallowed and the field keeps its earlier value, null on first attach.
            playerListener = (PlayerListener) context;
        } catch (Exception ignored) {}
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

        loadMoreButton.setOnClickListener(new ClickListener(this, 7));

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
        relatedViewModel.postsData.observe(getViewLifecycleOwner(), new CallbackDispatcher(this, 22));

        relatedViewModel.workManager.getWorkInfo("related_muv_post_refresh_work").observe(getViewLifecycleOwner(), new RelatedWorkObserver(this, 22));
        relatedViewModel.workManager.getWorkInfo("related_muv_post_load_more_work").observe(getViewLifecycleOwner(), new DispatchCallback(this, 24));
    }


    /**
     * Opens a tapped post. For a video, m_module_player is compared without regard to case: "WEB",
     * "WEB_FS" and "YT" start MuvPlayerWebActivity, ModuleWebViewActivity and
     * MuvPlayerYoutubeWebActivity. Any other value stays in-app. Example: an empty player value
     * with canShowPlayerDialog true and no embedded player shows a PlayerDialog. With the player
     * embedded, or with canShowPlayerDialog false, the host gets openPlayer instead. Non-video
     * posts open PostDetailActivity.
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
            // A missing or null value reads as "", which matches none of the three named players.
            String modulePlayer = bundle.getString("m_module_player", "");
            if ("WEB".equalsIgnoreCase(modulePlayer)) {
                intent.setClass(requireContext(), MuvPlayerWebActivity.class);
                startPostActivity(requireActivity(), intent, bundle);
            } else {
                if ("WEB_FS".equalsIgnoreCase(modulePlayer)) {
                    intent.setClass(requireContext(), ModuleWebViewActivity.class);
                    startPostActivity(requireActivity(), intent, bundle);
                } else {
                    if ("YT".equalsIgnoreCase(modulePlayer)) {
                        intent.setClass(requireContext(), MuvPlayerYoutubeWebActivity.class);
                        startPostActivity(requireActivity(), intent, bundle);
                    } else if (canShowPlayerDialog(bundle)) {
                        // With the player embedded in the host, the post goes to the host even
                        // though a dialog could be shown.
                        if (ActivityUtils2.isPlayerEmbedded(requireContext())) {
                            playerListener.openPlayer(bundle);
                        } else  {
                            PlayerDialog playerDialog = PlayerDialog.newInstance(bundle);
                            playerDialog.s0(u(), playerDialog.mTag);
                        }
                    } else {
                        // When canShowPlayerDialog is false, the host plays the post as well.
                        playerListener.openPlayer(bundle);
                    }
                }
            }
        } else {
            intent.setClass(requireContext(), PostDetailActivity.class);
            startPostActivity(requireActivity(), intent, bundle);
        }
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
