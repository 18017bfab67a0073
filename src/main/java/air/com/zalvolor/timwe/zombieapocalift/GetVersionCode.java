/*
 * Prints the fixed version name string to standard output when run.
 */
package air.com.zalvolor.timwe.zombieapocalift;

public class GetVersionCode
{
	public static void main(String[] args) 
	{
		String versionName = "1.0.2";
		System.out.println(versionName);
	}
}
