package com.selrelio.gdxgame.gameLogic.ui.utils;

import com.badlogic.gdx.graphics.Color;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.charging.ShowAdCallBack;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.desktop.DesktopAds;
import com.selrelio.gdxgame.gameLogic.data.game.MyCharacter;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyMount;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGift;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyCornucopiaScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyCoverScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyDisplayScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyFragmentScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyGamePrepareScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyInfernoMapScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyMagicBookScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyMagicScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyMountScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyNormalMapScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyPetScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyPropScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyRoleScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyShopScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyTaskScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyTreasureScreen;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Shared UI state and tables: screen ids and the back stack, day checks, name and image tables,
 * colours, platform switches, ability values and the ad calls.
 */
public class MyUITools {

	/** Screens that take part in the back stack, plus the two that are only ever current. */
	public enum ScreenID {
		MyCover, Mydisplay, MyPet, MyMount, MyMagic, MyMagicBook, MyFragment, MyProp, MyTreasure, MyCornucopia,
		MyNoramlMap, MyInferno, MyShop, MyTask, MyRole, MyGamePrepare, MyLoading, MyZhongGao
	}

	/** Visit history: the cover seeds it, each screen pushes its id, back pops it. */
	public static ArrayList<ScreenID> list_screen = new ArrayList<ScreenID>();
	public static ScreenID screenCurrentID;
	public static ScreenID screenLastID;
	public static int screenIndex;

	/** False while a tutorial hole is up; the cover's back key waits for it. */
	public static boolean isTeachFinished = true;

	/** Channel switch for the red-packet notice; set at launch with -Dgame.coolpaid=true. */
	public static boolean isCoolpaid = Boolean.getBoolean("game.coolpaid");

	// Spine names, as in PAK_ASSETS.SPINE_NAME, by role id (乐迪, 小爱, 酷飞, 包警长, 多多), then the same roles dressed (+5).
	public static String[] roleInset = { "renwu01_ledi", "renwu02_xiaoai", "renwu04_kufei", "renwu05_jingzhang",
			"renwu03_duoduo", "renwu01_lediPF", "renwu02_xiaoaiPF", "renwu04_kufeiPF", "renwu05_jingzhangPF",
			"renwu03_duoduoPF" };
	public static String[] mountInset = { "zuoqi_1", "zuoqi_2", "zuoqi_3" };
	public static String[] bossSpine = { "BOSS1_konglong", "BOSS2_zhangyv", "BOSS3_shuiguai", "BOSS4_xingxing",
			"BOSS5_zhanche", "BOSS6_hongzhaji" };

