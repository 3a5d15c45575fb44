// Stand-in for ironSource's AdInfo: facts about a loaded ad (none load here).
package com.ironsource.mediationsdk.adunit.adapter.utility;

public final class AdInfo {
}
