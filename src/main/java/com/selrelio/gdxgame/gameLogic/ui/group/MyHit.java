/*
 * Pops up a short notice: a text label centred on x 424 at height y over a background image, plus
 * a particle burst. Both are put on the topmost stage layer. The label group stays for 3 seconds,
 * then fades in 11 steps of 0.1 alpha spaced 0.04 seconds apart. A final action then detaches the
 * group and frees the effect group, which has no timer of its own.
 */
package com.selrelio.gdxgame.gameLogic.ui.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GGroupEx;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GStage;

//获得提示
public class MyHit {
	
	public static void hint(String str,Color color,float y){
		final GGroupEx hintGroup = new GGroupEx();
		Label.LabelStyle labelStyle = new Label.LabelStyle(MyAssets.font,color);
        Label hint = new Label(str, labelStyle);
		MyImage back = new MyImage(PAK_ASSETS.IMG_NOTICE2, 424, y, 4);
		// Subtracting half the label's width and height centres the text on the point (424, y),
		// whatever the text's length.
		hint.setPosition(424-hint.getWidth()/2, y - hint.getHeight()/2);
		hintGroup.addActor(back);
		hintGroup.addActor(hint);
		final GEffectGroup gEffectGroup = new GEffectGroup();
		 MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_CHENGJIU_JIESSUO)
		   .create(424,
				   y, gEffectGroup);
		GStage.addToLayer(GLayer.most, hintGroup);
		GStage.addToLayer(GLayer.most, gEffectGroup);
		// 停留3秒后逐步淡出，然后移除
		hintGroup.addAction(Actions.sequence(Actions.delay(3), Actions.repeat(11,
		Actions.sequence(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
		        			/** This hint's own alpha, which other hints shown meanwhile leave alone. */
		        			private float alpha=1;
		        			@Override
		        			public boolean run(float delta, Actor actor) {  		
		        				 // Alpha starts at 1, so the first step shows the group fully
		        				 // opaque; later steps set about 0.9, 0.8 and so on, reaching
		        				 // about 0 on the eleventh.
		        				 if(alpha>=1){
				                	 alpha=1;
				                 }
				            	 hintGroup.setColor(1, 1, 1, alpha);
				            	 alpha-=0.1;
		        				return true;
		        			}
		        		}), Actions.delay(0.04f)) 
		), GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				// Detach and release the hint and its effect.
				hintGroup.remove();
				gEffectGroup.free();
				hintGroup.clear();			    				
			    return true;
			}
		})));
	}

}
