// Stand-in for Google data transport's minified EventStore: h() cleans it up and gives the
// number of events removed.
package l7;

public interface d_2 {
    int h();
}
