/*
 * Handles the outcome of a purchase identified by an index. send stores the index in the static
 * payIndex, passes it to GMain.payInter, and when payInter.getValue() then returns 4 it grants the
 * goods at once through sendItem. sendSuccess, sendFail and sendItem take no argument and read
 * payIndex, so they act on the index most recently passed to send. sendSuccess grants goods,
 * updates screen flags, saves record 0 and shows a hint. sendFail may resend once, otherwise
 * unwinds per-index flags and shows a failure hint. The flags on GameSpecial, MyCoverScreen,
 * MyPropScreen and MyLuckyDrawScreen are shared with those classes and are cleared here after each
 * outcome.
 */
package com.selrelio.gdxgame.core.charging;

import com.badlogic.gdx.graphics.Color;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.playScene.MyIndiana;
import com.selrelio.gdxgame.gameLogic.playScene.MyRank;
import com.selrelio.gdxgame.gameLogic.ui.group.MyFunctionBar;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.group.MyRevive;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyCornucopiaScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyCoverScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyLuckyDrawScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyPropScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MySettlementScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyZhongGaoScreen;

public class GMessage {
    /**
     * The PP_ constants cover every payIndex value from 0 to 16, one each. Of these, only PP_JSDLB
     * (16) is used by name in the switches. The other values appear there as literals.
     */
    public static final byte PP_CHANGWANLB = (byte) 14;
    public static final byte PP_CZLB = (byte) 3;
    public static final byte PP_DIAMOND1 = (byte) 0;
    public static final byte PP_DIAMOND2 = (byte) 1;
    public static final byte PP_DIAMOND3 = (byte) 2;
    public static final byte PP_GGLB = (byte) 10;
    public static final byte PP_HHLB = (byte) 4;
    public static final byte PP_HUOLILB = (byte) 13;
    public static final byte PP_JGLB = (byte) 9;
    public static final byte PP_JSDLB = (byte) 16;
    public static final byte PP_SCFHLB = (byte) 7;
    public static final byte PP_TYLB = (byte) 5;
    public static final byte PP_VIPGOLD = (byte) 12;
    public static final byte PP_VIPSILVER = (byte) 11;
    public static final byte PP_XYLB = (byte) 6;
    public static final byte PP_YDFHLB = (byte) 8;
    public static final byte PP_ZHIZUNLB = (byte) 15;
    /**
     * Retry marker for sendFail. 0 means no automatic resend has happened yet, and 1 means one
     * resend was sent. sendSuccess resets it to 0, and so does the second consecutive failure.
     */
    public static int buyFirst;
    /**
     * Index of the pending purchase. Only send sets it. Nothing checks its range, so a value
     * outside 0..16 matches no case in any switch. In sendSuccess, str then stays null while the
     * shared tail still runs.
     */
    public static int payIndex;
    public static boolean isGiftRandom = true;
    public static boolean isJinlibackView = false;
    /**
     * Instance array of 17 three-digit codes, one per payIndex value in order. Index 0 maps to
     * "001" and index 16 maps to "017".
     */
    public String[] pP_jd = new String[]{"001", "002", "003", "004", "005", "006", "007", "008", "009", "010", "011", "012", "013", "014", "015", "016", "017"};

    /**
     * payIndex is assigned before payInter.send so the no-argument handlers see the new index.
     * When getValue() is 4 afterwards, goods come only through sendItem. That path skips
     * sendSuccess's hint, sound, flag resets and record save.
     */
    public static void send(int payIndex0) {
        payIndex = payIndex0;
        GMain.payInter.send(payIndex0);
        if (GMain.payInter.getValue() == 4) {
            sendItem();
        }
    }

