/*
 * Shows a notice popup. init picks a static list of texture ids, and getGroup builds a dimming
 * rectangle on this actor plus an inner group holding the background, title, the "text" page
 * image, a close button and a "sure" button; the inner group then scales in. The listener's
 * touchUp acts on the touched actor's name: dragging the page or pressing "sure" moves the
 * per-instance noticeID through the shared static noticeIDs and swaps the page texture, while
 * "cancel" shrinks the group and frees the dialog. getGroup reads noticeIDs, so init must assign
 * it first.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.utils.DownloadTools;
import com.selrelio.gdxgame.gameLogic.ui.utils.FileClient;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;

public class MyNoticeDialog extends MyGroup implements MyDialog{

    /**
     * Inner container that is scaled in and out; the dimming rectangle stays outside it, so only
     * the panel animates.
     */
    private Group group;
    /**
     * Index into noticeIDs of the page now shown; it starts at 0 and wraps back to 0 after the
     * last entry.
     */
    private int noticeID;
    // marks the notice page that shows the downloaded image
    public static final int DOWNLOADID = -1;
    static int[] noticeIDs1 = {} ;
    static int[] noticeIDs2 = {PAK_ASSETS.IMG_NOTICE5,PAK_ASSETS.IMG_NOTICE6} ;
    static int[] noticeIDs3 = {PAK_ASSETS.IMG_NOTICE5,PAK_ASSETS.IMG_NOTICE6,PAK_ASSETS.IMG_NOTICE3} ;
    static int[] noticeIDs4 = {PAK_ASSETS.IMG_XIAOMI6,PAK_ASSETS.IMG_NOTICE5,PAK_ASSETS.IMG_NOTICE6} ;
    /**
     * Shared by every instance because it is static; init assigns it, and getGroup and the
     * listener read it.
     */
    static int[] noticeIDs ;
    MyImage image_text ;
    MyImgButton button_refresh ;
    private MyImage image_2vma;
    
    @Override
    public void init() {
    	group = new Group() ;
    	
    	// When getAB returns 0 the method stops right after creating group, so no actors and no
    	// listener are added and the dialog shows nothing.
    	if( GMain.payInter.getAB() == 0 ) return ;
    	// Without the flag the two-page list is used and indices run 0..1; with it the three-page
    	// list is used and indices run 0..2.
    	if( !GameSpecial.isXiaoMiDuJia )
    	  noticeIDs = noticeIDs2;
    	else
      	  noticeIDs = noticeIDs4;
    	addActor(getGroup());
    	addListener(new MyInputListener ());
    	
    	// Scale starts at 0 and animates to 1 over 0.3 seconds around (424, 240), so the panel
    	// grows out of that point with a swingOut overshoot.
    	group.setScale(0);
    	group.setOrigin(424, 240);
    	group.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));
    }
    
    
    @Override
    public void exit() {
 
    }
	@Override
	public Group getGroup() {
		// The rectangle covers the whole game area and is added to this actor rather than group,
		// so the scale animation does not touch it.
		GShapeSprite mengBan = new GShapeSprite();
		mengBan.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		mengBan.setColor(MyGamePlayData.mengBanColor);
		
		MyImage image_bg  = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG01), 424, 235, 4);
		MyImage image_title = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NOTICE1), 424, 56, 4);
		// A first entry equal to DOWNLOADID swaps in IMG_NOTICE7, and only then are the refresh
		// button and the downloaded image created. Otherwise both stay null, which is why the
		// listener null-checks them.
		if( noticeIDs[0] != DOWNLOADID)
		image_text =new MyImage(MyAssetsTools.getRegion(noticeIDs[noticeID]),424,235,"text",4,Touchable.enabled);
		else
		image_text =new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NOTICE7),424,235,"text",4,Touchable.enabled);
			
		// The names "sure" and "cancel" are what touchUp matches on; image_button is added to
		// group last, so it is drawn above the page image.
		MyImage image_button = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON24), 424, 405, "sure", 4,Touchable.enabled);		MyImgButton button_close = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON10), 767, 56, "cancel", 4);
		addActor(mengBan);
		group.addActor(image_bg);
    	group.addActor(button_close);
    	group.addActor(image_title);
    	group.addActor(image_text);
    	if( noticeIDs[0] == DOWNLOADID )
    	{
    		button_refresh = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NOTICE8), 580, 290, "refresh", 4);
    		group.addActor(button_refresh);
    		
    		DownloadTools downloadTool = new DownloadTools() ;
    		image_2vma = downloadTool.getImage();
    		if( image_2vma != null )
    		group.addActor(image_2vma);
    	}
		group.addActor(image_button);
		return group;
	}

	
	class MyInputListener extends InputListener
	{
		float x0 , y0 ;
		float x1 , y1 ;
		boolean isDragged ;
		/**
		 * Returning true claims the touch, so touchDragged and touchUp reach this listener;
		 * clearing isDragged on each press keeps a plain tap from turning the page.
		 */
		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			isDragged = false ;
			this.x0 = x ;
			this.y0 = y ;
			return true;
		}
		@Override
		public void touchDragged(InputEvent event, float x, float y,
				int pointer) {
			super.touchDragged(event, x, y, pointer);
			this.x1 = x ;
			this.y1 = y ;
			isDragged = true ;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			Actor target = event.getTarget();
			String targetName = target.getName();
			// Unnamed actors, such as the background and the dimming rectangle, are ignored, as
			// are pointers above 1.
			if(targetName == null || pointer > 1) return;
			System.out.println(target.getName());
			if(targetName.equals("text")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				// Only a drag on the page turns it, and a tap only plays the sound. For example,
				// with three entries noticeID 2 becomes 3, which exceeds length - 1 = 2 and wraps
				// to 0.
				if( isDragged )
				{
					System.out.println(noticeID + "===" + (noticeIDs.length -1));
					noticeID = noticeID + 1;
					if( noticeID > noticeIDs.length - 1 )
						noticeID = 0 ;
					// The page actor is found by its name in group; it is the same actor getGroup
					// stored in image_text.
					MyImage image = (MyImage)group.findActor("text");
					if( noticeIDs[noticeID] != DOWNLOADID )
					{
						{
							System.out.println(noticeID + "===========");
							image.setTextureRegion(MyAssetsTools.getRegion(noticeIDs[noticeID]));
							if( image_2vma != null )
								image_2vma.setVisible(false);
							if( button_refresh != null )
							button_refresh.setVisible(false);
						}
					}
					else
					{
						image.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NOTICE7));
						if( image_2vma != null )
							image_2vma.setVisible(true);
						if( button_refresh != null )
						button_refresh.setVisible(true);
					}
				}
			}else if(targetName.equals("sure")){
				// With at most one page, "sure" starts the closing animation, and the code below
				// still runs, advancing the index and setting the texture again while the panel
				// shrinks.
				if( noticeIDs.length <= 1 )
				{
					ScaleToAction sta = Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn);
					GSimpleAction gsa = new GSimpleAction(){
						@Override
						public boolean act(float delta) {
							// free is the second step of the sequence, so it runs only after the
							// 0.3 second scale-out has finished.
							MyNoticeDialog.this.free();
							return true;
						}
					};
					group.addAction(Actions.sequence(sta, gsa));
					GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
				}

				noticeID = noticeID + 1;
				if( noticeID > noticeIDs.length - 1 )
					noticeID = 0 ;
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				MyImage image = (MyImage)group.findActor("text");
				if( noticeIDs[noticeID] != DOWNLOADID )
				{
					System.out.println(noticeID + "===========");
					image.setTextureRegion(MyAssetsTools.getRegion(noticeIDs[noticeID]));
					if( image_2vma != null )
						image_2vma.setVisible(false);
					if( button_refresh != null )
						button_refresh.setVisible(false);
				}
				else
				{
					image.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NOTICE7));
					if( image_2vma != null )
						image_2vma.setVisible(true);
					if( button_refresh != null )
						button_refresh.setVisible(true);
				}
			}else if( targetName.equals("cancel") ){
				ScaleToAction sta = Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn);
				GSimpleAction gsa = new GSimpleAction(){
					@Override
					public boolean act(float delta) {
						MyNoticeDialog.this.free();
						return true;
					}
				};
				group.addAction(Actions.sequence(sta, gsa));
				GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
			}else if( targetName.equals("refresh") ){
				System.out.println("=========");
				// Starts a FileClient for a fixed image address, saved under the name test.jpg;
				// this branch keeps no reference to it.
				new FileClient( "http://download.example/game00.jpg" , "test.jpg") ;
				// The added action returns false, so it stays on this actor and runs every frame
				// without ending.
				addAction(new GSimpleAction(){

					@Override
					public boolean act(float delta) {
						return false;
					}
					
				});
			}
		}
		
	}



}
