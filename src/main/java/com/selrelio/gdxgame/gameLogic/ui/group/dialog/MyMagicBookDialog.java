/*
 * Builds a sliding dialog that shows every magic from MyMagic.magicData in a scrollable, clipped
 * grid, with an owned/total counter and left/right page buttons. init sets the magic count before
 * getGroup builds the content, because initMagic uses that count for the grid and page sizes. The
 * grid lives in a child group named "magicGroup" that drag scrolling and the page buttons both
 * move. The inner listener finds that group by name, and it uses a flag so that a new page move
 * cannot start until the running one has finished.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GClipGroup;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyMagic;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyMagicBookDialog extends MyGroup implements MyDialog {
	/**
	 * Holds all dialog content and is the group the listener searches for "magicGroup".
	 */
	private Group group;
	/**
	 * Stored as a float, so num/3 and num%3 in the layout code use float arithmetic.
	 */
	private float num;
	@Override
	public void init() {
		group = new Group();
		num = MyMagic.magicData.size();
		addActor(getGroup());
		addListener(new MyInputListener());
		// The dialog starts one screen height up and the content group moves down by the same
		// amount over 0.3 s, so the dialog slides into view.
		setY(GMain.GAME_HEIGHT);
		group.addAction(Actions.moveBy(0, -GMain.GAME_HEIGHT, 0.3f,Interpolation.pow5Out));
	}


	@Override
	public Group getGroup() {
		MyImage back = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG05), 424, 260, 4);
		MyImage backUp = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FABAO12), 424, 75,4);
		MyImage magicUi=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FABAO14), 760,  120, 4);
		// Shows the owned count and the total count separated by "/", with the total cast to int.
		GNumSprite numsprit = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FABAO15), MyData.gameData.getMagicSize()+"/"+ (int)num+"", "/", -4, 4);
		numsprit.setPosition(magicUi.getX(), magicUi.getY()-2);
		// The names "left" and "right" are the strings that touchUp matches.
		MyImgButton left = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SHOP0), 65, 295, "left", 4);
		MyImgButton right = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SHOP1), 765,  295, "right", 4);
		
		// Adding the background before initMagic puts the clipped grid above it and below the top
		// frame, the counter and the buttons.
		group.addActor(back);
		initMagic();
		group.addActor(backUp);
		group.addActor(magicUi);
		group.addActor(numsprit);
		group.addActor(left);
		group.addActor(right);
		return group;
	}


	private void initMagic(){ 
		
		Group magicGroup = new Group();
		magicGroup.setName("magicGroup");
		
		GClipGroup clipGroup = new GClipGroup();
		// Only the 630x330 area starting at (100,125) shows, so columns outside the current page
		// are hidden.
		clipGroup.setClip(100, 125, 630, 330);
		
		// Num is the column count for three rows, num/3 rounded up: 14 entries give 5 and 4 give
		// 2. aNum is the number of five-column pages, rounded up: 5 columns give 1 page and 6
		// give 2.
		int Num =(int)(num/3);
		if (num%3!=0) {
			Num++;
		}
		int aNum=	Num/5;
		if (Num%5!=0) {
			aNum++;
		}
		// This untouchable-free base spans all pages (650 per page), so a drag anywhere on the
		// strip lands on magicGroup and not on empty space.
		Actor actor=new Actor();//底板
		actor.setBounds(100, 125, 650*aNum, 330);
		actor.setTouchable(Touchable.enabled);
		magicGroup.addActor(actor);
		
		for (int i = 0; i < num; i++) {
			MyMagic magic=MyMagic.magicData.get(i);
			// Entries fill rows of Num columns, at 130 px per column and 110 px per row; with
			// Num=5, entry 7 is in column 2, row 1, at (417,290).
			MyImage image_bg = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FABAO13), i%Num*130+157,(i/Num*110)+180, 4);
			image_bg.setName("magic"+magic.getId());
			image_bg.setTouchable(Touchable.enabled);
			MyImage im_magic = new MyImage(MyAssetsTools.getRegion(magic.getImgName()+".png"), image_bg.getX(), image_bg.getY(), 4);
			MyImage im_maglevel = new MyImage(MyUITools.magicLev[magic.getLevel()], image_bg.getX(), image_bg.getY()+22, 0);
			im_maglevel.setOrigin(im_maglevel.getWidth()/2, im_maglevel.getHeight()/2);
			im_maglevel.setScale(0.7f);
			im_maglevel.setCanDrawOutside(true);
			// Shifts the scaled level badge left by its width minus half the cell background
			// width.
			im_maglevel.setX(im_maglevel.getX()-(im_maglevel.getWidth()-image_bg.getWidth()/2));
			magicGroup.addActor(image_bg);
			magicGroup.addActor(im_magic);
			magicGroup.addActor(im_maglevel);
			if(magic.getBelongRoleID()!=-1){//本命
				MyImage image_belong = new MyImage(MyUITools.roleBelong[magic.getBelongRoleID()], image_bg.getX()+30, image_bg.getY()-30, 4);
				magicGroup.addActor(image_belong);
			}
			
		}
		magicGroup.addListener(MyUItools.getMoveListener(magicGroup, 490*(Num/5), 330, 5, true));
		clipGroup.addActor(magicGroup);
		group.addActor(clipGroup);
	}

	class MyInputListener extends InputListener {
		/**
		 * Becomes true once the pointer moves more than 20 px on either axis from its touchDown
		 * point, and is reset on each touchDown.
		 */
		boolean isDragged;
		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			if (pointer==0) {
				x0=x;
				y0=y;
				isDragged=false;
				return true;
			}
			return false;
		}
		float x0,x1,y0,y1;
		@Override
		public void touchDragged(InputEvent event, float x, float y,
				int pointer) {
			super.touchDragged(event, x, y, pointer);
			x1=x;
			y1=y;
			boolean is=Math.abs(x1-x0)>20?true:false;
			if (is||Math.abs(y1-y0)>20) {
				isDragged=true;
			}
		}
		/**
		 * Cleared when a page move starts and set again by the GSimpleAction that runs after the
		 * 1-second moveTo, so button presses during a move are ignored.
		 */
		boolean isCanMove=true;
		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			String name = event.getTarget().getName();
			// Actors without a name, such as magic cells' icons, produce no action.
			if (name == null) {
				return;
			}
			if (pointer > 1) {
				return;
			}
			System.out.println(name);
			if (name.equals("right")){
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				int Num =(int)(num/3);
				if (num%3!=0) {
					Num++;
				}
				int aNum=	Num/5;
				if (Num%5!=0) {
					aNum++;
				}
				// Already on the last page: with aNum=2 the limit is -649, so the 1 px slack
				// absorbs float error at x=-650.
				boolean is=group.findActor("magicGroup").getX()<=-((aNum-1)*650)+1?true:false;
				if(is||!isCanMove){
					return ;
				}else {
					isCanMove=false;
					// Moves to the start of the next whole page, also after a drag.
					int page=(int)((1-group.findActor("magicGroup").getX())/650)+1;
					// With x=0 the page is 1 and the target is -650, and a drag-stopped x=-300
					// also gives -650; moveTo also resets y to 0.
					group.findActor("magicGroup").addAction(Actions.sequence(Actions.moveTo(-650*page, 0, 1),new GSimpleAction(){
						@Override
						public boolean act(float delta) {
							isCanMove=true;
							return true;
						}
					}));
				}
			}else if (name.equals("left")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				// The first page is x=0; the 1 px slack stops a move when x is only slightly below
				// zero.
				boolean is=group.findActor("magicGroup").getX()>=-1?true:false;
				if(is||!isCanMove){
					return ;
				}else {
					isCanMove=false;
					// Moves to the start of the previous whole page, also after a drag.
					int page=(int)Math.ceil((-1-group.findActor("magicGroup").getX())/650)-1;
					// With x=-1300 the page is ceil(1299/650)-1=1, so the target is -650, and
					// x=-900 also gives -650.
					group.findActor("magicGroup").addAction(Actions.sequence(Actions.moveTo(-650*page, 0, 1),new GSimpleAction(){
						@Override
						public boolean act(float delta) {
							isCanMove=true;
							return true;
						}
					}));
				}
			}
		}
	} 
	@Override
	public void exit() {
	}
}