	// Image ids (PAK_ASSETS.imageNameStr positions).
	public static int[] headRoleID = { PAK_ASSETS.IMG_CHARACTER107, PAK_ASSETS.IMG_CHARACTER108, PAK_ASSETS.IMG_CHARACTER109,
			PAK_ASSETS.IMG_CHARACTER110, PAK_ASSETS.IMG_CHARACTER111, PAK_ASSETS.IMG_CHARACTER112, PAK_ASSETS.IMG_CHARACTER113,
			PAK_ASSETS.IMG_CHARACTER114 };
	public static int[] roleName = { PAK_ASSETS.IMG_CHARACTER115, PAK_ASSETS.IMG_CHARACTER116, PAK_ASSETS.IMG_CHARACTER118,
			PAK_ASSETS.IMG_CHARACTER120, PAK_ASSETS.IMG_CHARACTER121 };
	public static int[] clothes = { PAK_ASSETS.IMG_CHARACTER122, PAK_ASSETS.IMG_CHARACTER123, PAK_ASSETS.IMG_CHARACTER124,
			PAK_ASSETS.IMG_CHARACTER125, PAK_ASSETS.IMG_CHARACTER126 };
	public static int[] mountName = { PAK_ASSETS.IMG_CHARACTER127, PAK_ASSETS.IMG_CHARACTER128, PAK_ASSETS.IMG_CHARACTER129 };
	/** One per advance level 0..3. */
	public static int[] roleLev = { PAK_ASSETS.IMG_CHARACTER91, PAK_ASSETS.IMG_CHARACTER92, PAK_ASSETS.IMG_CHARACTER93,
			PAK_ASSETS.IMG_CHARACTER94 };
	/** Magic levels 0..2, the same images MyTreasureInfoDialog shows. */
	public static int[] magicLev = { PAK_ASSETS.IMG_FABAO18, PAK_ASSETS.IMG_FABAO19, PAK_ASSETS.IMG_FABAO20 };
	public static int[] roleBelong = { PAK_ASSETS.IMG_EQUIPMENT40, PAK_ASSETS.IMG_EQUIPMENT41, PAK_ASSETS.IMG_EQUIPMENT42,
			PAK_ASSETS.IMG_EQUIPMENT43, PAK_ASSETS.IMG_EQUIPMENT44 };
	// Pets in MyPetDialog.getPetNum order: chongwu6, chongwu2, chongwu5, chongwu4, chongwu1, chongwu3.
	public static int[] petName = { PAK_ASSETS.IMG_PET10, PAK_ASSETS.IMG_PET11, PAK_ASSETS.IMG_PET12, PAK_ASSETS.IMG_PET13,
			PAK_ASSETS.IMG_PET14, PAK_ASSETS.IMG_PET15 };
	public static int[] petInset = { PAK_ASSETS.IMG_PET16, PAK_ASSETS.IMG_PET17, PAK_ASSETS.IMG_PET18, PAK_ASSETS.IMG_PET19,
			PAK_ASSETS.IMG_PET20, PAK_ASSETS.IMG_PET21 };
	/** Pet levels 1..4. */
	public static int[] petLevel = { PAK_ASSETS.IMG_PET22, PAK_ASSETS.IMG_PET23, PAK_ASSETS.IMG_PET24, PAK_ASSETS.IMG_PET25 };
	public static String[] petNames = { "小火", "泡泡", "闪闪", "大白", "咕噜", "星星" };
	/** Owner names for treasures, in the order MyTreasureInfoDialog names them. */
	public static String[] roleString = { "乐迪", "小爱", "酷飞", "包警长", "多多" };

	public static Color color_text = new Color(0.36f, 0.20f, 0.08f, 1);
	public static Color color_text1 = new Color(0.95f, 0.85f, 0.45f, 1);
	public static Color color_text3 = new Color(0.20f, 0.55f, 0.15f, 1);
	public static Color color_text5 = new Color(0.85f, 0.25f, 0.10f, 1);
	public static Color color_text6 = new Color(0.25f, 0.45f, 0.80f, 1);
	public static Color color_text8 = new Color(0.55f, 0.35f, 0.15f, 1);
	public static Color color_price = new Color(1f, 0.90f, 0.20f, 1);
	public static Color color_magic = new Color(0.70f, 0.30f, 0.90f, 1);
	public static Color color_point = new Color(1f, 0.80f, 0.10f, 1);
	public static Color color_triangle = new Color(0.30f, 0.75f, 1f, 0.6f);
	public static Color color_number = new Color(1f, 1f, 1f, 1);

	/** Builds the screen for a stack id and switches to it. */
	public static void goBack(GScreen current, ScreenID id) {
		GScreen next;
		switch (id) {
		case MyCover:
			next = new MyCoverScreen();
			break;
		case Mydisplay:
			next = new MyDisplayScreen();
			break;
		case MyPet:
			next = new MyPetScreen();
			break;
		case MyMount:
			next = new MyMountScreen();
			break;
		case MyMagic:
			next = new MyMagicScreen();
			break;
		case MyMagicBook:
			next = new MyMagicBookScreen();
			break;
		case MyFragment:
			next = new MyFragmentScreen();
			break;
		case MyProp:
			next = new MyPropScreen();
			break;
		case MyTreasure:
			next = new MyTreasureScreen();
			break;
		case MyCornucopia:
			next = new MyCornucopiaScreen();
			break;
		case MyNoramlMap:
			next = new MyNormalMapScreen();
			break;
		case MyInferno:
			next = new MyInfernoMapScreen();
			break;
		case MyShop:
			next = new MyShopScreen();
			break;
		case MyTask:
			next = new MyTaskScreen();
			break;
		case MyRole:
			next = new MyRoleScreen();
			break;
		case MyGamePrepare:
			next = new MyGamePrepareScreen();
			break;
		default:
			return;
		}
		current.setScreen(next);
	}

