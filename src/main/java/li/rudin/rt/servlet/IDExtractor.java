/*
 * Gives each client a numeric id. The first clientId cookie whose value parses as an int is
 * reused. If there is none, a new id is drawn from a counter shared across all requests and set as
 * a clientId cookie on the response.
 */
package li.rudin.rt.servlet;

import java.util.concurrent.atomic.AtomicInteger;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class IDExtractor {

	private static final AtomicInteger	counter	= new AtomicInteger();

	public static int extractId(HttpServletRequest req, HttpServletResponse resp) {
		final Cookie[] cookies = req.getCookies();
		if (cookies != null) {
			for (final Cookie cookie : cookies) {
				if (cookie.getName().equals("clientId")) {
					try {
						return Integer.parseInt(cookie.getValue());
					} catch (NumberFormatException e) {
						// A malformed id is replaced by a fresh one.
					}
				}
			}
		}
		// incrementAndGet gives concurrent callers distinct ids, so the first id issued is 1, then
		// 2, and so on.
		final int id = counter.incrementAndGet();
		resp.addCookie(new Cookie("clientId", Integer.toString(id)));
		return id;
	}
}
