/*
 * Builds the scrollable map screen for a 30-level mode from the saved data in MyData.gameData.
 * Open levels become buttons with their earned stars, every fifth open level shows an animated
 * boss, and indices 10 and 20 carry a lock until bought with diamonds. Three chests unlock at star
 * thresholds. init sums the stars into starNum before building anything, because the map, chests
 * and star counter read it. A single MyInputListener on the root group routes taps by actor name
 * to other screens, the unlock panel or the diamond purchase. Chest taps open a reward overlay on
 * the top layer that grants the reward and saves the record.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.tools.GTools;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.group.MyMenuBar;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyShopDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * Fields carry state between the init helpers and the tap listener. openStarNum and openRankID
 * hold the locked level picked by an "actor" tap until the "promptyes" tap reads them.
 */
public class MyInfernoMapScreen extends GScreen {

    private Group group;
    private Group group_map;        // 地图部分
    private Group group_box;        // 宝箱部分
    private Group group_boxOpen;
    private Group group_static;
    private int starNum;             //总星星数量
    /**
     * Created in init and added to group_map last, so its particles draw over every map actor and
     * scroll with the map. A successful unlock replaces it with a new group attached to the root
     * group.
     */
    private GEffectGroup effect;
    /**
     * X of the last open level, used to scroll the map so that level is in view when the screen
     * opens.
     */
    private float mapOffx = 0;
    private int rewardType;          //宝箱奖励类型

    @Override
    public void init() {
        backNum = 0;
        group = new Group();
        group.addListener(new MyInputListener());
        effect = new GEffectGroup();
        // Must run before initMap and initMenu, since chest states and the star counter read
        // starNum. Example: levels holding 3, 2 and 1 stars give starNum 6.
        for (int i = 0; i < MyData.gameData.getInfernoStar().length; i++) {
            starNum += MyData.gameData.getInfernoStar()[i];
        }
        // initMenu must run before initLibao, because initLibao puts particles into group_static,
        // which initMenu creates. initMap already adds group_map to the root group, so the bar
        // from initMenuBar draws above the map.
        initMap();
        initMenuBar();
        initMenu();
        initLibao();
        // Added after all map actors, so map particles draw on top of them.
        group_map.addActor(effect);
        // Added after group_map, so the menu, star counter and shop buttons stay fixed above the
        // scrolling map.
        group.addActor(group_static);
        GStage.addToLayer(GLayer.map, group);
        MyUITools.screenCurrentID = MyUITools.ScreenID.MyInferno;
        // Pushes this screen's id onto the navigation stack only when it is not already on top, so
        // re-entering does not stack duplicates. The list must not be empty here. exitAction pops
        // the entry again.
        if (MyUITools.list_screen.get(MyUITools.list_screen.size() - 1) != MyUITools.screenCurrentID) {
            MyUITools.list_screen.add(MyUITools.screenCurrentID);
        }
    }

