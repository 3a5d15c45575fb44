package fragments;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.zambianmusicc.app.ui.view.AutoFitGridRecyclerView;

/** The module posts as a grid, reloaded whenever the followed work ends (MultiCallback kind 10). */
public final class WorkGridFragment extends WorkListFragment {

    @Override
    protected int observerKind() {
        return 10;
    }

    @Override
    protected RecyclerView createList(Context context) {
        return new AutoFitGridRecyclerView(context);
    }
}
