// Stand-in for the StartApp ad type (not served here): what listeners are told about.
package com.startapp.android.publish.adsCommon;

public class Ad {
}
