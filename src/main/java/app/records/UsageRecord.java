package app.records;

/** One history row: what was opened (key, type) and when. */
public final class UsageRecord {
    public int id;
    public String key;
    public int type;
    public long timestamp;
    public long updatedAt;

    /** The row's label: what was opened. */
    @Override
    public String toString() {
        return key;
    }
}
