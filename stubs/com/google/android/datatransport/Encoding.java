// Stand-in for Google data transport's Encoding: the name of a payload encoding.
package com.google.android.datatransport;

public final class Encoding {
    public final String a;

    public Encoding(String name) {
        this.a = name;
    }
}
