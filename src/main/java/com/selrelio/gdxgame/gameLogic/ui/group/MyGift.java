/*
 * Builds and runs the purchase, ad-reward and revive gift dialogs, and holds the static grant
 * methods that add items, currency and unlocks to MyData.gameData. getGift puts together a dimming
 * mask and a panel that scales in for one gift category. The layout follows GameSpecial flags, ad
 * availability and what the player already owns, and the method returns the outer group for the
 * caller to attach. One shared MyInputListener on the panel routes taps by the touched actor's
 * name: names containing "giftBuy" mostly send a GMessage code, and "giftCancel" and "giftX" close
 * the dialog. Ad buttons carry their own listeners with ShowAdCallBack reward paths, and because
 * both dialog groups are static, free() closes whichever dialog getGift built last.
 */
package com.selrelio.gdxgame.gameLogic.ui.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.charging.GMessage;
import com.selrelio.gdxgame.core.charging.ShowAdCallBack;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.tools.GTools;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyCharacter;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.game.MyMount;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.message.MySwitch;
import com.selrelio.gdxgame.gameLogic.playScene.MyGamePause;
import com.selrelio.gdxgame.gameLogic.playScene.MyRank;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyCoverScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyNormalMapScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyGift {
    /**
     * Category keys. A constant's name also forms the buy button's name "giftBuy" + name, which
     * touchUp later cuts back out with substring(7).
     */
    public enum gift {xmdjlb, xylb, xrlb, czlb, hhlb, jslb, fhlb, scfh, tylb, ydfh, hllb, cwlb, zzlb, jsdlb}

    /**
     * Set by every getGift call from MyUITools.isNoAandBestirAd(). When true, xrlb and fhlb swap
     * their paid buttons for ad buttons.
     */
    private boolean isAd;
    /**
     * Set true after an fhlb video-ad revive succeeds. Nothing in this class sets it back to
     * false, so later fhlb dialogs from this instance show the paid revive button instead of the
     * ad one.
     */
    public boolean isAdFuHuo;
    /**
     * getGift resets it to false, and it turns true once a buy is tapped or the xylb ad is
     * started. After that the shared listener's touchDown refuses every touch, so a second tap
     * cannot send again.
     */
    private boolean isSend;
    /**
     * group is the animated panel and group1 is its parent, which also holds the full-screen mask.
     * Both are static, so a new getGift call replaces them and free() acts on the latest pair.
     */
    private static Group group, group1;
    /**
     * Read on the cancel path: when true, cancelling also calls MyGamePause.daojishi().
     */
    public static boolean isGamePause;
    /**
     * The grant methods fill this with the reward text and the ad-revive callback also sets it.
     * The grant methods only store the text; they do not display it.
     */
    public static String hintText;
    /**
     * The constructor sets this true and getInstance sets it false. On the first getInstance call
     * the assignment runs before INSTANCE is read, and that read runs the constructor, so the flag
     * ends true. Every later call leaves it false.
     */
    public static boolean isNotNew;
    /**
     * Points to the last instance constructed. ss and sf forward to it, so an instance must exist
     * before either is called, or they throw NullPointerException.
     */
    public static MyGift me;

    /**
     * INSTANCE is created when MyGiftHolder is first touched, and only getInstance touches it.
     */
    private static class MyGiftHolder {
        private static final MyGift INSTANCE = new MyGift();
    }

    public MyGift() {
        isNotNew = true;
        me = this;
    }

    public static final MyGift getInstance() {
        isNotNew = false;
        return MyGiftHolder.INSTANCE;
    }

    /**
     * Called from the xylb ad success callback after the rewards are added and the dialog groups
     * are removed.
     */
    public static void ss() {
        me.sendSuccess();
    }

    public static void sf() {
        me.sendFail();
    }

    public void sendSuccess() {
    }

    public void sendFail() {
    }

    /**
     * Attached to the panel group, so taps on any child bubble up to it; children identify
     * themselves only by name. Anonymous subclasses on single buttons override both methods to add
     * ad or reward handling.
     */
    class MyInputListener extends InputListener {

        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // Only pointer 0 is accepted, so only the first finger gets a touchUp here. Returning
            // false while isSend is true means later touches never reach touchUp.
            if (isSend) return false;
            if (pointer == 0)
                return true;
            return false;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            // Name of the actor that was hit. Unnamed actors give null and are ignored. Ad buttons
            // named "" pass this check but match neither branch below.
            String string = event.getTarget().getName();
            if (string == null || pointer > 1)
                return;
            // "giftBuy" is 7 characters, so substring(7) leaves the category, e.g. "giftBuyczlb"
            // gives "czlb". Codes sent: scfh 7, ydfh 8, fhlb 9, tylb 5, jslb 6, hllb 13, cwlb 14,
            // zzlb 15. xmdjlb grants its reward directly, and xrlb matches no branch but still
            // closes below.
            if (string.contains("giftBuy")) {
                System.out.println(string.substring(7, string.length()));
                if (string.substring(7, string.length()).equals("scfh")) {
                    GMessage.send(7);
                } else if (string.substring(7, string.length()).equals("ydfh")) {
                    GMessage.send(8);
                } else if (string.substring(7, string.length()).equals("fhlb")) {
                    GMessage.send(9);
                } else if (string.substring(7, string.length()).equals("czlb")) {
                    // With both new-gift flags on, the czlb dialog showed the giftType layout, so
                    // the code sent is that layout's code: 0 sends 13 like hllb, 1 sends 14 like
                    // cwlb, 2 sends 15 like zzlb. Any other giftType sends nothing, yet the dialog
                    // still closes. Without the flags czlb sends 3.
                    if (GameSpecial.isAddLB && GameSpecial.isShowNewLB) {
                        switch (GameSpecial.giftType) {
                            case 0:
                                GMessage.send(13);
                                break;
                            case 1:
                                GMessage.send(14);

                                break;
                            case 2:
                                GMessage.send(15);
                                break;
                        }
                    } else {
                        GMessage.send(3);
                    }
                } else if (string.substring(7, string.length()).equals("hhlb")) {
                    // Same giftType mapping as czlb. Without the new-gift flags hhlb sends 4.
                    if (GameSpecial.isAddLB && GameSpecial.isShowNewLB) {
                        switch (GameSpecial.giftType) {
                            case 0:
                                GMessage.send(13);
                                break;
                            case 1:
                                GMessage.send(14);
                                break;
                            case 2:
                                GMessage.send(15);
                                break;
                        }
                    } else {
                        GMessage.send(4);
                    }
                } else if (string.substring(7, string.length()).equals("jslb")) {
                    GMessage.send(6);
                } else if (string.substring(7, string.length()).equals("jsdlb")) {
                    // Same mapping. For jsdlb, getGift may have randomised giftType, and this
                    // reads the value left in GameSpecial at tap time, so the code matches the
                    // layout shown. Without the flags it sends 16.
                    if (GameSpecial.isAddLB && GameSpecial.isShowNewLB) {
                        switch (GameSpecial.giftType) {
                            case 0:
                                GMessage.send(13);
                                break;
                            case 1:
                                GMessage.send(14);
                                break;
                            case 2:
                                GMessage.send(15);
                                break;
                        }

                    } else
                        GMessage.send(16);
                } else if (string.substring(7, string.length()).equals("tylb")) {
                    GMessage.send(5);
                } else if (string.substring(7, string.length()).equals("hllb")) {
                    GMessage.send(13);
                } else if (string.substring(7, string.length()).equals("cwlb")) {
                    GMessage.send(14);
                } else if (string.substring(7, string.length()).equals("zzlb")) {
                    GMessage.send(15);
                } else if (string.substring(7, string.length()).equals("xmdjlb")) {
                    // xmdjlb has no message code: addXMDJLB adds the reward at once and the hint
                    // lists it.
                    GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
                    MyHit.hint("恭喜你获得终极冲刺X3，生命接力X3，护盾X3,金币X1000", Color.WHITE, 25);
                    addXMDJLB();
                }
                // Every buy tap ends here whether or not a branch matched: sound, isSend locks out
                // further touches, the dialog animates away and the map may move again.
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                isSend = true;
                MyGift.free();
                MyNormalMapScreen.isCanMove = true;
            }

            // Cancel path. It serves the cancel button, the top close button and the fhlb ad-mode
            // image named "giftCancel". Clearing GameSpecial.isShowNewLB makes the next czlb, hhlb
            // or jsdlb dialog use its normal layout unless the flag is set again.
            if (string.equals("giftCancel") || string.equals("giftX")) {
                GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
                MyRevive.isStop = true;
                MyGift.free();
                if (isGamePause) {
                    MyGamePause.daojishi();
                }
                MyNormalMapScreen.isCanMove = true;
                MyCoverScreen.isCanback = false;
                MyCoverScreen.isShowCZLB = false;
                GameSpecial.isShowNewLB = false;
                GameSpecial.isCZorHH = 0;
            }
        }
    }

    /**
     * Adds an invisible 848x480 actor with the given actor's name, so a tap anywhere on the panel
     * reports that name, e.g. "giftBuyczlb", and runs the buy path. It is added before the
     * pictures and buttons, so it lies beneath them and they still take hits in their own areas.
     */
    private void touchAnyWhere(Actor actor) {
        Actor actor2 = new Actor();
        actor2.setBounds(0, 0, 848, 480);
        actor2.setName(actor.getName());
        group.addActor(actor2);
    }

    /**
     * Hides the actor at once, waits 0.8 s, then fades it in over 0.3 s, so it is fully visible
     * 1.1 s after the dialog opens.
     */
    private void addAphleAction(Actor actor) {
        actor.addAction(Actions.sequence(Actions.alpha(0), Actions.delay(0.8f), Actions.alpha(1, 0.3f)));
    }

    /**
     * Resets per-dialog state and builds the category's pieces into locals. Next it applies the
     * GameSpecial button and price layouts and adds the pieces to the panel in a fixed order that
     * sets drawing and hit order. Finally it scales the panel in and returns group1, which the
     * caller must add to a stage.
     */
    public Group getGift(gift category) {

        // Read fresh on every call. It affects xrlb, the fhlb price image and the revive buttons.
        isAd = MyUITools.isNoAandBestirAd();

        isSend = false;

        // Map movement stays blocked while the dialog is open. The buy, cancel and xylb ad paths
        // set it back to true.
        MyNormalMapScreen.isCanMove = false;
        group = new Group();
        group1 = new Group();
        // A new group is made on every call, so the listener and children of an earlier dialog do
        // not carry over.
        group.addListener(new MyInputListener());
        // Full-screen mask tinted with MyGamePlayData.mengBanColor. It goes into group1 beneath
        // the panel and does not scale with it.
        GShapeSprite mengbanSprite = new GShapeSprite();
        mengbanSprite.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
        mengbanSprite.setColor(MyGamePlayData.mengBanColor);

        SpineActor actor = null;
        MyImgButton button = null, button2 = null, cancelButton = null;
        MyImage image1 = null, image2 = null, image3 = null, image4 = null, image5 = null;
        Label label = null;
        GNumSprite numSprite = null;
        // 各礼包价格（元），按 giftPrice 取值
        float[] goldPrices = new float[]{2, 6, 15, 25, 30, MySwitch.isYiFen == 0 ? 0.1f : 0.01f, 15, 0.1f,
                2, 8, 20, 10, 30, 14, 21, 28, 25};
        // giftPrice stays -1 for xylb, xrlb and xmdjlb. Those leave image2 null, so the price
        // label that reads goldPrices[giftPrice] is never built for them. Values used map as 3→25,
        // 4→30, 5→0.1 or 0.01, 6→15, 7→0.1, 8→2, 9→8, 13→14, 14→21, 15→28, 16→25.
        int giftPrice = -1;

        switch (category) {
            case hhlb:
                // With both new-gift flags on, hhlb shows the same pictures and button as hllb,
                // cwlb or zzlb, chosen by GameSpecial.giftType 0, 1 or 2. It also uses the same
                // price index, 13, 14 or 15.
                if (GameSpecial.isAddLB && GameSpecial.isShowNewLB) {
                    switch (GameSpecial.giftType) {
                        case 0:
                            image1 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT44), 424, 210, 4);
                            image2 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT40), 105, 185, 4);
                            button = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 410, "giftBuy" + category,
                                    4);
                            actor = new SpineActor(MyUITools.roleInset[4]);
                            actor.setScale(0.8f);
                            actor.setPosition(640, 245);
                            actor.setAnimation(0, "animation", true);
                            giftPrice = 13;
                            break;
                        case 1:
                            image1 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT43), 424, 210, 4);
                            image2 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT41), 112, 185, 4);
                            button = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 410, "giftBuy" + category,
                                    4);
                            actor = new SpineActor(MyUITools.roleInset[4]);
                            actor.setScale(0.8f);
                            actor.setPosition(640, 245);
                            actor.setAnimation(0, "animation", true);
                            giftPrice = 14;
                            break;
                        case 2:
                            image1 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT45), 424, 210, 4);
                            image2 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT42), 109, 196, 4);
                            button = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 410, "giftBuy" + category,
                                    4);
                            actor = new SpineActor(MyUITools.roleInset[4]);
                            actor.setScale(0.8f);
                            actor.setPosition(640, 245);
                            actor.setAnimation(0, "animation", true);
                            giftPrice = 15;
                            break;
                    }

                } else {

                    // Picks the first unpurchased mount in slots 1..2 and its cost, the same
                    // search addHHLB uses, so the pictured mount is the one granted. Example: slot
                    // 1 owned and slot 2 not gives role 2, the IMG_GIFT34 tag and mount 2's cost.
                    // With both owned, role falls back to 2 and no cost tag is shown.
                    int role = -1;
                    int getCost = 0;
                    boolean buyed = false;
                    for (int i = 1; i < 3; i++) {
                        if (!MyData.gameData.getMountPurchased()[i]) {
                            role = i;
                            getCost = MyMount.mountData.get(i).getBuyCost();
                            buyed = true;
                            break;
                        }
                    }

                    if (role == -1) {
                        role = 2;
                    }
                    if (!buyed) {
                        image3 = null;
                    } else {
                        image3 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT18), 575, 330, 4);
                        image4 = new MyImage(MyAssetsTools.getRegion(role == 2 ? PAK_ASSETS.IMG_GIFT34 : PAK_ASSETS.IMG_GIFT13), 570, 300,
                                4);
                        numSprite = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT26), getCost, "", -4, 4);
                        numSprite.setPosition(575, 335);
                        numSprite.setRotation(-17);
                    }
                    button = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 410, "giftBuy" + category,
                            4);
                    actor = new SpineActor(MyUITools.mountInset[role]);
                    actor.setPosition(600, 250);
                    actor.setAnimation(0, "animation", true);

                    // This layout sets no image2, so price index 4 never reaches a label.
                    giftPrice = 4;
                }
                break;
            case czlb:
                // Marks the czlb dialog as showing; the cancel path clears it.
                MyCoverScreen.isShowCZLB = true;
                if (GameSpecial.isAddLB && GameSpecial.isShowNewLB) {
                    switch (GameSpecial.giftType) {
                        case 0:
                            image1 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT44), 424, 210, 4);
                            image2 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT40), 105, 185, 4);
                            button = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 410, "giftBuy" + category,
                                    4);
                            actor = new SpineActor(MyUITools.roleInset[4]);
                            actor.setScale(0.8f);
                            actor.setPosition(640, 245);
                            actor.setAnimation(0, "animation", true);
                            giftPrice = 13;
                            break;
                        case 1:
                            image1 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT43), 424, 210, 4);
                            image2 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT41), 112, 185, 4);
                            button = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 410, "giftBuy" + category,
                                    4);
                            actor = new SpineActor(MyUITools.roleInset[4]);
                            actor.setScale(0.8f);
                            actor.setPosition(640, 245);
                            actor.setAnimation(0, "animation", true);
                            giftPrice = 14;
                            break;
                        case 2:
                            image1 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT45), 424, 210, 4);
                            image2 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT42), 106, 196, 4);
                            button = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 410, "giftBuy" + category,
                                    4);
                            actor = new SpineActor(MyUITools.roleInset[4]);
                            actor.setScale(0.8f);
                            actor.setPosition(640, 245);
                            actor.setAnimation(0, "animation", true);
                            giftPrice = 15;
                            break;
                    }
                } else {
                    // Same search over roles 0..4 that addCZLB uses, so the spine shown,
                    // roleInset[role], is the role the grant unlocks. Example: roles 0 and 1 owned
                    // gives role 2, with its cost tag at (605, 342). With all five owned, role
                    // falls back to 4 and no tag is shown.
                    int role = -1;
                    int getCost = 0;
                    boolean buyed = false;
                    for (int i = 0; i < 5; i++) {
                        if (!MyData.gameData.getRolePurchased()[i]) {
                            role = i;
                            getCost = MyCharacter.roleData.get(i).getBuyCost();
                            buyed = true;
                            break;
                        }
                    }
                    if (role == -1) {
                        role = 4;
                    }

                    image1 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT06), 424, 210, 4);
                    image2 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT07), 105, 185, 4);
                    if (!buyed) {
                        image3 = null;
                    } else {
                        image3 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT08), 575, 330, 4);
                        numSprite = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT26), getCost, "", -4, 4);
                        numSprite.setPosition(605, 342);
                        numSprite.setRotation(-17);
                    }

                    button = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 410, "giftBuy" + category,
                            4);
                    actor = new SpineActor(MyUITools.roleInset[role]);
                    actor.setPosition(650, 250);
                    actor.setAnimation(0, "animation", true);

                    giftPrice = 3;
                }
                break;
            case xylb:
                // xylb works only through an ad. Its button is named "", so the shared listener
                // ignores it and the listener below does the work. The group-wide button layouts
                // later skip xylb, so this button is not replaced.
                image1 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC012), 424, 210, 4);
                image3 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC013), 550, 315, 4);
                button = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON54), 555, 420, "",
                        4);
                actor = new SpineActor(MyUITools.roleInset[6]);
                actor.setScale(1.3f);
                actor.setFlip(true, false);
                actor.setPosition(650, 220);
                actor.setAnimation(0, "animation", true);
                button.addListener(new MyInputListener() {

                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        // Plays the reward sound and always accepts the touch, even after isSend
                        // is set.
                        GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
                        return true;
                    }

                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                        // isSend stops the shared listener from taking further touches, and the
                        // video ad is requested with argument 3. On success the rewards are added
                        // and both groups are removed and cleared at once, without the shrink that
                        // free() plays, then ss() runs. Cancel shows FreeGift's hint, and fail
                        // does nothing, so the dialog stays open.
                        isSend = true;
                        MyNormalMapScreen.isCanMove = true;
                        MyUITools.showViodelAd(new ShowAdCallBack() {

                            @Override
                            public void success() {

                                MyData.gameData.addGold(200);
                                MyData.gameData.addItemDeathFly(2);
                                MyData.gameData.addItemOpenFly(2);
                                MyData.gameData.addItemShield(2);
                                MyHit.hint("恭喜你获得金币X200，终极冲刺X2，护盾X2,开局冲刺X2", Color.WHITE, 25);
                                MyGift.group.remove();
                                MyGift.group.clear();
                                MyGift.group1.remove();
                                MyGift.group1.clear();
                                MyGift.ss();
                            }

                            @Override
                            public void fail() {
                            }

                            @Override
                            public void cancel() {
                                FreeGift.hintADCancel();
                            }
                        }, 3);
                    }
                });

                break;
            case xrlb:
                image1 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT36), 424, 210, 4);
                // Without ads this is a normal buy button named "giftBuyxrlb". Its own listener
                // grants addHDLB, and the event then bubbles to the shared listener, whose buy
                // path closes the dialog because "xrlb" matches no message branch.
                if (!isAd) {
                    button = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON54), 555, 420, "giftBuy" + category,
                        4);
                } else {
                    // With ads, the main button plays an interstitial ad for the larger reward:
                    // 100 diamonds, 2000 gold, 2 shields. button2 at (670, 44) grants the base
                    // addHDLB and closes. Both are named "", so only their own listeners act.
                    button = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GUANGGAO1), 555, 420, "",
                            4);
                    button2 = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT14), 670, 44, "",
                            4);
                    button2.addListener(new MyInputListener() {

                        @Override
                        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                            return true;
                        }

                        @Override
                        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                            MyHit.hint("恭喜你获得钻石X50，金币X1000，护盾X1", Color.WHITE, 25);
                            addHDLB();
                            free();
                        }
                    });
                }
                button.addListener(new MyInputListener() {

                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                        return true;
                    }

                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                        GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
                        if (!isAd) {
                            MyHit.hint("恭喜你获得钻石X50，金币X1000，护盾X1", Color.WHITE, 25);
                            addHDLB();
                        } else {
                            MyUITools.showInterstitialAd(new ShowAdCallBack() {

                                @Override
                                public void success() {
                                    FreeGift.freeAdCancel();
                                    MyHit.hint("恭喜你获得钻石X100，金币X2000，护盾X2", Color.WHITE, 25);
                                    MyData.gameData.addItemShield(2);
                                    MyData.gameData.addGold(2000);
                                    MyData.gameData.addDiamond(100);
                                    MyData.gameData.setGetHDLB(true);
                                    free();
                                }

                                @Override
                                public void fail() {

                                }

                                @Override
                                public void cancel() {
                                    FreeGift.hintADCancel();
                                }
                            });
                        }
                    }
                });

                break;
            case xmdjlb:
                // Only a background and a buy button. The tap reaches the shared listener, which
                // grants addXMDJLB directly.
                image1 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_XIAOMI4), 424, 210, 4);
                button = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON54), 555, 420, "giftBuy" + category,
                        4);
                break;
            case jslb:
                button = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 410, "giftBuy" + category,
                        4);
                // jslb sets no image1 or image2, so only the flipped spine and the button show,
                // and no price label is built for it.
                actor = new SpineActor(MyUITools.roleInset[5]);
                actor.setFlipX(true);
                actor.setScale(0.8f);
                actor.setPosition(630, 245);
                actor.setAnimation(0, "animation", true);
                giftPrice = 6;
                break;
            case jsdlb:
                if (GameSpecial.isAddLB && GameSpecial.isShowNewLB) {
                    // 随机礼包
                    if (GMessage.isGiftRandom) {
                        // Randomising here overwrites GameSpecial.giftType, which czlb, hhlb and
                        // the shared listener also read, so the buy tap sends the code of the
                        // randomised layout.
                        GameSpecial.giftType = GTools.getRandom(1, 2);
                    }
                    switch (GameSpecial.giftType) {
                        case 0:
                            image1 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT44), 424, 210, 4);
                            image2 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT40), 105, 185, 4);
                            button = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 410, "giftBuy" + category,
                                    4);
                            actor = new SpineActor(MyUITools.roleInset[4]);
                            actor.setScale(0.8f);
                            actor.setPosition(640, 245);
                            actor.setAnimation(0, "animation", true);
                            giftPrice = 13;
                            break;
                        case 1:
                            image1 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT43), 424, 210, 4);
                            image2 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT41), 112, 185, 4);
                            button = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 410, "giftBuy" + category,
                                    4);
                            actor = new SpineActor(MyUITools.roleInset[4]);
                            actor.setScale(0.8f);
                            actor.setPosition(640, 245);
                            actor.setAnimation(0, "animation", true);
                            giftPrice = 14;
                            break;
                        case 2:
                            image1 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT45), 424, 210, 4);
                            image2 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT42), 109, 196, 4);
                            button = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 410, "giftBuy" + category,
                                    4);
                            // Same ownership tree as zzlb and addZHIZUNLB: role 3 first, then
                            // mount 1, then role 4, then a fallback spine. The pictured unlock and
                            // its cost tag match what addZHIZUNLB would unlock.
                            boolean isOpenRole = MyData.gameData.getRolePurchased()[3];
                            boolean isOpenMount = MyData.gameData.getMountPurchased()[1];
                            boolean isOpenRole2 = MyData.gameData.getRolePurchased()[4];
                            if (isOpenRole) {
                                if (isOpenMount) {
                                    if (isOpenRole2) {
                                        // 所有角色和坐骑都有了
                                        actor = new SpineActor(MyUITools.roleInset[1]);// 兜底礼包
                                        actor.setScale(0.8f);
                                        actor.setPosition(640, 245);
                                        actor.setAnimation(0, "animation", true);
                                        giftPrice = 15;

                                    } else {
                                        actor = new SpineActor(MyUITools.roleInset[4]);
                                        actor.setScale(0.8f);
                                        actor.setPosition(640, 245);
                                        actor.setAnimation(0, "animation", true);

                                        image3 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT08), 575, 330,
                                                4);
                                        numSprite = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT26),
                                                MyCharacter.roleData.get(4).getBuyCost(), "", -4, 4);
                                        numSprite.setPosition(605, 342);
                                        numSprite.setRotation(-17);
                                        giftPrice = 15;

                                    }

                                } else {
                                    actor = new SpineActor(MyUITools.mountInset[1]);
                                    actor.setScale(0.8f);
                                    actor.setPosition(662, 250);
                                    actor.setAnimation(0, "animation", true);

                                    image3 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT18), 575, 330, 4);
                                    image4 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT13), 570, 300, 4);
                                    numSprite = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT26),
                                            MyMount.mountData.get(1).getBuyCost(), "", -4, 4);
                                    numSprite.setPosition(575, 335);
                                    numSprite.setRotation(-17);
                                    giftPrice = 15;

                                }
                            } else {
                                actor = new SpineActor(MyUITools.roleInset[3]);
                                actor.setScale(0.8f);
                                actor.setPosition(640, 245);
                                actor.setAnimation(0, "animation", true);

                                image3 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT08), 575, 330, 4);
                                numSprite = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT26),
                                        MyCharacter.roleData.get(3).getBuyCost(), "", -4, 4);
                                numSprite.setPosition(605, 342);
                                numSprite.setRotation(-17);
                                giftPrice = 15;

                            }
                            break;
                    }

                } else {
                    // Normal jsdlb layout. If roles 1 and 2 are both owned, a spine replaces the
                    // IMG_GIFT05 picture. addJSDLB grants exactly those two roles, and price index
                    // 16 gives 25 when the label is shown.
                    image1 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT06), 424, 210, 4);

                    if (MyData.gameData.getRolePurchased()[1] && MyData.gameData.getRolePurchased()[2]) {
                        actor = new SpineActor(MyUITools.roleInset[9]);
                        actor.setPosition(660, 245);
                        actor.setAnimation(0, "animation", true);
                    } else {
                        image3 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT05), 628, 220, 4);
                    }
                    image2 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT07), 105, 185, 4);
                    button = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 410, "giftBuy" + category,
                            4);
                    giftPrice = 16;
                }
                break;
            case cwlb:
                // The giftType 1 layouts in czlb, hhlb and jsdlb match this one exactly, including
                // roleInset[4] and price index 14.
                image1 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT43), 424, 210, 4);
                image2 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT41), 112, 185, 4);
                button = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 410, "giftBuy" + category,
                        4);
                actor = new SpineActor(MyUITools.roleInset[4]);
                actor.setScale(0.8f);
                actor.setPosition(640, 245);
                actor.setAnimation(0, "animation", true);
                giftPrice = 14;
                break;
            case hllb:
                // The giftType 0 layouts elsewhere match this one except that they use
                // roleInset[4] where hllb uses roleInset[0].
                image1 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT44), 424, 210, 4);
                image2 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT40), 105, 185, 4);
                button = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 410, "giftBuy" + category,
                        4);
                actor = new SpineActor(MyUITools.roleInset[0]);
                actor.setScale(0.8f);
                actor.setPosition(640, 245);
                actor.setAnimation(0, "animation", true);
                giftPrice = 13;
                break;
            case zzlb:
                image1 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT45), 424, 210, 4);
                image2 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT42), 109, 185, 4);
                button = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 410, "giftBuy" + category,
                        4);
                // Shows the first missing unlock: role 3 if not owned, else mount 1 with the
                // IMG_GIFT18 and IMG_GIFT13 tags, else role 4, else only the roleInset[1] spine.
                // Example: role 3 and mount 1 owned but role 4 not gives roleInset[4] with role
                // 4's cost at (605, 342). Price index is 15 in all four cases.
                boolean isOpenRole = MyData.gameData.getRolePurchased()[3];
                boolean isOpenMount = MyData.gameData.getMountPurchased()[1];
                boolean isOpenRole2 = MyData.gameData.getRolePurchased()[4];
                if (isOpenRole) {
                    if (isOpenMount) {
                        if (isOpenRole2) {
                            // 所有角色和坐骑都有了
                            actor = new SpineActor(MyUITools.roleInset[1]);// 兜底礼包
                            actor.setScale(0.8f);
                            actor.setPosition(640, 245);
                            actor.setAnimation(0, "animation", true);
                            giftPrice = 15;

                        } else {
                            actor = new SpineActor(MyUITools.roleInset[4]);
                            actor.setScale(0.8f);
                            actor.setPosition(640, 245);
                            actor.setAnimation(0, "animation", true);

                            image3 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT08), 575, 330, 4);
                            numSprite = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT26),
                                    MyCharacter.roleData.get(4).getBuyCost(), "", -4, 4);
                            numSprite.setPosition(605, 342);
                            numSprite.setRotation(-17);
                            giftPrice = 15;

                        }

                    } else {
                        actor = new SpineActor(MyUITools.mountInset[1]);
                        actor.setScale(0.8f);
                        actor.setPosition(662, 250);
                        actor.setAnimation(0, "animation", true);

                        image3 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT18), 575, 330, 4);
                        image4 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT13), 570, 300, 4);
                        numSprite = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT26),
                                MyMount.mountData.get(1).getBuyCost(), "", -4, 4);
                        numSprite.setPosition(575, 335);
                        numSprite.setRotation(-17);
                        giftPrice = 15;

                    }
                } else {
                    actor = new SpineActor(MyUITools.roleInset[3]);
                    actor.setScale(0.8f);
                    actor.setPosition(640, 245);
                    actor.setAnimation(0, "animation", true);

                    image3 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT08), 575, 330, 4);
                    numSprite = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT26),
                            MyCharacter.roleData.get(3).getBuyCost(), "", -4, 4);
                    numSprite.setPosition(605, 342);
                    numSprite.setRotation(-17);
                    giftPrice = 15;

                }
                break;

            case tylb:
                image1 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT24), 424, 210, 4);
                // MySwitch.isYiFen picks this price picture, and the same switch sets
                // goldPrices[5] to 0.1 when 0, else 0.01.
                image2 = new MyImage(MyAssetsTools.getRegion(MySwitch.isYiFen == 0 ? PAK_ASSETS.IMG_GIFT10 : PAK_ASSETS.IMG_GIFT25), 105, 185, 4);
                button = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 410, "giftBuy" + category,
                        4);
                actor = new SpineActor(MyUITools.roleInset[6]);
                actor.setPosition(600, 220);

                actor.setAnimation(0, "animation", true);
                giftPrice = 5;
                break;
            case ydfh:
                image1 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT32), 424, 210, 4);
                image2 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT33), 110, 185, 4);
                image3 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT21), 545, 325, 4);
                button = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 410, "giftBuy" + category,
                        4);
                actor = new SpineActor(MyUITools.roleInset[8]);
                actor.setPosition(630, 220);

                actor.setAnimation(0, "animation", true);
                giftPrice = 8;
                break;
            case fhlb:
                image1 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT19), 424, 210, 4);
                image2 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT20), 110, 185, 4);
                // In ad mode before any ad revive, the price image is hidden. When priceBlur is 0,
                // a touchable IMG_GUANGGAO21 image named "giftCancel" is added, so tapping it
                // takes the cancel path; its y of 480 is the panel's top edge.
                if (isAd && !isAdFuHuo) {
                    image2.setVisible(false);
                    if (GameSpecial.priceBlur == 0) {
                        image4 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GUANGGAO21), 550, 480, 5);
                        image4.setTouchable(Touchable.enabled);
                        image4.setName("giftCancel");
                    }
                }
                image3 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT21), 545, 325, 4);
                button = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 410, "giftBuy" + category,
                        4);
                actor = new SpineActor(MyUITools.roleInset[9]);
                actor.setPosition(620, 250);

                actor.setAnimation(0, "animation", true);
                giftPrice = 9;
                break;
            case scfh:
                image1 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT09), 424, 210, 4);
                image2 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT10), 105, 185, 4);
                image3 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT21), 530, 300, 4);
                button = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 410, "giftBuy" + category,
                        4);
                actor = new SpineActor(MyUITools.roleInset[7]);
                actor.setPosition(630, 240);

                actor.setAnimation(0, "animation", true);
                giftPrice = 7;
                break;
        }

        // Categories other than xrlb, xylb, xmdjlb and the three revive gifts take their button
        // layout from GameSpecial.button. 0 adds a cancel button at (555, 410). 1 and 2 rebuild
        // the buy button at (555, 420) and add a "giftX" close button top right, or at x 185 when
        // addgetRightTop. Rebuilding drops no behaviour here because these buy buttons have no own
        // listeners.
        if (category != gift.xrlb && category != gift.xylb && category != gift.scfh && category != gift.ydfh
                && category != gift.fhlb && category != gift.xmdjlb) {
            switch (GameSpecial.button) {
                case 0:
                    cancelButton = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON46), 555, 410, "giftCancel",
                            4);
                    break;
                case 1:
                    button = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON54), 555, 420, "giftBuy" + category,
                            4);
                    button2 = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT15), GameSpecial.addgetRightTop ? 185 : 695, 44,
                            "giftX", 4);
                    break;
                case 2:
                    button = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 555, 420, "giftBuy" + category,
                            4);
                    button2 = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT14), GameSpecial.addgetRightTop ? 185 : 690, 50,
                            "giftX", 4);
                    break;
            }
            // AB variant 3 rebuilds the buy button once more, with its image chosen by
            // GameSpecial.isButtonLinqu, overriding whatever GameSpecial.button chose.
            if (GMain.payInter.getAB() == 3)
                button = new MyImgButton(MyAssetsTools.getRegion(GameSpecial.isButtonLinqu ? PAK_ASSETS.IMG_BUTTON54 : PAK_ASSETS.IMG_BUTTON48), 555, 420, "giftBuy" + category,
                        4);
        }

        // Revive gifts. Layouts 1 and 2 use an unnamed ad button for fhlb in ad mode before any ad
        // revive, and otherwise an IMG_RESURRECTION0 buy button. Layout 0 adds only a cancel
        // button.
        if (category == gift.scfh || category == gift.ydfh || category == gift.fhlb) {
            switch (GameSpecial.button) {
                case 1:
                    if (isAd && category == gift.fhlb && !isAdFuHuo) {
                        button = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GUANGGAO4), 555, 420, ""
                                , 4);
                        // The video ad uses argument 2. On success the ad-revive flag is set, the
                        // revive count rises, addJGLB grants its items, MyRank.revive is freed and
                        // MyRevive.revive() runs, then the gift closes. Cancel sends the revive
                        // screen to settlement and closes both; fail leaves everything open.
                        button.addListener(new MyInputListener() {

                            @Override
                            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                                return true;
                            }

                            @Override
                            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                                MyUITools.showViodelAd(new ShowAdCallBack() {

                                    @Override
                                    public void success() {
                                        isAdFuHuo = true;
                                        MyData.gameData.addReviveNum();
                                        hintText = "获得护盾X2,生命接力X1,终极冲刺X1,钻石X50,立即复活";
                                        MyHit.hint(hintText, Color.WHITE, 25);
                                        MyRank.revive.free();
                                        addJGLB();
                                        MyRevive.revive();
                                        MyGift.free();
                                    }

                                    @Override
                                    public void fail() {
                                    }

                                    @Override
                                    public void cancel() {

                                        MyRank.revive.toSettlement();
                                        MyRank.revive.free();
                                        MyGift.free();
                                    }
                                }, 2);
                            }
                        });
                        button2 = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT14), 695, 44, "giftX",
                                4);
                        // The close button appears only after 1 s, fading in over 0.3 s.
                        button2.addAction(Actions.sequence(Actions.alpha(0), Actions.delay(1f), Actions.alpha(1, 0.3f)));
                    } else {
                        button = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RESURRECTION0), 555, 420, "giftBuy" + category,
                                4);
                        button2 = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT15), GameSpecial.addgetRightTop ? 185 : 695, 44,
                                "giftX", 4);
                    }
                    // image5 sits 2 px right of and 18 px above the button's origin. Its width
                    // goes into MyRevive.failparLength before MyRevive.failparAction(image5) is
                    // called.
                    image5 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RESURRECTION1), button.getX() + 2,
                            button.getY() + 18, 4);
                    MyRevive.failparLength = image5.getWidth();
                    image5.addAction(MyRevive.failparAction(image5));
                    // button2 is added here and again after the switch. libGDX addActor first
                    // removes an actor from its current parent, so button2 ends up in the group
                    // once, at the later position.
                    group.addActor(button2);
                    break;
                case 2:
                    if (isAd && category == gift.fhlb && !isAdFuHuo) {
                        button = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GUANGGAO4), 555, 420, ""
                                , 4);
                        // Same ad-revive handling as layout 1. Only the close button's position
                        // differs: (690, 50) instead of (695, 44).
                        button.addListener(new MyInputListener() {

                            @Override
                            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                                return true;
                            }

                            @Override
                            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                                MyUITools.showViodelAd(new ShowAdCallBack() {

                                    @Override
                                    public void success() {
                                        isAdFuHuo = true;
                                        MyData.gameData.addReviveNum();
                                        hintText = "获得护盾X2,生命接力X1,终极冲刺X1,钻石X50,立即复活";
                                        MyHit.hint(hintText, Color.WHITE, 25);
                                        MyRank.revive.free();
                                        addJGLB();
                                        MyRevive.revive();
                                        MyGift.free();
                                    }

                                    @Override
                                    public void fail() {
                                    }

                                    @Override
                                    public void cancel() {

                                        MyRank.revive.toSettlement();
                                        MyRank.revive.free();
                                        MyGift.free();
                                    }
                                }, 2);
                            }
                        });
                        button2 = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT14), 690, 50, "giftX",
                                4);
                        button2.addAction(Actions.sequence(Actions.alpha(0), Actions.delay(1f), Actions.alpha(1, 0.3f)));
                    } else {
                        button = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RESURRECTION0), 555, 420, "giftBuy" + category,
                                4);
                        button2 = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT14), GameSpecial.addgetRightTop ? 185 : 690, 50,
                                "giftX", 4);
                    }
                    image5 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RESURRECTION1), button.getX() + 2,
                            button.getY() + 18, 4);
                    MyRevive.failparLength = image5.getWidth();
                    image5.addAction(MyRevive.failparAction(image5));
                    group.addActor(button2);
                    break;
                case 0:
                    cancelButton = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON46), 555, 410, "giftCancel",
                            4);
                    break;
            }
        }

        // Added first, so the mask draws beneath the panel.
        group1.addActor(mengbanSprite);

        // GameSpecial.isBuyALL turns the whole panel into a tap target carrying the buy button's
        // name.
        if (GameSpecial.isBuyALL) {
            touchAnyWhere(button);
        }

        // Later children draw on top and are hit first, so the buy button, cancel button and label
        // lie above the pictures.
        if (image1 != null)
            group.addActor(image1);

        if (actor != null)
            group.addActor(actor);

        if (button2 != null) {
            // GameSpecial.delay hides the close button for 0.8 s before it fades in.
            if (GameSpecial.delay) {
                addAphleAction(button2);
            }

            group.addActor(button2);

        }

        // A second top-right button at (695, 44) copies the buy button's name, so tapping it runs
        // the same buy path. It is removed again in fhlb ad mode, where the buy button is the
        // unnamed ad button.
        if (GameSpecial.addgetRightTop && category != gift.xrlb && category != gift.xylb && category != gift.xmdjlb) {
            MyImgButton button3 = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT35), 695, 44, button.getName(),
                    4);
            group.addActor(button3);
            if (isAd && category == gift.fhlb && !isAdFuHuo) {
                button3.remove();
            }
        }

        // Applies only when the category has a price image. GameSpecial.price 0 shows image2, and
        // 2 builds a text label from goldPrices[giftPrice]. Any other value, including 1, shows no
        // price.
        if (image2 == null) {

        } else if (GameSpecial.price == 0) {
            group.addActor(image2);
        } else if (GameSpecial.price == 1) {

        } else if (GameSpecial.price == 2) {
            // The word is 购买 ("buy") for AB variants 2 and 5 and 领取 ("claim") otherwise. Variant 3
            // uses 购买 unless GameSpecial.isButtonLinqu is set.
            String text;
            if (GMain.payInter.getAB() == 2 || GMain.payInter.getAB() == 5) {
                text = "购买";
            } else {
                text = "领取";
            }
            if (GMain.payInter.getAB() == 3 && !GameSpecial.isButtonLinqu) {
                text = "购买";
            }
            // Float concatenation prints the price with a decimal, e.g. giftPrice 13 puts "14.0"
            // in the text. Variants 0, 1 and any other value centre the long line at the top: x =
            // 424 minus half its width, y = 480 minus its height minus 10. Variant 1 differs only
            // by yellow text, and variant 2 places a short line at (590, 74).
            switch (GameSpecial.priceBlur) {
                case 0:
                    label = new Label("点击" + text + "立即支付" + goldPrices[giftPrice] + "元，客服电话：4001234567",
                            new Label.LabelStyle(MyAssets.font, MyUITools.color_price));
                    label.setPosition(424 - label.getWidth() / 2, 480 - label.getHeight() - 10);
                    break;
                case 1:
                    label = new Label("点击" + text + "立即支付" + goldPrices[giftPrice] + "元，客服电话：4001234567",
                            new Label.LabelStyle(MyAssets.font, Color.YELLOW));
                    label.setPosition(424 - label.getWidth() / 2, 480 - label.getHeight() - 10);
                    break;
                case 2:
                    label = new Label("仅需" + goldPrices[giftPrice] + "元",
                            new Label.LabelStyle(MyAssets.font, MyUITools.color_price));
                    label.setPosition(590, 74);
                    break;

                default:
                    label = new Label("点击" + text + "立即支付" + goldPrices[giftPrice] + "元，客服电话：4001234567",
                            new Label.LabelStyle(MyAssets.font, MyUITools.color_price));
                    label.setPosition(424 - label.getWidth() / 2, 480 - label.getHeight() - 10);
                    break;
            }
        }

        if (image3 != null) {
            group.addActor(image3);

        }
        if (image4 != null) {
            group.addActor(image4);
        }
        if (numSprite != null)
            group.addActor(numSprite);
        group.addActor(button);
        if (image5 != null) {
            group.addActor(image5);
        }
        if (cancelButton != null) {
            group.addActor(cancelButton);
        }
        if (label != null) {
            group.addActor(label);
            // Added and then removed in fhlb ad mode, so no price text shows on the ad-revive
            // dialog.
            if (isAd && category == gift.fhlb && !isAdFuHuo) {
                group.removeActor(label);
            }
        }
        GEffectGroup effectGroup = new GEffectGroup();
        // Particle flash centred at (424, 240) inside the panel, so it scales with it.
        MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_JIFEIDIAN_FLASH).create(424, 240, effectGroup);
        group.addActor(effectGroup);
        // The panel starts at scale 0 and grows to 1 in 0.3 s with swingOut around (424, 240), the
        // centre of the 848x480 layout. free() plays the reverse with swingIn.
        group.setScale(0);
        group.setOrigin(424, 240);
        group.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));
        group1.addActor(group);
        return group1;
    }

    /**
     * Also marks the HDLB gift as taken. The xrlb paths use it.
     */
    public static void addHDLB() {
        MyData.gameData.addItemShield(1);
        MyData.gameData.addGold(1000);
        MyData.gameData.addDiamond(50);
        MyData.gameData.setGetHDLB(true);
    }

    /**
     * Sets the week flag and a counter of 15; addVIPGold does the same for month with 30.
     */
    public static void addVIPSilver() {
        MyData.gameData.setBuyWeek(true);
        MyData.gameData.setWeekTime(15);
    }

    public static void addVIPGold() {
        MyData.gameData.setBuyMonth(true);
        MyData.gameData.setMonthTime(30);
    }

    public static void addDiamond65() {
        MyData.gameData.addDiamond(65);
    }

    public static void addDiamond180() {
        MyData.gameData.addDiamond(180);
    }

    /**
     * Grants fixed amounts plus the first unpurchased role in 0..4, the one the czlb dialog
     * pictures, by writing true into the array from getRolePurchased. With all five owned, role
     * stays -1 and the hint gets no new-role suffix.
     */
    public static void addCZLB() {

        MyData.gameData.addDiamond(300);
        MyData.gameData.addGold(8888);
        MyData.gameData.addItemShield(10);
        MyData.gameData.addPower(10);
        MyData.gameData.addItemDeathFly(10);
        MyData.gameData.addItemRelay(5);
        int role = -1;
        for (int i = 0; i < 5; i++) {
            if (!MyData.gameData.getRolePurchased()[i]) {
                role = i;
                MyData.gameData.getRolePurchased()[i] = true;
                break;
            }
        }

        hintText = "获得钻石X300,金币X8888,护盾X10,体力X10,终极冲刺X10,生命接力X5" + (role == -1 ? "" : ",并获得新角色");
    }

    /**
     * Same pattern over mounts 1..2, matching the hhlb dialog's search. The suffix is added only
     * when a mount was unlocked.
     */
    public static void addHHLB() {

        MyData.gameData.addDiamond(400);
        MyData.gameData.addRoleFrag(100);
        int role = -1;
        for (int i = 1; i < 3; i++) {
            if (!MyData.gameData.getMountPurchased()[i]) {
                role = i;
                MyData.gameData.getMountPurchased()[i] = true;
                break;
            }
        }

        hintText = "获得钻石X400,进阶芯片X100" + (role == -1 ? "" : ",并获得新坐骑");
    }

    /**
     * Reward for the fhlb ad revive; the callback's hint text lists these four items.
     */
    public static void addJGLB() {
        MyData.gameData.addItemShield(2);
        MyData.gameData.addItemRelay(1);
        MyData.gameData.addItemDeathFly(1);
        MyData.gameData.addDiamond(50);
    }

    /**
     * These fixed grants set no hintText and unlock nothing.
     */
    public static void addYDFHLB() {
        MyData.gameData.addItemDeathFly(1);
        MyData.gameData.addItemRelay(1);
        MyData.gameData.addDiamond(10);
    }

    public static void addJSDLB() {

        MyData.gameData.addDiamond(300);
        MyData.gameData.addGold(8888);
        MyData.gameData.addItemShield(10);
        MyData.gameData.addPower(10);
        MyData.gameData.addItemDeathFly(10);
        MyData.gameData.addItemRelay(5);

        // The hint is built before roles 1 and 2 are set, so it names only the roles not yet
        // owned; swapping the steps would drop both names. Example: role 1 owned and role 2 not
        // appends only the second name.
        hintText = "获得钻石X300,金币X8888,护盾X10,体力X10,终极冲刺X10,生命接力X5"
                + ((!MyData.gameData.getRolePurchased()[1]) ? ",小爱" : "")
                + ((!MyData.gameData.getRolePurchased()[2]) ? "酷飞" : "");
        MyData.gameData.getRolePurchased()[1] = true;
        MyData.gameData.getRolePurchased()[2] = true;

    }

    public static void addTYLB() {
        MyData.gameData.addItemShield(1);
        MyData.gameData.addDiamond(15);
        MyData.gameData.addGold(1500);
    }

    public static void addSCFHLB() {
        MyData.gameData.addItemShield(1);
        MyData.gameData.addItemDeathFly(1);
    }

    public static void addXYLB() {
        MyData.gameData.addDiamond(150);
        MyData.gameData.addGold(6888);
        MyData.gameData.addItemShield(5);
        MyData.gameData.addItemDeathFly(5);
        MyData.gameData.addItemRelay(2);
        // Takes the lowest magic id in 0..29 that getMagicHave lacks, adds it and raises the magic
        // size by one. With all 30 held, nothing is added and the suffix is dropped.
        int magic = -1;
        for (int i = 0; i < 30; i++) {
            if (!MyData.gameData.getMagicHave().contains(i)) {
                magic = i;
                MyData.gameData.getMagicHave().add(i);
                MyData.gameData.setMagicSize(MyData.gameData.getMagicSize() + 1);
                break;
            }
        }
        hintText = "获得钻石X150,金币X6888,护盾X5,终极冲刺X5,生命接力X2" + (magic == -1 ? "" : ",并获得新装备");
    }

    /**
     * What the xmdjlb buy tap grants directly. Like addHDLB, it also marks setGetHDLB(true).
     */
    public static void addXMDJLB() {
        MyData.gameData.addGold(1000);
        MyData.gameData.addItemDeathFly(3);
        MyData.gameData.addItemRelay(3);
        MyData.gameData.addItemShield(3);
        MyData.gameData.setGetHDLB(true);
    }

    public static void addGGLB() {
        MyData.gameData.addDiamond(200);
        MyData.gameData.addGold(5000);
        MyData.gameData.addItemShield(5);
        MyData.gameData.addItemOpenFly(10);
        MyData.gameData.addItemDeathFly(5);
    }

    public static void addCHANGWANLB() {
        MyData.gameData.addDiamond(250);
        MyData.gameData.addGold(5888);
        MyData.gameData.addItemOpenFly(10);
        MyData.gameData.addItemShield(5);
        MyData.gameData.addItemDeathFly(5);
    }

    public static void addHUOLILB() {
        MyData.gameData.addDiamond(150);
        MyData.gameData.addGold(2888);
        MyData.gameData.addItemRelay(2);
        MyData.gameData.addItemDeathFly(5);
    }

    public static void addZHIZUNLB() {
        MyData.gameData.addDiamond(400);
        MyData.gameData.addGold(8888);
        MyData.gameData.addPower(10);
        MyData.gameData.addItemRelay(10);
        MyData.gameData.addItemShield(10);
        MyData.gameData.addItemDeathFly(10);
        // Ownership tree shared with the zzlb dialog and jsdlb giftType 2. Only the first missing
        // unlock, role 3, then mount 1, then role 4, is granted per call and named in the hint.
        // With all three owned, only the fixed items are added.
        boolean isOpenRole = MyData.gameData.getRolePurchased()[3];
        boolean isOpenMount = MyData.gameData.getMountPurchased()[1];
        boolean isOpenRole2 = MyData.gameData.getRolePurchased()[4];
        hintText = "获得400钻石,8888金币,体力x10,终极冲刺x10,护盾x10,生命接力x10";
        if (isOpenRole) {
            if (isOpenMount) {
                if (isOpenRole2) {
                    // 所有角色和坐骑都有了
                } else {
                    MyData.gameData.getRolePurchased()[4] = true;
                    hintText += ",多多";
                }
            } else {
                MyData.gameData.getMountPurchased()[1] = true;
                hintText += ",疾风飞船";
            }
        } else {
            MyData.gameData.getRolePurchased()[3] = true;
            hintText += ",警长";
        }
    }

    public static void addDiamond20() {
        MyData.gameData.addDiamond(20);
    }

    /**
     * Shrinks the current dialog to scale 0 over 0.3 s, then detaches and clears both static
     * groups. The groups are read when free() is called, so a dialog opened meanwhile stays.
     */
    public static void free() {
        final Group group = MyGift.group, group1 = MyGift.group1;
        ScaleToAction action = Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn);
        // act returns true on its first call, so the removal runs once. The sequence starts it
        // only after the 0.3 s shrink ends, and removing group1 also takes away the mask.
        GSimpleAction action2 = new GSimpleAction() {

            @Override
            public boolean act(float delta) {

                group.remove();
                group.clear();
                group1.remove();
                group1.clear();
                return true;
            }
        };
        // The sequence runs on the panel, not on group1, so the mask stays visible until the
        // removal step.
        group.addAction(Actions.sequence(action, action2));
    }
}
