package androidx.fragment.app;

/** Builds per-id work names such as "kind_video_refresh_work7". */
public final class WorkNames {
    private WorkNames() {
    }

    /** name followed by id. */
    public static String withId(String name, int id) {
        return name + id;
    }
}
