/*
 * Shows a loading screen. init builds one group holding a randomly chosen background, a random
 * character animation, a progress label and a rotating tip, then puts that group on the top layer.
 * Each run call steps the asset manager and a timed progress counter. The screen switches to
 * MyRank only when assets are finished and the counter has reached its end. The group owns all of
 * these actors, so dispose removes and clears it.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.assets.GAssetsManager;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.tools.GTools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.MyPoolImage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.playScene.MyRank;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyloadingScreen extends GScreen {

    private Group group;

    /**
     * Grows by 0.018 per run call and is shown as progressNum * 100 / 2 percent, so a value of 2
     * is the finish point that reads 100%.
     */
    private float progressNum = 0;
    private Label label_progressNum;
    private Label label_load;
    private int progressNum1 = 1;
    private SpineActor spine_role;
    private int id;
    private static final byte BG_IMAGE = 0;
    /**
     * Background ids that init chooses from, using an index from GTools.getRandom(0, 5).
     */
    private static int[] bgid = {2, 3, 6, 7, 8, 9};
    /**
     * Ten skin names; initSpine indexes them with (int)(Math.random() * 10), which always falls
     * from 0 to 9.
     */
    private static String[] roles = new String[]{"hudieskin0", "qiwaskin0", "jingangwaskin0", "shejingskin0", "xiezidawangskin0",
            "hudieskin1", "qiwaskin1", "jingangwaskin1", "shejingskin1", "xiezidawangskin1"};


    @Override
    public void init() {
        if (GameSpecial.kbz1) GMain.payInter.showBanner(0);
        GMain.payInter.setGDT(0);
        group = new Group();
        int bg = bgid[GTools.getRandom(0, 5)];
        MyData.BGData bgData = MyData.bgData.get(bg);
        // Each BG_IMAGE element is tiled loopNum times, each copy loopLength further left. For
        // example, x 800, loopLength 400 and loopNum 3 give copies at 800, 400 and 0. Other
        // element types add nothing.
        for (int i = 0; i < bgData.bgElement.length; i++) {
            int type = bgData.bgElement[i].type;
            int loopLength = bgData.bgElement[i].loopLength;
            int loopNum = bgData.bgElement[i].loopNum;
            float x = bgData.bgElement[i].x;
            float y = bgData.bgElement[i].y;
            String sectionName = bgData.bgElement[i].imageName;
            switch (type) {
                case BG_IMAGE:
                    for (int j = 0; j < loopNum; j++) {
                        MyPoolImage img = MyPoolImage.getInstance(MyAssetsTools.getRegion(sectionName + ".png"),
                                x - j * loopLength, y, 0, null, 0);
                        group.addActor(img);
                    }
                    break;

                default:
                    break;
            }
        }
        // Runs after the background loop, so the character, labels and tip are added later and
        // draw over the background images.
        initSpine();
        // Saves the current id as the previous one before overwriting it; swapping these two lines
        // would lose the previous screen.
        MyUITools.screenLastID = MyUITools.screenCurrentID;
        MyUITools.screenCurrentID = MyUITools.ScreenID.MyLoading;
        loadAsset();
        GStage.addToLayer(GLayer.top, group);

    }

    public void initSpine() {
        id = (int) (Math.random() * 10);
        spine_role = new SpineActor(roles[id]);
        spine_role.setPosition(760, 426);
        spine_role.setOrigin(spine_role.getWidth() / 2, spine_role.getHeight() / 2);
        spine_role.setScale(0.8f);
        spine_role.setAnimation(0, "move", true);
        label_load = new Label("", new Label.LabelStyle(MyAssets.font, Color.WHITE));
        label_load.setPosition(424 - label_load.getWidth() / 2, 420);
        label_progressNum = new Label("" + progressNum, new Label.LabelStyle(MyAssets.font, Color.WHITE));
        label_progressNum.setPosition(20, 440);
        GShapeSprite bgShape = new GShapeSprite();
        bgShape.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
        bgShape.setColor(MyGamePlayData.mengBanColor);

        group.addActor(spine_role);
        group.addActor(label_load);
        group.addActor(label_progressNum);
        group.addActor(tips());
    }

    /**
     * Returns a label right-aligned 10 pixels from the game's right edge that swaps in a random
     * tip every 4.5 seconds, forever.
     */
    public static Label tips() {
        String[] tip = {"升级后的超级飞侠会更加强大！", "超级飞侠使用巨人神力后可以摧毁碰到的一切敌人！", "酷飞自带三段跳，太牛了！", "多多会“花式飞行”，空中滑翔超帅！", "把一组金币全部吃完，会有额外得分！",
                "金币升级角色等级可以有效帮助过关哦！", "50钻石抽宠物有可能获得稀有的五星宠物！", "争取全部三颗星过关才够碉堡！", "小爱拥有一层护盾，实在是太硬了！", "警长会吹响紧急警铃哟！",
                "角色复活时会有大量金币可获得哦！", "抓住偷宝箱的飞行器，会有意外惊喜哟！", "看准时机才能成功抢夺宝物。","穿上装备使自己更加强大吧。"};

        final Label sLabel = new Label(tip[GTools.getRandom(0, tip.length - 1)], new Label.LabelStyle(MyAssets.font, new Color(1, 1, 1, 1)));
        sLabel.setPosition(GMain.GAME_WIDTH - sLabel.getMinWidth() - 10, 440);
        // Every 4.5 seconds switch to another random tip
        sLabel.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(Actions.delay(4.5f), GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float deltaTime, Actor target) {
                sLabel.setText(tip[GTools.getRandom(0, tip.length - 1)]);
                // Re-aligns after each text change because the minimum width follows the new text.
                sLabel.setPosition(GMain.GAME_WIDTH - sLabel.getMinWidth() - 10, 440);
                return true;
            }
        }))));
        return sLabel;
    }

    private void loadAsset() {
    }

    @Override
    public void run() {
        GAssetsManager.update();
        if (label_load != null && label_progressNum != null) {
            progressNum1 += 3;
            progressNum += 0.018f;
            if (progressNum1 > label_load.getWidth()) {
                progressNum1 = 1;
            }
            // Example: after 56 calls progressNum is about 1.008, which is shown as 50%.
            label_progressNum.setText("加载中" + (int) (progressNum * 100 / 2) + "%");

        }
        // Both conditions must hold: the asset manager must be done, and about 112 run calls (2 /
        // 0.018) must have passed. The screen therefore stays up even when loading is quick.
        if (GAssetsManager.isFinished() && progressNum >= 2) {
            setScreen(new MyRank());

        }
    }

    @Override
    public void dispose() {
        // Detaches the group, drops its children, then clears every stage layer.
        group.remove();
        group.clear();
        GStage.clearAllLayers();
    }

    @Override
    public void exitAction(boolean isBack) {
        // Only the first back press is counted; later back presses and non-back exits change
        // nothing.
        if (backNum > 0 && isBack) {

        } else {
            if (isBack) {
                backNum++;
            }
        }
    }
}
