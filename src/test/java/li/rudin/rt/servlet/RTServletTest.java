/*
 * Drives RTServlet through Mockito mocks of its request, response and config, and captures the
 * written body in a StringWriter. One case mocks async support and checks that the cookie id is
 * reused and the async context is completed. The other leaves async unsupported, so the mock
 * returns false, and checks that a malformed cookie gets a fresh id, a CORS header and the
 * matching body.
 */
package li.rudin.rt.servlet;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.*;

import java.io.PrintWriter;
import java.io.StringWriter;

import javax.servlet.AsyncContext;
import javax.servlet.ServletConfig;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.Test;

public class RTServletTest {

	private final HttpServletRequest	req		= mock(HttpServletRequest.class);

	private final HttpServletResponse	resp	= mock(HttpServletResponse.class);

	private final StringWriter			body	= new StringWriter();

	/**
	 * Sets the servlet's id init parameter to rt and a single clientId cookie with the given
	 * value, then initialises the servlet and services one request.
	 */
	private void service(String cookie) throws Exception {
		final ServletConfig config = mock(ServletConfig.class);
		when(config.getInitParameter("id")).thenReturn("rt");
		when(this.req.getCookies()).thenReturn(new Cookie[] { new Cookie("clientId", cookie) });
		when(this.resp.getWriter()).thenReturn(new PrintWriter(this.body));
		final RTServlet servlet = new RTServlet();
		servlet.init(config);
		servlet.service(this.req, this.resp);
	}

	@Test
	public void asyncRequestKeepsItsIdAndCompletes() throws Exception {
		final AsyncContext async = mock(AsyncContext.class);
		when(this.req.isAsyncSupported()).thenReturn(true);
		when(this.req.startAsync()).thenReturn(async);
		when(async.getResponse()).thenReturn(this.resp);
		this.service("7");
		// The response may be written on another thread, so this check waits up to five seconds
		// for complete() to be called.
		verify(async, timeout(5000)).complete();
		verify(this.resp, never()).addCookie(any());
		assertEquals("{\"id\":\"rt\",\"clientId\":7}", this.body.toString());
	}

	@Test
	public void malformedIdGetsFreshOneOnContainerThread() throws Exception {
		this.service("abc");
		verify(this.resp).setHeader("Access-Control-Allow-Origin", "*");
		verify(this.resp).addCookie(argThat(c -> c.getValue().equals("1")));
		assertEquals("{\"id\":\"rt\",\"clientId\":1}", this.body.toString());
	}
}
