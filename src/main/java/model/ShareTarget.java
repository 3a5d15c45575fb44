package model;

/** Where a share sheet sends a post. */
public enum ShareTarget {
    TELEGRAM, MESSAGE, COPY, FACEBOOK, REPORT
}
