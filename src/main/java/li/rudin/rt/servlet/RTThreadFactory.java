/*
 * Names each new thread rt-async-N, where N counts up from zero under the factory's lock.
 */
package li.rudin.rt.servlet;

import java.util.concurrent.ThreadFactory;

public class RTThreadFactory implements ThreadFactory {

	private int	count	= 0;

	@Override
	public synchronized Thread newThread(Runnable r) {
		return new Thread(r, "rt-async-" + this.count++);
	}
}
