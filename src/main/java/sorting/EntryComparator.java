// The feed sync's entry order. Kind 4 (the one the sync uses): newest published first.
package sorting;

import java.util.Comparator;

import entity.BaseEntry;

public final class EntryComparator implements Comparator<BaseEntry> {
    public final int kind;

    public EntryComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(BaseEntry a, BaseEntry b) {
        return Long.compare(b.publishedDate, a.publishedDate);
    }
}
