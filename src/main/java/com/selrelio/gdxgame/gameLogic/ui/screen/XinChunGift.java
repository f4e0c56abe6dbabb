/*
 * Builds a one-time gift popup: a full-screen mask plus a panel group that springs in from scale
 * 0. Releasing the get button grants a shield, 1000 gold and 50 diamonds, sets the claimed flag,
 * and fades the mask and panel. After the panel shrinks, it is hidden, a reward hint appears and
 * the whole popup is removed from its parent.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.tools.MyInputListener;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;

public class XinChunGift extends Group {

    public XinChunGift() {
        init();
    }

    public void init() {
        final GShapeSprite mengban = new GShapeSprite();
        mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
        mengban.setColor(MyGamePlayData.mengBanColor);
        final Group group = new Group();
        // Scale animations grow and shrink around (424, 240) rather than around the group's
        // corner.
        group.setOrigin(424, 240);
        group.setScale(0);
        group.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));
        MyImage bg = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT36), 424, 210, 4);
        MyImgButton getBtn = new MyImgButton(PAK_ASSETS.IMG_BUTTON54, 613, 426, "get", 4);
        getBtn.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Claims the touch so that touchUp is delivered for it.
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Pressed once: the button takes no more taps during the exit animation.
                getBtn.setTouchable(Touchable.disabled);
                // Rewards are granted at once on release, before any animation, so they are kept
                // even if the popup is removed early.
                MyData.gameData.addItemShield(1);
                MyData.gameData.addGold(1000);
                MyData.gameData.setGetHDLB(true);
                MyData.gameData.addDiamond(50);
                mengban.addAction(Actions.alpha(0, 0.3f));
                Action removePopup = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float deltaTime, Actor target) {
                        group.setVisible(false);
                        MyHit.hint("获得：50钻石，1000金币,1护盾", Color.WHITE, 25);
                        // remove detaches this popup from its parent, and clear drops its mask and
                        // panel along with their actions.
                        XinChunGift.this.remove();
                        XinChunGift.this.clear();
                        return true;
                    }
                });
                ScaleToAction shrink = Actions.scaleTo(0.1f, 0.1f, 0.3f, Interpolation.swingOut);
                AlphaAction fadeOut = Actions.alpha(0, 0.3f);
                // The fade and the shrink each last 0.3 s. removePopup runs after the shrink, so
                // the hint appears and the popup goes away once both are done.
                group.addAction(Actions.parallel(fadeOut, Actions.sequence(shrink, removePopup)));
            }
        });
        group.addActor(bg);
        group.addActor(getBtn);
        // The mask is added before the panel so it draws underneath.
        addActor(mengban);
        addActor(group);
    }
}
