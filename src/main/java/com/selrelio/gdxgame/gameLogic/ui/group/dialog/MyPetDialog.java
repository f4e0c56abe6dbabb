/*
 * Runs a pet screen that slides in over the game. It shows a clipped, draggable strip of the pets
 * the player owns, where a tap selects or clears the active pet, plus gold and diamond draw
 * buttons and, when the ad check allows, a timed video-ad reward. init creates the root group and
 * effect layer, and getGroup lays out the fixed art and calls initPet, which rebuilds the strip
 * from MyData.gameData. Draws and the ad reward both pick the first unowned id from a fixed list
 * through getPetID, save the pet and play the same egg-shake and scale-up reveal. Its sure button
 * calls initPet again. Most taps go through the dialog's MyInputListener, which dispatches on the
 * touched actor's name and uses isDragged to ignore taps that were really drags.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.gameLogic.data.game.TargetType;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GClipGroup;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GGroupEx;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.charging.ShowAdCallBack;
import com.selrelio.gdxgame.core.exSprite.particle.GParticleSprite;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.game.MyPet;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.data.record.MyAchieventData;
import com.selrelio.gdxgame.gameLogic.ui.group.FreeGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyPetComparator;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Everything visible lives in group, which is both the slide-in root and the parent of the strip,
 * buttons, mask and reveal; the dialog itself holds group and the touch listener.
 */
public class MyPetDialog extends MyGroup implements MyDialog {

    /**
     * Attribute icons indexed by the slot j of the switch in initPet, so their order must match
     * cases 0 to 6 there.
     */
    private static int[] images = new int[]{PAK_ASSETS.IMG_PET8, PAK_ASSETS.IMG_PET9, PAK_ASSETS.IMG_PET10, PAK_ASSETS.IMG_PET11, PAK_ASSETS.IMG_PET12, PAK_ASSETS.IMG_PET13, PAK_ASSETS.IMG_PET14};
    /**
     * Static, so shared by every instance; set once a touch moves over 20 px and read by touchUp
     * to tell a tap from a scroll.
     */
    static boolean isDragged;
    private Group group;
    private GClipGroup clip_pet;
    private Group group_pet;
    /**
     * Owned pets in display order; getPetID reads it to tell which ids are owned, so it is only
     * current after the latest initPet.
     */
    private List<MyPet> list_pet;
    private MyImage image_circle;
    private MyImage image_select;
    private MyImgButton button_bag;
    private MyImgButton button_shop;
    /**
     * Snapshot of the saved selected id taken by initPet, with -1 for none; taps write
     * MyData.gameData directly, not this field.
     */
    private int selectID;
    private GEffectGroup effect;
    /**
     * Reveal group of the latest draw or ad reward, kept in a field so the sure tap can remove it.
     */
    private Group group_petBuy;

    /**
     * False while the egg shakes and true once its animation ends; the reveal action polls it
     * before scaling up.
     */
    private boolean isShowCg;

    /**
     * X of the selected card plus 65, where both markers go; it keeps its old value when no listed
     * pet matches selectID.
     */
    private float selectX;

    /**
     * Holder for the ad-reward widgets; it stays null unless init calls addADdiam.
     */
    private GGroupEx adDiam;

    /**
     * Shows today's draw count out of 10 and is refreshed after each paid draw.
     */
    private Label times;
    /**
     * Gold draws hand out these ids in this fixed order, since getPetID returns the first unowned
     * one; with 0 and 5 owned, the next gold draw gives 11.
     */
    public final int[] oneToThree = new int[]{0, 5, 11, 7, 22, 17, 20, 4, 21, 19, 2, 6, 15, 9, 16, 12, 1, 10, 8, 14, 13, 18, 3, 23};//普通的
    /**
     * Diamond draws follow this order; ids 30 to 34 are also the ad-reward list, so a pet got
     * either way counts as owned for both.
     */
    public final int[] threeToFour = new int[]{27, 33, 26, 29, 24, 31, 30, 25, 32, 28, 35, 34};//晶石的


