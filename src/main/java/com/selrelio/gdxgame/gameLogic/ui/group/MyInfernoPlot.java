/*
 * Plays a dialogue sequence from a PlotData one element at a time, over a half-transparent black
 * full-screen backdrop. Each frame, act compares playIndex with index. When they differ, it moves
 * playIndex forward one step, and runplot rebuilds the inner group for that element with a
 * portrait, a text box, the speaker name and the line. A touch release on a screen-sized catcher
 * bumps index, which the next act picks up. Once playIndex runs past the last element, the group
 * removes and clears itself and calls change().
 */
package com.selrelio.gdxgame.gameLogic.ui.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.actor.GGroupEx;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

//剧情组
public abstract class MyInfernoPlot extends GGroupEx {

	private GGroupEx groupEx;

	private MyData.PlotData plotData; // 对话数据
	
	private byte index;
	private byte playIndex; // 数据读取索引
	private boolean isPlay;

	public MyInfernoPlot(MyData.PlotData plotData) {

		this.plotData = plotData;
		// 底框
		GShapeSprite back = new GShapeSprite();
		back.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		back.setColor(new Color(0,0,0,0.5f));
		addActor(back); 
		groupEx = new GGroupEx();
		addActor(groupEx);
		index=0;
		// Starting one below index makes the first act see a difference and show element 0.
		playIndex = -1;
	}

	private void runplot() {
		if(isPlay){
			isPlay=false;
			if (playIndex <plotData.plotElement.length) {
				groupEx.clear();
				// 对话数据拆解
				byte imgtype = plotData.plotElement[playIndex].imgtype;
				String imgname = plotData.plotElement[playIndex].imgname;
				byte weizhi = plotData.plotElement[playIndex].weizhi;
				String name = plotData.plotElement[playIndex].name;
				String font = plotData.plotElement[playIndex].font;
				// 加头像
				MyImage headimg;
				SpineActor actor;
				// Nonzero imgtype takes a static image from petInset and zero takes a Spine actor
				// from roleInset; either way imgname must parse as an integer index, or parseInt
				// throws. Nonzero weizhi puts the portrait on the right, zero on the left.
				if(imgtype!=0){
					headimg= new MyImage(
							MyUITools.petInset[Integer.parseInt(imgname)],0,0,0);
					headimg.setScale(1.5f);
					if (weizhi != 0) {
						headimg.setPosition(600, 200);
					} else {
						headimg.setPosition(80, 200);
					}
					groupEx.addActor(headimg);
				}else{
					actor=new SpineActor(MyUITools.roleInset[Integer.parseInt(imgname)]);
					if (weizhi != 0) {
						actor.setPosition(630, 270);
					} else {
						actor.setPosition(250, 270);
					}
					groupEx.addActor(actor);
				}
				
				// 加底框
				MyImage back = new MyImage(PAK_ASSETS.IMG_JIAOXUE006, 424, 400, 4);
				groupEx.addActor(back);

				// 加名字文字
				Label.LabelStyle labelStyle = new Label.LabelStyle(MyAssets.font,
						new Color(0xFF6600FF));
				Label nameText = new Label(name, labelStyle);
				nameText.setPosition(72, 356);
				// 加对话内容文字
				labelStyle = new Label.LabelStyle(MyAssets.font, Color.WHITE);
				Label fontText = new Label(font, labelStyle);
				fontText.setPosition(72, 383);
				fontText.setWrap(true); // 设置自动换行
				fontText.setAlignment(Align.topLeft);// 设置文字左上对齐
				fontText.setWidth(690);
				groupEx.addActor(nameText);
				groupEx.addActor(fontText);
				// An empty actor covering the whole screen is added last so it sits on top and
				// catches the tap that advances the dialogue.
				Actor a=new Actor();
				a.setBounds(0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
				groupEx.addActor(a);
				a.addListener(new InputListener() {

					@Override
					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {
						// Only the first pointer is claimed, so only its release reaches touchUp.
						if (pointer == 0) {

							return true;
						}
						return false;
					}

					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						index++;
					}

				});
			} else {// 剧情完成
				remove();
				clear();
				change();
			}
		}
	}
	@Override
	public void act(float delta) {
		super.act(delta);
		// If several taps land before one frame, index runs ahead and playIndex catches up one
		// element per frame, showing each in turn.
		if(playIndex!=index){
			isPlay=true;
			playIndex++;
		}
		runplot();
	}

	public abstract void change();
}
