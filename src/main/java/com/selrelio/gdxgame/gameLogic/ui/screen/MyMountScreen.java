/*
 * Builds the mount screen, routes its taps and may show a gift or an interstitial ad on entry.
 * init places a background, the dialog named mountDialog and the menu bar in one group on the map
 * layer. It then pushes this screen's ID onto MyUITools.list_screen unless that ID is already on
 * top, and checks GMain.payInter.getAB() for extra content. MyInputListener opens skill info or
 * upgrade dialogs inside the group, or calls the exitAction overloads, which slide the dialog away
 * and then change screen. MyMountDialog.mountID selects which mount the upgrade check reads.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyMount;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.group.MyMenuBar;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyMountDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyShopDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MySkillInfoDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialogFactory;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * 战车总装备 游戏主UI
 */
public class MyMountScreen extends GScreen implements MyScreen {
    /**
     * Root group for the screen's actors; valid only between init and dispose.
     */
    private Group group;

    @Override
    public void dispose() {
        group.remove();
        group.clear();
        GStage.clearAllLayers();
    }

    public void exitAction(GScreen nextGScreen, GSimpleAction action) {
        // The dialog moves 480 up in 0.3 seconds with pow5Out easing, and the chosen action runs
        // only after that.
        MoveByAction moveBy = Actions.moveBy(0, 480, 0.3f, Interpolation.pow5Out);
        GSimpleAction gSimpleAction;
        // A null action means a plain switch to nextGScreen; a given action replaces it, and
        // nextGScreen is then unused.
        if (action == null) {
            gSimpleAction = new GSimpleAction() {
                @Override
                public boolean act(float delta) {
                    setScreen(nextGScreen);
                    return true;
                }
            };
        } else {
            gSimpleAction = action;
        }
        group.findActor("mountDialog").addAction(Actions.sequence(moveBy, gSimpleAction));
        MyMenuBar menuBar = (MyMenuBar) group.findActor("menuBar");
        // Starts the menu bar's exit at once, in parallel with the dialog slide.
        menuBar.exitAction();
    }

    @Override
    public void exitAction(boolean isBack) {
        // A back press runs at most once per init, since init resets backNum and this raises
        // it. Any other exit always runs.
        if (backNum < 1 || !isBack) {
            // Popping first lets the deferred goBack read the screen beneath this one as the new
            // top.
            MyUITools.list_screen.remove(MyUITools.list_screen.size() - 1);
            exitAction(null, new GSimpleAction() {
                @Override
                public boolean act(float delta) {
                    MyUITools.goBack(MyMountScreen.this, MyUITools.list_screen.get(MyUITools.list_screen.size() - 1));
                    return true;
                }
            });
            if (isBack) {
                backNum++;
            }
        }


    }


    @Override
    public void init() {
        backNum = 0;
        group = new Group();
        initBackGround();
        initDialog();
        initMenuBar();
        // The listener is added after the children, but scene2d events on a child bubble up to the
        // group either way, so event.getTarget() below is the tapped child.
        group.addListener(new MyInputListener());
        GStage.addToLayer(GLayer.map, group);
        MyUITools.screenCurrentID = MyUITools.ScreenID.MyMount;
        // Pushes the ID only when a different screen is on top, so re-entry adds no repeated
        // entry.
        if (MyUITools.list_screen.get(MyUITools.list_screen.size() - 1) != MyUITools.screenCurrentID) {
            MyUITools.list_screen.add(MyUITools.screenCurrentID);
        }
        // When getAB() is 3 and MyZhongGaoScreen.jifeiSuccess is false, both GameSpecial flags are
        // set before the jsdlb gift is placed on the top layer, above the map layer that holds
        // this screen.
        if (GMain.payInter.getAB() == 3 && !MyZhongGaoScreen.jifeiSuccess) {
            GameSpecial.isCZorHH = 1;
            GameSpecial.isShowNewLB = true;
            GStage.addToLayer(GLayer.top, MyGift.getInstance().getGift(MyGift.gift.jsdlb));
        }

        // For any nonzero getAB(), the interstitial ad shows only when MyUITools.isNoAandAD() also
        // returns true, so a getAB() of 3 can lead to both the gift and the ad.
        if (GMain.payInter.getAB() != 0) {
            if (MyUITools.isNoAandAD()) {
                MyUITools.showInterstitialAd(null);
            }
        }

    }

    @Override
    public void run() {

    }

    @Override
    public void initBackGround() {
        MyImage image = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BG), 0, 0, 0);
        group.addActor(image);
    }

    @Override
    public void initDialog() {
        MyMountDialog dialog = (MyMountDialog) MyDialogFactory.getInstance().getDialog(20);
        dialog.setName("mountDialog");
        group.addActor(dialog);
    }

    @Override
    public void initMenuBar() {
        MyMenuBar menuBar = new MyMenuBar() {
        };
        menuBar.setName("menuBar");
        group.addActor(menuBar);
    }

    class MyInputListener extends InputListener {

        @Override
        public boolean touchDown(InputEvent event, float x, float y,
                                 int pointer, int button) {
            return pointer == 0;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer,
                            int button) {
            String name = event.getTarget().getName();
            if (name == null || pointer > 1)
                return;
            System.out.println(name);
            // Any name containing skill is handled here and never reaches the switch; the ID is
            // the text after five characters, so skill3 gives 3, and the dialog is added inside
            // this screen's group without leaving the screen.
            if (name.contains("skill")) {
                MySkillInfoDialog.setSkillID(Integer.parseInt(name.substring(5, name.length())));
                group.addActor(MyDialogFactory.getInstance().getDialog(22));
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
            } else {
                switch (name) {
                    case "back":
                        exitAction(true);
                        break;
                    case "power":
                        // MyShopDialog.positionID is set before the exit: power sets 3, gold 1,
                        // diamond 2.
                        MyShopDialog.positionID = 3;
                        exitAction(new MyShopScreen(), null);
                        break;
                    case "gold":
                        MyShopDialog.positionID = 1;
                        exitAction(new MyShopScreen(), null);
                        break;
                    case "diamond":
                        MyShopDialog.positionID = 2;
                        exitAction(new MyShopScreen(), null);
                        break;
                    case "mission":
                        exitAction(new MyTaskScreen(), null);
                        break;
                    case "upgrade":
                        // Opens the upgrade dialog while the current mount's level differs from
                        // its levelMax; at the max it shows a white hint at size 25 instead. The
                        // button sound plays in both cases.
                        if (MyData.gameData.getMountLev()[MyMountDialog.mountID] !=
                                MyMount.mountData.get(MyMountDialog.mountID).getLevelMax()) {
                            group.addActor(MyDialogFactory.getInstance().getDialog(21));
                        } else {
                            MyHit.hint("您已升至最高等级", Color.WHITE, 25f);
                        }
                        GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                        break;
                }
            }
        }
    }
}
