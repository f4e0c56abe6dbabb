package com.selrelio.gdxgame.core.charging;

import java.util.Map;

/** The platform's billing and services, handed in by the launcher as GMain.payInter. */
public interface PayInterface {
	/** The pricing variant the platform reports. */
	int getAB();

	boolean isAD();

	void showBanner(int place);

	void pause();

	void clearBanner();

	void exit();

	void call(String number);

	void updataPlayer();

	void setGDT(int place);

	/** Purchase results stored by the platform and not yet delivered to the game. */
	Map<String, String> getSharedPreferences();

	void delete(String key);

	void moreGame();

	void loadData();

	/** Starts purchase payIndex; the result comes back through GMessage. */
	void send(int payIndex);

	int getValue();
}
