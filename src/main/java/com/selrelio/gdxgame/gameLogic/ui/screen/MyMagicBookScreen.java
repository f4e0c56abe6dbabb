/*
 * Builds the magic book screen and routes its taps. init stacks a background, the dialog named
 * magicBookDialog and the menu bar in one group on the map layer, then pushes this screen's ID
 * onto MyUITools.list_screen unless it is already on top. Taps reach MyInputListener, which either
 * opens an info dialog for one item or calls one of the exitAction overloads. Those overloads
 * slide the dialog off and hand control to another screen once the slide ends, and dispose
 * detaches the group and clears every stage layer.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.ui.group.MyMenuBar;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyMagicBookDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyShopDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyTreasureInfoDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialogFactory;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * 法术书 游戏主UI
 */
public class MyMagicBookScreen extends GScreen implements MyScreen {
    /**
     * Root of every actor on this screen; init creates it afresh, so dispose and both exitAction
     * overloads only work after init has run.
     */
    private Group group;

    @Override
    public void dispose() {
        // Detaches the group from its layer before emptying it, then clears all stage layers, so
        // no actor from this screen stays on stage.
        group.remove();
        group.clear();
        GStage.clearAllLayers();
    }

    /**
     * Slides the dialog up by 480 over 0.3 seconds and only then runs action; with a null action
     * the default switches to nextGScreen, so nextGScreen is used only when action is null. The
     * menu bar's exit animation starts at the same moment rather than after the slide.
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
        (group.findActor("magicBookDialog")).addAction(Actions.sequence(moveBy, gSimpleAction));
        ((MyMenuBar) group.findActor("menuBar")).exitAction();
    }

    @Override
    public void exitAction(boolean isBack) {
        // A back press (isBack true) runs at most once per init, since init resets backNum
        // and this raises it. Any other exit always runs.
        if (backNum < 1 || !isBack) {
            // Pops this screen's ID first, so that when the slide ends the action reads the screen
            // beneath it as the new top of list_screen and goes back there.
            MyUITools.list_screen.remove(MyUITools.list_screen.size() - 1);
            exitAction(null, new GSimpleAction() {
                @Override
                public boolean act(float delta) {
                    MyUITools.goBack(MyMagicBookScreen.this, MyUITools.list_screen.get(MyUITools.list_screen.size() - 1));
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
        MyUITools.screenCurrentID = MyUITools.ScreenID.MyMagicBook;
        // Pushes the ID only when a different screen is on top, so re-entering does not stack
        // duplicates; the top is read without a size check, so list_screen must hold at least one
        // entry here.
        if (MyUITools.list_screen.get(MyUITools.list_screen.size() - 1) != MyUITools.screenCurrentID) {
            MyUITools.list_screen.add(MyUITools.screenCurrentID);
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
        MyMagicBookDialog dialog = (MyMagicBookDialog) MyDialogFactory.getInstance().getDialog(17);
        dialog.setName("magicBookDialog");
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
        /**
         * True once the current pointer-0 touch has moved; touchDown clears it and touchDragged
         * sets it.
         */
        boolean isDragged;

        @Override
        public boolean touchDown(InputEvent event, float x, float y,
                                 int pointer, int button) {
            // Only the first pointer is claimed, so this listener receives touchDragged and
            // touchUp for that pointer alone.
            if (pointer == 0) {
                isDragged = false;
                return true;
            } else
                return false;
        }

        @Override
        public void touchDragged(InputEvent event, float x, float y,
                                 int pointer) {
            super.touchDragged(event, x, y, pointer);
            isDragged = true;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer,
                            int button) {
            String name = event.getTarget().getName();
            if (name == null || pointer > 1)
                return;
            // A tap on an actor whose name contains magic opens the info dialog unless the touch
            // was dragged; the ID is the text after the first five characters, so magic12 gives
            // 12. The switch below does not check isDragged and runs even after a drag.
            if (name.contains("magic") && !isDragged) {
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                MyTreasureInfoDialog.setMagicID(Integer.parseInt(name.substring(5, name.length())));
                MyTreasureInfoDialog infoDialog = (MyTreasureInfoDialog) MyDialogFactory.getInstance().getDialog(7);
                group.addActor(infoDialog);
            }
            System.out.println(name);
            switch (name) {
                case "back":
                    exitAction(true);
                    break;
                case "power":
                    // The shop dialog reads a static positionID, set here before the exit: power
                    // sets 3, gold 1, diamond 2.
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
            }
        }
    }
}