    /**
     * Maps a pet name to the index used for MyUITools.petName, petInset and petNames; any other
     * name falls back to 0, the same index as chongwu6.
     */
    public static int getPetNum(String str) {
        switch (str) {
            case "chongwu6":
                return 0;
            case "chongwu2":
                return 1;
            case "chongwu5":
                return 2;
            case "chongwu4":
                return 3;
            case "chongwu1":
                return 4;
            case "chongwu3":
                return 5;
        }
        return 0;
    }

    /**
     * Called by init before getGroup; it has no body, so all layout happens in getGroup and
     * initPet.
     */
    private void initGroup() {
    }

    /**
     * Can run more than once: a repeat call reuses the clip group, empties the strip and removes
     * the bag and shop buttons, so nothing is added twice.
     */
    private void initPet() {
        GClipGroup clip_pet;
        if (this.clip_pet != null) {
            // group_pet is detached and emptied here and added back to clip_pet once it is
            // refilled below.
            group_pet.remove();
            group_pet.clear();
            clip_pet = this.clip_pet;
        } else {
            this.clip_pet = clip_pet = new GClipGroup();
            group_pet = new Group();
        }
        if (button_bag != null) {
            group.removeActor(button_bag);
        }
        if (button_shop != null) {
            group.removeActor(button_shop);
        }

        // Read fresh on each rebuild, so a selection changed by taps is reflected afterwards.
        selectID = MyData.gameData.getPetSelectId();
        list_pet = new ArrayList<>();
        int size = MyData.gameData.getPetHave().size();
        System.out.println(size);
        for (int i = 0; i < size; i++) {
            // Owned ids are turned into MyPet entries through MyPet.petData and then sorted, so
            // slot order follows MyPetComparator, not the order pets were got.
            list_pet.add(MyPet.petData.get(MyData.gameData.getPetHave().get(i)));
        }
        Collections.sort(list_pet, new MyPetComparator());
        for (int i = 0; i < list_pet.size(); i++) {
            MyPet myPet = list_pet.get(i);
            // Each card sits 180 px right of the last, starting at 350: slot 0 at 350, slot 2 at
            // 710.
            MyImage image = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET4), i * 180 + 350, 285, 4);
            // The pet id follows the 11-character prefix petPosition; touchUp cuts it back out
            // with substring(11), and findActor looks cards up by this name.
            image.setName("petPosition" + myPet.getId());
            System.out.println(image.getName());
            image.setTouchable(Touchable.enabled);
            MyImage image_name = new MyImage(MyAssetsTools.getRegion(MyUITools.petName[getPetNum(myPet.getName())]), i * 180 + 350, 295, 4);//宠物名
            MyImage image_inset = new MyImage(MyAssetsTools.getRegion(MyUITools.petInset[getPetNum(myPet.getName())]), i * 180 + 350, 200, 4);//底下小图
            group_pet.addActor(image);
            group_pet.addActor(image_name);

