// Stand-in for Firebase Dynamic Links' link: the deep link it carries.
package dynamiclinks;

public final class DynamicLink {
    public final String link;

    public DynamicLink(String link) {
        this.link = link;
    }
}
