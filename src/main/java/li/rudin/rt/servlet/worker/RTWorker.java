/*
 * Writes a small JSON object with the rt id and the client id to the response when run, then
 * flushes it. An IOException is logged rather than thrown. The request passed to the constructor
 * is not kept.
 */
package li.rudin.rt.servlet.worker;

import java.io.IOException;

import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RTWorker implements Runnable {

	private static final Logger		logger	= LoggerFactory.getLogger(RTWorker.class);

	private final ServletResponse	resp;

	private final String			rtId;

	private final int				clientId;

	public RTWorker(ServletRequest req, ServletResponse resp, String rtId, int clientId) {
		this.resp = resp;
		this.rtId = rtId;
		this.clientId = clientId;
	}

	@Override
	public void run() {
		try {
			this.resp.setContentType("application/json");
			// For rtId rt and clientId 7 the body is {"id":"rt","clientId":7}: the id is quoted
			// and the number is bare.
			this.resp.getWriter().write("{\"id\":\"" + this.rtId + "\",\"clientId\":" + this.clientId + "}");
			this.resp.flushBuffer();
		} catch (IOException e) {
			logger.error("run", e);
		}
	}
}
