/*
 * Opens the in-game pause menu. init returns at once if MyFail.isPause is already set; otherwise
 * it calls MyFail.setPause, builds the panel with its named buttons and adds this dialog to the ui
 * layer. The listener's touchUp maps button names to actions: resume frees the dialog and sets the
 * play status and all actors back to running, and returnMain opens a prompt dialog inside the
 * panel.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.playScene.MyFail;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;

public class MyPauseDialog extends MyGroup implements MyDialog{

    private Group group;
	
    
    
    @Override
    public void init() {
    	if (MyFail.isPause) return;// already paused
        // Pausing before the panel is built means a later init call returns early once setPause
        // has set isPause, so a second menu is not stacked on top.
        MyFail.setPause();
    	group = new Group() ;
    	addActor(getGroup());
    	addListener(new MyInputListener ());
    	GStage.addToLayer(GLayer.ui, this);
    }
    
    
    @Override
    public void exit() {
 
    }
	@Override
	public Group getGroup() {
		// Here the dimming rectangle goes inside group, not onto this actor as in the notice
		// dialogs.
		GShapeSprite mengBan = new GShapeSprite();
		mengBan.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		mengBan.setColor(MyGamePlayData.mengBanColor);
		
		MyImage image_bg  = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001), 410, 210, 4);
		MyImage image_title = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC2), 424, 95, 4);
		MyImgButton button_chaozhilb = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON63), 424, 175, "chaozhilb", 4);
		MyImgButton button_resume = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON42), 424, 245, "resumeGame", 4);
		MyImgButton button_returnMain = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON43), 424, 315, "returnMain", 4);
		
		group.addActor(mengBan);
		group.addActor(image_bg);
		group.addActor(image_title);
    	group.addActor(button_chaozhilb);
    	group.addActor(button_resume);
    	group.addActor(button_returnMain);
    	
		return group;
	}

	
	class MyInputListener extends InputListener
	{

		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			// Only the first finger claims the touch, so touchUp is received only for pointer 0.
			return pointer == 0;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			Actor target = event.getTarget();
			String targetName = target.getName();
			if(targetName == null || pointer > 1) return;
			System.out.println(target.getName());
			if(targetName.equals("chaozhilb")) {
				
			}else if(targetName.equals("resumeGame")){
				// The menu is freed first, then play status is set to ST_RUN and MyUItools sets
				// every actor running again.
				free();
				MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_RUN;
				MyUItools.setALLRun();
			}else if(targetName.equals("returnMain")){
				// The static prompt text is set before the dialog is built, and the dialog is
				// added to group last, so it is drawn above the menu buttons.
				MyPromptDialog.text = "是否返回主菜单？";
				MyPromptDialog md = new MyPromptDialog();
				group.addActor(md);
			}else if(targetName.equals("yes")){
				
			}
		}
		
	}



}
