// Stands in for AndroidX's Fragment: a framework android.app.Fragment with the members the app
// calls that the framework's lacks (u child manager, Z view created) and the state fields it reads.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

public class Fragment extends android.app.Fragment {
    /** True while the fragment is being removed from its manager. */
    public boolean mRemoving;
    /** True while the fragment is hidden. */
    public boolean mHidden;
    /** The root view between onViewCreated and onDestroyView, else null. */
    public View mView;
    /** The tag the fragment is added (or shown) under. */
    public String mTag;
    // Observers tied to the view's life; live data registers them through getViewLifecycleOwner() and they are dropped
    // when the view goes.
    final ArrayList<Runnable> viewCleanups = new ArrayList<>();

    /** The host activity; throws while detached. */
    public FragmentActivity requireActivity() {
        android.app.Activity activity = getActivity();
        if (activity == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return (FragmentActivity) activity;
    }

    /** The host context; throws while detached. */
    public Context requireContext() {
        Context context = getContext();
        if (context == null) throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        return context;
    }

    /** The root view; throws while there is none. */
    public View requireView() {
        View view = getView();
        if (view == null) throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView.");
        return view;
    }

    /** The manager of this fragment's children. */
    public FragmentManager u() {
        return new FragmentManager(getChildFragmentManager());
    }

    /** The arguments; throws when there are none. */
    public Bundle requireArguments() {
        Bundle args = getArguments();
        if (args == null) throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
        return args;
    }

    /** The owner of the view's life, for live data observers. */
    public Fragment getViewLifecycleOwner() {
        return this;
    }

    /** Called once the view exists (onViewCreated), with mView set. */
    public void Z(Bundle savedInstanceState, View view) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fragment back from the back stack is no longer being removed.
        mRemoving = isRemoving();
        mView = view;
        Z(savedInstanceState, view);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mTag = getTag();
        mRemoving = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mHidden = hidden;
    }

    @Override
    public void onPause() {
        super.onPause();
        mRemoving = isRemoving();
    }

    @Override
    public void onDestroyView() {
        mRemoving = isRemoving();
        ArrayList<Runnable> cleanups = new ArrayList<>(viewCleanups);
        viewCleanups.clear();
        for (Runnable r : cleanups) r.run();
        super.onDestroyView();
        mView = null;
    }

    @Override
    public void onDetach() {
        mRemoving = isRemoving();
        super.onDetach();
    }

    /** Registers work to run when the view is destroyed (used by live data observers). */
    public void addViewCleanup(Runnable cleanup) {
        viewCleanups.add(cleanup);
    }
}
