// Stand-in for the phone platform's billing SDK and the platform services behind PayInterface
// (purchase, A/B pricing switch, banners, phone call, more-games page, stored purchase records).
// On the desktop nothing can be bought: every purchase answers unpaid.
package com.selrelio.gdxgame.desktop;

import com.badlogic.gdx.Gdx;
import com.selrelio.gdxgame.core.charging.GMessage;
import com.selrelio.gdxgame.core.charging.PayInterface;

import java.util.HashMap;
import java.util.Map;

public class DesktopPay implements PayInterface {

	private final Map<String, String> preferences = new HashMap<String, String>();

	/** The pricing variant the platform would report; set at launch with -Dgame.ab=N (default 0). */
	@Override
	public int getAB() {
		return Integer.getInteger("game.ab", 0);
	}

	@Override
	public boolean isAD() {
		return Boolean.getBoolean("game.ad");
	}

	@Override
	public void showBanner(int place) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void clearBanner() {
	}

	@Override
	public void exit() {
		Gdx.app.exit();
	}

	@Override
	public void call(String number) {
	}

	@Override
	public void updataPlayer() {
	}

	@Override
	public void setGDT(int place) {
	}

	/** Purchase results the platform stored but did not deliver; none are ever stored here. */
	@Override
	public Map<String, String> getSharedPreferences() {
		return preferences;
	}

	@Override
	public void delete(String key) {
		preferences.remove(key);
	}

	@Override
	public void moreGame() {
	}

	@Override
	public void loadData() {
	}

	/** No payment can be made: the purchase is reported as failed, later, as a payment SDK answers. */
	@Override
	public void send(int payIndex) {
		Gdx.app.postRunnable(GMessage::sendFail);
	}

	@Override
	public int getValue() {
		return 0;
	}
}
