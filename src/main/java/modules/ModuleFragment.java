package modules;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.zambianmusicc.app.ui.activities.DeepLinkActivity;
import com.zambianmusicc.app.ui.activities.modules.ModuleWebViewActivity;
import com.zambianmusicc.app.ui.activities.modules.PostDetailActivity;
import com.zambianmusicc.app.ui.activities.modules.PostPlayerWebActivity;
import com.zambianmusicc.app.ui.activities.modules.PostPlayerYoutubeWebActivity;

import app.callbacks2.ResultDispatcher;
import app.viewmodel.ModulePostsViewModel;
import com.zambianmusicc.app.service.ServerSettings;
import model.PostData;
import player.PlayerDialog;
import refresh.RefreshFragment;
import androidx.activity.PostIntents;

/**
 * Base of the module screens: pages the module's posts (arguments "module_id", "cat_id") through
 * ModulePostsViewModel and fetches the first page again on a pull.
 */
public class ModuleFragment extends RefreshFragment {
    public ModulePostsViewModel viewModel;

    @Override
    public void Z(Bundle savedInstanceState, View view) {
        super.Z(savedInstanceState, view);
        viewModel = new ViewModelProvider(this).get(ModulePostsViewModel.class);
        viewModel.loadModulePosts(requireArguments());
        viewModel.refreshModulePosts(requireArguments());
        // While the first-page fetch runs the indicator shows; once it ended it stops (reloadData).
        viewModel.getWorkManager().getWorkInfosByTagLiveData(refreshWorkTag()).observe(getViewLifecycleOwner(), new ResultDispatcher(this, requireArguments().getInt("module_id")));
    }

    /** A pull: back to the first page (refreshModulePosts fetches only from there), then fetches it. */
    @Override
    public void onRefresh() {
        if (viewModel != null) {
            ServerSettings.putPage(requireContext(), "mub_current_page" + requireArguments().getInt("module_id"), 1);
            ServerSettings.putString(requireContext(), "mub_next_page_token" + requireArguments().getInt("module_id"), "");
            viewModel.refreshModulePosts(requireArguments());
        }
    }

    /** The tag the module's first-page fetch runs under. */
    public String refreshWorkTag() {
        return "mub_post_refresh_work" + requireArguments().getInt("module_id");
    }

    /**
     * Opens post: audio and video in the player its m_module_player names (by default its
     * module's in-app player), anything else in the post detail screen.
     */
    public static void openPost(Fragment fragment, PostData post) {
        openPost(fragment.requireActivity(), post);
    }

    /** Opens post from this activity, as above. */
    public static void openPost(android.app.Activity activity, PostData post) {
        Bundle bundle = new Bundle();
        DeepLinkActivity.DeepLinkParams.putPost(bundle, post);
        Intent intent = PostIntents.withBundle("i_bundle", bundle);
        String player = post.modulePlayer == null ? "" : post.modulePlayer;
        if ("audio".equalsIgnoreCase(post.format) || "video".equalsIgnoreCase(post.format)) {
            if ("WEB".equalsIgnoreCase(player)) {
                intent.setClass(activity, PostPlayerWebActivity.class);
            } else if ("WEB_FS".equalsIgnoreCase(player)) {
                intent.setClass(activity, ModuleWebViewActivity.class);
            } else if ("YT".equalsIgnoreCase(player)) {
                intent.setClass(activity, PostPlayerYoutubeWebActivity.class);
            } else {
                intent.setClass(activity, PlayerDialog.playerOf(post.module));
            }
        } else {
            intent.setClass(activity, PostDetailActivity.class);
        }
        activity.startActivity(intent);
    }
}
