/*
 * Serves /rt by building one RTWorker per request from the servlet's "id" init parameter and a
 * client id taken from the request. Requests that support async processing run on a thread pool
 * and are completed by AsyncRTWorker. Other requests run on the container thread.
 */
package li.rudin.rt.servlet;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.servlet.AsyncContext;
import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import li.rudin.rt.servlet.worker.RTWorker;

@WebServlet(loadOnStartup = 1, urlPatterns = { "/rt" })
public class RTServlet extends HttpServlet {

	private static final long		serialVersionUID	= -1752048659336304554L;

	// The cached pool adds a thread whenever all its threads are busy, and RTThreadFactory names
	// each one.
	private final ExecutorService	executor			= Executors.newCachedThreadPool(new RTThreadFactory());

	@Override
	protected void service(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		resp.setHeader("Access-Control-Allow-Origin", "*");
		final int clientId = IDExtractor.extractId(req, resp);
		if (req.isAsyncSupported()) {
			final AsyncContext async = req.startAsync();
			final RTWorker worker = new AsyncRTWorker(async, this.getInitParameter("id"), clientId);
			this.executor.execute(worker);
		} else {
			final RTWorker worker = new RTWorker(req, resp, this.getInitParameter("id"), clientId);
			// This blocks the container thread until the worker finishes.
			worker.run();
		}
	}

	@Override
	public void destroy() {
		// Shutting down stops the pool from accepting new workers but does not interrupt workers
		// already running.
		this.executor.shutdown();
		super.destroy();
	}
}
