package pf;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A module's settings. The mub (blog) module's are saved as JSON under "module_mub" in the default
 * shared preferences: {"url", "google_blog_id", "post_per_page", "related_per_page"}.
 */
public final class ModuleSettings {
    public String url;
    public String googleBlogId;
    public int postPerPage;
    public int relatedPerPage;

    /** The mub module's settings, or null when none are saved or they can't be read. */
    public static ModuleSettings getModuleMub(Context context) {
        String json = PreferenceManager.getDefaultSharedPreferences(context).getString("module_mub", null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject o = new JSONObject(json);
            ModuleSettings s = new ModuleSettings();
            s.url = o.optString("url", "");
            s.googleBlogId = o.optString("google_blog_id", "");
            s.postPerPage = o.optInt("post_per_page", 0);
            s.relatedPerPage = o.optInt("related_per_page", 0);
            return s;
        } catch (JSONException e) {
            return null;
        }
    }
}
