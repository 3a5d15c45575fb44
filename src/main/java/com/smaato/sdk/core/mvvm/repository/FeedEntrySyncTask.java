/*
 * Runs one of two jobs, chosen by kind, so a single Runnable type can be posted for either. Kind 0
 * hands the list and three strings to the receiver's static method b. Any other kind syncs one
 * feed's entries. It trims the list to a configured count and deletes the dropped entries by link.
 * It then downloads each kept entry's page, cuts out content by CSS query and builds fresh entries
 * carrying the feed's metadata, optionally dropping those with blocked keywords. Finally it lets
 * the worker filter and insert them and process the new row ids. The untyped fields only make
 * sense together with kind, and their casts happen inside run.
 */
package com.smaato.sdk.core.mvvm.repository;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.activity.EntrySummaryHtml;

import com.zambianmusicc.app.db.AppDatabase;
import com.zambianmusicc.app.service.feed.FeedPeriodicSyncWorker;

import ud.AppContainer;

import entity.BaseEntry;
import entity.EntryEntity;
import entity.FeedEntity;

import http.HttpResponse;
import http.HttpResponseBody;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.parser.Parser;
import org.jsoup.select.Elements;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import sorting.EntryComparator;

import util.ActivityUtils2;
import util.AdConfig;
import util.HttpClients;
import util.NotifyUtils;