    private void initMap() {     //初始化地图
        group_map = new Group();
        int[] buttonImg = {PAK_ASSETS.IMG_INFERNO05, PAK_ASSETS.IMG_INFERNO07, PAK_ASSETS.IMG_INFERNO06};
        int[] starImg = {PAK_ASSETS.IMG_SETTLEMENT6, PAK_ASSETS.IMG_SETTLEMENT7, PAK_ASSETS.IMG_SETTLEMENT8};
        for (int i = 0; i < 5; i++) {
            // Five 848 px background tiles sit edge to edge from 0 to 4240, the same width given
            // to the move listener. They are touchable so drags that start on empty background
            // still hit an actor inside group_map.
            MyImage buttonBg = new MyImage("inferno" + "0" + i + ".jpg", 848 * i, 0, 0);
            buttonBg.setCanDrawOutside(true);
            buttonBg.setTouchable(Touchable.enabled);
            group_map.addActor(buttonBg);
        }
        MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_MAP_EFFECT1).create(0, 480, effect);
        for (int i = 0; i < 30; i++) {
            // Level 0 is forced open in the saved data on every visit, so a fresh save always has
            // a first level.
            if (i == 0) {
                MyData.gameData.getInfernoOpen()[i] = 1;
            }
            // The place's image name must parse to 0, 1 or 2 to index buttonImg.
            int buttonImgIndex = Integer.parseInt(MyData.infernoMapPlace.get(i).getImgName());
            int x = MyData.infernoMapPlace.get(i).getX();
            int y = MyData.infernoMapPlace.get(i).getY();
            if (MyData.gameData.getInfernoOpen()[i] != 0) {
                // Only open levels get a button. It is named "inferno" plus its index, which the
                // root listener parses back into a rank id.
                MyImgButton levelButton = new MyImgButton(MyAssetsTools.getRegion(buttonImg[buttonImgIndex]), x, y, "inferno" + i, 0);
                levelButton.setCanDrawOutside(true);
                group_map.addActor(levelButton);
                // Star counts per level must stay between 0 and 3, since starImg has three
                // entries. Stars sit at -26, 0 and +26 px around the button centre, with the
                // middle one 5 px higher.
                for (int j = 0; j < MyData.gameData.getInfernoStar()[i]; j++) {
                    // Example: j = 0 puts the first star 26 px left of the button centre at button
                    // y + 65. j = 1 puts the second at the centre, 70 px up.
                    MyImage star = new MyImage(MyAssetsTools.getRegion(starImg[j]), levelButton.getX() + levelButton.getWidth() / 2f + (j - 1) * 26, (j == 1) ? 70 + levelButton.getY() : 65 + levelButton.getY(), 4, true);
                    star.setOrigin(star.getWidth() / 2, star.getHeight() / 2);
                    // The origin is at the centre, so the 0.3 scale shrinks each star in place.
                    star.setScale(0.3f);
                    group_map.addActor(star);
                }
            }
        }
        for (int i = 0; i < 30; i++) {
            int x = MyData.infernoMapPlace.get(i).getX();
            int y = MyData.infernoMapPlace.get(i).getY();
            // Numbers are built for all 30 places, including locked ones. Every fifth place (i =
            // 4, 9, ..., 29) is skipped because its boss stands in for the label.
            GNumSprite numCurrent = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER9), (i + 1), "", -4, 4);
            numCurrent.setPosition(x + 28, y);
            if ((i + 1) % 5 != 0) {
                group_map.addActor(numCurrent);
            }
        }
        for (int i = 0; i < 30; i++) {
            float scale = 0;
            int x = 0, y = 0;
            float offx = 0, offy = 0;
            if (MyData.gameData.getInfernoOpen()[i] != 0) {
                if ((i + 1) % 5 == 0 && MyData.gameData.getInfernoOpen()[i] != 0) {
                    // Indices 4, 9, ..., 29 map to boss kinds 0 to 5. Example: i = 14 gives (15 /
                    // 5) - 1 = 2.
                    int boss_kind = (i + 1) / 5 - 1;
                    SpineActor boss = new SpineActor(MyUITools.bossSpine[boss_kind]);
                    boss.setAnimation(0, "move", true);
                    // Boss positions come from this table, not from infernoMapPlace. Example: kind
                    // 4 ends at (3492 + 40, 218 + 30) = (3532, 248).
                    switch (boss_kind) {
                        case 0:
                            scale = 0.5f;
                            x = 718;
                            y = 330;
                            offx = 30;
                            offy = 20;
                            break;
                        case 1:
                            scale = 0.5f;
                            x = 1491;
                            y = 242;
                            offx = 35;
                            offy = 20;
                            break;
                        case 2:
                            scale = 0.5f;
                            x = 2056;
                            y = 344;
                            offx = 30;
                            offy = 20;
                            break;
                        case 3:
                            scale = 0.5f;
                            x = 2818;
                            y = 162;
                            offx = 30;
                            offy = 20;
                            break;
                        case 4:
                            scale = 0.5f;
                            x = 3492;
                            y = 218;
                            offx = 40;
                            offy = 30;
                            break;
                        case 5:
                            scale = 0.5f;
                            x = 4112;
                            y = 167;
                            offx = 30;
                            offy = 20;
                            break;
                    }
                    boss.setScale(scale);
                    boss.setPosition(x + offx, y + offy);
                    group_map.addActor(boss);
                }
            }
        }
        for (int i = 0; i < 30; i++) {
            int x = MyData.infernoMapPlace.get(i).getX();
            int y = MyData.infernoMapPlace.get(i).getY();
            // Only indices 10 and 20 have a gate, read from getBigInfernoOpen at i / 10, which is
            // 1 or 2. The lock, particle and hit actor are named with the index so the purchase
            // code can find and remove them.
            if ((i == 10 || i == 20) && MyData.gameData.getBigInfernoOpen()[i / 10] == 0) {  //大关卡点亮
                MyImage imgLock = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_INFERNO11), x + 28, y + 30, 4, true);
                imgLock.setName("lock" + i);
                group_map.addActor(imgLock);
                MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_MAPSUO1).create(x + 28, y + 30, group_map).setName("particle" + i);
                // A bare 60 x 60 actor named "actor10" or "actor20" receives the tap that opens
                // the unlock panel.
                Actor actor = new Actor();
                actor.setBounds(x, y, 60, 60);
                actor.setTouchable(Touchable.enabled);
                actor.setName("actor" + i);
                group_map.addActor(actor);
            }
        }
        group_map.addListener(MyUItools.getMoveListener(group_map, 4240, GMain.GAME_WIDTH, 15, true));
        // initBox adds its group to group_map, so it must run after group_map is created.
        initBox();
        group.addActor(group_map);
        // Finds the first level that is not open and takes the x of the one before it. i - 1 is
        // never negative, because index 0 was forced open above. If every checked level is open,
        // mapOffx keeps 0.
        for (int i = 0; i < 31; i++) {   //自动到达已解锁当前关卡
            if (MyData.gameData.getInfernoOpen()[i] == 0) {
                mapOffx = MyData.infernoMapPlace.get(i - 1).getX();
                break;
            }
        }
        // The map moves left so the target level sits about 600 px from the left edge. Example:
        // mapOffx 1500 gives x = -900. The cap of 3992 limits the shift to -3392, which is 4240
        // minus one 848 px tile.
        mapOffx = Math.min(3992, mapOffx);
        group_map.addAction(Actions.moveTo(-Math.max(0, (mapOffx - 600)), 0));
    }

    /**
     * Called from initMap and again after a chest reward is confirmed, so the chest icons match
     * the opened flags.
     */
    private void initBox() {       // 画宝箱
        if (group_box == null) {
            group_box = new Group();
        } else {
            // Detaches the old chest group from the map and empties it before the three chests are
            // drawn again.
            group_box.remove();
            group_box.clear();
        }
        // Thresholds are compared against starNum: 30, 60 and 90 stars for chests 0, 1 and 2.
        int[] starNeed = {30, 60, 90};
        addbx(group_box, 765, 105, starNeed[0], 0);
        addbx(group_box, 2238, 150, starNeed[1], 1);
        addbx(group_box, 3725, 215, starNeed[2], 2);
        group_map.addActor(group_box);
    }

    /**
     * Chest num picks the opened or closed image from getInfernoBXopen. A closed chest shows a
     * bobbing frame when starNum reaches starNeed; otherwise it shows a lock with the number of
     * stars needed.
     */
    private void addbx(Group group, float x, float y, int starNeed, int num) {
        MyImgButton bx = new MyImgButton(MyAssetsTools.getRegion(MyData.gameData.getInfernoBXopen()[num] ? PAK_ASSETS.IMG_INFERNO15 : PAK_ASSETS.IMG_INFERNO12), x, y, "bx" + num, 4);
        // Each cycle bobs up 5 px and back down over 0.7 s each, then pauses 0.1 s, forever. The
        // frame below uses the same timing so it moves in step with the chest.
        bx.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(Actions.moveBy(0, 5, 0.7f, Interpolation.sine), Actions.moveBy(0, -5, 0.7f, Interpolation.sine), Actions.delay(0.1f))));
        group.addActor(bx);
        if (!MyData.gameData.getInfernoBXopen()[num]) {
            if (starNeed <= starNum) {
                MyImage frame = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_INFERNO14), x, y + 20, 4);
                frame.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(Actions.moveBy(0, 5, 0.7f, Interpolation.sine), Actions.moveBy(0, -5, 0.7f, Interpolation.sine), Actions.delay(0.1f))));
                group.addActor(frame);
            } else {
                MyImage imgLock = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_INFERNO13), x, y + 70, 4);
                GNumSprite numsp = new GNumSprite(PAK_ASSETS.IMG_NUMBER2, starNeed, 0, (byte) 4);
                numsp.setPosition(imgLock.getX() - 7, imgLock.getY());
                group.addActor(imgLock);
                group.addActor(numsp);
            }
        }
        // Both methods are overridden, so the name-based routing of MyInputListener never runs for
        // chests. touchDown returns true so this listener also receives touchUp.
        bx.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                int type = 0;
                int id = 0;
                // id always equals num. Only chest 2 gets type 1, matching the mount it grants;
                // chests 0 and 1 grant roles.
                switch (num) {
                    case 0:
                        id = 0;
                        type = 0;
                        break;
                    case 1:
                        id = 1;
                        type = 0;
                        break;
                    case 2:
                        id = 2;
                        type = 1;
                        break;
                }
                // isget is true only when the player holds enough stars. Otherwise the overlay
                // just previews the reward.
                showBoxOpen(starNeed <= starNum, id, type);

            }

        });

    }

    /**
     * touchDown accepts only pointer 0. libgdx sends touchUp only to listeners that returned true
     * from touchDown, so only the first finger's release reaches touchUp.
     */
    class MyInputListener extends InputListener {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            return pointer == 0;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            // The target is the deepest actor hit. Unnamed actors are ignored.
            String name = event.getTarget().getName();
            if (name == null || pointer > 1) {
                return;
            }
            if (name.contains("inferno")) {
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                // The text after the 7 characters of "inferno" is the level index, and the rank id
                // is one higher. Example: "inferno12" gives 13. It is stored in a static field
                // before the prepare screen opens.
                MyGamePlayData.infernoRankID = Integer.parseInt(name.substring(7, name.length())) + 1;
                System.out.println("======" + MyGamePlayData.infernoRankID);
                System.out.println(name.substring(7, name.length()));
                setScreen(new MyGamePrepareScreen());
            }
            // This chain is separate from the "inferno" check above, so level names fall through
            // it without matching.
            if (name.equals("back")) {//返回
                exitAction(true);
            } else if (name.equals("shop")) {//商城
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                MyShopDialog.positionID = 0;
                setScreen(new MyShopScreen());
            } else if (name.equals("treasure")) {//藏宝屋
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                setScreen(new MyTreasureScreen());
            } else if (name.equals("mission")) {//任务
                setScreen(new MyTaskScreen());
            } else if (name.equals("power")) {
                MyShopDialog.positionID = 3;
                setScreen(new MyShopScreen());
            } else if (name.equals("gold")) {
                MyShopDialog.positionID = 1;
                setScreen(new MyShopScreen());
            } else if (name.equals("diamond")) {
                MyShopDialog.positionID = 2;
                setScreen(new MyShopScreen());
            } else if (name.equals("actor10")){
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                // Stars still missing to reach 28 for gate 10 (58 for gate 20), never below 0.
                // Example: starNum 20 gives 8, and the panel shows 8 stars and 40 diamonds.
                openStarNum = Math.max(0, 28 - starNum);
                initUnlockPanel(openStarNum);
                openRankID = 10;
            }else if (name.equals("actor20")){
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                openStarNum = Math.max(0, 58 - starNum);
                initUnlockPanel(openStarNum);
                openRankID = 20;
            }
            else if (name.equals("promptno") || name.equals("promptcancel")) {
                GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
                ScaleToAction a = Actions.scaleTo(0.0f, 0.0f, 0.3f, Interpolation.swingIn);
                GSimpleAction action = new GSimpleAction() {
                    @Override
                    public boolean act(float delta) {
                        group.findActor("groupUnlockAll").remove();
                        return true;
                    }
                };
                group.findActor("groupUnlock").addAction(Actions.sequence(a, action));
            } else if (name.equals("promptyes")) {
                // The cost is 5 diamonds per missing star. Example: 8 missing stars need at least
                // 40 diamonds.
                if (MyData.gameData.getDiamond() >= openStarNum*5){
                    MyData.gameData.addDiamonds(-openStarNum * 5);
                    GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
                    MyHit.hint("恭喜你解锁关卡", Color.WHITE, 75);
                    // Sets gate flag 1 or 2 and saves at once, so the next visit draws no lock for
                    // this level.
                    MyData.gameData.getBigInfernoOpen()[openRankID / 10] = 1;
                    GRecord.writeRecord(0,MyData.gameData);
                    // Removing the hit actor stops further taps from reopening the panel for this
                    // level.
                    group.findActor("actor" + openRankID).remove();
                    // The particle's x is in group_map coordinates. Adding group_map's x converts
                    // it for the root group, where the unlock burst is placed; y is used as is.
                    float particleX = group_map.getX() + group.findActor("particle" + openRankID).getX();
                    float particleY = group.findActor("particle" + openRankID).getY();
                    // The new effect group goes on the root group, not the map, so this burst does
                    // not scroll.
                    effect = new GEffectGroup();
                    MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_MAPSUO2).create(particleX, particleY, effect);
                    group.addActor(effect);
                    group.findActor("lock" + openRankID).remove();
                    group.findActor("particle" + openRankID).remove();
                    GSound.playSound(PAK_ASSETS.SOUND_OPENSYSTEM);
                }else {
                    GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                    MyHit.hint("钻石不足", Color.WHITE, 75);
                    MyUITools.lockOfDG();
                }
                // The panel closes after both a purchase and a refusal for lack of diamonds, and
                // takes no more taps meanwhile.
                ScaleToAction a = Actions.scaleTo(0.0f, 0.0f, 0.3f, Interpolation.swingIn);
                GSimpleAction action = new GSimpleAction() {
                    @Override
                    public boolean act(float delta) {
                        group.findActor("groupUnlockAll").remove();
                        return true;
                    }
                };
                group.findActor("groupUnlock").setTouchable(Touchable.disabled);
                group.findActor("groupUnlock").addAction(Actions.sequence(a, action));
            }
            super.touchUp(event, x, y, pointer, button);
        }
    }


    /**
     * Fades in the shop button, plus the treasure button when payInter.getAB() is non-zero. Their
     * glow particles go into group_static, not the fading group, so they are not faded.
     */
    private void initLibao() {
        Group group_libao = new Group();
        ScaleToAction a = Actions.scaleTo(1, 1, 0.3f, Interpolation.swingIn);
        AlphaAction a1 = Actions.alpha(1, 0.3f, Interpolation.pow5In);
        ParallelAction action = Actions.parallel(a, a1);

        MyImgButton treasure = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT11), 670, 430, "treasure", 4);
        MyImgButton shop = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT12), 760, 430, "shop", 4);
        // Alpha starts at 0 and the parallel action brings it to 1 over 0.3 s.
        group_libao.setColor(1, 1, 1, 0);
        group_libao.addAction(action);
        MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUTTON_SHANGDIAN).create(shop.getX(), shop.getY(), group_static);
        if (GMain.payInter.getAB() != 0) {
            MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUTTON_XUNBAO).create(treasure.getX(), treasure.getY(), group_static);
            group_libao.addActor(treasure);
        }

        group_libao.addActor(shop);
        group_static.addActor(group_libao);
    }

    /**
     * Creates group_static, which initLibao and init use later. The star frame and counter start
     * at y -30 and -32 and slide up 480 px with a bounce over 0.3 s.
     */
    private void initMenu() {
        group_static = new Group();
        MyMenuBar menuBar = new MyMenuBar() {
        };
        menuBar.setName("menuBar");
        group_static.addActor(menuBar);
        MyImage starFrame = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NORMAL02), 80, -30, 4);
        starFrame.setName("starFrame");
        MoveByAction starFrame_ac = Actions.moveBy(0, 480, 0.3f, Interpolation.bounceOut);
        starFrame.addAction(starFrame_ac);
        // Shows starNum, so init must sum the stars before this runs.
        GNumSprite starNum_sprite = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NORMAL03), starNum, "", -3, 4);
        starNum_sprite.setName("starNum");
        starNum_sprite.setPosition(90, -32);
        MoveByAction star_ac = Actions.moveBy(0, 480, 0.3f, Interpolation.bounceOut);
        starNum_sprite.addAction(star_ac);
        group_static.addActor(starFrame);
        group_static.addActor(starNum_sprite);
    }

    private void initMenuBar() {
        MyMenuBar menuBar = new MyMenuBar() {
        };
        group.addActor(menuBar);
    }

    /**
     * Returns the reward's display name and also sets the same purchased flag that showBoxOpen
     * sets. Any num other than 0, 1 or 2 returns an empty string and changes nothing.
     */
    private String getName(int num) {
        String name = "";
        switch (num) {
            case 0:
                MyData.gameData.getRolePurchased()[1] = true;
                name = "蝎子大王";
                break;
            case 1:
                MyData.gameData.getRolePurchased()[2] = true;
                name = "金蛇夫人";
                break;
            case 2:
                MyData.gameData.getMountPurchased()[2] = true;
                name = "业火麒麟";
                break;
        }
        return name;
    }

    /**
     * With isget true, the reward and the chest's opened flag are saved as soon as the overlay
     * opens, before Sure is tapped. The overlay previews the reward name and animation; Sure shows
     * a hint, rebuilds the chests and closes.
     */
    public void showBoxOpen(Boolean isget, int num, int type) {
        // The group is reused. clear drops its old children, actions and listeners, which is why
        // the listener is added again below.
        if (group_boxOpen == null) {
            group_boxOpen = new Group();
        } else {
            group_boxOpen.remove();
            group_boxOpen.clear();
        }
        GSound.playSound(PAK_ASSETS.SOUND_U_GETPET);
        GEffectGroup effect = new GEffectGroup();
        group_boxOpen.addListener(new MyInputListener());
        MyImage bg = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BGSKY0), 0, 0, 0);
        group_boxOpen.addActor(bg);
        group_boxOpen.addActor(effect);
        String inset = null;
        int nameImageId = 0;
        // Chests 0 and 1 grant roles 1 and 2; chest 2 grants mount 2. The name image and animation
        // come from the matching MyUITools table.
        switch (num) {
            case 0:
                if (isget) {
                    MyData.gameData.getRolePurchased()[1] = true;
                    MyData.gameData.getInfernoBXopen()[0] = true;
                    GRecord.writeRecord(0,MyData.gameData);
                }
                nameImageId = MyUITools.roleName[1];
                inset = MyUITools.roleInset[1];
                break;
            case 1:
                if (isget) {
                    MyData.gameData.getRolePurchased()[2] = true;
                    MyData.gameData.getInfernoBXopen()[1] = true;
                    GRecord.writeRecord(0,MyData.gameData);
                }
                nameImageId = MyUITools.roleName[2];
                inset = MyUITools.roleInset[2];
                break;
            case 2:
                if (isget) {
                    MyData.gameData.getMountPurchased()[2] = true;
                    MyData.gameData.getInfernoBXopen()[2] = true;
                    GRecord.writeRecord(0,MyData.gameData);
                }
                nameImageId = MyUITools.mountName[2];
                inset = MyUITools.mountInset[2];
                break;
        }
        rewardType = type;
        MyImage imgName = new MyImage(nameImageId, 424, 50, 4);
        imgName.setScale(0.0f);
        imgName.setOrigin(imgName.getWidth() / 2, imgName.getHeight() / 2);
        imgName.addAction(Actions.scaleTo(1, 1, 0.6f, Interpolation.swingOut));
        group_boxOpen.addActor(imgName);
        // The animation and name grow from scale 0 to 1 over 0.6 s with a swing overshoot.
        SpineActor actor = new SpineActor(inset);
        actor.setAnimation(0, "animation", true);
        actor.setPosition(424, 250);
        actor.setScale(0.0f);
        actor.setOrigin(actor.getWidth() / 2, actor.getHeight() / 2);
        actor.addAction(Actions.scaleTo(1, 1, 0.6f, Interpolation.swingOut));
        group_boxOpen.addActor(actor);
        MyImgButton sure = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON21), 424, 440, "Sure", 4);
        sure.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Without isget the button only closes the overlay. With it, the chest is marked
                // and saved again and initBox redraws the chests as opened.
                if (isget) {
                    GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
                    MyHit.hint("恭喜获得" + getName(num), Color.WHITE, 25);
                    MyData.gameData.getInfernoBXopen() [num] = true;
                    GRecord.writeRecord(0,MyData.gameData);
                    initBox();
                }
                // clear also drops the endless star action below, so no bursts keep spawning after
                // close.
                group_boxOpen.remove();
                group_boxOpen.clear();
            }

        });
        sure.setColor(1, 1, 1, 0);
        sure.addAction(Actions.alpha(1, 0.6f));
        group_boxOpen.addActor(sure);
        MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_PK_FAGUANG).create(actor.getX(), actor.getY() - 20, effect);
        // act returns false, so the action never ends. Every 10th frame it spawns a star burst at
        // a random point with x in 30..818 and y in 30..450, until the group is cleared.
        group_boxOpen.addAction(new GSimpleAction() {
            int i;

            @Override
            public boolean act(float delta) {
                i++;
                if (i % 10 == 0) {
                    MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_BOMBSTAR).create(GTools.getRandom(30, 818),
                            GTools.getRandom(30, 450), effect);
                }
                return false;
            }
        });
        // The top layer draws above the map and menus while the reward is shown.
        GStage.addToLayer(GLayer.top, group_boxOpen);
    }
    //未解锁的提示面板
    private int openStarNum;
    private int openRankID;
    /**
     * Builds a full-screen dimming layer plus a panel that shows the missing stars and their
     * diamond cost of num * 5. Its button names "promptno", "promptyes" and "promptcancel" are
     * handled by the root listener.
     */
    private void initUnlockPanel(int num) {
        if (num < 0) {
            num = 0;
        }
        Group group_unlockAll = new Group();
        group_unlockAll.setName("groupUnlockAll");

        Group group_unlock = new Group();
        // With the origin at (424, 240), the closing scale-to-0 shrinks the panel toward that
        // point.
        group_unlock.setOrigin(424, 240);
        group_unlock.setName("groupUnlock");

        GShapeSprite shapeSprite = new GShapeSprite();
        shapeSprite.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
        shapeSprite.setColor(MyGamePlayData.mengBanColor);

        MyImage img_wordsBg = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001), 410, 255, 4);
        MyImage img_prompt = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC0), 424, 96, 4);

        MyImage img_titleOfNum = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NORMAL10), 424, 249, 4);

        GNumSprite numOfStar = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NORMAL11), num, "", -4, 4);
        numOfStar.setPosition(370, 203);

        GNumSprite numOfDian = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NORMAL11), num * 5, "", -4, 4);
        numOfDian.setPosition(385, 232);

        MyImgButton img_no = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON35), 325, 365, "promptno", 4);
        MyImgButton img_yes = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON34), 540, 365, "promptyes", 4);
        MyImgButton img_cancel = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON10), 671, 95, "promptcancel", 4);

        group_unlockAll.addActor(shapeSprite);

        group_unlock.addActor(img_wordsBg);
        group_unlock.addActor(img_prompt);
        group_unlock.addActor(img_titleOfNum);
        group_unlock.addActor(numOfStar);
        group_unlock.addActor(numOfDian);
        group_unlock.addActor(img_cancel);
        group_unlock.addActor(img_no);
        group_unlock.addActor(img_yes);

        group_unlockAll.addActor(group_unlock);

        // Added to the root group so the listener's group.findActor calls can find
        // "groupUnlockAll" and "groupUnlock".
        group.addActor(group_unlockAll);
    }

    @Override
    public void run() {
    }

    @Override
    public void exitAction(boolean isBack) {
        // Any other exit always pops this screen and returns to the previous one. With isBack,
        // only the first call acts, because backNum is reset to 0 in init.
        if (backNum < 1 || !isBack) {
            // Pops this screen's id, then returns to the screen now on top. The stack must hold at
            // least two entries for the get to succeed.
            MyUITools.list_screen.remove(MyUITools.list_screen.size() - 1);
            MyUITools.goBack(this, MyUITools.list_screen.get(MyUITools.list_screen.size() - 1));
            if (isBack)
                backNum++;
        }
    }

    /**
     * Detaches and empties the root group, then clears every stage layer, which also takes down
     * any reward overlay on the top layer.
     */
    @Override
    public void dispose() {
        group.remove();
        group.clear();
        GStage.clearAllLayers();
    }

}
