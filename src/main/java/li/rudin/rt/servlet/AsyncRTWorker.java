/*
 * Runs an RTWorker on an async servlet request, then completes that request.
 */
package li.rudin.rt.servlet;

import javax.servlet.AsyncContext;

import li.rudin.rt.servlet.worker.RTWorker;

public class AsyncRTWorker extends RTWorker {

	private final AsyncContext	ctx;

	public AsyncRTWorker(AsyncContext ctx, String rtId, int clientId) {
		super(ctx.getRequest(), ctx.getResponse(), rtId, clientId);
		this.ctx = ctx;
	}

	@Override
	public void run() {
		super.run();
		// Completing the async context ends the response; it runs only after the worker's run
		// returns.
		this.ctx.complete();
	}
}
