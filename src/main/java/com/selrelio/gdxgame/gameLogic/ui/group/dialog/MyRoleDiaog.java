/*
 * Runs the role screen as a dialog: a looping strip of ten head images picks a role, and the
 * screen shows that role's Spine figure, level, six-point ability chart, hearts, skill icons and
 * outfit slots, with buy, ad-unlock, use, upgrade and advance buttons. Most state is static
 * (roleID, the root group and its sub-groups), so the static rebuild methods and the inner
 * listener share it. init must run first: initGroup creates the root group, and getGroup creates
 * the buttons before initRole calls changeButton. Each touch release is dispatched by the target
 * actor's name, may change MyData.gameData, and then usually rebuilds every panel.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.gameLogic.data.game.TargetType;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GClipGroup;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.charging.ShowAdCallBack;
import com.selrelio.gdxgame.core.exSprite.particle.GParticleSprite;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.tools.GTools;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyCharacter;
import com.selrelio.gdxgame.gameLogic.data.game.MyClothe;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.data.record.MyAchieventData;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.FreeGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.screen.MySettlementScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialogFactory;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

import java.util.ArrayList;

/**
 * 角色对话框
 */
public class MyRoleDiaog extends MyGroup implements MyDialog {
    /**
     * Index of the role on show, used for roleData, the gameData arrays and the MyUITools tables.
     * It is static so the static init methods can read it; it is set in initRole and again in
     * touchUp from the strip.
     */
    public static int roleID;
    /**
     * True only during the three-second outfit try-on. It selects dressed offsets and the
     * alternate level digits, and it stops touchDragged and touchUp from acting.
     */
    public static boolean isTryClothe = false;
    /**
     * Written by initShape. Slots 0 to 5 hold chart radii in pixels, scaled so that each stat's
     * reference maximum maps to 85. Slots 6 and 7 hold raw score and gold values, and 8 and 9 are
     * zero.
     */
    public static float[] ability = new float[10];//六维
    /**
     * group is the root every panel is added to. Each sub-group is detached and cleared by its own
     * init method before it is filled again.
     */
    private static Group group, group_shape, group_roleStatus, group_skill, group_heart;
    private static GNumSprite num_lev, num_levMax;
    private static MyImage image_lev;
    /**
     * The six chart vertices from initShape, with x in [i][0] and y in [i][1]; the triangle loop
     * reads them back.
     */
    private static float[][] position = new float[6][2];
    /**
     * Set by touchDragged once the finger has moved 20 px horizontally and reset on each press.
     * touchUp reads it to choose between snapping to a slot and centring the tapped head.
     */
    private static boolean isDragged;// 是否拖动
    /**
     * The ten strip heads in list order; initRole places head i at x = 28 + 80 * i.
     */
    private static ArrayList<MyHeadRole> list_headRole;
    /**
     * The five head images twice over, so the ten-slot strip can wrap around and still show each
     * role at any point.
     */
    private static int[] headSmall = {PAK_ASSETS.IMG_CHARACTER110, PAK_ASSETS.IMG_CHARACTER108, PAK_ASSETS.IMG_CHARACTER107, PAK_ASSETS.IMG_CHARACTER109, PAK_ASSETS.IMG_CHARACTER111,
            PAK_ASSETS.IMG_CHARACTER110, PAK_ASSETS.IMG_CHARACTER108, PAK_ASSETS.IMG_CHARACTER107, PAK_ASSETS.IMG_CHARACTER109, PAK_ASSETS.IMG_CHARACTER111};
    /**
     * Filled-heart count from the last setHeartNums call.
     */
    private static int heartNums = 0;
    /**
     * Touchable image named "use"; changeButton swaps its texture depending on whether this role
     * is the saved selection.
     */
    private MyImage button_use;
    private Group group_role;
    private MyImage image_name;
    private MyImgButton button_upgrade, button_advance, button_buy,button_kan;
    /**
     * The four particle effects sit on the matching buttons, and changeButton makes each one
     * follow its button's visibility.
     */
    private GParticleSprite particle_buy;
    private GParticleSprite particle_upgrade;
    private GParticleSprite particle_advance;
    private GParticleSprite particle_kan;
    private MyImage image_costType;
    private GNumSprite num_cost;
    /**
     * Refreshed every frame by run, together with roleLev, from roleData at roleID.
     */
    private MyCharacter character;
    private int roleLev;
    // 是否已经解锁
    private boolean isGetRole;
    /**
     * Created once, then detached and emptied by each initClothe; the try-on countdown digits are
     * also added here.
     */
    private Group group_clothe;
    private SpineActor spine_role;
    /**
     * Full-screen overlay for a newly obtained role, built by showRole.
     */
    private Group group_show;

