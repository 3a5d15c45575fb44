package androidx.fragment.app;

/** Builds per-id work names such as "kind_video_refresh_work7". */
public final class e1_2 {
    private e1_2() {
    }

    /** name followed by id. */
    public static String m(String name, int id) {
        return name + id;
    }
}
