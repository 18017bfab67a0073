/*
 * Drives both extensions as the AIR runtime would and reads back what they print: the FREContext
 * stub prints each status event as code, space, level, and Server prints one line per request, so
 * captured standard output is the event log. Each test runs with a fresh current session and
 * System.out redirected into events.
 */
package com.zalvolor.ane;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;
import com.scoreloop.client.android.core.model.Device;
import com.scoreloop.client.android.core.model.Game;
import com.scoreloop.client.android.core.model.Session;
import com.scoreloop.client.android.core.model.User;
import com.scoreloop.client.android.core.server.Server;
import com.zalvolor.ane.scoreloop.functions.SubmitScoreFunction;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExtensionTest {
	private final ByteArrayOutputStream events = new ByteArrayOutputStream();
	private final PrintStream stdout = System.out;

	@Before
	public void signIn() {
		new Session(new Game("G"), new User("U"), new Device("D"));
		System.setOut(new PrintStream(events, true));
	}

	@After
	public void restore() {
		System.setOut(stdout);
	}

	/**
	 * Wraps each value in order, calls the named function, and idles the main looper so posted
	 * work finishes before the output is read.
	 */
	private String call(FREExtension extension, String function, Object... values) {
		final FREContext context = extension.createContext(null);
		context.setActivity(Robolectric.buildActivity(Activity.class).get());
		context.getFunctions().get(function).call(context, Arrays.stream(values).map(FREObject::newObject).toArray(FREObject[]::new));
		shadowOf(getMainLooper()).idle();
		return events.toString();
	}

	@Test
	public void checkIsRefused() {
		// The stub LicenseChecker always calls dontAllow, which must surface as NOT_ALLOWED with
		// an empty level.
		assertEquals("NOT_ALLOWED \n", call(new com.zalvolor.ane.googleplaylicensing.Extension(), "check", "KEY"));
	}

	@Test
	public void checkWithoutKeyOnlyLogs() {
		assertTrue(call(new com.zalvolor.ane.googleplaylicensing.Extension(), "check").matches("LOGGING .+\n"));
	}

	@Test
	public void submitScoreReachesServer() {
		// Server's request line must end in status 201, followed by the success event.
		assertTrue(call(new com.zalvolor.ane.scoreloop.Extension(), "submitScore", 1500.5, 3, 1)
				.endsWith(" 201\nSCORE_SUBMISSION_SUCCEEDED \n"));
		// The stored body carries the current session's user U; keys appear in the order
		// ScoreloopManagerSingleton puts them.
		assertEquals("{\"user_id\":\"U\",\"result\":1500.5,\"level\":3,\"mode\":1}",
				Server.scores.get(Server.scores.size() - 1).toString());
	}

	@Test
	public void submitScoreWithMissingArgumentOnlyLogs() {
		// Without the mode argument, no request reaches Server: the output is one LOGGING line.
		assertTrue(call(new com.zalvolor.ane.scoreloop.Extension(), "submitScore", 1500.5, 3).matches("LOGGING .+\n"));
	}

	@Test
	public void failedSubmissionIsReported() {
		// Creates a context so Extension.context is set; reset then drops that submission's
		// output.
		call(new com.zalvolor.ane.scoreloop.Extension(), "submitScore", 10.0, 1, 1);
		events.reset();
		new SubmitScoreFunction().onScoreSubmit(4, null);
		new SubmitScoreFunction().onScoreSubmit(5, null);
		new SubmitScoreFunction().onScoreSubmit(1, new Exception());
		assertEquals("SCORE_SUBMISSION_FAILED \n".repeat(3), events.toString());
	}
}
