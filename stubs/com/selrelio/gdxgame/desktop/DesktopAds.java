// Stand-in for the phone ad SDK (rewarded video and interstitial ads).
// No ad can be shown on the desktop: every request answers fail().
package com.selrelio.gdxgame.desktop;

import com.selrelio.gdxgame.core.charging.ShowAdCallBack;

public class DesktopAds {

	public static void showVideo(ShowAdCallBack callBack, int place) {
		callBack.fail();
	}

	public static void showInterstitial(ShowAdCallBack callBack) {
		callBack.fail();
	}
}
