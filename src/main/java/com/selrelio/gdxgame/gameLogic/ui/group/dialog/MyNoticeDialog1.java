/*
 * Shows a single-page notice whose page is always the download slot. init fixes noticeIDs to a
 * one-entry list holding DOWNLOADID, so getGroup always adds the refresh button and whatever image
 * DownloadTools already has. Pressing refresh starts a FileClient download and queues a per-frame
 * action that polls FileClient.state and swaps in the new image, taken from the DownloadTools kept
 * in downloadTool. Cancel shrinks the panel and frees the dialog, while drags on the page and the
 * "sure" branch only rerun the page-switch logic on the same page.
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
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.utils.DownloadTools;
import com.selrelio.gdxgame.gameLogic.ui.utils.FileClient;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;

public class MyNoticeDialog1 extends MyGroup implements MyDialog{

    private Group group;
    static int[] noticeIDs3 = {-1} ;
    static int[] noticeIDs ;
	/**
	 * Set in getGroup, which init calls before the listener exists, so the refresh action can ask
	 * this same instance for the new image.
	 */
	DownloadTools downloadTool ;
	private int noticeID;
    MyImage image_text ;
    MyImgButton button_refresh ;
    private MyImage image_2vma;
    // marks the notice page that shows the downloaded image
    public static final int DOWNLOADID = -1;
    @Override
    public void init() {
    	group = new Group() ;
    	// Must be assigned before getGroup runs, because getGroup indexes noticeIDs[0].
    	noticeIDs = noticeIDs3;

    	addActor(getGroup());
    	addListener(new MyInputListener ());
    	
    	// The panel grows from scale 0 to 1 over 0.3 seconds around (424, 240); the dimming
    	// rectangle is added to this actor, so it is not scaled.
    	group.setScale(0);
    	group.setOrigin(424, 240);
    	group.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));
    }
    
    
    @Override
    public void exit() {
 
    }
	@Override
	public Group getGroup() {
		GShapeSprite mengBan = new GShapeSprite();
		mengBan.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		mengBan.setColor(MyGamePlayData.mengBanColor);
		
		MyImage image_bg  = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG01), 424, 230, 4);
		MyImage image_title = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NOTICE1), 424, 68, 4);
		image_text =new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NOTICE7),424,260,"text",4,Touchable.enabled);
			
		new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON24), 424, 350, "sure", 4,Touchable.enabled);		MyImgButton button_close = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON10), 765, 65, "cancel", 4);
		addActor(mengBan);
		group.addActor(image_bg);
    	group.addActor(button_close);
    	group.addActor(image_title);
    	group.addActor(image_text);
    	// Always true here, since the list's only entry is -1, which equals DOWNLOADID.
    	if( noticeIDs[0] == DOWNLOADID )
    	{
    		button_refresh = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NOTICE8), 660, 370, "refresh", 4);
    		group.addActor(button_refresh);
    		
    		downloadTool = new DownloadTools() ;
    		image_2vma = downloadTool.getImage();
    		// When getImage returns null, only the refresh button is shown; the image is added
    		// later by the refresh action.
    		if( image_2vma != null )
    		group.addActor(image_2vma);
    	}
	
		return group;
	}

	
	class MyInputListener extends InputListener
	{
		float x0 , y0 ;
		float x1 , y1 ;
		boolean isDragged ;
		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			// Cleared on every press, so only a touch that actually moved counts as a drag.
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
			// Unnamed actors are skipped, as are pointers above 1.
			if(targetName == null || pointer > 1) return;
			System.out.println(target.getName());
			if(targetName.equals("text")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				// With one entry the index always wraps back to 0. A drag therefore just reapplies
				// IMG_NOTICE7 and shows the refresh button and the image if present.
				if( isDragged )
				{
					System.out.println(noticeID + "===" + (noticeIDs.length -1));
					noticeID = noticeID + 1;
					if( noticeID > noticeIDs.length - 1 )
						noticeID = 0 ;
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

				// As with a drag, the single entry means 1 exceeds length - 1 = 0 and wraps to 0,
				// so the same download page is set again.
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
				// free is the second step of the sequence, so it runs only after the 0.3 second
				// shrink has finished.
				ScaleToAction sta = Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn);
				GSimpleAction gsa = new GSimpleAction(){
					@Override
					public boolean act(float delta) {
						MyNoticeDialog1.this.free();
						return true;
					}
				};
				group.addAction(Actions.sequence(sta, gsa));
				GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
			}else if( targetName.equals("refresh") ){
				System.out.println("=========");
				// The download's outcome is seen only through the static FileClient.state polled
				// below. Each press of refresh queues another polling action, so several can be
				// running until each one sees success.
				new FileClient( "http://download.example/game00.jpg" , "test.jpg") ;
				// waits until the download has finished, then shows the image
				addAction(Actions.sequence(new GSimpleAction(){
					@Override
					public boolean act(float delta) {
						// Returning false keeps the action running, so this check repeats every
						// frame. The action ends only after the state reports success and getImage
						// returns a non-null image, which then takes the earlier image's place in group.
						if( FileClient.state == FileClient.LoadState.success )
						{
							if( image_2vma != null )
								image_2vma.remove();
							image_2vma = downloadTool.getImage();	
							// If getImage is still null, the earlier image has already been
							// removed and the field is now null, so the next frame retries without
							// removing anything.
							if( image_2vma == null )return false;
							group.addActor(image_2vma);
							return true;
						}
						return false;
					}
				}));
			}
		}
		
	}

}