    /**
     * Switches the bottom controls between the unowned and owned sets. An unowned role hides use,
     * upgrade and advance, then shows either the "kan" button alone (when
     * MyUITools.isNoAandBestirAd() holds and roleID is 1) or the buy button with its cost. An
     * owned role shows use, upgrade and advance.
     */
    private void changeButton() {
        if (!MyData.gameData.getRolePurchased()[roleID]) {
            isGetRole = false;
        } else {
            isGetRole = true;
        }
        if (!isGetRole) {
            button_use.setVisible(false);
            button_upgrade.setVisible(false);
            button_advance.setVisible(false);
            if(MyUITools.isNoAandBestirAd()&&roleID==1){
                button_kan.setVisible(true);
                particle_kan.setVisible(true);
                button_buy.setVisible(false);
                image_costType.setVisible(false);
                num_cost.setNum(MyCharacter.roleData.get(roleID).getBuyCost());
                num_cost.setVisible(false);
            }else{
                button_kan.setVisible(false);
                particle_kan.setVisible(false);
                button_buy.setVisible(true);
                image_costType.setVisible(true);
                num_cost.setNum(MyCharacter.roleData.get(roleID).getBuyCost());
                num_cost.setVisible(true);
            }
        } else {
            button_buy.setVisible(false);
            image_costType.setVisible(false);
            num_cost.setVisible(false);
            button_use.setVisible(true);
            // BUTTON3 marks the role that is already the saved selection; any other owned role
            // gets BUTTON2.
            if (MyData.gameData.getRoleSelectId() == roleID) {

                button_use.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON3));
            } else {
                button_use.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON2));
            }
            button_upgrade.setVisible(true);
            button_advance.setVisible(true);
            button_kan.setVisible(false);
            particle_kan.setVisible(false);
        }
            // This runs after both branches, so the buy, advance and upgrade particles match
            // whatever the branches decided.
            particle_buy.setVisible(button_buy.isVisible());
            particle_advance.setVisible(button_advance.isVisible());
            particle_upgrade.setVisible(button_upgrade.isVisible());

    }

    /**
     * Horizontal offset added to 260 to place spine_role, chosen per role and by the dressed or
     * try-on state. Example: role 2 dressed gives 30, so x = 290; undressed gives 40, so x = 300.
     * A roleID outside 0 to 4 gives 0.
     */
    private float getOffx() {
        float x = 0;
        switch (roleID) {
            case 0:
                x = MyData.gameData.getRoleDressed()[roleID] || isTryClothe ? 40 : 40;
                break;
            case 1:
                x = MyData.gameData.getRoleDressed()[roleID] || isTryClothe ? 50 : 50;
                break;
            case 2:
                x = MyData.gameData.getRoleDressed()[roleID] || isTryClothe ? 30 : 40;
                break;
            case 3:
                x = MyData.gameData.getRoleDressed()[roleID] || isTryClothe ? 50 : 50;
                break;
            case 4:
                x = MyData.gameData.getRoleDressed()[roleID] || isTryClothe ? 60 : 60;
                break;
        }
        return x;
    }

    /**
     * Vertical offset added to 300 for spine_role, chosen the same way as getOffx. Example: role 1
     * dressed or trying gives -40, so y = 260; otherwise -50, so y = 250.
     */
    private float getOffy() {
        float y = 0;
        switch (roleID) {
            case 0:
                y = MyData.gameData.getRoleDressed()[roleID] || isTryClothe ? -25 : -25;
                break;
            case 1:
                System.out.println(MyData.gameData.getRoleDressed()[roleID] + "||" + isTryClothe);
                y = MyData.gameData.getRoleDressed()[roleID] || isTryClothe ? -40 : -50;
                if (MyData.gameData.getRoleDressed()[roleID] || isTryClothe) {
                    System.out.println("==========1");

                } else {
                    System.out.println("==========2");
                }
                break;
            case 2:
                y = MyData.gameData.getRoleDressed()[roleID] || isTryClothe ? -10 : -15;
                break;
            case 3:
                y = MyData.gameData.getRoleDressed()[roleID] || isTryClothe ? -5 : -5;
                break;
            case 4:
                y = MyData.gameData.getRoleDressed()[roleID] || isTryClothe ? -30 : -30;
                break;
        }
        return y;
    }

    /**
     * Rebuilds the three outfit slots at x 566, 656 and 746 (y 321). Only slot 0 depends on the
     * role. If its outfit is bought, it gets a "dress" or "undress" toggle matching the saved
     * dressed flag. Otherwise it gets a touchable "try" overlay, an "unclock" button and a pulsing
     * "labelTry" group. touchUp dispatches on these names, and the try-on countdown finds
     * "labelTry" by name.
     */
    private void initClothe() {
        // Reusing the group means it must be detached and emptied first; otherwise the slots would
        // stack on the old ones.
        if (group_clothe != null) {
            group_clothe.remove();
            group_clothe.clear();
        } else {
            group_clothe = new Group();
        }
        for (int i = 0; i < 3; i++) {
            MyImage clotheBg = new MyImage(MyAssetsTools.getRegion(i == 0 ? MyUITools.clothes[roleID] : PAK_ASSETS.IMG_CHARACTER137), 566 + i * 90, 321, 4);
            group_clothe.addActor(clotheBg);
            if (i == 0) {
                if (MyData.gameData.getRoleBuyDressed()[roleID]) {
                    MyImgButton buttonDressState;
                    if (MyData.gameData.getRoleDressed()[roleID]) {
                        buttonDressState = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER105), 566 + i * 90, 375, "undress", 4);
                    } else {
                        buttonDressState = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER104), 566 + i * 90, 375, "dress", 4);
                    }
                    group_clothe.addActor(buttonDressState);
                } else {

                    MyImage temp = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER70), 565 + i * 90, 321, 4);

                    temp.setTouchable(Touchable.enabled);
                    temp.setName("try");
                    group_clothe.addActor(temp);
                    MyImgButton buttonUnlock = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER103), 566 + i * 90, 375, "unclock", 4);
                    group_clothe.addActor(buttonUnlock);
                    Label lable_try = new Label("试穿", new Label.LabelStyle(MyAssets.font, Color.WHITE));
                    lable_try.setPosition(544, 310);
                    lable_try.setTouchable(Touchable.disabled);
                    lable_try.setOrigin(4);
                    Group group_try = new Group();
                    group_try.setName("labelTry");
                    group_try.addActor(lable_try);
                    // Repeat count -1 loops forever: a 0.5 s grow to 1.3, then a 0.5 s shrink to
                    // 0.8, one cycle per second.
                    group_try.addAction(Actions.repeat(-1, Actions.sequence(Actions.scaleTo(1.3f, 1.3f, 0.5f, Interpolation.pow2In), Actions.scaleTo(0.8f, 0.8f, 0.5f, Interpolation.pow2Out))));
                    // The origin is set on the wrapping group near the label's position, so the
                    // pulse scales around the label and not around the group's corner at (0,0).
                    group_try.setOrigin(562, 340);
                    group_clothe.addActor(group_try);
                }
            }
        }
        // Added last, so the outfit panel draws above everything added to group earlier.
        group.addActor(group_clothe);
    }

    /**
     * Must run before getGroup, because every init method adds into group; group_skill,
     * group_heart and group_clothe are created lazily in their own methods.
     */
    private void initGroup() {
        group = new Group();
        group_shape = new Group();
        group_roleStatus = new Group();
    }

    private void initRole() {
        // A buyRoleID other than -1 from the settlement screen takes priority; otherwise the
        // screen opens on the saved selection.
        if (MySettlementScreen.buyRoleID != -1) {
            roleID = MySettlementScreen.buyRoleID;
        } else {
            roleID = MyData.gameData.getRoleSelectId();
        }

        GClipGroup roleClipGroup = new GClipGroup();
        group_role = new Group();
        list_headRole = new ArrayList<>();
        TextureRegion levFont = MyAssetsTools.getRegion(MyUITools.roleLev[MyData.gameData.getRoleAdvance()[roleID]]);
        image_lev = new MyImage(levFont, 105, 140, 4);
        image_name = new MyImage(MyAssetsTools.getRegion(MyUITools.roleName[roleID]), 105, 135, 4);
        // Positions the name image from the level badge: the badge's x plus half of each image's
        // width, minus 35, so the name follows the badge.
        image_name.setX(image_lev.getX() + image_name.getWidth() / 2 + image_lev.getWidth() / 2 - 35);
        button_use = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON2), 435, 345, 4);
        button_use.setName("use");
        button_use.setTouchable(Touchable.enabled);

        // roleInset holds the plain figures at 0 to 4 and the dressed ones at 5 to 9. Example:
        // role 3 dressed loads roleInset[8].
        String roleName = MyUITools.roleInset[roleID + (MyData.gameData.getRoleDressed()[roleID] == true ? 5 : 0)];
        spine_role = new SpineActor(roleName);
        spine_role.setPosition(getOffx() + 260, getOffy() + 300);
        spine_role.setAnimation(0, "animation", true);


        // Heads start at x = 28, 108, ... 748, one 80 px slot each; MyHeadRole.act wraps any head
        // that leaves 28..828 by 800.
        for (int i = 0; i < 10; i++) {
            MyHeadRole myHeadRole = new MyHeadRole(MyAssetsTools.getRegion(headSmall[i]), 28 + 80 * i, 415, 4);
            myHeadRole.setID(i);
            myHeadRole.setTouchable(Touchable.enabled);
            // Maps list index to role: head 0 becomes headRole4, heads 1 to 5 become headRole0 to
            // headRole4, and heads 6 to 9 become headRole0 to headRole3. Each role therefore
            // appears twice, and touch handling reads roleID from the ninth character.
            myHeadRole.setName("headRole" + (i != 0 ? (i <= 5 ? i - 1 : i - 6) : 4));
            list_headRole.add(myHeadRole);
            group_role.addActor(myHeadRole);
        }
        group.addActor(spine_role);
        // Invisible touchable actor over the figure area. Presses there reach the listener under
        // the name "touchArea" and are treated as presses on the centred head.
        Actor touchArea = new Actor();
        touchArea.setBounds(70, 135, 400, 235);
        touchArea.setName("touchArea");
        touchArea.setTouchable(Touchable.enabled);
        group.addActor(touchArea);

        roleClipGroup.setClip(73, 170, 401, 300);
        roleClipGroup.addActor(group_role);
        group.addActor(image_lev);
        group.addActor(image_name);
        group.addActor(button_use);
        setHeartNums(MyCharacter.roleData.get(roleID));
        group.addActor(roleClipGroup);

        // Moves the strip so head roleID + 1, the first head named headRole + roleID, lands at x
        // 268, the slot where act gives scale 1. Example: roleID 0 moves by 268 - 108 = 160.
        // Duration 0 makes it jump.
        MyHeadRole.moveList(268 - list_headRole.get(roleID + 1).getX(), 0, list_headRole, 0);
        // Depends on the buttons that getGroup creates before calling initRole.
        changeButton();
        // Plays the sound for the role just chosen for display.
        MyUItools.playRoleSound(roleID);
    }

    /**
     * Rebuilds the level readout as a status image followed by two digit sprites, the second
     * placed right after the first using its width. During try-on the second sprite switches to
     * the IMG_NUMBER11 digits and drops 2 px. run then overwrites both values every frame, with
     * the role's level and getLevelMax.
     */
    public static void initRoleStatus() {
        if (group_roleStatus != null) {
            group_roleStatus.remove();
            group_roleStatus.clear();
        }
        MyImage image_status = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER56), 295, 150, 4);
        num_lev = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER14), MyCharacter.roleData.get(roleID).getLev() + "/", "/", 0, 0);
        num_lev.setPosition(image_status.getX() + 20, image_status.getY() - 10);
        num_levMax = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER14), MyData.gameData.getRoleLev()[roleID] + "/", "/", 0, 0);
        num_levMax.setPosition(num_lev.getX() + num_lev.getWidth(), image_status.getY() - 10);
        if (isTryClothe) {
            num_levMax.setAtlasRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER11), "");
            num_levMax.setY(num_levMax.getY() - 2);
        }
        group_roleStatus.addActor(image_status);
        group_roleStatus.addActor(num_lev);
        group_roleStatus.addActor(num_levMax);
        group.addActor(group_roleStatus);
    }

    /**
     * Builds the ability chart. Six stats are read at the saved level and scaled to radii up to 85
     * px. A vertex is placed for each around the centre (653, 190), 60 degrees apart, and the
     * hexagon is filled as six triangles fanning from (653, 194). It also refreshes the level
     * badge from the role's advance stage.
     */
    public static void initShape() {
        if (group_shape != null) {
            group_shape.remove();
            group_shape.clear();
        }
        image_lev.setTextureRegion(MyAssetsTools.getRegion(MyUITools.roleLev[MyData.gameData.getRoleAdvance()[roleID]]));
        int roleLev = MyData.gameData.getRoleLev()[roleID];
        System.out.println("roleId::::::::::" + roleID);
        for (int i = 0; i < 10; i++) {
            switch (i) {
                case 0:
                    float magnet = MyUITools.getMagnet(roleID, roleLev);
                    // Dividing by the reference maximum and multiplying by 85 maps that maximum to
                    // 85 px. Example: magnet 3.5 gives 3.5 / 7 * 85 = 42.5.
                    ability[i] = magnet / 7 * 85;
                    break;
                case 1:
                    float flyCoin = MyUITools.getFlyCoin(roleID, roleLev);
                    // Fly-coin is scaled against 100; a value of 50 gives a 42.5 px radius.
                    ability[i] = flyCoin / 100 * 85;
                    break;
                case 2:
                    float big = MyUITools.getBig(roleID, roleLev);
                    ability[i] = big / 7 * 85;
                    break;
                case 3:
                    float escalator = MyUITools.getEscalator(roleID, roleLev);
                    ability[i] = escalator / 7 * 85;
                    break;
                case 4:
                    float rush = MyUITools.getRush(roleID, roleLev);
                    ability[i] = rush / 7 * 85;
                    break;
                case 5:
                    float hunt = MyUITools.getHunt(roleID, roleLev);
                    // Hunt is scaled against 450; a value of 225 gives 42.5 px.
                    ability[i] = hunt / 450 * 85;
                    break;
                case 6:
                    // Score and gold are read with -1 as the role argument and stored unscaled;
                    // the vertex loop below reads only slots 0 to 5.
                    float score = MyUITools.getScore(-1, roleLev);
                    ability[i] = score;
                    break;
                case 7:
                    float gold = MyUITools.getGold(-1, roleLev);
                    ability[i] = gold;

                    break;
                case 8:
                    ability[i] = 0;
                    break;
                case 9:
                    ability[i] = 0;
                    break;

            }
        }
        float tempX = 653, tempY = 190;
        // Vertex i sits at radius ability[i]: slots 2 and 5 lie on the horizontal line y = 190,
        // and the others sit r/2 across and r·√3/2 above or below. Example: radius 42.5 in slot 0
        // gives (631.75, about 153.2).
        for (int i = 0; i < 6; i++) {

            switch (i) {
                case 0:
                    tempX = 653 - ability[i] / 2;
                    tempY = (float) (190 - ability[i] * Math.sqrt(3) / 2);
                    break;
                case 1:
                    tempX = 653 + ability[i] / 2;
                    tempY = (float) (190 - ability[i] * Math.sqrt(3) / 2);
                    break;
                case 2:
                    tempX = 653 + ability[i];
                    tempY = 190;
                    break;
                case 3:
                    tempX = 653 + ability[i] / 2;
                    tempY = (float) (ability[i] * Math.sqrt(3) / 2 + 190);
                    break;
                case 4:
                    tempX = 653 - ability[i] / 2;
                    tempY = (float) (ability[i] * Math.sqrt(3) / 2 + 190);
                    break;
                case 5:
                    tempX = 653 - ability[i];
                    tempY = 190;
                    break;

            }
            position[i][0] = tempX;
            position[i][1] = tempY;

            // A 2.5 px dot marks each vertex.
            GShapeSprite point = new GShapeSprite();
            point.setColor(MyUITools.color_point);
            point.createCircle(true, tempX, tempY, 2.5f);
            group_shape.addActor(point);

        }

        for (int i = 0; i < 6; i++) {
            GShapeSprite triangle = new GShapeSprite();
            triangle.setColor(MyUITools.color_triangle);
            // The index i + 1 wraps to 0 after 5, so the last triangle joins vertex 5 back to
            // vertex 0 and closes the hexagon.
            triangle.createTriangle(true, 653, 194, position[i][0], position[i][1], position[i + 1 <= 5 ? i + 1 : 0][0], position[i + 1 <= 5 ? i + 1 : 0][1]);
            group_shape.addActor(triangle);
        }
        group.addActor(group_shape);
    }

    /**
     * Lights the skills unlocked at the role's advance stage. First it collects that stage's ids
     * (getSkill0 to getSkill3) into list. Then it walks the getSkill3 ids, skips any whose image
     * name is "0", and lays out the rest as touchable icons named "skill" plus the id; icons
     * missing from list are greyed. The advance stage is expected to be 0 to 3, the only values
     * that fill list.
     */
    public static void initSkills() {
        if (group_skill != null) {
            group_skill.remove();
            group_skill.clear();
        } else {
            group_skill = new Group();
        }
        int[] unlockSkill = null;
        ArrayList<Integer> list = null;
        switch (MyData.gameData.getRoleAdvance()[roleID]) {
            case 0:
                unlockSkill = MyCharacter.roleData.get(roleID).getSkill0();
                list = new ArrayList<>();
                for (int i = 0; i < unlockSkill.length; i++) {
                    list.add(unlockSkill[i]);
                }
                break;
            case 1:
                unlockSkill = MyCharacter.roleData.get(roleID).getSkill1();
                list = new ArrayList<>();
                for (int i = 0; i < unlockSkill.length; i++) {
                    list.add(unlockSkill[i]);
                }
                break;
            case 2:
                unlockSkill = MyCharacter.roleData.get(roleID).getSkill2();
                list = new ArrayList<>();
                for (int i = 0; i < unlockSkill.length; i++) {
                    list.add(unlockSkill[i]);
                }
                break;
            case 3:
                unlockSkill = MyCharacter.roleData.get(roleID).getSkill3();
                list = new ArrayList<>();
                for (int i = 0; i < unlockSkill.length; i++) {
                    list.add(unlockSkill[i]);
                }
                break;
        }
        //显示技能图标
        int index = -1;
        int[] skillAll = MyCharacter.roleData.get(roleID).getSkill3();
        for (int i = 0; i < skillAll.length; i++) {
            System.out.println(MyData.roleSkillData.get(skillAll[i]).getId() + "--------------------");
            if (!"0".equals(MyData.roleSkillData.get(skillAll[i]).getImgName())) {
                index++;
                // Icons alternate between columns at x 82 and 142, with rows 60 px apart from y
                // 198. Example: the third shown icon (index 2) sits at (82, 258).
                int n = index % 2 != 0 ? 60 : 0;
                MyImage temp = new MyImage(MyAssetsTools.getRegion(MyData.roleSkillData.get(skillAll[i]).getImgName() + ".png"), 82 + n, 198 + index / 2 * 60, "skill" + skillAll[i], 4, Touchable.enabled);
                // Scaling by 0.7 around the centre shrinks the icon in place instead of toward its
                // corner.
                temp.setOrigin(temp.getWidth() / 2, temp.getHeight() / 2);
                temp.setScale(0.7f);
                // list holds the raw ids from the role's stage array, so the comparison is against
                // each skill's getId.
                if (!list.contains(MyData.roleSkillData.get(skillAll[i]).getId())) {
                    temp.setColor(Color.GRAY);
                }
                group_skill.addActor(temp);
            }
        }
        group.addActor(group_skill);
    }

    /**
     * Filled hearts are getHpMin plus one for each threshold in getHpLevAdd that the role's level
     * has reached. Example: hpMin 3, thresholds {5, 10, 15}, level 12 gives 3 + 2 = 5. Empty
     * outlines are drawn for getHpMax first, and the filled hearts are added after at the same x =
     * 270 + 28 * i, so they draw on top. The level badge is refreshed here too.
     */
    public static void setHeartNums(MyCharacter myCharacter) {
        if (group_heart != null) {
            group_heart.remove();
            group_heart.clear();
        }
        // This group is replaced, not reused, on every call; the old one has already been detached
        // and cleared.
        group_heart = new Group();
        heartNums = myCharacter.getHpMin();
        int[] hpAdds = myCharacter.getHpLevAdd();
        int add = 0;
        for (int i = 0; i < hpAdds.length; i++) {
            if (myCharacter.getLev() >= hpAdds[i]) {
                add++;
            }
        }
        heartNums += add;
        for (int i = 0; i < myCharacter.getHpMax(); i++) {
            MyImage temp = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER54), 270 + 28 * i, 121, 4);
            group_heart.addActor(temp);
        }
        for (int i = 0; i < heartNums; i++) {
            MyImage temp = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER55), 270 + 28 * i, 121, 4);
            group_heart.addActor(temp);
        }
        image_lev.setTextureRegion(MyAssetsTools.getRegion(MyUITools.roleLev[MyData.gameData.getRoleAdvance()[roleID]]));
        group.addActor(group_heart);
    }

    /**
     * Nothing is released when the dialog exits.
     */
    @Override
    public void exit() {

    }

    /**
     * Builds the static backdrop, the bottom buttons and their particles, then the role-dependent
     * panels in a fixed order. initRole must follow the button creation because it calls
     * changeButton, and the later panels read the roleID that initRole sets.
     */
    @Override
    public Group getGroup() {
        MyImage image_bg = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG05), 424, 260, 4);


        MyImage image_redLine1 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG06), 260, 280, 4);
        MyImage image_redLine2 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG00), 440, 277, 4);
        group.addActor(image_bg);
        group.addActor(image_redLine1);
        group.addActor(image_redLine2);
        // 下方
        MyImage image_bottomBg = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER51), 424, 72, 4);
        MyImage image_landBg = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER65), 655, 195, 4);
        MyImage image_shapeBg = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER67), 655, 320, 4);

        button_upgrade = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON5), 580, 425, "upgrade", 4);
        button_advance = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON6), 735, 425, "advance", 4);

        image_costType = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER139), 530, 420, 4);
        // Made before initRole sets roleID, so it starts with the previous static roleID's cost;
        // changeButton then sets the cost for the role actually shown.
        num_cost = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER4), MyCharacter.roleData.get(roleID).getBuyCost(), "", -3, 4);
        num_cost.setPosition(image_costType.getX() + 35, image_costType.getY());
        button_buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 670, 420, "buy", 4);
        // The "kan" button's image depends on GameSpecial.videoOrInters.
        button_kan = new MyImgButton(MyAssetsTools.getRegion(GameSpecial.videoOrInters?PAK_ASSETS.IMG_GUANGGAO11:PAK_ASSETS.IMG_GUANGGAO12), 655, 420, "kan", 4);
        group.addActor(image_bg);
        group.addActor(image_bottomBg);
        group.addActor(button_upgrade);
        // Each particle is created at its button's position and parented to group; changeButton
        // then matches its visibility to the button.
        particle_upgrade = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_LVUP_BUTTON02).create(button_upgrade.getX(), button_upgrade.getY(), group);
        group.addActor(button_advance);
        particle_advance = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_LVUP_BUTTON02).create(button_advance.getX(), button_advance.getY(), group);
        group.addActor(button_buy);
        group.addActor(button_kan);
        particle_buy = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_LVUP_BUTTON02).create(button_buy.getX(), button_buy.getY(), group);
        particle_kan = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_LVUP_BUTTON02).create(button_kan.getX(), button_kan.getY(), group);
        group.addActor(image_costType);
        group.addActor(num_cost);
        group.addActor(image_landBg);
        group.addActor(image_shapeBg);
        // Order matters: initRole fixes roleID and calls changeButton, and each later call
        // rebuilds one panel for that role.
        initRole();
        initRoleStatus();
        initShape();
        setHeartNums(MyCharacter.roleData.get(roleID));
        initSkills();
        initClothe();
        return group;
    }

    /**
     * Builds the content and attaches the one listener that handles every touch inside it. The
     * dialog is placed 480 px up while the inner group slides down 480 px over 0.3 s, so the panel
     * eases from off-screen into place.
     */
    @Override
    public void init() {
        initGroup();
        addActor(getGroup());
        // Events bubble from any descendant to this listener, which routes them by the target's
        // name.
        addListener(new MyInputListener());
        setY(480);
        group.addAction(Actions.moveBy(0, -480, 0.3f, Interpolation.pow5Out));
    }

    /**
     * Each frame re-reads the current role and rewrites the level readout, so level changes made
     * elsewhere appear without a rebuild. The null checks skip the update while initRoleStatus has
     * not yet created the digit sprites.
     */
    @Override
    public void run(float delta) {
        super.run(delta);
        character = MyCharacter.roleData.get(roleID);
        roleLev = character.getLev();
        if (num_lev != null) {
            num_lev.setNum(roleLev + "/");
        }
        if (num_levMax != null) {
            num_levMax.setNum(character.getLevelMax());
        }
    }

    /**
     * Shows a full-screen overlay for a newly obtained role on the top layer. Its name and figure
     * grow from 0 to 1 over 0.6 s, the "Sure" button fades in, and a star particle bursts at a
     * random point every tenth frame. Clearing group_show on reuse drops its children, actions and
     * listeners, which is why a fresh listener is added each time; the "Sure" release then reaches
     * touchUp.
     */
    public void showRole(int rid) {
        if (group_show == null) {
            group_show = new Group();
        } else {
            group_show.remove();
            group_show.clear();
        }
        GEffectGroup effect_bg = new GEffectGroup();
        group_show.addListener(new MyInputListener());
        MyImage bg = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BGSKY0), 0, 0, 0);
        group_show.addActor(bg);
        group_show.addActor(effect_bg);
        MyImage image_roleName = new MyImage(MyUITools.roleName[rid], 424, 50, 4);
        image_roleName.setScale(0);
        image_roleName.setOrigin(image_roleName.getWidth() / 2, image_roleName.getHeight() / 2);
        image_roleName.addAction(Actions.scaleTo(1, 1, 0.6f, Interpolation.swingOut));
        group_show.addActor(image_roleName);
        // The overlay always uses the undressed figure at roleInset[rid].
        SpineActor spine_show = new SpineActor(MyUITools.roleInset[rid]);
        spine_show.setAnimation(0, "animation", true);
        spine_show.setPosition(424, 235);
        spine_show.setScale(0);
        spine_show.setOrigin(spine_show.getWidth() / 2, spine_show.getHeight() / 2);
        spine_show.addAction(Actions.scaleTo(1, 1, 0.6f, Interpolation.swingOut));
        group_show.addActor(spine_show);
        GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
        MyHit.hint("恭喜获得新人物", Color.WHITE, 25);
        MyImgButton button_sure = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON21), 424, 405, "Sure", 4);
        button_sure.setColor(1, 1, 1, 0);
        button_sure.addAction(Actions.alpha(1, 0.6f));
        group_show.addActor(button_sure);
        MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_PK_FAGUANG).create(spine_show.getX(), spine_show.getY() - 20, effect_bg);
        // act returns false, so the burst action never finishes and keeps going while the overlay
        // exists; clearing group_show ends it.
        group_show.addAction(new GSimpleAction() {
            private int index;

            @Override
            public boolean act(float delta) {
                index++;
                // Every tenth frame picks x in 30..818 and y in 30..450 for the burst.
                if (index % 10 == 0) {
                    MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_BOMBSTAR).create(GTools.getRandom(30, 818), GTools.getRandom(30, 450), effect_bg);
                }
                return false;
            }
        });
        GStage.addToLayer(GLayer.top, group_show);
    }

    /**
     * One head in the strip. Its act wraps the head around the 800 px loop and sizes it by
     * distance from the centre slot, and the scale of 1 is what the listener uses to find the
     * chosen role.
     */
    static class MyHeadRole extends MyImage {
        int id;
        boolean isRefresh;

        public MyHeadRole(TextureRegion textureRegion, float x, float y, int Align) {
            super(textureRegion, x, y, Align);
        }

        /**
         * Lays out all ten heads around the drag position: head roleIndex sits at move_x - 80 and
         * the others follow at stride spacing on both sides. Example: roleIndex 2, move_x 300,
         * stride 80 puts head 2 at 220, head 0 at 60 and head 3 at 300. Of the parameters only
         * move_x, stride and string_id are read; string_id must parse to an index below 10 in a
         * ten-head list.
         */
        public static void getHeadChoice(ArrayList<MyHeadRole> list, float oldDown_x, float oldDown_y, float move_x, float move_y, float oldCenter_x, float oldCenter_y, float stride, String string_id) {
            int roleIndex = Integer.parseInt(string_id);
            for (int i = 0; i < roleIndex; i++) {
                list.get(i).setX(move_x - (roleIndex - i) * stride - 80);
            }
            for (int i = roleIndex; i < 10; i++) {
                list.get(i).setX((i - roleIndex) * stride + move_x - 80);
            }

        }

        /**
         * Queues one moveBy on each head; with duration 0 the shift lands on the next act. Every
         * call in this class passes 0.
         */
        public static void moveList(float moveX, float moveY, ArrayList<MyHeadRole> list, float duration) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).addAction(Actions.moveBy(moveX, moveY, duration));
            }
        }

        /**
         * Keeps the strip circular and sized by position. A head left of 28 jumps right by 800 and
         * one right of 828 jumps left by 800, which is ten slots of 80 px. Heads in (220, 300) get
         * scale 1, those within the next 70 px on either side get 0.85, and all others get 0.7.
         * The origin is reset to the centre each frame so scaling happens in place. Heads with x
         * in (0, 500] are held at y 415.
         */
        @Override
        public void act(float delta) {
            super.act(delta);
            setOrigin(getWidth() / 2, getHeight() / 2);
            if (getX() < 28) {
                setX(getX() + 800);
            }
            if (getX() > 828) {
                setX(getX() - 800);
            }
            if (getX() > 220 && getX() < 300) {
                setScale(1);
            } else if ((getX() > 150 && getX() <= 220) || (getX() >= 300 && getX() < 380)) {
                setScale(0.85f);
            } else {
                setScale(0.7f);
            }
            if (getX() > 0 && getX() <= 500) {
                if (getX() <= 268) {
                    setY(415);
                } else if (getX() - 268 > 268) {
                    setY(415);
                } else {
                    setY(415);
                }

            }
        }

        /**
         * Stores the list index; nothing in this class reads it back.
         */
        public void setID(int ID) {
            this.id = ID;
        }

        public void setIsRefresh(boolean bool) {
            this.isRefresh = bool;
        }
    }

    /**
     * Inner class, so it can reach the dialog's instance fields and methods. It records where a
     * press began and which head it concerns. Drags reposition the strip through getHeadChoice,
     * and releases snap the strip, change the role or run the button named by the target.
     */
    class MyInputListener extends InputListener {
        float downX, downY;
        float dragX, dragY;
        String headRoleId;
        Actor centredHead;
        boolean isCanTouch = true;

        /**
         * Only pointer 0 is taken. Returning true subscribes this listener to that touch's drag
         * and up events, and an unnamed target returns false, so its drag and release are ignored.
         */
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            if (pointer == 0) {
                isCanTouch = false;
                downX = x;
                downY = y;
                isDragged = false;
                String name = event.getTarget().getName();
                if (name == null || pointer > 1) {
                    return false;
                }

                if (name.equals("headRole0") || name.equals("headRole1") || name.equals("headRole2") || name.equals("headRole3") || name.equals("headRole4")) {
                    // "headRole" is eight characters, so this takes the single digit 0 to 4.
                    headRoleId = name.substring(8, 9);
                } else if (name.equals("touchArea")) {
                    // A press on the role display drives the strip through a head. centredHead is
                    // the centred head, the one at scale 1, and touchDragged and touchUp then act
                    // on that head.
                    for (int i = 0; i < list_headRole.size(); i++) {
                        // Exact comparison with 1 works because act assigns exactly 1 to the
                        // centred head.
                        if (list_headRole.get(i).getScaleX() == 1) {
                            centredHead = list_headRole.get(i);
                        }
                    }
                    // The strip is then laid out with the current roleID as the held index.
                    headRoleId = roleID + "";
                }

                return true;
            }
            return false;
        }

        /**
         * Horizontal moves under 20 px from the press are treated as jitter. Past that the press
         * counts as a drag, and unless a try-on is running the strip is laid out again around the
         * finger.
         */
        @Override
        public void touchDragged(InputEvent event, float x, float y, int pointer) {
            super.touchDragged(event, x, y, pointer);
            dragX = x;
            dragY = y;
            if (Math.abs(dragX - downX) < 20) {
                return;
            }
            isDragged = true;
            Actor actor = event.getTarget();
            String name = actor.getName();
            if (name == null || pointer > 1 || isTryClothe) {
                return;
            }
            if (name.equals("headRole0") || name.equals("headRole1") || name.equals("headRole2") || name.equals("headRole3") || name.equals("headRole4")) {
                // Only the drag x, the 80 px stride and headRoleId affect the layout; the other
                // coordinates passed are ignored by getHeadChoice.
                MyHeadRole.getHeadChoice(list_headRole, downX, downY, dragX, dragY, actor.getX(), actor.getY(), 80, headRoleId);

            } else if (name.equals("touchArea")) {
                MyHeadRole.getHeadChoice(list_headRole, downX, downY, dragX, dragY, centredHead.getX(), centredHead.getY(), 80, headRoleId);
            }
        }

        /**
         * Finishes a press. A head release snaps the strip and picks a role; other names buy,
         * unlock, dress, try on, select or close. Two flags then decide whether every panel is
         * rebuilt at the end: only when both are set and no try-on is running.
         */
        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            boolean isRefresh = false;
            boolean isSound = false;
            Actor actor_event = event.getTarget();
            // A release on the figure area is handled as a release on the head that was centred at
            // press time.
            if ("touchArea".equals(actor_event.getName())) {
                actor_event = centredHead;
            }


            String name = actor_event.getName();
            float ux = actor_event.getX();
            // fu is the number of whole 80 px slots from x 28 and u is the remainder. Example: ux
            // 130 gives fu 1 and u 22; ux 160 gives fu 1 and u 52.
            int u = (int) Math.abs((ux - 28) % 80);
            int fu = (int) ((ux - 28) / 80);
            if (name == null || pointer > 1 || isTryClothe) {
                return;
            }
            if (name.equals("headRole0") || name.equals("headRole1") || name.equals("headRole2") || name.equals("headRole3") || name.equals("headRole4") || name.equals("touchArea")) {

                if (isTryClothe) {
                    return;
                }
                if (isDragged) {
                    // After a drag the strip snaps to the nearest slot: u up to 40 rounds back,
                    // more rounds forward. Example: ux 130 moves by 108 - 130 = -22; ux 160 moves
                    // by 188 - 160 = +28.
                    MyHeadRole.moveList(u <= 40 ? fu * 80 + 28 - ux : (fu + 1) * 80 + 28 - ux, 0, list_headRole, 0);
                } else {
                    // A tap moves the tapped head to the centre slot at 268. Tapping the role
                    // already shown returns here, with no sound and no rebuild.
                    MyHeadRole.moveList(268 - ux, 0, list_headRole, 0);
                    if (name.substring(8, name.length()).equals(roleID + "")) {
                        return;
                    }
                }
                isSound = true;
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                // After a drag the role is read only after a 0.1 s delay. The snap and act's
                // rescaling run first, so the head at scale 1 is the one that landed in the centre
                // slot.
                if (isDragged || name.equals("test")) {
                    SequenceAction sequenceAction = Actions.sequence(Actions.delay(0.1f),
                            new GSimpleAction() {
                                @Override
                                public boolean act(float delta) {
                                    for (int i = 0; i < list_headRole.size(); i++) {
                                        if (list_headRole.get(i).getScaleX() == 1) {

                                            roleID = Integer.parseInt(list_headRole.get(i).getName().substring(8, 9));
                                            System.out.println("roleID" + roleID);
                                            break;
                                        }
                                    }
                                    // The name image changes at once. The figure fades out over
                                    // 0.5 s, then swaps to the new role's spine and offsets and
                                    // fades back in.
                                    image_name.setTextureRegion(MyAssetsTools.getRegion(MyUITools.roleName[roleID]));
                                    AlphaAction alphaAction1 = Actions.alpha(0, 0.5f);
                                    GSimpleAction simpleAction = new GSimpleAction() {
                                        @Override
                                        public boolean act(float delta) {

                                            spine_role.setSpine(MyUITools.roleInset[roleID + (MyData.gameData.getRoleDressed()[roleID] == true ? 5 : 0)]);

                                            spine_role.setAnimation(0, "animation", true);
                                            spine_role.addAction(Actions.alpha(1, 0.5f));
                                            spine_role.setPosition(getOffx() + 260, getOffy() + 300);
                                            MyUItools.playRoleSound(roleID);
                                            return true;
                                        }
                                    };
                                    spine_role.addAction(Actions.sequence(alphaAction1, simpleAction));

                                    // This path rebuilds every panel itself inside the delayed
                                    // action, because the end-of-method refresh would run before
                                    // roleID changes.
                                    isCanTouch = true;
                                    changeButton();
                                    initShape();
                                    initRoleStatus();
                                    initSkills();
                                    initClothe();
                                    setHeartNums(MyCharacter.roleData.get(roleID));
                                    return true;
                                }
                            }
                    );
                    addAction(sequenceAction);
                    //执行完动画后，将roleID设置为现在的roleID
                } else {
                    // A tap takes the role straight from the head's name. isSound is still true
                    // from above, so the end-of-method refresh rebuilds the panels for this role
                    // right away.
                    roleID = Integer.parseInt(name.substring(8, 9));
                    System.out.println("roleid=" + roleID);
                    image_name.setTextureRegion(MyAssetsTools.getRegion(MyUITools.roleName[roleID]));
                    AlphaAction alphaAction1 = Actions.alpha(0, 0.5f);
                    GSimpleAction simpleAction = new GSimpleAction() {
                        @Override
                        public boolean act(float delta) {
                            spine_role.setSpine(MyUITools.roleInset[roleID + (MyData.gameData.getRoleDressed()[roleID] == true ? 5 : 0)]);

                            spine_role.setAnimation(0, "animation", true);
                            spine_role.addAction(Actions.alpha(1, 0.5f));
                            spine_role.setPosition(getOffx() + 260, getOffy() + 300);
                            MyUItools.playRoleSound(roleID);
                            return true;
                        }
                    };
                    spine_role.addAction(Actions.sequence(alphaAction1, simpleAction));
                    isCanTouch = true;
                    isRefresh = true;
                }
            } else if (name.equals("unclock")) {
                // Opens prompt dialog 2 with the outfit price text; as a descendant of this
                // dialog, its buttons' releases come back here by name. isSound is cleared so no
                // rebuild runs underneath the prompt.
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                MyPromptDialog.text = "是否花费" + MyClothe.clotheData.get(roleID).getBuyCost() + "钻石购买时装或者人物升至满级自动领取";
                MyPromptDialog promptDialog = (MyPromptDialog) MyDialogFactory.getInstance().getDialog(2);
                promptDialog.setName("promptDialog");
                group.addActor(promptDialog);
                isSound = false;
                isRefresh = true;

            } else if (name.equals("promptno") || name.equals("promptcancel")) {
                // Closing the prompt plays the cancel sound and clears isSound, so nothing is
                // rebuilt.
                isSound = false;
                GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
                isRefresh = true;
            } else if (name.equals("promptyes")) {
                // The outfit is granted if diamonds cover the price or the role is at max level,
                // and diamonds are charged only below max level. Example: price 100, 50 diamonds
                // at max level is free; 150 diamonds below max leaves 50.
                MyCharacter character1 = MyCharacter.roleData.get(roleID);
                boolean lacksDiamond = MyData.gameData.getDiamond() >= MyClothe.clotheData.get(roleID).getBuyCost() ? false : true;
                if (lacksDiamond && character1.getLev() != character1.getLevelMax()) {
                    MyHit.hint("钻石不足", Color.WHITE, 75);
                    MyUITools.lockOfDG();
                } else {
                    if (character1.getLev() < character1.getLevelMax()) {
                        MyData.gameData.addDiamonds(-MyClothe.clotheData.get(roleID).getBuyCost());
                    }
                    MyData.gameData.setRoleBuyDressed(roleID, true);
                    // Counts toward the outfit achievement and writes the achievement record in
                    // slot 1.
                    MyData.achieventData.saveAchievementData(TargetType.HaveClothes, 1);
                    GRecord.writeRecord(1, MyData.achieventData);


                    GEffectGroup group_effect_new = new GEffectGroup();
                    MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_JUESE_JIESUO).create(566, 351, group_effect_new);
                    group.addActor(group_effect_new);
                    GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
                    MyHit.hint("恭喜获得时装", Color.WHITE, 75);
                    // The outfit panel is rebuilt after 0.6 s, switching slot 0 from the unlock
                    // controls to the dress toggle; isSound is cleared, so no immediate rebuild
                    // runs.
                    group.addAction(
                            Actions.sequence(Actions.delay(0.6f),
                                    new GSimpleAction() {
                                        @Override
                                        public boolean act(float delta) {
                                            initClothe();
                                            return true;
                                        }
                                    }
                            )
                    );
                }
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                isSound = false;
                isRefresh = true;
            } else if (name.equals("dress")) {
                // Saves the dressed flag before choosing the figure, so the inset index and
                // getOffx/getOffy both use the dressed values; the 0.1 s pop to 1.2 and back marks
                // the change.
                MyData.gameData.setRoleDressed(roleID, true);
                spine_role.setSpine(MyUITools.roleInset[roleID + (MyData.gameData.getRoleDressed()[roleID] == true ? 5 : 0)]);
                spine_role.setPosition(getOffx() + 260, getOffy() + 300);
                spine_role.setAnimation(0, "animation", true);
                spine_role.addAction(Actions.sequence(Actions.scaleTo(1.2f, 1.2f, 0.1f), Actions.scaleTo(1, 1, 0.1f)));
                GEffectGroup group_effect_new = new GEffectGroup();
                MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_JUESE_JIESUO).create(566, 351, group_effect_new);
                group.addActor(group_effect_new);

                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                isSound = true;
                isRefresh = true;
            } else if (name.equals("undress")) {
                // Mirror of dress: clears the saved flag, so the plain figure and its offsets are
                // used.
                MyData.gameData.setRoleDressed(roleID, false);
                spine_role.setSpine(MyUITools.roleInset[roleID + (MyData.gameData.getRoleDressed()[roleID] == true ? 5 : 0)]);
                spine_role.setPosition(getOffx() + 260, getOffy() + 300);
                spine_role.setAnimation(0, "animation", true);
                spine_role.addAction(Actions.sequence(Actions.scaleTo(1.2f, 1.2f, 0.1f), Actions.scaleTo(1, 1, 0.1f)));
                GEffectGroup group_effect_new = new GEffectGroup();
                MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_JUESE_JIESUO).create(566, 351, group_effect_new);
                group.addActor(group_effect_new);
                isSound = true;
                isRefresh = true;
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
            } else if (name.equals("try")) {
                // Starts a three-second preview. The dressed entry is set in the gameData array so
                // that offsets, the level readout and hearts take the dressed look. A full-screen
                // "mengban" actor is added on top, and its releases hit the early return while
                // isTryClothe is set.
                isTryClothe = true;
                Actor mengban = new Actor();
                mengban.setName("mengban");
                mengban.setBounds(0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
                group.addActor(mengban);
                MyData.gameData.getRoleDressed()[roleID] = true;
                initRoleStatus();
                setHeartNums(MyCharacter.roleData.get(roleID));
                spine_role.setSpine(MyUITools.roleInset[roleID + 5]);
                spine_role.setAnimation(0, "animation", true);
                spine_role.setPosition(getOffx() + 260, getOffy() + 300);
                spine_role.setScale(0.5f);
                spine_role.addAction(Actions.sequence(Actions.scaleTo(1.2f, 1.2f, 0.1f), Actions.scaleTo(1, 1, 0.1f)));
                // Shows the countdown digit over slot 0.
                GNumSprite number_tryTime = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER12), 3, "", 0, 4);
                number_tryTime.setPosition(566, 322);
                group_clothe.addActor(number_tryTime);
                GSimpleAction simpleAction = new GSimpleAction() {
                    float time = 3;

                    //倒计时
                    @Override
                    public boolean act(float delta) {
                        // The digit shows the truncated remaining time: 2.98 shows 2, and below 1
                        // it shows 0. The action finishes once time reaches 0 or less.
                        time -= delta;
                        number_tryTime.setNum((int) time);
                        // Hides the pulsing try label on every tick of the countdown.
                        if (group.findActor("labelTry") != null) {
                            group.findActor("labelTry").setVisible(false);
                        }
                        if (time <= 0) {
                            number_tryTime.remove();
                            number_tryTime.clear();
                            return true;
                        }
                        return false;
                    }
                };
                GSimpleAction action_1 = new GSimpleAction() {
                    @Override
                    public boolean act(float delta) {
                        // Ends the preview: clears the try flag and the dressed entry, restores
                        // the plain figure, label, level readout and hearts, and removes the
                        // blocking actor.
                        isTryClothe = false;
                        spine_role.setSpine(MyUITools.roleInset[roleID]);
                        spine_role.setAnimation(0, "animation", true);
                        MyData.gameData.getRoleDressed()[roleID] = false;
                        spine_role.setPosition(getOffx() + 260, getOffy() + 300);
                        spine_role.setScale(0.5f);
                        spine_role.addAction(Actions.sequence(Actions.scaleTo(1.2f, 1.2f, 0.1f), Actions.scaleTo(1, 1, 0.1f)));
                        group.findActor("labelTry").setVisible(true);
                        initRoleStatus();
                        setHeartNums(MyCharacter.roleData.get(roleID));
                        group.findActor("mengban").remove();
                        return true;
                    }
                };
                // The restore step runs only after the countdown action has finished.
                spine_role.addAction(Actions.sequence(simpleAction, action_1));
                isSound = false;
                isRefresh = true;
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
            }
            //购买角色部分
            else if (actor_event.getName().equals("buy")) {
                // The role is bought only when diamonds are at least the cost; exactly enough
                // leaves zero. It is then marked purchased, charged, counted for the achievement
                // and record slot 1, and the overlay opens.
                MyCharacter character1 = MyCharacter.roleData.get(roleID);

                boolean lacksDiamond = MyData.gameData.getDiamond() - character1.getBuyCost() < 0 ? true : false;
                if (!lacksDiamond) {
                    MyData.gameData.setRolePurchased(roleID, true);
                    MyData.gameData.addDiamonds(-character1.getBuyCost());
                    MyData.achieventData.saveAchievementData(TargetType.HaveRole, 1);
                    GRecord.writeRecord(1, MyData.achieventData);
                    showRole(roleID);
                    isSound = true;
                    isRefresh = true;
                } else {
                    MyHit.hint("钻石不足", new Color(Color.WHITE), 75);
                    MyUITools.lockOfDG();
                }
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
            }
            //点击看广告部分
            else if (name.equals("kan")) {
                // Unlocks the role through a video ad. On success it is marked purchased without
                // charge and the overlay opens, and its "Sure" release later refreshes the panels.
                // A cancel shows a hint. The flags are set now, so the end-of-method refresh runs
                // before the ad result arrives.
                MyUITools.showViodelAd(new ShowAdCallBack() {
                    @Override
                    public void success() {
                        FreeGift.freeAdCancel();
                        MyData.gameData.setRolePurchased(roleID, true);
                        MyData.achieventData.saveAchievementData(TargetType.HaveRole, 1);
                        GRecord.writeRecord(1, MyData.achieventData);
                        showRole(roleID);
                    }

                    @Override
                    public void fail() {

                    }

                    @Override
                    public void cancel() {
                        FreeGift.hintADCancel();
                    }
                }, 0);

                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                isSound = true;
                isRefresh = true;

            } else if (name.equals("use")) {
                // Saves the new selection, writing record slot 0, only when it differs. The
                // refresh below then gives button_use the selected texture.
                if (roleID != MyData.gameData.getRoleSelectId()) {
                    MyData.gameData.setRoleSelectId(roleID);
                    GRecord.writeRecord(0, MyData.gameData);
                    GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                }
                isSound = true;
                isRefresh = true;
            } else if (name.equals("upgradeCancel")) {
                // Recounts hearts before the full refresh.
                setHeartNums(MyCharacter.roleData.get(roleID));
                GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
                isSound = true;
                isRefresh = true;
            } else if (name.equals("Sure")) {
                // Closes the new-role overlay; the refresh then shows the role as owned.
                group_show.remove();
                group_show.clear();
                isSound = true;
                isRefresh = true;
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
            } else {
                // Any other named target, including upgrade, advance and the skill icons, just
                // triggers a full refresh here.
                isSound = true;
                isRefresh = true;
            }

            // The full rebuild runs only when a branch set both flags and no try-on is running;
            // branches that open a prompt or a delayed rebuild clear isSound to skip it.
            if (isRefresh && isSound && (!isTryClothe)) {
                initClothe();
                changeButton();
                initShape();
                initSkills();
                initRoleStatus();
                setHeartNums(MyCharacter.roleData.get(roleID));

            }
            isCanTouch = true;

        }
    }

}
