package com.zambianmusicc.app.ui.activities.modules;

/** A post's YouTube video in the YouTube web player. */
public final class PostPlayerYoutubeWebActivity extends YoutubeWebActivity {
}
