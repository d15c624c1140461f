// Stand-in for the ad network's SDK: the ad network is not rebuilt here. What an ad is.
package com.google.ads;

public interface Ad {
}