    /**
     * Grants the goods for payIndex and adjusts screen state tied to that purchase. It then runs a
     * tail shared by every index: one addMoonTurntable(1), a save to record 0, the hint with str,
     * a sound, and resets of buyFirst and the GameSpecial flags.
     */
    public static void sendSuccess() {
        String str = null;
        // A nonzero getAB() sets MyZhongGaoScreen.jifeiSuccess whatever the index is.
        if (GMain.payInter.getAB() != 0) {
            MyZhongGaoScreen.jifeiSuccess = true;
        }
        switch (payIndex) {
            case 0:
                str = "获得钻石X20";
                MyGift.addDiamond20();
                MyData.gameData.addSpendRMBs(2);
                break;
            case 1:
                str = "获得钻石X65";
                MyGift.addDiamond65();
                MyData.gameData.addSpendRMBs(6);
                break;
            case 2:
                str = "获得钻石X180";
                MyGift.addDiamond180();
                MyData.gameData.addSpendRMBs(15);
                break;
            case 3:
                MyGift.addCZLB();
                // hintText is read after addCZLB, so the hint shows whatever that call left in it.
                // Cases 4, 6, 15 and 16 read it in the same order after their own add call.
                str = MyGift.hintText;
                MyData.gameData.addSpendRMBs(25);
                // MyGift.ss runs only when isNotNew holds and either Indiana or the prop screen's
                // start flag is active. isStartLB is cleared before ss is called.
                if ((MyIndiana.isIndiana || MyPropScreen.isStartLB) && MyGift.isNotNew) {
                    MyPropScreen.isStartLB = false;
                    MyGift.ss();
                }
                // Both cover-screen flags are cleared even when the ss branch above is skipped.
                MyCoverScreen.isCanback = false;
                MyCoverScreen.isShowCZLB = false;
                break;
            case 4:
                MyGift.addHHLB();
                str = MyGift.hintText;
                MyData.gameData.addSpendRMBs(30);
                break;
            case 5:
                str = "获得护盾X1,钻石X15,金币X1500";
                MyData.gameData.addSpendRMBs(1);
                MyGift.addTYLB();
                // Each function-bar actor is null-checked before removal. After removal,
                // setGetTYLB(true) is saved to record 0 at once, and the tail saves again.
                if (MyFunctionBar.actor_xiangyaolb != null) {
                    MyFunctionBar.actor_xiangyaolb.remove();
                }
                if (MyFunctionBar.button_xiangyaolb != null) {
                    MyFunctionBar.button_xiangyaolb.remove();
                }
                MyData.gameData.setGetTYLB(true);
                GRecord.writeRecord(0, MyData.gameData);
                break;
            case 6:
                MyData.gameData.addSpendRMBs(15);
                MyGift.addXYLB();
                str = MyGift.hintText;
                break;
            case 7:
                MyData.gameData.addSpendRMBs(1);
                MyData.gameData.addReviveNum();
                str = "获得护盾X1,终极冲刺X1,立即复活";
                MyGift.addSCFHLB();
                // Cases 7 to 9 each count one revive, free MyRank.revive and call MyRevive.revive
                // last. Case 7 adds its gift before free, while cases 8 and 9 add theirs after
                // free.
                MyRank.revive.free();
                MyRevive.revive();
                break;
            case 8:
                MyData.gameData.addSpendRMBs(2);
                MyData.gameData.addReviveNum();
                str = "获得终极冲刺X1,生命接力X1,钻石X10,立即复活";
                MyRank.revive.free();
                MyGift.addYDFHLB();
                MyRevive.revive();
                break;
            case 9:
                MyData.gameData.addSpendRMBs(8);
                MyData.gameData.addReviveNum();
                str = "获得护盾X2,生命接力X1,终极冲刺X1,钻石X50,立即复活";
                MyRank.revive.free();
                MyGift.addJGLB();
                MyRevive.revive();
                break;
            case 10:
                MyData.gameData.addSpendRMBs(20);
                str = "获得钻石X200,金币X5000,护盾X5,终极冲刺X5,开局冲刺X10";
                MyGift.addGGLB();
                // addGGLB adds the goods, then buyGGLB updates the lucky draw screen.
                MyLuckyDrawScreen.buyGGLB();
                break;
            case 11:
                MyData.gameData.addSpendRMBs(10);
                str = "限时15天,每日领取钻石X58,金币X588,进阶芯片X2";
                MyGift.addVIPSilver();
                // Both VIP cases update the cornucopia screen through their buy method, then call
                // refreshLabel so the label reflects that change.
                MyCornucopiaScreen.buyVIPSilver();
                MyCornucopiaScreen.refreshLabel();
                break;
            case 12:
                MyData.gameData.addSpendRMBs(30);
                str = "限时30天,每日领取钻石X100,金币X1888,进阶芯片X5";
                MyGift.addVIPGold();
                MyCornucopiaScreen.buyVIPGold();
                MyCornucopiaScreen.refreshLabel();
                break;
            case 13:
                str = "获得150钻石,2888金币,生命接力x2,终极冲刺x5";
                MyData.gameData.addSpendRMBs(14);
                MyGift.addHUOLILB();
                // Cases 13 to 15 save right after the gift. They then branch on
                // GameSpecial.isCZorHH: 1 repeats the case-3 cover and prop handling, 3 calls
                // buyGGLB, and any other value does nothing.
                GRecord.writeRecord(0, MyData.gameData);
                switch (GameSpecial.isCZorHH) {
                    case 1:
                        if ((MyIndiana.isIndiana || MyPropScreen.isStartLB) && MyGift.isNotNew) {
                            MyPropScreen.isStartLB = false;
                            MyGift.ss();
                        }
                        MyCoverScreen.isCanback = false;
                        MyCoverScreen.isShowCZLB = false;
                        break;
                    case 3:
                        MyLuckyDrawScreen.buyGGLB();
                        break;
                }
                // giftType becomes 2 only when isCRJJ is false and giftType is negative, so an
                // existing nonnegative type is kept. isCRJJ itself is cleared in the tail.
                if (!GameSpecial.isCRJJ && GameSpecial.giftType < 0) {
                    GameSpecial.giftType = 2;
                }
                break;
            case 14:
                str = "获得250钻石,5888金币,开局冲刺x10,护盾x5,终极冲刺x5";
                MyData.gameData.addSpendRMBs(21);
                MyGift.addCHANGWANLB();
                GRecord.writeRecord(0, MyData.gameData);
                switch (GameSpecial.isCZorHH) {
                    case 1:
                        if ((MyIndiana.isIndiana || MyPropScreen.isStartLB) && MyGift.isNotNew) {
                            MyPropScreen.isStartLB = false;
                            MyGift.ss();
                        }
                        MyCoverScreen.isCanback = false;
                        MyCoverScreen.isShowCZLB = false;
                        break;
                    case 3:
                        MyLuckyDrawScreen.buyGGLB();
                        break;
                }
                if (!GameSpecial.isCRJJ && GameSpecial.giftType < 0) {
                    GameSpecial.giftType = 2;
                }
                break;
            case 15:
                MyData.gameData.addSpendRMBs(28);
                MyGift.addZHIZUNLB();
                str = MyGift.hintText;
                GRecord.writeRecord(0, MyData.gameData);
                switch (GameSpecial.isCZorHH) {
                    case 1:
                        if ((MyIndiana.isIndiana || MyPropScreen.isStartLB) && MyGift.isNotNew) {
                            MyPropScreen.isStartLB = false;
                            MyGift.ss();
                        }
                        MyCoverScreen.isCanback = false;
                        MyCoverScreen.isShowCZLB = false;
                        break;
                    case 3:
                        MyLuckyDrawScreen.buyGGLB();
                        break;
                }
                if (!GameSpecial.isCRJJ && GameSpecial.giftType < 0) {
                    GameSpecial.giftType = 2;
                }
                break;
            // Index 16 follows case 3 step for step, using addJSDLB as its gift.
            case PP_JSDLB:
                MyGift.addJSDLB();
                str = MyGift.hintText;
                MyData.gameData.addSpendRMBs(25);
                if ((MyIndiana.isIndiana || MyPropScreen.isStartLB) && MyGift.isNotNew) {
                    MyPropScreen.isStartLB = false;
                    MyGift.ss();
                }
                MyCoverScreen.isCanback = false;
                MyCoverScreen.isShowCZLB = false;
                break;
        }
        // From here the steps run for every index, including one that matched no case.
        MyData.gameData.addMoonTurntable(1);
        GRecord.writeRecord(0, MyData.gameData);
        MyHit.hint(str, Color.WHITE, 25.0f);
        GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
        // Resetting buyFirst lets a later failure resend once again.
        buyFirst = 0;
        GameSpecial.isShowNewLB = false;
        GameSpecial.isCZorHH = 0;
        GameSpecial.isCRJJ = false;
        // The lucky-gift and pass-gift pending flags are checked separately, so both can turn into
        // success flags in the same call.
        if (MyLuckyDrawScreen.isLuckGift) {
            MyLuckyDrawScreen.isLuckGift = false;
            MyLuckyDrawScreen.isLuckGiftBuySuccess = true;
            MySettlementScreen.isLuckGiftSuccess = true;
        }
        if (MyLuckyDrawScreen.isGuoGuanGift) {
            MyLuckyDrawScreen.isGuoGuanGift = false;
            MyLuckyDrawScreen.isGuoGuanGiftFailOrSuccess = true;
            MySettlementScreen.isLuckGiftSuccess = true;
        }
    }

