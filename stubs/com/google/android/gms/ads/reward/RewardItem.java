// Stand-in for the ad SDK's reward of a watched video: no ad SDK is served here.
package com.google.android.gms.ads.reward;

public class RewardItem {
}
