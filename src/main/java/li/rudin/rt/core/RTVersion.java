/*
 * Reads the version property from the version.properties resource next to this class on the
 * classpath, and wraps any read failure in an unchecked exception.
 */
package li.rudin.rt.core;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class RTVersion {

	public static String getVersion() {
		// The build filters version.properties with pom.xml's version.
		try (InputStream in = RTVersion.class.getResourceAsStream("version.properties")) {
			final Properties props = new Properties();
			props.load(in);
			// Properties.getProperty returns null when the key is absent.
			return props.getProperty("version");
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
