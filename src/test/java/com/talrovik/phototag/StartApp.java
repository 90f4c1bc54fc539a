package com.talrovik.phototag;

import com.talrovik.phototag.activities.SplashActivity;
import com.talrovik.phototag.activities.TagActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Starts the app as Android would, under Robolectric: SplashActivity from the launcher, then,
 * after its two seconds, the TagActivity it starts. Writes a picture of each screen into target/.
 * Run with: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		SplashActivity splash = AppFlow.launch();
		AppFlow.screenshot(splash, new File("target/splash.png"));
		TagActivity tagScreen = AppFlow.startTagScreen(splash);
		AppFlow.screenshot(tagScreen, new File("target/tag_screen.png"));
	}
}
