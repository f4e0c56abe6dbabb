/*
 * Holds process-wide static flags and values that other code reads, plus helpers that fill them
 * in. getChannel loads a properties file through GRes and returns the value for one key. initCaseA
 * maps a case number onto the price, button and pop-up flags, and isParent forces the all-off set
 * instead. initCloudNew hands off to GMain.payInter to load data and fetch its AB value.
 */
package com.selrelio.gdxgame.gameLogic.message;

import com.badlogic.gdx.utils.StreamUtils;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.assets.GRes;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class GameSpecial {
	
	public static boolean isShowNewLB;
	public static boolean isDXParent;
	public static boolean delay;
	public static boolean noPet;
	public static int giftType = 0;
	public static boolean isButtonLinqu = false;
	public static boolean videoOrInters = false;
	public static float videoRate;
	public static boolean tylb = false;
	public static boolean kbz1 = false;
	public static int isSimId = 0;
	public static boolean isAddLB = true;

	public static boolean isMoreGame;
	public static boolean isLTParent;
	
	//调试模式开关
	public static final boolean isDebugMode = false;
	
	
	
	/**
	 * Possible values for isCZorHH, which starts at CZLB.
	 */
	public static final int CZLB = 1;
	public static final int HHLB = 2;
	public static final int GGLB = 3;
	
	public static int isCZorHH = CZLB;
	
	public static boolean isParent;
	
	public static boolean isCRJJ = false;
	
	// 是否可以退出
	public static boolean isExit;
	
	public static boolean isHaveInternet;
	public static boolean inGame;
	public static int price;
	public static int button;
	public static int priceBlur = 0;
	
	public static boolean continuousPop;
	public static boolean landPop;
	public static boolean shopPop;
	public static boolean deathRevivePop;
	public static boolean autoPop;
	public static boolean bestirAd;
	public static boolean hand;
	public static boolean treasureHuntPop;
	public static boolean extendedX;
	public static boolean isBuyALL;
	public static boolean XLeftTop;
	public static boolean addgetRightTop;
	public static boolean getRightCorner;
	
	
	public static boolean isOppo;
	public static boolean isVivo;
	public static boolean isHuaWei;
	public static boolean isFShowTurntable;
	
	public static boolean isNoSdk;//是否没加sdk。
	
	public static boolean isXiaoMiDuJia;
	
	public static boolean isSougou;

	public static String getChannel(String type, String key){
		// The stream is closed in the finally block on success and on failure alike.
		InputStream in = GRes.openFileHandle(type).read();
		Properties pro = new Properties();
		try {
			pro.load(in);
		} catch (IOException e) {
			// A load failure returns null, and getProperty also returns null for a missing key, so
			// a caller cannot tell the two cases apart.
			return null;
		} finally {
			StreamUtils.closeQuietly(in);
		}
		
		return pro.getProperty(key);
	}
	public static void initCaseA(int case_A){
		// With isParent set, the case-0 values are applied whatever case_A is, and the early
		// return skips the switch. XLeftTop, addgetRightTop and getRightCorner are left as they
		// were.
		if (isParent){
		price = 0;
		button = 0;
		continuousPop = false;
		delay = false;
		isBuyALL = false;
		landPop = false;
		hand = false;
		autoPop = false;
		shopPop = false;
return;
		}
		// Each case assigns only some fields, and the rest keep their earlier values. For example,
		// initCaseA(1) followed by initCaseA(4) leaves XLeftTop and addgetRightTop true, and case
		// 3 never touches isBuyALL.
		switch (case_A){
		case 0:
			price = 0;
			button = 0;
			continuousPop = false;
			delay = false;
			isBuyALL = false;
			landPop = false;
			hand = false;
			autoPop = false;
			shopPop = false;
			
			break;
		case 1:
			price = 2;
			button = 1;
			delay = true;
			landPop = false;
			isBuyALL = true;
			continuousPop = false;
			hand = true;
			autoPop = true;
			shopPop = true;
			
			XLeftTop = true;
			addgetRightTop = true;
			getRightCorner = true;
			break;
		case 2:
			price = 2;
			button = 2;
			continuousPop = false;
			delay = false;
			isBuyALL = false;
			landPop = false;
			hand = true;
			autoPop = true;
			shopPop = true;
			
			XLeftTop = false;
			addgetRightTop = false;
			getRightCorner = true;
			break;
		case 3:
			price = 2;
			button = 1;
			continuousPop = false;
			delay = true;
			landPop = false;
			hand = true;
			autoPop = true;
			shopPop = true;
			XLeftTop = true;
			addgetRightTop = true;
			getRightCorner = true;
			break;
		case 4:
			price = 0;
			button = 2;
			continuousPop = false;
			delay = false;
			landPop = true;
			isBuyALL = false;
			hand = true;
			autoPop = true;
			shopPop = true;
			
			getRightCorner = true;
			break;
		case 5:
			price = 0;
			button = 2;
			continuousPop = false;
			isBuyALL = false;
			delay = false;
			landPop = true;
			hand = true;
			autoPop = true;
			shopPop = true;
			getRightCorner = true;
			break;
			// Any value outside 0 to 5 changes nothing.
			default:
				break;
		}
		
		
	}
	public static void initCloudNew() {
		// loadData runs before getAB.
		GMain.payInter.loadData();
		GMain.payInter.getAB();
	}
}
