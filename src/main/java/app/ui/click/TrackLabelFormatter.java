/*
 * Builds a readable label for a media track from its Format, using localized strings from the
 * supplied Resources. getTrackName first settles whether the track is video, audio or something
 * else, inferring the type from codecs, dimensions or audio fields when the MIME type gives none,
 * then joins the parts relevant to that type. Parts that come out empty are skipped by
 * joinNonEmpty, which chains the rest through the exo_item_list format string, and an entirely
 * empty result becomes the unknown-track string.
 */
package app.ui.click;

import android.content.res.Resources;
import android.text.TextUtils;

import com.zambianmusicc.app.R;

import compat.AndroidVersion;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import media.Format;
import media.MediaUtil;

public final class TrackLabelFormatter implements TrackNameProvider {

    public final Resources resources;

    public TrackLabelFormatter(Resources resources) {
        this.resources = Objects.requireNonNull(resources);
    }

    @Override
    public final String getTrackName(Format format) {
        int imageType = MediaUtil.getTrackType(format.mimeType);
        // Track types: 2 = video, 1 = audio, -1 = unknown
        if (imageType == -1) {
            // The order matters: codecs are checked before dimensions and audio fields, and video
            // is tested before audio at each step, so a format with both width and channelCount
            // set is labelled as video.
            if (MediaUtil.getVideoMimeType(format.codecs) != null) {
                imageType = 2;
            } else if (MediaUtil.getAudioMimeType(format.codecs) != null) {
                imageType = 1;
            } else if (format.width != -1 || format.height != -1) {
                imageType = 2;
            } else if (format.channelCount != -1 || format.sampleRate != -1) {
                imageType = 1;
            }
        }
        String trackName;
        if (imageType == 2) {
            trackName =
                    joinNonEmpty(
                            getRoleFlagLabels(format),
                            getResolutionLabel(format),
                            getBitrateLabel(format));
        } else if (imageType == 1) {
            trackName =
                    joinNonEmpty(getLanguageLabel(format), getAudioChannelCountLabel(format), getBitrateLabel(format));
        } else {
            // Any other track type, such as text, gets only the language label.
            trackName = getLanguageLabel(format);
        }
        // Example: a video with no role flags, 1280x720 and bitrate -1 yields only the resolution
        // string; a format with nothing known yields exo_track_unknown.
        return trackName.length() == 0 ? resources.getString(R.string.exo_track_unknown) : trackName;
    }

    public final String getLanguageLabel(Format format) {
        // Display language and role labels are joined first; format.label is used only when both
        // are empty, and an absent label gives an empty result.
        String languageLabel = joinNonEmpty(getDisplayLanguage(format), getRoleFlagLabels(format));
        if (TextUtils.isEmpty(languageLabel)) {
            // Fall back to the format's own label
            languageLabel = !TextUtils.isEmpty(format.label) ? format.label : "";
        }
        return languageLabel;
    }

    private String getDisplayLanguage(Format format) {
        String language = format.language;
        // "und" is the undetermined-language code and is treated the same as no language.
        if (TextUtils.isEmpty(language) || "und".equals(language)) {
            return "";
        }
        // forLanguageTag parses full tags such as en-US on API 21 and later, while older versions
        // pass the whole string to the Locale constructor as a bare language.
        Locale languageLocale =
                AndroidVersion.SDK_INT >= 21 ? Locale.forLanguageTag(language) : new Locale(language);
        Locale displayLocale =
                AndroidVersion.SDK_INT >= 24
                        ? Locale.getDefault(Locale.Category.DISPLAY)
                        : Locale.getDefault();
        String languageName = languageLocale.getDisplayName(displayLocale);
        if (!TextUtils.isEmpty(languageName)) {
            try {
                // Capitalises the first code point, not the first char, so a leading surrogate
                // pair is not split; for example "français" becomes "Français". If
                // offsetByCodePoints throws, the name is returned without capitalisation.
                int firstGraphemeLength = languageName.offsetByCodePoints(0, 1);
                return languageName.substring(0, firstGraphemeLength).toUpperCase(displayLocale)
                        + languageName.substring(firstGraphemeLength);
            } catch (IndexOutOfBoundsException e) {
                // Do nothing.
            }
        }
        return languageName;
    }

    private String getAudioChannelCountLabel(Format format) {
        int channelCount = format.channelCount;
        // Any count below 1, -1 included, yields no channel label.
        if (channelCount == -1 || channelCount < 1) {
            return "";
        }
        switch (channelCount) {
            case 1:
                return resources.getString(R.string.exo_track_mono);
            case 2:
                return resources.getString(R.string.exo_track_stereo);
            // 6 and 7 channels both read as 5.1, 8 as 7.1, and any other count of 3 or more, such
            // as 4, as generic surround.
            case 6:
            case 7:
                return resources.getString(R.string.exo_track_surround_5_point_1);
            case 8:
                return resources.getString(R.string.exo_track_surround_7_point_1);
            default:
                return resources.getString(R.string.exo_track_surround);
        }
    }

    private String getResolutionLabel(Format format) {
        int width = format.width;
        int height = format.height;
        // Both dimensions must be known; a format with only a width gets no resolution part, even
        // though that width alone made getTrackName treat it as video.
        return width == -1 || height == -1
                ? ""
                : resources.getString(R.string.exo_track_resolution, width, height);
    }

    public final String getBitrateLabel(Format format) {
        int bitrate = format.bitrate;
        // The bitrate is passed in megabits per second: 2500000 becomes 2.5f for the format
        // string.
        return bitrate == -1
                ? ""
                : resources.getString(R.string.exo_track_bitrate, bitrate / 1000000f);
    }

    public final String getRoleFlagLabels(Format format) {
        int roleFlags = format.roleFlags;
        List<String> roles = new ArrayList<>(5);
        // Role flag bits: 2 alternate, 4 supplementary, 8 commentary, 0x440 closed captions
        if ((roleFlags & 2) != 0) {
            roles.add(resources.getString(R.string.exo_track_role_alternate));
        }
        if ((roleFlags & 4) != 0) {
            roles.add(resources.getString(R.string.exo_track_role_supplementary));
        }
        if ((roleFlags & 8) != 0) {
            roles.add(resources.getString(R.string.exo_track_role_commentary));
        }
        // 0x440 covers two bits, so either one alone adds the captions label, and it is added at
        // most once.
        if ((roleFlags & 0x440) != 0) {
            roles.add(resources.getString(R.string.exo_track_role_closed_captions));
        }
        // Role labels are chained with the same list format, and the result may then be nested
        // inside another joinNonEmpty call.
        return joinNonEmpty(roles.toArray(new String[0]));
    }

    public final String joinNonEmpty(String... items) {
        String catItems = "";
        for (String item : items) {
            // item.length() is called directly, so every argument must be non-null; empty strings
            // are skipped.
            if (item.length() > 0) {
                if (TextUtils.isEmpty(catItems)) {
                    catItems = item;
                } else {
                    // Example: joining a, b and c gives exo_item_list(exo_item_list(a, b), c), so
                    // earlier items nest deeper.
                    catItems = resources.getString(R.string.exo_item_list, catItems, item);
                }
            }
        }
        return catItems;
    }
}
