package com.zalvolor.ane;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.scoreloop.client.android.core.controller.GameItemController;
import com.scoreloop.client.android.core.controller.RequestController;
import com.scoreloop.client.android.core.controller.RequestControllerObserver;
import com.scoreloop.client.android.core.model.Device;
import com.scoreloop.client.android.core.model.Entity;
import com.scoreloop.client.android.core.model.Game;
import com.scoreloop.client.android.core.model.GameItem;
import com.scoreloop.client.android.core.model.Session;
import com.scoreloop.client.android.core.model.User;
import com.scoreloop.client.android.core.server.Server;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// README's example, run only by its HostExample command: it plays the AIR runtime and the game.
@RunWith(RobolectricTestRunner.class)
public class HostExample implements RequestControllerObserver {
	/**
	 * Builds the arguments from the system properties named, in that order, skipping unset ones,
	 * so later values shift left: with -Dscore=1500.5 -Dmode=1 and no level, mode's 1 lands in the
	 * level slot. key stays a string, score becomes a Double and any other an Integer.
	 */
	private static FREObject[] args(String... names) {
		final List<FREObject> args = new ArrayList<>();
		for (String name : names) {
			final String value = System.getProperty(name);
			if (value != null) {
				// The (Object) cast keeps the inner conditional from unboxing both branches to
				// double, which would turn an Integer 3 into 3.0.
				args.add(FREObject.newObject(name.equals("key") ? value
						: name.equals("score") ? (Object) Double.valueOf(value) : Integer.valueOf(value)));
			}
		}
		return args.toArray(new FREObject[0]);
	}

	@Override
	public void requestControllerDidReceiveResponse(RequestController controller) {
		final GameItem item = ((GameItemController) controller).getGameItem();
		// Prints id, name, ownership and download URL after each completed action.
		System.out.println(item.getIdentifier() + " " + item.getName() + " owned=" + item.isOwned() + " " + item.getDownloadUrl());
	}

	@Override
	public void requestControllerDidFail(RequestController controller, Exception exception) {
		System.out.println(exception.getMessage());
	}

	@Test
	public void run() {
		// The new Session becomes current; ScoreloopManagerSingleton reads the score's user and
		// game from it.
		new Session(new Game("zombieapocalift"), new User("player"), new Device("device"));
		final FREContext licensing = new com.zalvolor.ane.googleplaylicensing.Extension().createContext(null);
		licensing.setActivity(Robolectric.buildActivity(Activity.class).get());
		// With no -Dkey, check gets no arguments and only logs.
		licensing.getFunctions().get("check").call(licensing, args("key"));
		final FREContext scoreloop = new com.zalvolor.ane.scoreloop.Extension().createContext(null);
		scoreloop.getFunctions().get("submitScore").call(scoreloop, args("score", "level", "mode"));
		// One idle runs whatever both calls posted to the main looper.
		shadowOf(getMainLooper()).idle();

		Server.addItem("sword", "Sword", "http://localhost/sword.zip");
		Server.addItem("shield", "Shield", "http://localhost/shield.zip");
		// Without -Ditem the run ends after the licensing and score steps.
		if (System.getProperty("item") == null) {
			return;
		}
		final GameItemController controller = new GameItemController(this);
		controller.setGameItem(new Entity(System.getProperty("item")));
		controller.setCurrency("EUR");
		// Idling after each action lets its answers reach the observer before the next action
		// starts; an item not added above gets 404 from Server.
		controller.loadGameItem();
		shadowOf(getMainLooper()).idle();
		controller.submitOwnership();
		shadowOf(getMainLooper()).idle();
		controller.loadGameItemDownloadUrl();
		shadowOf(getMainLooper()).idle();
	}
}
