package com.selrelio.gdxgame.gameLogic.ui.utils;

import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyCustomerDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyFragmentDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyHelpAndAboutDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyMagicBookDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyMagicDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyMountDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyMountUpgradeDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyNoticeDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyPetDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyPromptDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyPropDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MySettingDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MySignInDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MySkillInfoDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyTreasureInfoDialog;

/**
 * Builds dialogs by id. Every call builds a new dialog, because callers set the statics a dialog
 * reads while it is built (prompt text, sign-in day, magic or skill id, customer origin) just
 * before asking for it. Ids without a dialog give null.
 */
public class MyDialogFactory {

	private static final MyDialogFactory INSTANCE = new MyDialogFactory();

	public static MyDialogFactory getInstance() {
		return INSTANCE;
	}

	public MyGroup getDialog(int id) {
		switch (id) {
		case 0:
			return new MyHelpAndAboutDialog();
		case 2:
			return new MyPromptDialog();
		case 5:
			return new MyNoticeDialog();
		case 6:
			return new MySettingDialog();
		case 7:
			return new MyTreasureInfoDialog();
		case 10:
			return new MySignInDialog();
		case 12:
			return new MyPetDialog();
		case 13:
			return new MyMagicDialog();
		case 15:
			return new MyPropDialog();
		case 17:
			return new MyMagicBookDialog();
		case 18:
			return new MyFragmentDialog();
		case 20:
			return new MyMountDialog();
		case 21:
			return new MyMountUpgradeDialog();
		case 22:
			return new MySkillInfoDialog();
		case 23:
			return new MyCustomerDialog();
		default:
			return null;
		}
	}
}
