// Stand-in for the phone system's text-entry dialog (Gdx.input.getTextInput), which the desktop
// backend does not provide (it cancels every request). Shows a plain desktop input box instead and
// hands the typed text, or the cancel, back to the game on its render thread.
package com.selrelio.gdxgame.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.DefaultLwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

public class DesktopTextInput extends DefaultLwjgl3Input {

	public DesktopTextInput(Lwjgl3Window window) {
		super(window);
	}

	@Override
	public void getTextInput(final TextInputListener listener, final String title, final String text,
			final String hint, OnscreenKeyboardType type) {
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				final String input = (String) JOptionPane.showInputDialog(null, hint, title,
						JOptionPane.PLAIN_MESSAGE, null, null, text);
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						if (input == null) {
							listener.canceled();
						} else {
							listener.input(input);
						}
					}
				});
			}
		});
	}
}