    /**
     * Grants goods for payIndex straight into gameData, with no hint, sound, screen flags or save.
     * Cases 3, 4, 5, 6, 15 and 16 add amounts directly here instead of going through the MyGift
     * helpers that sendSuccess uses.
     */
    public static void sendItem() {
        int i;
        switch (payIndex) {
            case 0:
                MyGift.addDiamond20();
                MyData.gameData.addSpendRMBs(2);
                return;
            case 1:
                MyGift.addDiamond65();
                MyData.gameData.addSpendRMBs(6);
                return;
            case 2:
                MyGift.addDiamond180();
                MyData.gameData.addSpendRMBs(15);
                return;
            case 3:
                MyData.gameData.addDiamond(300);
                MyData.gameData.addGold(8888);
                MyData.gameData.addItemShield(10);
                MyData.gameData.addPower(10);
                MyData.gameData.addItemDeathFly(10);
                MyData.gameData.addItemRelay(5);
                // unlock the first role not yet purchased
                for (int i2 = 0; i2 < 5; i2++) {
                    // Only indexes 0 to 4 are scanned, and if all five are true no role changes.
                    // Example: with roles 0 and 1 owned, role 2 is set and the loop stops.
                    if (!MyData.gameData.getRolePurchased()[i2]) {
                        MyData.gameData.getRolePurchased()[i2] = true;
                        break;
                    }
                }
                MyData.gameData.addSpendRMBs(25);
                return;
            case 4:
                MyData.gameData.addDiamond(400);
                MyData.gameData.addRoleFrag(100);
                i = 1;
                // Scans mount indexes 1 and 2 only, never 0, and marks the first one not yet
                // purchased. If both are owned, nothing changes.
                while (true) {
                    if (i >= 3) {
                        break;
                    } else if (!MyData.gameData.getMountPurchased()[i]) {
                        MyData.gameData.getMountPurchased()[i] = true;
                        break;
                    } else {
                        i++;
                    }
                }
                MyData.gameData.addSpendRMBs(30);
                return;
            case 5:
                MyData.gameData.addSpendRMBs(1);
                MyData.gameData.addItemShield(1);
                MyData.gameData.addDiamond(15);
                MyData.gameData.addGold(1500);
                MyData.gameData.setGetTYLB(true);
                return;
            case 6:
                MyData.gameData.addSpendRMBs(15);
                MyData.gameData.addDiamond(150);
                MyData.gameData.addGold(6888);
                MyData.gameData.addItemShield(5);
                MyData.gameData.addItemDeathFly(5);
                MyData.gameData.addItemRelay(2);
                // Looks for the lowest id from 0 to 29 missing from getMagicHave, adds it, and
                // raises magicSize by one to match. Example: holding 0, 1 and 3 adds 2. If all 30
                // are held, only the items above are granted.
                i = 0;
                while (true) {
                    if (i >= 30) {
                        return;
                    }
                    if (!MyData.gameData.getMagicHave().contains(Integer.valueOf(i))) {
                        MyData.gameData.getMagicHave().add(Integer.valueOf(i));
                        MyData.gameData.setMagicSize(MyData.gameData.getMagicSize() + 1);
                        return;
                    }
                    i++;
                }
            case 7:
                MyData.gameData.addSpendRMBs(1);
                MyData.gameData.addReviveNum();
                MyGift.addSCFHLB();
                return;
            case 8:
                MyData.gameData.addSpendRMBs(2);
                MyData.gameData.addReviveNum();
                MyGift.addYDFHLB();
                return;
            case 9:
                MyData.gameData.addSpendRMBs(8);
                MyData.gameData.addReviveNum();
                MyGift.addJGLB();
                return;
            case 10:
                MyData.gameData.addSpendRMBs(20);
                MyGift.addGGLB();
                return;
            case 11:
                MyData.gameData.addSpendRMBs(10);
                MyGift.addVIPSilver();
                return;
            case 12:
                MyData.gameData.addSpendRMBs(30);
                MyGift.addVIPGold();
                return;
            case 13:
                MyData.gameData.addSpendRMBs(14);
                MyGift.addHUOLILB();
                return;
            case 14:
                MyData.gameData.addSpendRMBs(21);
                MyGift.addCHANGWANLB();
                return;
            case 15:
                MyData.gameData.addSpendRMBs(28);
                MyData.gameData.addDiamond(400);
                MyData.gameData.addGold(8888);
                MyData.gameData.addPower(10);
                MyData.gameData.addItemRelay(10);
                MyData.gameData.addItemShield(10);
                MyData.gameData.addItemDeathFly(10);
                // Unlocks at most one of three in a fixed order: role 3, then mount 1, then role
                // 4. Example: role 3 owned and mount 1 not, so mount 1 is set and role 4 is left
                // as it was. With all three owned, nothing is unlocked.
                boolean isHave1 = MyData.gameData.getRolePurchased()[3];
                boolean isHave2 = MyData.gameData.getMountPurchased()[1];
                boolean isHave3 = MyData.gameData.getRolePurchased()[4];
                if (isHave1) {
                    if (isHave2) {
                        if (!isHave3) {
                            MyData.gameData.getRolePurchased()[4] = true;
                            return;
                        }
                        return;
                    }
                    MyData.gameData.getMountPurchased()[1] = true;
                    return;
                }
                MyData.gameData.getRolePurchased()[3] = true;
                return;
            case PP_JSDLB:
                MyData.gameData.addDiamond(300);
                MyData.gameData.addGold(8888);
                MyData.gameData.addItemShield(10);
                MyData.gameData.addPower(10);
                MyData.gameData.addItemDeathFly(10);
                MyData.gameData.addItemRelay(5);
                // Roles 1 and 2 are set true whether or not they were already owned.
                MyData.gameData.getRolePurchased()[1] = true;
                MyData.gameData.getRolePurchased()[2] = true;
                MyData.gameData.addSpendRMBs(25);
                return;
            // Any other index grants nothing.
            default:
                return;
        }
    }

