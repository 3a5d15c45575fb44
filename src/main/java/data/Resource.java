package data;

import java.util.List;

/** A loaded list handed to an adapter's differ. */
public final class Resource<T> {
    public final List<T> data;

    public Resource(List<T> data) {
        this.data = data;
    }
}
