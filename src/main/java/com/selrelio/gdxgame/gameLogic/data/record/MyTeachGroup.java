/*
 * Keeps nine boolean flags that other code reads and sets, saves and restores them as a GRecord
 * record, and draws a tutorial overlay that blocks touches everywhere except one small spot.
 * teach(x, y) swaps any earlier overlay for a new group on the top layer, sets
 * MyUITools.isTeachFinished to false and switches MyGamePlayData.face to the Teach interface.
 * removeTeach detaches that group and sets the finished flag back to true. read and write use one
 * fixed field order, because the stream holds bare booleans with nothing to mark which flag is
 * which.
 */
package com.selrelio.gdxgame.gameLogic.data.record;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MyTeachGroup extends Group  implements GRecord.RecordReader, GRecord.RecordWriter{
	/**
	 * Overlay built by the latest teach call; it is null until teach first runs, and after
	 * removeTeach it stays set but empty.
	 */
	private Group group;
	private boolean playGame,xslb,mainQuest,pet,hintBillOpen,showDaliy,playFisrtRank,isgoshop;

	private boolean roleUp;
	
	/**
	 * The parameter order differs from the stream order in read and write, where roleUp comes
	 * fourth and playFisrtRank second, so match flags by name here and not by position.
	 */
	public MyTeachGroup( boolean playGame,boolean xslb,boolean roleUp, boolean mainQuest,boolean pet,boolean hintBillOpen,boolean showDaliy,boolean playFisrtRank,boolean isgoshop) {
		super();
		this.playGame=playGame;
		this.xslb=xslb;
		this.roleUp=roleUp;
		this.mainQuest=mainQuest;
		this.pet=pet;
		this.hintBillOpen=hintBillOpen;
		this.showDaliy=showDaliy;
		this.playFisrtRank=playFisrtRank;
		this.isgoshop=isgoshop;
	}

	
	public boolean isHintBillOpen() {
		return hintBillOpen;
	}


	public boolean isIsgoshop() {
		return isgoshop;
	}


	public boolean isMainQuest() {
		return mainQuest;
	}


	public boolean isPet() {
		return pet;
	}


	public boolean isPlayFisrtRank() {
		return playFisrtRank;
	}


	public boolean isPlayGame() {
		return playGame;
	}


	public boolean isRoleUp() {
		return roleUp;
	}


	public boolean isShowDaliy() {
		return showDaliy;
	}


	public boolean isXslb() {
		return xslb;
	}

	@Override
	public void read(DataInputStream stream) throws IOException {
		// Must mirror write exactly, as DataOutputStream stores each boolean as one byte with no
		// tag. Reordering either side shifts every later flag.
		playGame=stream.readBoolean();
		playFisrtRank=stream.readBoolean();
		xslb=stream.readBoolean();
		roleUp=stream.readBoolean();
		mainQuest=stream.readBoolean();
		pet=stream.readBoolean();
		hintBillOpen=stream.readBoolean();
		showDaliy=stream.readBoolean();
		isgoshop=stream.readBoolean();
	}
	
	
	public void removeTeach(){
		// The null check lets removeTeach run before any teach call; the finished flag is set
		// either way.
		if(group!=null){
			group.remove();
			group.clear();
		}
		MyUITools.isTeachFinished=true;
	}

	
	public void setHintBillOpen(boolean hintBillOpen) {
		this.hintBillOpen = hintBillOpen;
	}


	public void setIsgoshop(boolean isgoshop) {
		this.isgoshop = isgoshop;
	}

	
	public void setMainQuest(boolean mainQuest) {
		this.mainQuest = mainQuest;
	}

	
	public void setPet(boolean pet) {
		this.pet = pet;
	}

	
	public void setPlayFisrtRank(boolean playFisrtRank) {
		this.playFisrtRank = playFisrtRank;
	}

	
	public void setPlayGame(boolean playGame) {
		this.playGame = playGame;
	}

	
	public void setRoleUp(boolean roleUp) {
		this.roleUp = roleUp;
	}

	
	public void setShowDaliy(boolean showDaliy) {
		this.showDaliy = showDaliy;
	}

	
	public void setXslb(boolean xslb) {
		this.xslb = xslb;
	}

	public void teach(float x,float y){
		MyUITools.isTeachFinished=false;
		// Removing the previous overlay first keeps two sets of blockers from stacking on screen.
		if(group!=null){
			group.remove();
			group.clear();
		}
		group=new Group();
		GStage.addToLayer(GLayer.top, group);
		MyImage shade=new MyImage("black.png", x, y, 4);
		// The shade ignores touches, so only the four blocker actors catch input, and touches
		// inside the hole reach the actors beneath.
		shade.setTouchable(Touchable.disabled);
		// Four blocking actors surround a 60x60 hole at (x, y)
		Actor top,left,right,bottom;
		top=new Actor();
		left=new Actor();
		right=new Actor();
		bottom=new Actor();
		// Assumes an 848x480 stage with the hole fully inside it. For x=400, y=240:
		// top=(0,0,848,210), left=(0,210,370,60), right=(430,210,418,60), bottom=(0,270,848,210).
		top.setBounds(0, 0, GMain.GAME_WIDTH, y-30);
		left.setBounds(0, y-30, x-30, 60);
		right.setBounds(x+30, y-30, GMain.GAME_WIDTH-(x+30), 60);
		bottom.setBounds(0, y+30, GMain.GAME_WIDTH, GMain.GAME_HEIGHT-(y+30));
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_TEACH_FINGER).create(x, y, group);
		group.addActor(shade);
		group.addActor(top);
		group.addActor(left);
		group.addActor(right);
		group.addActor(bottom);
		// The interface switch comes after the overlay is already on the stage.
		MyGamePlayData.face=MyConstant.MyInterface.Teach;
	}

	@Override
	public void write(DataOutputStream stream) throws IOException {
		// Writes nine booleans in the same order that read consumes them.
		stream.writeBoolean(playGame);
		stream.writeBoolean(playFisrtRank);
		stream.writeBoolean(xslb);
		stream.writeBoolean(roleUp);
		stream.writeBoolean(mainQuest);
		stream.writeBoolean(pet);
		stream.writeBoolean(hintBillOpen);
		stream.writeBoolean(showDaliy);
		stream.writeBoolean(isgoshop);
	}
}
