package com.selrelio.gdxgame.gameLogic.ui.utils;

import com.selrelio.gdxgame.gameLogic.data.game.MyPet;

import java.util.Comparator;

/** Orders owned pets by id for the pet list. */
public class MyPetComparator implements Comparator<MyPet> {

	@Override
	public int compare(MyPet p0, MyPet p1) {
		return Integer.compare(p0.getId(), p1.getId());
	}
}
