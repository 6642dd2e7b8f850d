package com.cylevel.rajkootbook.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.cylevel.rajkootbook.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void firstStartOpensRegistration() throws Exception {
		SplashActivity splash = Screens.open(SplashActivity.class, new Intent());
		Intent next = Screens.nextStarted(splash);
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
	}
}
