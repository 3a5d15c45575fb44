package com.zambianmusicc.app.ui.activities.modules.muv;

import app.callbacks2.StreamActivity;

/** A MUV module video played from its stream page (m_module_player "WEB") in the web player. */
public final class MuvPlayerWebActivity extends StreamActivity {
}
