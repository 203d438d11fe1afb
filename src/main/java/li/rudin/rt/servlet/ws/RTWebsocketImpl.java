/*
 * A websocket endpoint at /rt/ws. It logs the RT version once, when the class loads, and logs each
 * instance as it is created. It sends a fixed text greeting to every session that opens and does
 * nothing on close or on incoming messages.
 */
package li.rudin.rt.servlet.ws;

import javax.websocket.EndpointConfig;
import javax.websocket.OnClose;
import javax.websocket.OnMessage;
import javax.websocket.OnOpen;
import javax.websocket.Session;
import javax.websocket.server.ServerEndpoint;

import li.rudin.rt.core.RTVersion;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ServerEndpoint(value = "/rt/ws")
public class RTWebsocketImpl {

	private static final Logger logger = LoggerFactory.getLogger(RTWebsocketImpl.class);

	static {
		logger.info("RT Websocket version {} initialized", RTVersion.getVersion());

	}

	public RTWebsocketImpl() {
		logger.info("ws instance: {}", this);
	}

	@OnOpen
	public void start(Session session, EndpointConfig conf) {
		try {
			session.getBasicRemote().sendText("Hello World");
		} catch (Exception e) {
			logger.error("start", e);
		}
	}

	@OnClose
	public void end(Session session) {

	}

	@OnMessage
	public void incoming(Session session, String message) {
		
	}
}
