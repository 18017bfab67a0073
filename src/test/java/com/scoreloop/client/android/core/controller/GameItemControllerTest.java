/*
 * Drives GameItemController against the in-process Server under Robolectric, with the test itself
 * as observer: told gets done for each success and the exception message for each failure, so
 * comparing the whole list checks both the outcome and how often the observer fired.
 * RequestController posts requests to the main looper, so run performs an action, idles that
 * looper and then reads back the controller's game item.
 */
package com.scoreloop.client.android.core.controller;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.scoreloop.client.android.core.model.Device;
import com.scoreloop.client.android.core.model.Entity;
import com.scoreloop.client.android.core.model.Game;
import com.scoreloop.client.android.core.model.GameItem;
import com.scoreloop.client.android.core.model.Session;
import com.scoreloop.client.android.core.model.User;
import com.scoreloop.client.android.core.server.Server;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameItemControllerTest implements RequestControllerObserver {
	private final List<String> told = new ArrayList<>();
	private GameItemController controller;

	@Override
	public void requestControllerDidReceiveResponse(RequestController requestController) {
		told.add("done");
	}

	@Override
	public void requestControllerDidFail(RequestController requestController, Exception exception) {
		told.add(exception.getMessage());
	}

	@Before
	public void signIn() {
		// Server's catalogue is static, and the new Session becomes the current one.
		Server.addItem("sword", "Sword", "http://localhost/sword.zip");
		new Session(new Game("G"), new User("U"), new Device("D"));
		controller = new GameItemController(this);
		controller.setGameItem(new Entity("sword"));
	}

	private GameItem run(Runnable action) {
		action.run();
		shadowOf(getMainLooper()).idle();
		return controller.getGameItem();
	}

	@Test
	public void loadGameItemFillsNameAndOwnership() {
		final GameItem item = run(controller::loadGameItem);
		assertEquals("Sword", item.getName());
		assertFalse(item.isOwned());
		assertEquals(List.of("done"), told);
	}

	@Test
	public void loadGameItemDownloadUrlFillsUrl() {
		// Server fills download_url only for a path ending in /download_url.
		assertEquals("http://localhost/sword.zip", run(controller::loadGameItemDownloadUrl).getDownloadUrl());
	}

	@Test
	public void submitOwnershipReloadsOwnedItemThenTellsOnce() {
		// Built with its own session for user buyer instead of the current one from signIn.
		controller = new GameItemController(new Session(new Game("G"), new User("buyer"), new Device("D")), this);
		controller.setGameItem(new Entity("sword"));
		assertTrue(run(controller::submitOwnership).isOwned());
		// One done only: RequestController tells the observer when a(request, response) returns
		// true, not after an answer that sends another request.
		assertEquals(List.of("done"), told);
	}

	@Test
	public void unknownItemFails() {
		// shield is not in the catalogue, so Server answers 404 with no body.
		controller.setGameItem(new Entity("shield"));
		run(controller::loadGameItem);
		assertEquals(List.of("Request failed"), told);
	}

	@Test
	public void actionsNeedSetGameItem() {
		controller = new GameItemController(this);
		// Each action must throw synchronously when no game item was set.
		assertThrows(IllegalStateException.class, controller::loadGameItem);
		assertThrows(IllegalStateException.class, controller::loadGameItemDownloadUrl);
		assertThrows(IllegalStateException.class, controller::submitOwnership);
	}
}
