// Stand-in for Start.io's Ad: what its load listeners are told about.
package com.startapp.sdk.adsbase;

public abstract class Ad {
}