	/** True when the save's last landing date is today. */
	public static boolean judgeWhatDay() {
		Calendar now = Calendar.getInstance();
		return checkDay(now, MyData.gameData.getFirstlandingYear(), MyData.gameData.getFirstlandingMounth(),
				MyData.gameData.getFirstlandingDay()) == 0;
	}

	/** Whole days from year/month(1..12)/day to the date of now. */
	public static int checkDay(Calendar now, int year, int month, int day) {
		return (int) (epochDay(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DATE))
				- epochDay(year, month, day));
	}

	private static long epochDay(int year, int month, int day) {
		Calendar c = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
		c.clear();
		c.set(year, month - 1, day);
		return Math.floorDiv(c.getTimeInMillis(), 86400000L);
	}

	public static String getMyName() {
		return MyData.gameData.getPlayerName();
	}

	/** Reaching the home screen ends the tutorial step that led there. */
	public static void isTeachFinish() {
		isTeachFinished = true;
	}

	/** Ads are on. */
	public static boolean isNoAandAD() {
		return GMain.payInter.isAD();
	}

	/** Ads are on and rewarded videos are offered. */
	public static boolean isNoAandBestirAd() {
		return isNoAandAD() && GameSpecial.bestirAd;
	}

	public static void showViodelAd(ShowAdCallBack callBack, int place) {
		DesktopAds.showVideo(callBack == null ? NO_ANSWER : callBack, place);
	}

	public static void showInterstitialAd(ShowAdCallBack callBack) {
		DesktopAds.showInterstitial(callBack == null ? NO_ANSWER : callBack);
	}

	/** For callers that pass no callback. */
	private static final ShowAdCallBack NO_ANSWER = new ShowAdCallBack() {
		@Override
		public void success() {
		}

		@Override
		public void fail() {
		}

		@Override
		public void cancel() {
		}
	};

	/** After a "not enough gold/diamonds" hint: offers a gift pack where the shop pop-up switch is on. */
	public static void lockOfDG() {
		if (GameSpecial.shopPop && GMain.payInter.getAB() != 0 && !GameSpecial.isNoSdk) {
			GameSpecial.isCZorHH = 1;
			GameSpecial.isShowNewLB = true;
			GStage.addToLayer(GLayer.most, MyGift.getInstance().getGift(MyGift.gift.jsdlb));
		}
	}

	// Abilities grow linearly with the level and reach the dialogs' scale maxima at the level cap:
	// magnet, big, escalator and rush 7, fly-coin 100, hunt 450.

	private static float roleScale(int roleID, int lev, float max) {
		return max * lev / MyCharacter.roleData.get(roleID).getLevelMax();
	}

	private static float mountScale(int mountID, int lev, float max) {
		return max * lev / MyMount.mountData.get(mountID).getLevelMax();
	}

	public static float getMagnet(int roleID, int lev) {
		return roleScale(roleID, lev, 7);
	}

	public static float getFlyCoin(int roleID, int lev) {
		return roleScale(roleID, lev, 100);
	}

	public static float getBig(int roleID, int lev) {
		return roleScale(roleID, lev, 7);
	}

	public static float getEscalator(int roleID, int lev) {
		return roleScale(roleID, lev, 7);
	}

	public static float getRush(int roleID, int lev) {
		return roleScale(roleID, lev, 7);
	}

	public static float getHunt(int roleID, int lev) {
		return roleScale(roleID, lev, 450);
	}

	public static float getMountMagnet(int mountID, int lev) {
		return mountScale(mountID, lev, 7);
	}

	public static float getMountFlyCoin(int mountID, int lev) {
		return mountScale(mountID, lev, 100);
	}

	public static float getMountBig(int mountID, int lev) {
		return mountScale(mountID, lev, 7);
	}

	public static float getMountEscalator(int mountID, int lev) {
		return mountScale(mountID, lev, 7);
	}

	public static float getMountRush(int mountID, int lev) {
		return mountScale(mountID, lev, 7);
	}

	public static float getMountHunt(int mountID, int lev) {
		return mountScale(mountID, lev, 450);
	}

	/** Score bonus in percent: 1 per level. */
	public static float getScore(int id, int lev) {
		return lev;
	}

	/** Gold bonus in percent: 1 per level. */
	public static float getGold(int id, int lev) {
		return lev;
	}
}
