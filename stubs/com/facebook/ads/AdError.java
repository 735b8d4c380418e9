// Ad network stand-in.
package com.facebook.ads;

public class AdError {
}
