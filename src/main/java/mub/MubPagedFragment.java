package mub;

import android.content.Context;
import android.view.View;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import adapters.RelatedPostAdapter;
import app.callbacks2.SharedCallback;
import com.zambianmusicc.app.ui.activities.DeepLinkActivity;
import content.ContentController;
import modules.ModuleFragment;
import mubadapters.MubPostAdapter;

/** The mub module's posts as a paged list (SharedCallback kind 18 hands each page list to the adapter). */
public final class MubPagedFragment extends ModuleFragment implements RelatedPostAdapter.OnPostClickListener {
    public MubPostAdapter adapter;

    @Override
    protected View createContentView(Context context) {
        adapter = new MubPostAdapter(context, this);
        RecyclerView list = new RecyclerView(context);
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void Z(Bundle savedInstanceState, View view) {
        super.Z(savedInstanceState, view);
        viewModel.getPostsLiveData().observe(getViewLifecycleOwner(), new SharedCallback(this, 18));
    }

    @Override
    public void onPostClick(int position) {
        openPost(this, adapter.posts.get(position));
    }

    /** A post's "more": its content screen (whether it is saved) in this screen's place. */
    @Override
    public void onPostMoreClick(int position) {
        Bundle post = new Bundle();
        DeepLinkActivity.DeepLinkParams.putPost(post, adapter.posts.get(position));
        ContentController content = new ContentController();
        content.setArguments(post);
        getFragmentManager().beginTransaction().replace(getId(), content).addToBackStack(null).commit();
    }
}
