package com.zambianmusicc.app.ui.activities.modules.muv;

import com.zambianmusicc.app.ui.activities.modules.YoutubeWebActivity;

/** A MUV module video on YouTube, in the YouTube web player. */
public final class MuvPlayerYoutubeWebActivity extends YoutubeWebActivity {
}
