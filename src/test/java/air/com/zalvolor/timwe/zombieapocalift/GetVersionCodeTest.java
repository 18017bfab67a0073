/*
 * Checks that GetVersionCode.main with no arguments prints exactly 1.0.2 and a newline, by
 * swapping System.out for an in-memory stream.
 */
package air.com.zalvolor.timwe.zombieapocalift;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class GetVersionCodeTest {
	@Test
	public void printsVersionName() {
		final PrintStream stdout = System.out;
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		GetVersionCode.main(new String[0]);
		System.setOut(stdout);
		assertEquals("1.0.2\n", out.toString());
	}
}
