/*
 * Names the shared preferences file that every settings read and write opens.
 */
package Config;

public class Config_2 {
	/** Name of the shared preferences file that holds the settings. */
	public static final String DataFileName = "ZipperData";
}
