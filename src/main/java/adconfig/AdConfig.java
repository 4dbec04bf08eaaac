package adconfig;

/**
 * App-wide ad settings. MainActivity sets debugMode, and AdMessageCallback then loads no request.
 */
public final class AdConfig {
	public static boolean debugMode = false;
}
