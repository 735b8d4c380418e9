// Stand-in for the ad network, not rebuilt here.
package com.facebook.ads;

public class AdError {
}
