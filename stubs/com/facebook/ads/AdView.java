// Stand-in for the Facebook Audience Network banner view (not served here): the app only declares fields of this type.
package com.facebook.ads;

public class AdView {
}
