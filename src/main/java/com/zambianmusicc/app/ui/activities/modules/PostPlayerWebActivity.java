package com.zambianmusicc.app.ui.activities.modules;

import app.callbacks2.StreamActivity;

/** A post played from its stream page (m_module_player "WEB") in the web player. */
public final class PostPlayerWebActivity extends StreamActivity {
}