            // Level 0 shows no badge; level n uses petLevel[n - 1].
            if (myPet.getLv() != 0) {
                MyImage image_level = new MyImage(MyAssetsTools.getRegion(MyUITools.petLevel[myPet.getLv() - 1]), image_name.getX() + 55, 290, 4);//等级
                group_pet.addActor(image_level);
            }
            int starNum = myPet.getStar();
            // Stars are centred on the name image's x: the row starts half of (starNum - 1) star
            // widths to the left. Three stars of width w sit at x - w, x and x + w.
            for (int j = 0; j < starNum; j++) {
                MyImage star = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET5),
                        image_name.getX() - MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET5).getRegionWidth() * (starNum - 1) * 0.5f
                                + MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET5).getRegionWidth() * j, 320, 4);//星星
                group_pet.addActor(star);
            }


            int index = 0;
            // Seven attribute slots, one per images entry; only non-zero values get a row, and
            // index stacks shown rows 17 px apart from y 357 upward, so hidden ones leave no gap.
            for (int j = 0; j < 7; j++) {
                String str = "";
                switch (j) {
                    case 0:
                        str += myPet.getMagnetTime();
                        break;
                    case 1:
                        // Shown as a percent: a multiple of 1.5 gives 150.
                        str += myPet.getFlyCionMultiple() * 100;
                        break;
                    case 2:
                        str += myPet.getPowerTime();
                        break;
                    case 3:
                        str += myPet.getEscalatorTime();
                        break;
                    case 4:
                        str += myPet.getRushTime();
                        break;
                    case 5:
                        str += ((int) myPet.getScorePercent());
                        break;
                    case 6:
                        str += ((int) myPet.getCoinPercent());
                        break;
                }
                // A value printed as 5.0 shows as 5; 0.0 also becomes 0, so the check below hides
                // it.
                String[] st = str.split("\\.");
                if ((st.length == 2) && (st[1].equals("0"))) {
                    str = st[0];
                }
                if (!str.equals("0")) {
                    index++;
                    MyImage addAttribute = new MyImage(MyAssetsTools.getRegion(images[j]), i * 180 + 350, 17 * index + 340, 4);//属性
                    GNumSprite numSprite = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER8), str + "", ".", -2, 4);
                    numSprite.setPosition(i * 180 + 375, 17 * index + 340);
                    group_pet.addActor(addAttribute);
                    group_pet.addActor(numSprite);
                }

            }
            group_pet.addActor(image_inset);
            // The saved selected pet gets the highlighted card art and sets where the markers go.
            if (myPet.getId() == selectID) {
                selectX = image.getX() + 65;
                image.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET34));//选中图
            }
        }

        //选择图片
        image_circle = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET6), selectX, 145, 4);
        image_select = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET7), selectX, 145, 4);
        // With no pet selected the markers are built hidden, as deselecting leaves them.
        image_circle.setVisible(selectID != -1);
        image_select.setVisible(selectID != -1);
        group_pet.addActor(image_circle);
        group_pet.addActor(image_select);

        clip_pet.setClip(250, 110, 548, 340);
        // The drag listener gets the strip width from the pet count, 180 per card plus 15; four
        // pets give 735.
        group_pet.addListener(MyUItools.getMoveListener(group_pet, list_pet.size() * 180 + 15, 550, 5, true));
        clip_pet.addActor(group_pet);

        // Added after the background and title art, so the strip draws above them.
        group.addActor(clip_pet);
        // The bag and shop buttons are created only when payInter.getAB() is non-zero.
        if(GMain.payInter.getAB()!=0){
            button_bag = new MyImgButton(
                    MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT11),
                    815, 145, "treasure", 4);
            group.addActor(button_bag);

            button_shop = new MyImgButton(
                    MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT12),
                    815, 230, "shop", 4);
            group.addActor(button_shop);
        }
    }

    /**
     * True once every ad pet id from 30 to 34 is owned, because getPetID then finds none left;
     * init offers the ad reward only while this is false.
     */
    private boolean isHaveADpet() {
        return getPetID(new int[]{30, 31, 32, 33, 34}) == -1;
    }

    /**
     * Rebuilds the ad widgets in adDiam: a countdown while MyData.petADtime is positive, otherwise
     * the ad button with its art. adDiam must already exist, so addADdiam has to run first.
     */
    private void refreshADdiam() {
        if (adDiam != null) adDiam.clearChildren();
        MyImage image = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GUANGGAO18), 166, 380, 4);//钻石
        MyImage image1 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GUANGGAO16), 242, 290, 2);
        MyImage image_ad = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GUANGGAO15), 114, 450, 4);//时间
        GNumSprite numSprite = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GUANGGAO20), "0", ":", 0, 4);
        numSprite.setPosition(210, 450);
        numSprite.addAction(Actions.repeat(-1, Actions.run(new Runnable() {
            // The countdown copies MyData.petADtime when built and lowers only its own copy each
            // frame by the frame delta.
            double t = MyData.petADtime;

            @Override
            public void run() {
                t -= GStage.getDelta();
                // Truncated to whole seconds before formatting.
                numSprite.setNum(secondToTime((long) t));
                // At zero the group is rebuilt, which shows the ad button once MyData.petADtime
                // has run out too.
                if (t <= 0) refreshADdiam();

            }
        })));
        // This listener overrides touchDown and touchUp, so the drag tracking of MyInputListener
        // does not apply to the ad button.
        MyImgButton diam = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GUANGGAO19), 158, 446, "diam", 5);
        diam.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                MyUITools.showViodelAd(new ShowAdCallBack() {
                    @Override
                    public void success() {
                        FreeGift.freeAdCancel();
                        getAdPet();
                        // Starts a 10800 s cooldown, that is 3 hours; the rebuild below then shows
                        // the countdown instead of the button.
                        MyData.petADtime = 10800;
                        refreshADdiam();
                    }

                    @Override
                    public void fail() {
                        FreeGift.hintADCancel();
                    }

                    @Override
                    public void cancel() {
                        FreeGift.hintADCancel();
                    }
                }, 0);
            }
        });
        // Only one of the two sets is added, so the button and the countdown never show together.
        if (MyData.petADtime > 0) {
            adDiam.addActor(image_ad);
            adDiam.addActor(numSprite);
        } else {
            adDiam.addActor(diam);
            adDiam.addActor(image);
            adDiam.addActor(image1);
        }
    }

    /**
     * Splits seconds into hours, minutes and seconds with no zero padding: 3725 gives 1:2:5, and
     * 10800 gives 3:0:0.
     */
    private String secondToTime(long second) {
        long hour = second / 3600;
        long resid = second % 3600;
        long min = (resid / 60);
        resid = resid % 60;
        long sec = (resid);
        String time = hour + ":" + min + ":" + sec;
        return time;
    }

    /**
     * Creates the ad holder and adds it on top of group; it must run before refreshADdiam.
     */
    public void addADdiam() {
        adDiam = new GGroupEx();
        group.addActor(adDiam);
    }

    @Override
    public void exit() {

    }

    /**
     * Grants the first unowned ad pet in the order 30 to 34 and plays the same reveal as a paid
     * draw, with no cost and no draw count. The id is chosen from list_pet before the pet is
     * saved.
     */
    public void getAdPet() {
        int petId = getPetID(new int[]{30, 31, 32, 33, 34});
        MyHit.hint("恭喜获得新宠物", new Color(Color.WHITE), 25);
        MyData.dailyData.addNewPetNum(1);
        MyData.achieventData.saveAchievementData(TargetType.GetPet, 1);
        GRecord.writeRecord(1, MyData.achieventData);
        group_petBuy = new Group();
        // Full-screen mask named mengban, which the sure tap finds by name and removes.
        GShapeSprite mengban = new GShapeSprite();
        mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
        mengban.setName("mengban");
        mengban.setColor(MyGamePlayData.mengBanColor);
        group.addActor(mengban);
        MyImage image_egg = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET33), 424, 240, 4);
        group.addActor(image_egg);
        image_egg.setOrigin(image_egg.getWidth() / 2, image_egg.getHeight() / 2);
        isShowCg = false;
        // Egg shake: +10, five swings of -20 and +20, then -10, twelve steps of 0.05 s, about 0.6
        // s, ending at the start angle; the last step flags the reveal and removes the egg.
        image_egg.addAction(Actions.sequence(Actions.rotateBy(10, 0.05f), Actions.repeat(5, Actions.sequence(Actions.rotateBy(-20, 0.05f), Actions.rotateBy(20, 0.05f))), Actions.rotateBy(-10, 0.05f), new GSimpleAction() {
            @Override
            public boolean act(float delta) {
                isShowCg = true;
                image_egg.remove();
                image_egg.clear();
                return true;
            }
        }));
        MyPet pet = MyPet.petData.get(petId);
        // Added to saved data, not list_pet, so the strip shows the new pet only after initPet
        // runs from the sure tap.
        MyData.gameData.getPetHave().add(pet.getId());
        MyData.gameData.setPetSize(MyData.gameData.getPetSize() + 1);
        // Record 0 holds gameData, so the new pet is saved at once.
        GRecord.writeRecord(0, MyData.gameData);
        int newNum = getPetNum(pet.getName());
        MyImage image_pet = new MyImage(MyAssetsTools.getRegion(MyUITools.petInset[newNum]), 455, 240, 4);
        Label petNameLabel = new Label(MyUITools.petNames[newNum], new Label.LabelStyle(MyAssets.font, Color.WHITE));
        petNameLabel.setFontScale(1.5f);
        // Centred on x 424 and placed 180 px below the pet art.
        petNameLabel.setPosition(424 - petNameLabel.getWidth() / 2, image_pet.getY() - 180);
        MyImgButton button_select = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON21), 440, 385, "sure", 4);
        // Hidden until the reveal finishes, so the reveal cannot be closed midway.
        button_select.setVisible(false);
        GParticleSprite ui23 = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_CHONGWU_BG).create(image_pet.getX(), image_pet.getY(), effect);
        group_petBuy.addActor(ui23);
        group_petBuy.addActor(image_pet);
        group_petBuy.addActor(petNameLabel);
        group_petBuy.addActor(button_select);

        int starNum = pet.getStar();
        for (int i = 0; i < starNum; i++) {
            MyImage star = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET5),
                    petNameLabel.getX() + petNameLabel.getWidth() / 2 + 10 - MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET5).getRegionWidth() * (starNum - 1) * 0.5f + MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET5).getRegionWidth() * i, 125, 4);

            group_petBuy.addActor(star);
        }
        // Scaled from 0 about (424, 240); the scaleBy of 1 below brings it to full size.
        group_petBuy.setOrigin(424, 240);
        group_petBuy.setScale(0);

        // Runs every frame: returning false keeps it going until isShowCg is set, then it starts
        // the half-second scale-up and ends.
        group_petBuy.addAction(new GSimpleAction() {
            @Override
            public boolean act(float delta) {
                if (!isShowCg) return false;
                group_petBuy.addAction(Actions.sequence(Actions.scaleBy(1, 1, 0.5f), new GSimpleAction() {
                    @Override
                    public boolean act(float delta) {
                        button_select.setVisible(true);
                        GSound.playSound(PAK_ASSETS.SOUND_U_GETPET);
                        // Points at the sure button for players who have not yet had the
                        // first-rank hint.
                        if (!MyData.teach.isPlayFisrtRank()) {
                            MyData.teach.teach(440, 387);
                        }                        return true;
                    }
                }));
                return true;
            }
        });
        group.addActor(group_petBuy);
    }

    /**
     * Appends the fixed art, the strip, draw buttons, particles and draw label to group and
     * returns it. Each call appends again, so init calls it once, after group and effect exist.
     */
    @Override
    public Group getGroup() {
        MyImage image_back = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG05), 424, 260, 4);//背景
        MyImage image_petName = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET0), 424, 72, 4);//名字
        MyImage shopBttle = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT10), 805, 110, 4);//横条
        MyImage book = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET1), 145, 285, 4);
        MyImgButton goldPet = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON25), 155, 255, "goldPet", 4);
        MyImgButton diamondPet = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON26), 155, 415, "diamondPet", 4);
        group.addActor(image_back);
        group.addActor(image_petName);
        // Called between the title and the shop bar so the strip draws over the background but
        // under the bar, book and draw buttons.
        initPet();
        group.addActor(shopBttle);
        group.addActor(book);
        group.addActor(goldPet);
        group.addActor(diamondPet);
        // Both particle sprites are built with effect, which is added to group after the buttons.
        GParticleSprite ui21 = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_CHONGWUDAN01).create(goldPet.getX(), goldPet.getY(), effect);
        GParticleSprite ui22 = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_CHONGWUDAN02).create(diamondPet.getX(), diamondPet.getY() - 150, effect);
        times = new Label("每日限制抽取次数：" + MyData.gameData.getLuckDrawTimes() + "/10",
                new Label.LabelStyle(MyAssets.font, new Color(new Color(Color.YELLOW))));
        times.setPosition(53, 60);
        group.addActor(effect);
        group.addActor(times);
        return group;
    }

    /**
     * Returns the first id in petIds that no entry of list_pet has, or -1 when all are owned.
     * Because the first miss wins, the array's order is the order pets are handed out.
     */
    public int getPetID(int[] petIds) {
        for (int i = 0; i < petIds.length; i++) {
            boolean owned = false;
            for (int j = 0; j < list_pet.size(); j++) {
                if (petIds[i] == list_pet.get(j).getId()) {
                    owned = true;
                    break;
                }
            }
            if (!owned) {
                return petIds[i];
            }
        }
        return -1;
    }


    @Override
    public void init() {
        // Order matters: group and effect must exist before getGroup, and initPet must fill
        // list_pet before isHaveADpet reads it.
        group = new Group();
        effect = new GEffectGroup();
        initGroup();
        addActor(getGroup());
        addListener(new MyInputListener());
        // The dialog is placed 480 px up while group moves 480 down over 0.3 s, so the content
        // slides in and settles at y 0.
        setY(480);
        group.addAction(Actions.moveBy(0, -480, 0.3f, Interpolation.pow5Out));
        // The ad reward is offered only when the ad check passes and some ad pet is still unowned.
        if (MyUITools.isNoAandBestirAd()) {
            if (!isHaveADpet()) {
                addADdiam();
                refreshADdiam();
            }
        }
    }

    /**
     * Handles taps on the dialog by the touched actor's name. touchDown claims only pointer 0, and
     * scene2d sends touchDragged and touchUp only for a pointer whose touchDown returned true.
     */
    class MyInputListener extends InputListener {
        float x0, y0;
        float x1, y1;

        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            if (pointer == 0) {
                // Each new touch clears the drag flag and records the start point.
                isDragged = false;
                x0 = x;
                y0 = y;
                return true;
            }
            return false;
        }

        @Override
        public void touchDragged(InputEvent event, float x, float y, int pointer) {
            super.touchDragged(event, x, y, pointer);
            x1 = x;
            y1 = y;
            // More than 20 px on either axis counts as a drag; the flag stays set until the next
            // touchDown or the end of touchUp.
            if (Math.abs(x1 - x0) > 20 || Math.abs(y1 - y0) > 20) {
                isDragged = true;
            }
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

            // Unnamed actors, such as pet name images and stars, end the touch with no effect.
            Actor target = event.getTarget();
            String name = target.getName();
            if (name == null || pointer > 1) return;
            if (name.contains("petPosition") && !isDragged) {
                // Tapping the selected card clears the selection: markers hidden, card art reset
                // and -1 saved.
                if (name.substring(11, name.length()).equals(MyData.gameData.getPetSelectId() + "")) {
                    image_circle.setVisible(false);
                    image_select.setVisible(false);
                    ((MyImage) group.findActor("petPosition" + MyData.gameData.getPetSelectId())).setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET4));
                    MyData.gameData.setPetSelectId(-1);
                    GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
                    return;
                }
                // With nothing selected this looks up petPosition-1, which matches no card, hence
                // the null check.
                MyImage previousCard = (MyImage) group.findActor("petPosition" + MyData.gameData.getPetSelectId());
                if (previousCard != null)

                    previousCard.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET4));
                (((MyImage) target)).setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET34));
                image_circle.setVisible(true);
                image_select.setVisible(true);
                image_circle.setPosition(target.getX() + 65, 145);
                image_select.setPosition(target.getX() + 65, 145);
                // The id is parsed from the card's name, so selection does not depend on slot
                // order.
                MyData.gameData.setPetSelectId(Integer.parseInt(name.substring(11, name.length())));
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                // Until the main quest is marked done, selecting a pet either points at (801, 29)
                // or, when the ad check passes, ends the hint and saves the quest as done in
                // record 3.
                if (!MyData.teach.isMainQuest()) {
                    if (!MyUITools.isNoAandBestirAd()) {
                        MyData.teach.teach(801, 29);
                    } else {
                        MyData.teach.removeTeach();
                        MyData.teach.setMainQuest(true);
                        GRecord.writeRecord(3, MyData.teach);
                    }
                }
            }
            if (name.equals("goldPet") || name.equals("diamondPet")) {
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                MyData.teach.removeTeach();
                // The daily cap of 10 is checked before cost or ownership, so a capped player is
                // never charged.
                if (MyData.gameData.getLuckDrawTimes() >= 10) {
                    MyHit.hint("每日抽取次数已满", new Color(Color.WHITE), 75);
                    return;
                }
                int petId;
                int sort;
                if (name.equals("goldPet")) {
                    // Gold draws cost 3000; the currency check comes before the all-owned check,
                    // so a player who owns every gold pet but has under 3000 gold sees the
                    // not-enough hint.
                    petId = getPetID(oneToThree);
                    if (MyData.gameData.getGold() < 3000) {
                        MyHit.hint("金币不足", new Color(Color.WHITE), 75);
                        MyUITools.lockOfDG();
                        return;
                    }
                    if (petId == -1) {
                        MyHit.hint("你已获得该等级所有宠物", new Color(Color.WHITE), 75);
                        return;
                    }
                    // Cost is taken only after both checks pass; sort picks the egg art below.
                    MyData.gameData.addGolds(-3000);
                    sort = 1;
                } else {
                    petId = getPetID(threeToFour);
                    if (MyData.gameData.getDiamond() < 50) {
                        MyHit.hint("钻石不足", new Color(Color.WHITE), 75);
                        MyUITools.lockOfDG();
                        return;
                    }
                    if (petId == -1) {
                        MyHit.hint("你已获得该等级所有宠物", new Color(Color.WHITE), 75);
                        return;
                    }
                    MyData.gameData.addDiamonds(-50);
                    sort = 0;
                }
                // The raised draw count and lowered currency are saved together with the new pet
                // by the gameData write further down.
                MyData.gameData.setLuckDrawTimes(MyData.gameData.getLuckDrawTimes() + 1);
                times.setText("每日限制抽取次数：" + MyData.gameData.getLuckDrawTimes() + "/10");
                GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
                MyHit.hint("恭喜获得新宠物", new Color(Color.WHITE), 25);
                MyData.dailyData.addNewPetNum(1);
                MyData.achieventData.saveAchievementData(TargetType.GetPet, 1);
                GRecord.writeRecord(1, MyData.achieventData);
                // From here to the end of the branch the reveal matches getAdPet.
                group_petBuy = new Group();
                GShapeSprite rectangle = new GShapeSprite();
                rectangle.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
                rectangle.setName("mengban");
                rectangle.setColor(MyGamePlayData.mengBanColor);
                group.addActor(rectangle);
                // sort 0, a diamond draw, shares egg IMG_PET33 with the ad reward; gold draws use
                // IMG_PET32.
                MyImage image_egg = new MyImage(MyAssetsTools.getRegion(sort == 0 ? PAK_ASSETS.IMG_PET33 : PAK_ASSETS.IMG_PET32), 424, 240, 4);
                group.addActor(image_egg);
                image_egg.setOrigin(image_egg.getWidth() / 2, image_egg.getHeight() / 2);
                isShowCg = false;
                image_egg.addAction(Actions.sequence(Actions.rotateBy(10, 0.05f), Actions.repeat(5, Actions.sequence(Actions.rotateBy(-20, 0.05f), Actions.rotateBy(20, 0.05f))), Actions.rotateBy(-10, 0.05f), new GSimpleAction() {
                    @Override
                    public boolean act(float delta) {
                        isShowCg = true;
                        image_egg.remove();
                        image_egg.clear();
                        return true;
                    }
                }));
                // petId is not -1 here, since the all-owned case returned above.
                MyPet pet = MyPet.petData.get(petId);
                MyData.gameData.getPetHave().add(pet.getId());
                MyData.gameData.setPetSize(MyData.gameData.getPetSize() + 1);
                GRecord.writeRecord(0, MyData.gameData);
                int newNum = getPetNum(pet.getName());
                MyImage image_pet = new MyImage(MyAssetsTools.getRegion(MyUITools.petInset[newNum]), 455, 240, 4);
                Label petNameLabel = new Label(MyUITools.petNames[newNum], new Label.LabelStyle(MyAssets.font, Color.WHITE));
                petNameLabel.setFontScale(1.5f);
                petNameLabel.setPosition(424 - petNameLabel.getWidth() / 2, image_pet.getY() - 180);
                MyImgButton button_select = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON21), 440, 385, "sure", 4);
                button_select.setVisible(false);
                GParticleSprite ui23 = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_CHONGWU_BG).create(image_pet.getX(), image_pet.getY(), effect);
                group_petBuy.addActor(ui23);
                group_petBuy.addActor(image_pet);
                group_petBuy.addActor(petNameLabel);
                group_petBuy.addActor(button_select);

                int starNum = pet.getStar();
                for (int i = 0; i < starNum; i++) {

                    MyImage star = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET5),
                            petNameLabel.getX() + petNameLabel.getWidth() / 2 + 10 - MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET5).getRegionWidth() * (starNum - 1) * 0.5f + MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET5).getRegionWidth() * i, 125, 4);

                    group_petBuy.addActor(star);
                }

                group_petBuy.setOrigin(424, 240);
                group_petBuy.setScale(0);
                group_petBuy.addAction(new GSimpleAction() {
                    @Override
                    public boolean act(float delta) {
                        if (!isShowCg) return false;
                        group_petBuy.addAction(Actions.sequence(Actions.scaleBy(1, 1, 0.5f), new GSimpleAction() {
                            @Override
                            public boolean act(float delta) {
                                button_select.setVisible(true);
                                GSound.playSound(PAK_ASSETS.SOUND_U_GETPET);
                                if (!MyData.teach.isPlayFisrtRank()) {
                                    MyData.teach.teach(440, 387);
                                }
                                return true;
                            }
                        }));
                        return true;
                    }
                });
                group.addActor(group_petBuy);
            } else if (name.equals("sure")) {
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                group_petBuy.remove();
                group_petBuy.clear();
                // findActor returns the first actor named mengban in group.
                group.findActor("mengban").remove();
                initPet();
                // Once every ad pet is owned, the ad reward is withdrawn, as init would not offer it.
                if (adDiam != null && isHaveADpet()) adDiam.remove();
                // One-time hint over the strip, saved as shown in record 3.
                if (!MyData.teach.isPlayFisrtRank()) {
                    MyData.teach.teach(350, 250);
                    MyData.teach.setPlayFisrtRank(true);
                    GRecord.writeRecord(3, MyData.teach);
                }

            }
            // Reached only by touches that did not return early; those leave the flag for the next
            // touchDown to clear.
            isDragged = false;
        }
    }
}
