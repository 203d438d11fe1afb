/*
 * Checks that starting RTWebsocketImpl on a mocked session sends Hello World through the session's
 * basic remote, and that the version read from the classpath resource starts with a digit.
 */
package li.rudin.rt.servlet.ws;

import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.*;

import javax.websocket.RemoteEndpoint;
import javax.websocket.Session;

import li.rudin.rt.core.RTVersion;

import org.junit.Test;

public class RTWebsocketImplTest {

	@Test
	public void greetsConnection() throws Exception {
		final Session session = mock(Session.class);
		final RemoteEndpoint.Basic remote = mock(RemoteEndpoint.Basic.class);
		when(session.getBasicRemote()).thenReturn(remote);
		new RTWebsocketImpl().start(session, null);
		verify(remote).sendText("Hello World");
		assertTrue(RTVersion.getVersion().matches("[0-9].*"));
	}
}
