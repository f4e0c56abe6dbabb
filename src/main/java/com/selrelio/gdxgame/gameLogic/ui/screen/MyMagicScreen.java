/*
 * Builds the magic screen, routes its taps and may start a guide step on entry. init places a
 * background, the dialog named magicDialog and the menu bar in one group on the map layer. It then
 * pushes this screen's ID onto MyUITools.list_screen if it is not already on top, and decides
 * whether MyData.teach shows a guide step. MyInputListener maps tapped actor names to the
 * exitAction overloads, which slide the dialog off and then switch screens or go back. Static
 * fields on the shop and fragment dialogs are set before each exit so the next screen can read
 * them.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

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
import com.selrelio.gdxgame.gameLogic.ui.group.MyMenuBar;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyFragmentDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyMagicDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyShopDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialogFactory;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * 法术 游戏主UI
 */
public class MyMagicScreen extends GScreen implements MyScreen {
    /**
     * Holds all actors of this screen; init rebuilds it and dispose empties it.
     */
    private Group group;

    @Override
    public void dispose() {
        group.remove();
        group.clear();
        GStage.clearAllLayers();
    }

    /**
     * Runs the dialog's 0.3 second upward slide of 480 and then action, defaulting to
     * setScreen(nextGScreen) when action is null; otherwise nextGScreen is ignored. The menu bar's
     * own exit starts at once, alongside the slide.
     */
    public void exitAction(GScreen nextGScreen, GSimpleAction action) {
        MoveByAction moveBy = Actions.moveBy(0, 480, 0.3f, Interpolation.pow5In);
        GSimpleAction gSimpleAction = action == null ? new GSimpleAction() {
            @Override
            public boolean act(float delta) {
                setScreen(nextGScreen);
                return true;
            }
        } : action;
        (group.findActor("magicDialog")).addAction(Actions.sequence(moveBy, gSimpleAction));
        ((MyMenuBar) group.findActor("menuBar")).exitAction();
    }

    @Override
    public void exitAction(boolean isBack) {
        // A back press runs at most once per init because backNum is reset in init and raised
        // below. Any other exit runs every time.
        if (backNum < 1 || !isBack) {
            // Removing the top entry before the slide means the deferred goBack sees the previous
            // screen as the top of list_screen.
            MyUITools.list_screen.remove(MyUITools.list_screen.size() - 1);
            exitAction(null, new GSimpleAction() {
                @Override
                public boolean act(float delta) {
                    MyUITools.goBack(MyMagicScreen.this, MyUITools.list_screen.get(MyUITools.list_screen.size() - 1));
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
        group.addListener(new MyInputListener());
        initBackGround();
        initDialog();
        initMenuBar();
        GStage.addToLayer(GLayer.map, group);
        MyUITools.screenCurrentID = MyUITools.ScreenID.MyMagic;
        // Pushes the ID only when a different screen is on top, so re-entry never puts this screen
        // on the list twice in a row.
        if (MyUITools.list_screen.get(MyUITools.list_screen.size() - 1) != MyUITools.screenCurrentID) {
            MyUITools.list_screen.add(MyUITools.screenCurrentID);
        }
        // 新手引导
        if (MyData.teach.isRoleUp() || GMain.payInter.getAB() == 0) {
            // Reached when isRoleUp is true or getAB() is 0; because of the getAB() != 0 check
            // here, a zero getAB() shows no step, and only a nonzero getAB() with isRoleUp true
            // and the hint bill closed shows the step at 162, 191.
            if (!MyData.teach.isHintBillOpen() && GMain.payInter.getAB() != 0) {
                MyData.teach.teach(162, 191);
            }
        } else {
            // Reached only when isRoleUp is false and getAB() is nonzero.
            MyData.teach.teach(440, 423);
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
        MyMagicDialog dialog = (MyMagicDialog) MyDialogFactory.getInstance().getDialog(13);
        dialog.setName("magicDialog");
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

            // Claims only pointer 0, so touchUp here comes from the first finger alone.
            return pointer == 0;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer,
                            int button) {
            String name = event.getTarget().getName();
            if (name == null || pointer > 1)
                return;
            System.out.println(name);
            switch (name) {
                case "back":
                    exitAction(true);
                    break;
                case "power":
                    // MyShopDialog.positionID is set before the exit so it is already in place
                    // when MyShopScreen is built: power sets 3, gold 1, diamond 2.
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
                case "treasure":
                    // Only the treasure, book and equip taps play the button sound; the other
                    // exits are silent.
                    GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                    exitAction(new MyTreasureScreen(), null);
                    break;
                case "book":
                    GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                    exitAction(new MyMagicBookScreen(), null);
                    break;
                case "mission":
                    exitAction(new MyTaskScreen(), null);
                    break;
                case "equip0":
                case "equip1":
                case "equip2":

                    GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);

                    // The slot digit is the sixth character of the name, so equip2 gives magicID
                    // 2; only equip0, equip1 and equip2 reach this line.
                    MyFragmentDialog.magicID = Integer.parseInt(name.substring(5, 6));
                    // isFragmentOrMagic ends up as the opposite of isHintBillOpen at the moment of
                    // the tap.
                    if (!MyData.teach.isHintBillOpen()) {
                        MyFragmentDialog.isFragmentOrMagic = true;
                    } else {
                        MyFragmentDialog.isFragmentOrMagic = false;
                    }
                    exitAction(new MyFragmentScreen(), null);
                    break;

            }

        }
    }
}
