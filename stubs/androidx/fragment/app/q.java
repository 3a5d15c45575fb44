// Stands in for AndroidX's Fragment under its minified name: a framework android.app.Fragment
// with the short members the app calls (c0 activity, e0 context, f0 view, G added, B string, u child
// manager, d0 arguments, D view owner, Z view created, j0 retain) and the state fields it reads.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

public class q extends android.app.Fragment {
    /** True while the fragment is being removed from its manager. */
    public boolean m;
    /** True while the fragment is hidden. */
    public boolean A;
    /** The root view between onViewCreated and onDestroyView, else null. */
    public View H;
    /** The tag the fragment is added (or shown) under. */
    public String y;
    // Observers tied to the view's life; live data registers them through D() and they are dropped
    // when the view goes.
    final ArrayList<Runnable> viewCleanups = new ArrayList<>();

    /** The host activity (requireActivity). */
    public FragmentActivity c0() {
        android.app.Activity activity = getActivity();
        if (activity == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return (FragmentActivity) activity;
    }

    /** The host context (requireContext). */
    public Context e0() {
        Context context = getContext();
        if (context == null) throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        return context;
    }

    /** The root view (requireView). */
    public View f0() {
        View view = getView();
        if (view == null) throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView.");
        return view;
    }

    /** True while added to an activity (isAdded). */
    public boolean G() {
        return isAdded();
    }

    /** A string resource (getString). */
    public String B(int resId) {
        return getString(resId);
    }

    /** The manager of this fragment's children. */
    public FragmentManager u() {
        return new FragmentManager(getChildFragmentManager());
    }

    /** The arguments (requireArguments). */
    public Bundle d0() {
        Bundle args = getArguments();
        if (args == null) throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
        return args;
    }

    /** The owner of the view's life, for live data observers. */
    public q D() {
        return this;
    }

    /** Keeps the instance across configuration changes (setRetainInstance(true)). */
    public void j0() {
        setRetainInstance(true);
    }

    /** Called once the view exists (onViewCreated), with H set. */
    public void Z(Bundle savedInstanceState, View view) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fragment back from the back stack is no longer being removed.
        m = isRemoving();
        H = view;
        Z(savedInstanceState, view);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        y = getTag();
        m = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        A = hidden;
    }

    @Override
    public void onPause() {
        super.onPause();
        m = isRemoving();
    }

    @Override
    public void onDestroyView() {
        m = isRemoving();
        ArrayList<Runnable> cleanups = new ArrayList<>(viewCleanups);
        viewCleanups.clear();
        for (Runnable r : cleanups) r.run();
        super.onDestroyView();
        H = null;
    }

    @Override
    public void onDetach() {
        m = isRemoving();
        super.onDetach();
    }

    /** Registers work to run when the view is destroyed (used by live data observers). */
    public void addViewCleanup(Runnable cleanup) {
        viewCleanups.add(cleanup);
    }
}
