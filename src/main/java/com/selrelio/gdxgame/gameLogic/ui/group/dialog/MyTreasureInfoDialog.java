/*
 * Builds a popup that shows one treasure from MyMagic.magicData, picked by the static magicID, and
 * closes it with a shrink animation. init creates the inner group first; getGroup then puts a
 * full-screen tinted rectangle directly on the dialog and the shared panel art on the group, and
 * calls getMagic to add the icon, grade badge, name, skill texts and, for role-bound treasures,
 * the owner lines. Actors added later draw on top, so getMagic runs after the backgrounds and
 * before the buttons. setMagicID has to be called before init, because getGroup reads magicID only
 * then. One listener on the dialog tells the buttons apart by name and frees the dialog once the
 * group has shrunk back to zero.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.game.MyMagic;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyTreasureInfoDialog extends MyGroup implements MyDialog {
    /**
     * Static, so the value set by setMagicID is shared by every instance and is read by the next
     * getGroup call.
     */
    public static int magicID;
    /**
     * Holds every panel actor except the tinted rectangle, so only the panel scales in and out
     * while the tint stays full-screen.
     */
    private Group group;
    private String magicName;
    /**
     * Kept as a field, so it carries over between getMagic calls when a level has no mapping.
     */
    private int magicLevelImgId;
    /**
     * -1 means the treasure is bound to no role; 0 to 4 index MyUITools.roleBelong and pick the
     * owner name.
     */
    private int roleBelong;
    private int[] magicSkills;

    public static void setMagicID(int magicID) {
        MyTreasureInfoDialog.magicID = magicID;
    }

    @Override
    public Group getGroup() {
        // Added to the dialog itself rather than to group, so it covers the whole game area at
        // full size from the first frame and also catches touches outside the panel.
        GShapeSprite shapeSprite = new GShapeSprite();
        shapeSprite.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
        shapeSprite.setColor(MyGamePlayData.mengBanColor);

        MyImage panelBgImg = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001), 410, 250, 4);
        MyImage titleImg = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FABAO21), 424, 92, 4);
        MyImage iconBgImg = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FABAO13), 320, 220, 4);
        MyImage titleLineImg = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FABAO8), 460, 200, 4);
        Label label = new Label("秘宝基础属性", new Label.LabelStyle(MyAssets.font, MyUITools.color_text));
        label.setFontScale(1.1f);
        label.setPosition(475, 190);

        MyImgButton sureImg = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON21), 424, 375, "sure", 4);
        MyImgButton cancelImg = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON10), 670, 92, "cancel", 4);
        addActor(shapeSprite);
        group.addActor(panelBgImg);
        group.addActor(titleImg);
        group.addActor(iconBgImg);
        group.addActor(titleLineImg);
        group.addActor(label);


        getMagic(magicID);

        group.addActor(cancelImg);
        group.addActor(sureImg);
        // Starts at scale 0 and grows to 1 over 0.3 seconds about (424, 240); swingOut overshoots
        // slightly before settling.
        group.setScale(0);
        group.setOrigin(424, 240);
        group.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));
        return group;
    }

    /**
     * Reads the MyMagic entry for id and adds its actors to group, so group must already exist; it
     * also updates the magicName, magicLevelImgId, roleBelong and magicSkills fields.
     */
    public void getMagic(int id) {
        MyMagic magicData = MyMagic.magicData.get(id);
        magicName = magicData.getImgName() + ".png";
        MyImage magicImg = new MyImage(MyAssetsTools.getRegion(magicName), 317, 220, 4);
        float magicLevelX = 0;
        // Only levels 0 to 2 are mapped. Any other level keeps the previous magicLevelImgId and leaves
        // the x at 0.
        switch (magicData.getLevel()) {
            case 0:
                magicLevelImgId = PAK_ASSETS.IMG_FABAO18;
                magicLevelX = 350;
                break;
            case 1:
                magicLevelImgId = PAK_ASSETS.IMG_FABAO19;
                magicLevelX = 340;
                break;
            case 2:
                magicLevelImgId = PAK_ASSETS.IMG_FABAO20;
                magicLevelX = 335;
                break;
        }
        MyImage magicLevelImg = new MyImage(MyAssetsTools.getRegion(magicLevelImgId), magicLevelX, 255, 4);
        // Centering the origin makes the 0.7 scale shrink the badge about its middle instead of
        // toward its lower-left corner.
        magicLevelImg.setOrigin(magicLevelImg.getWidth() / 2f, magicLevelImg.getHeight() / 2f);
        magicLevelImg.setScale(.7f);
        // Copies the role ID as is for -1 to 4; any other ID leaves roleBelong at its previous
        // value, which is 0 on a fresh dialog.
        switch (magicData.getBelongRoleID()) {
            case -1:
                roleBelong = -1;
                break;
            case 0:
                roleBelong = 0;
                break;
            case 1:
                roleBelong = 1;
                break;
            case 2:
                roleBelong = 2;
                break;
            case 3:
                roleBelong = 3;
                break;
            case 4:
                roleBelong = 4;
                break;
        }
        Label label = new Label(magicData.getName(), new Label.LabelStyle(MyAssets.font, MyUITools.color_text1));
        label.setFontScale(1.2f);
        label.setPosition(475, 160);

        // One wrapped label per skill ID, each looked up in MyData.roleSkillData and placed 25
        // units below the one before: the third skill (i = 2) starts at y 275.
        magicSkills = magicData.getSkill();
        for (int i = 0; i < magicSkills.length; i++) {
            Label skillInfoLabel = new Label(MyData.roleSkillData.get(magicSkills[i]).getInfo(), new Label.LabelStyle(MyAssets.font, MyUITools.color_text));
            skillInfoLabel.setWrap(true);
            skillInfoLabel.setAlignment(Align.topLeft);
            skillInfoLabel.setWidth(195);
            skillInfoLabel.setPosition(475, 225 + i * 25);
            group.addActor(skillInfoLabel);
        }

        // Added after iconBgImg, so the icon draws over its frame; the grade badge and name label
        // come at the end of the method so they draw over the icon.
        group.addActor(magicImg);
        if (roleBelong != -1) {
            MyImage belongRoleImg = new MyImage(MyAssetsTools.getRegion(MyUITools.roleBelong[roleBelong]), 367, 178, 4);
            group.addActor(belongRoleImg);
            MyImage roleLineImg = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FABAO8), 460, 290, 4);
            group.addActor(roleLineImg);
            String roleName = null;
            // roleName stays null for any index outside 0 to 4.
            switch (roleBelong) {
                case 0:
                    roleName = "乐迪";
                    break;
                case 1:
                    roleName = "小爱";
                    break;
                case 2:
                    roleName = "酷飞";
                    break;
                case 3:
                    roleName = "包警长";
                    break;
                case 4:
                    roleName = "多多";
                    break;
            }
            Label belonRoleLabel = new Label("专属人物: " + roleName, new Label.LabelStyle(MyAssets.font, MyUITools.color_text));
            belonRoleLabel.setPosition(475, 280);
            group.addActor(belonRoleLabel);

            Label belonDoubleLabel = new Label("装备属性翻倍", new Label.LabelStyle(MyAssets.font, MyUITools.color_text));
            belonDoubleLabel.setPosition(475, 302);
            group.addActor(belonDoubleLabel);
        }

        group.addActor(magicLevelImg);
        group.addActor(label);
    }

    @Override
    public void exit() {

    }

    @Override
    public void init() {
        me = this;
        group = new Group();
        addActor(getGroup());
        addListener(new MyInputListener());
    }

    /**
     * Attached to the whole dialog, so touches on any child bubble up here and are told apart by
     * the target actor's name.
     */
    class MyInputListener extends InputListener {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // Claiming only the first pointer means touchUp is delivered only for that touch;
            // other fingers are ignored.
            return pointer == 0;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            String name = event.getTarget().getName();
            // Unnamed actors such as the images, labels and the tint rectangle have a null name
            // and are skipped.
            if (name == null || pointer > 1) return;
            System.out.println(name);
            if (name.equals("sure")) {
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                // Shrinks the group over 0.3 seconds, then the sequence runs the one-shot action
                // that frees the dialog; returning true ends that action after its first step, so
                // free runs once.
                ScaleToAction scaleToAction = Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn);
                GSimpleAction gSimpleAction = new GSimpleAction() {
                    @Override
                    public boolean act(float delta) {
                        MyTreasureInfoDialog.this.free();
                        return true;
                    }
                };
                group.addAction(Actions.sequence(scaleToAction, gSimpleAction));
            }
            // Same close sequence as the sure button, with a different sound.
            if (name.equals("cancel")) {
                GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
                ScaleToAction scaleToAction = Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn);
                GSimpleAction gSimpleAction = new GSimpleAction() {
                    @Override
                    public boolean act(float delta) {
                        MyTreasureInfoDialog.this.free();
                        return true;
                    }
                };
                group.addAction(Actions.sequence(scaleToAction, gSimpleAction));
            }
        }
    }
}
