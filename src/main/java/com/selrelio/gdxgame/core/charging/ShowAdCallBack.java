package com.selrelio.gdxgame.core.charging;

/** The answer of an ad request: watched to the end, failed to show, or closed early. */
public interface ShowAdCallBack {
	void success();

	void fail();

	void cancel();
}
