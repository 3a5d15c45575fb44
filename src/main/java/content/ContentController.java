package content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.ActionRunnable;
import androidx.fragment.app.Fragment;

import com.zambianmusicc.app.R;

import java.lang.ref.WeakReference;

import app.tasks.TaskRunner;
import lists.Screens;
import mavdata.MavPostEntity;

/**
 * A post's content screen (arguments: the post bundle) that shows whether the post is saved.
 * Each resume asks for a load (ActionRunnable kind 28 with a ContentRef); one ContentLoadTask at a time reads
 * the saved post in the background (TaskRunner kind 21).
 */
public final class ContentController extends Fragment {
    /** True while a ContentLoadTask runs. */
    public boolean loading;
    /** The post bundle the loads read (the arguments). */
    public Bundle loadSource;
    private TextView stateView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        loadSource = getArguments() != null ? getArguments() : new Bundle();
        stateView = new TextView(requireContext());
        stateView.setText(loadSource.getString("title", ""));
        return stateView;
    }

    @Override
    public void onResume() {
        super.onResume();
        stateView.post(new ActionRunnable(new ContentRef(this), 28));
    }

    /** A weak handle on a controller, for a load asked for later. */
    public static final class ContentRef {
        public final WeakReference<ContentController> controllerRef;

        public ContentRef(ContentController controller) {
            controllerRef = new WeakReference<>(controller);
        }
    }

    /** One background read of the saved post; onLoaded shows the result. */
    public static final class ContentLoadTask {
        public final WeakReference<ContentController> fragmentRef;
        public final Bundle arguments;

        public ContentLoadTask(ContentController controller, Bundle arguments) {
            this.fragmentRef = new WeakReference<>(controller);
            this.arguments = arguments;
        }

        /** Marks the controller loading and reads in the background. */
        public void start() {
            ContentController controller = fragmentRef.get();
            if (controller == null) return;
            controller.loading = true;
            Screens.BACKGROUND.execute(new TaskRunner(this, 21, controller));
        }

        /** The read result (null: not saved), on the main thread. */
        public void onLoaded(MavPostEntity saved) {
            ContentController controller = fragmentRef.get();
            if (controller == null) return;
            controller.loading = false;
            if (controller.isAdded() && controller.stateView != null) {
                String title = controller.loadSource.getString("title", "");
                controller.stateView.setText(saved != null
                        ? title + " - " + controller.getString(R.string.saved) : title);
            }
        }
    }
}