public final class FeedEntrySyncTask implements Runnable {
    /**
     * Only 0 selects the first job; every other value, negatives included, falls to the default
     * branch.
     */
    public final int kind;
    /**
     * Cast to the repository for kind 0 and to FeedPeriodicSyncWorker otherwise; a mismatched type
     * throws ClassCastException out of run, because the casts sit outside any try.
     */
    public final Object receiver;
    public final List list;
    /**
     * For kind 0 these three are Strings; otherwise they are the settings Bundle, the AppContainer
     * holding the database, and the FeedEntity being synced, in that order.
     */
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Stores the arguments as given with no checks; kind comes last although it is the first
     * field.
     */
    public FeedEntrySyncTask(Object receiver, List list, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.list = list;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Any exception from this call propagates, since this branch has no catch.
                SmaatoSdkRepository.b((SmaatoSdkRepository) this.receiver, this.list, (String) this.second, (String) this.third, (String) this.fourth);
                return;
            default:
                int size;
                FeedPeriodicSyncWorker feedPeriodicSyncWorker = (FeedPeriodicSyncWorker) this.receiver;
                List list = this.list;
                Bundle bundle = (Bundle) this.second;
                AppContainer appContainer = (AppContainer) this.third;
                FeedEntity feed = (FeedEntity) this.fourth;
                // A null or empty list ends the task with no deletes, fetches or inserts.
                if (list != null) {
                    try {
                        if (!list.isEmpty()) {
                            ArrayList entriesToInsert = new ArrayList();
                            // Bundle.getInt gives 0 for a missing key, so a non-empty list then
                            // keeps nothing and every entry is deleted. With 10 entries and
                            // num_entries 4, the sorted list keeps 4 and 6 links are deleted. A
                            // negative count makes subList throw, and the outer catch ends the
                            // task.
                            size = bundle.getInt("num_entries");
                            // Keep only the configured number of entries; the rest are deleted below
                            List currentEntries;
                            if (list.size() > size) {
                                // Sorts the caller's list in place; subList below is a view over
                                // that sorted list.
                                Collections.sort(list, new EntryComparator(4));
                                currentEntries = list.subList(0, size);
                            } else {
                                currentEntries = list;
                            }
                            // Entries are matched by link, so an entry sharing its link with a
                            // kept one is not deleted.
                            List currentEntryGuids = new ArrayList();
                            for (EntryEntity item : (List<EntryEntity>) currentEntries) {
                                currentEntryGuids.add(item.link);
                            }
                            List entryGuidsToBeDeleted = new ArrayList();
                            for (EntryEntity item2 : (List<EntryEntity>) list) {
                                if (!currentEntryGuids.contains(item2.link)) {
                                    entryGuidsToBeDeleted.add(item2.link);
                                }
                            }
                            // Deletion happens before any fetch, so entries removed here stay
                            // removed even if every later step fails.
                            if (!entryGuidsToBeDeleted.isEmpty()) {
                                ((AppDatabase) appContainer.database).entryDao().deleteByLinks(entryGuidsToBeDeleted);
                            }
                            // Entries are fetched one after another; a failure in one is caught by
                            // the inner catch and the loop moves on.
                            Iterator it = currentEntries.iterator();
                            while (it.hasNext()) {
                                EntryEntity entry = (EntryEntity) it.next();
                                HttpResponse response = null;
                                try {
                                    // Characters in the allowed set stay as they are and others
                                    // are percent-encoded, so "a b" becomes "a%20b"; because '%'
                                    // is allowed, existing escapes are not encoded twice.
                                    String url = Uri.encode(entry.link, "@=&*+-_.,:!?()/~'%");
                                    // Apply the configured protocol and strip the configured URL parts
                                    try {
                                        String urlProtocol = bundle.getString("url_protocol");
                                        List<String> urlRemove = bundle.getStringArrayList("url_remove");
                                        // An unparsable URL throws here, and the empty catch
                                        // leaves url unchanged, with no protocol swap or removals.
                                        URL paramUrl = new URL(url);
                                        if (!(TextUtils.isEmpty(urlProtocol) || Objects.equals(urlProtocol, paramUrl.getProtocol()))) {
                                            url = urlProtocol + "://" + url.substring((paramUrl.getProtocol() + "://").length());
                                        }
                                        if (!(urlRemove == null || urlRemove.isEmpty())) {
                                            for (String replace : urlRemove) {
                                                // Plain substring removal, not regex, applied to
                                                // every occurrence in list order.
                                                url = url.replace(replace, "");
                                            }
                                        }
                                    } catch (Exception e) {
                                    }
                                    // Despite its name, loadUrl holds the user agent that goes
                                    // into the request header.
                                    String loadUrl = AdConfig.getUserAgent(feedPeriodicSyncWorker.context);
                                    List arrayList = new ArrayList();
                                    arrayList.add(String.format(Locale.US, "User-Agent: %s", new Object[]{loadUrl}));
                                    Bundle bundle2 = new Bundle();
                                    bundle2.putStringArrayList("headers", (ArrayList) arrayList);
                                    bundle2.putLong("connection_timeout", 15);
                                    bundle2.putLong("read_timeout", 20);
                                    // A new client is built from these settings for every entry.
                                    response = feedPeriodicSyncWorker.fetch(HttpClients.create(bundle2), url);
                                    // A failed response produces no new entry; the kept old entry
                                    // is neither replaced nor deleted.
                                    if (response.isSuccessful()) {
                                        HttpResponseBody responseBody = response.body;
                                        String cssQuery = bundle.getString("css_query", "");
                                        // Without a css_query no content is extracted, so no entry
                                        // is built at all.
                                        if (!TextUtils.isEmpty(cssQuery)) {
                                            String removeCssQuery = bundle.getString("remove_css_query", "");
                                            // A null body throws here, and the inner catch skips
                                            // this entry.
                                            Objects.requireNonNull(responseBody);
                                            String str = NotifyUtils.readString(responseBody.source());
                                            Document document = Parser.htmlParser().parseInput(str, "");
                                            try {
                                                // jsoup throws on an empty or invalid query, so a
                                                // missing remove_css_query just removes nothing.
                                                document.select(removeCssQuery).remove();
                                            } catch (Exception th4) {
                                            }
                                            Elements summaryCollection = document.select(cssQuery);
                                            // When nothing matches the query, this entry is
                                            // skipped.
                                            if (!summaryCollection.isEmpty()) {
                                                if (!summaryCollection.isEmpty()) {
                                                    // Scripts are stripped from each matched element
                                                    // before its HTML is read.
                                                    Iterator it2 = summaryCollection.iterator();
                                                    while (it2.hasNext()) {
                                                        EntrySummaryHtml.stripScripts((Element) it2.next(), true);
                                                    }
                                                }
                                                // Elements.html() joins the inner HTML of all
                                                // matched elements with newlines.
                                                String summary = summaryCollection.html();
                                                // str now holds the image found in the extracted
                                                // content. When none is found, the entry's own image
                                                // URL is used and EntrySummaryHtml.imageTag of it goes in front of the
                                                // summary.
                                                str = EntrySummaryHtml.firstImageSrc(summaryCollection.select("img"), url);
                                                // The entry's own image is used only when the
                                                // extracted content yields none.
                                                if (TextUtils.isEmpty(str) && !TextUtils.isEmpty(entry.imageUrl)) {
                                                    str = entry.imageUrl;
                                                    summary = EntrySummaryHtml.imageTag(str) + summary;
                                                }
                                                // Builds a fresh row instead of editing entry, so
                                                // fields not copied here keep their defaults.
                                                BaseEntry newEntry = new EntryEntity();
                                                newEntry.feedId = feed.id;
                                                newEntry.guid = entry.guid;
                                                newEntry.feedTitle = feed.title;
                                                newEntry.feedIconUrl = feed.iconUrl;
                                                newEntry.feedCategory = feed.category;
                                                newEntry.feedLanguage = feed.language;
                                                newEntry.feedColor = feed.color;
                                                newEntry.title = entry.title;
                                                newEntry.author = entry.author;
                                                newEntry.publishedDate = entry.publishedDate;
                                                try {
                                                    newEntry.updatedDate = entry.updatedDate;
                                                    // The stored link is the rewritten url, which can
                                                    // differ from entry.link used for the deletion
                                                    // match.
                                                    newEntry.link = url;
                                                    newEntry.summary = summary;
                                                    newEntry.category = entry.category;
                                                    newEntry.commentsUrl = entry.commentsUrl;
                                                    newEntry.enclosureUrl = entry.enclosureUrl;
                                                    newEntry.imageUrl = str;
                                                    // With filtering disabled, every built entry is
                                                    // kept.
                                                    if (!ActivityUtils2.isFilterDisabled(feedPeriodicSyncWorker.context)) {
                                                        // Skip entries whose title or summary contains a blocked keyword
                                                        summary = "";
                                                        if (!TextUtils.isEmpty(entry.title)) {
                                                            summary = entry.title;
                                                        }
                                                        if (!TextUtils.isEmpty(newEntry.summary)) {
                                                            summary = summary + newEntry.summary;
                                                        }
                                                        if (!NotifyUtils.containsAny(summary, AdConfig.getBlockedKeywords())) {
                                                            entriesToInsert.add(newEntry);
                                                        }
                                                    } else {
                                                        entriesToInsert.add(newEntry);
                                                    }
                                                } catch (Exception e2) {
                                                }
                                            }
                                        }
                                    }
                                } catch (Exception th14) {
                                } finally {
                                    // The response body is always released, whatever happened above
                                    if (response != null) {
                                        HttpResponseBody responseBody = response.body;
                                        if (responseBody != null) {
                                            try {
                                                responseBody.source().close();
                                                // Both the source and the body are closed; a failure
                                                // while closing is ignored.
                                                responseBody.close();
                                            } catch (Exception th2) {
                                            }
                                        }
                                    }
                                }
                            }
                            // Only what the worker returns from its filter is inserted; an empty
                            // result ends the task.
                            ArrayList entriesForImages = feedPeriodicSyncWorker.filterNewEntries(appContainer, entriesToInsert);
                            if (!entriesForImages.isEmpty()) {
                                // Row ids are passed on only when the insert returned at least
                                // one.
                                List rowIds = ((AppDatabase) appContainer.database).entryDao().insertAll(entriesForImages);
                                if (rowIds != null && !rowIds.isEmpty()) {
                                    feedPeriodicSyncWorker.processInsertedEntries(rowIds, false);
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                    } catch (Exception e3) {
                        // Any failure outside the per-entry try, such as in delete, filter or
                        // insert, ends the task silently.
                        return;
                    }
                }
                return;
        }
    }
}