    /**
     * When continuousPop is true and isSimId is 0, the first failure sets buyFirst to 1 and
     * resends the same payIndex, returning with no other effect. The next failure resets buyFirst
     * to 0 and falls through to the unwinding below. With either condition false, every failure
     * unwinds at once.
     */
    public static void sendFail() {
        // Prints both retry conditions to standard output before they are tested.
        System.out.println(GameSpecial.continuousPop + "====axiba" + GameSpecial.isSimId);
        if (GameSpecial.continuousPop && GameSpecial.isSimId == 0) {
            if (buyFirst == 0) {
                buyFirst = 1;
                GMain.payInter.send(payIndex);
                return;
            }
            buyFirst = 0;
        }
        switch (payIndex) {
            case 3:
                // Same guard and cover-screen clearing as the success path, but it calls MyGift.sf
                // instead of ss.
                if ((MyIndiana.isIndiana || MyPropScreen.isStartLB) && MyGift.isNotNew) {
                    MyPropScreen.isStartLB = false;
                    MyGift.sf();
                }
                MyCoverScreen.isCanback = false;
                MyCoverScreen.isShowCZLB = false;
                break;
            case 7:
                // On failure, the revive indexes 7 to 9 only set MyRevive.isStop. No revive is
                // counted and revive is not called.
                MyRevive.isStop = true;
                break;
            case 8:
                MyRevive.isStop = true;
                break;
            case 9:
                MyRevive.isStop = true;
                break;
            case 10:
                // Index 10 calls buyGGLB on failure as well, just as sendSuccess does on success.
                MyLuckyDrawScreen.buyGGLB();
                break;
            // Indexes 13 to 15 share one branch that mirrors sendSuccess's isCZorHH handling and
            // giftType rule, using sf in place of ss.
            case 13:
            case 14:
            case 15:
                switch (GameSpecial.isCZorHH) {
                    case 1:
                        if ((MyIndiana.isIndiana || MyPropScreen.isStartLB) && MyGift.isNotNew) {
                            MyPropScreen.isStartLB = false;
                            MyGift.sf();
                        }
                        MyCoverScreen.isCanback = false;
                        MyCoverScreen.isShowCZLB = false;
                        break;
                    case 3:
                        MyLuckyDrawScreen.buyGGLB();
                        break;
                }
                if (!GameSpecial.isCRJJ && GameSpecial.giftType < 0) {
                    GameSpecial.giftType = 2;
                }
                break;
            case PP_JSDLB:
                if ((MyIndiana.isIndiana || MyPropScreen.isStartLB) && MyGift.isNotNew) {
                    MyPropScreen.isStartLB = false;
                    MyGift.sf();
                }
                MyCoverScreen.isCanback = false;
                MyCoverScreen.isShowCZLB = false;
                break;
        }
        // Unlike sendSuccess, nothing is saved, no sound plays, buyFirst is not reset here and
        // isLuckGift is left untouched.
        MyHit.hint("购买失败", Color.WHITE, 75.0f);
        GameSpecial.isShowNewLB = false;
        GameSpecial.isCZorHH = 0;
        GameSpecial.isCRJJ = false;
        // Only the pass-gift flag is resolved on failure. isGuoGuanGiftFailOrSuccess is set true
        // here as well, but MySettlementScreen.isLuckGiftSuccess stays as it was.
        if (MyLuckyDrawScreen.isGuoGuanGift) {
            MyLuckyDrawScreen.isGuoGuanGift = false;
            MyLuckyDrawScreen.isGuoGuanGiftFailOrSuccess = true;
        }
    }
}
