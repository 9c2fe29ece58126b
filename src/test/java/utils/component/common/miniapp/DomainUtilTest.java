/*
 * Runs DomainUtil's two domain calls against an in-process HttpServer on a free loopback port, and
 * points requests at it through the weixin.api property. Each test sets reply before calling. The
 * handler records the request path and parsed body in path and sent, which the asserts then read.
 * stop clears the property so later code reaches the usual address.
 */
package utils.component.common.miniapp;

import static org.junit.jupiter.api.Assertions.*;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import mp.weixin.component.WXpublic.WeixinMessageException;
import mp.weixin.component.common.mini.Domain;
import mp.weixin.component.common.mini.WebViewDomain;

import org.codehaus.jackson.JsonNode;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

class DomainUtilTest {
	HttpServer server;
	/**
	 * Body the handler returns; tests that reach the server set it first.
	 */
	String reply;
	String path;
	JsonNode sent;

	@BeforeEach
	void start() throws Exception {
		// Port 0 lets the system choose a free port, read back below for the property.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			path = ex.getRequestURI().toString();
			sent = DomainUtil.MAPPER.readTree(ex.getRequestBody());
			byte[] out = reply.getBytes(StandardCharsets.UTF_8);
			ex.sendResponseHeaders(200, out.length);
			ex.getResponseBody().write(out);
			ex.close();
		});
		server.start();
		System.setProperty("weixin.api", "http://127.0.0.1:" + server.getAddress().getPort());
	}

	@AfterEach
	void stop() {
		server.stop(0);
		System.clearProperty("weixin.api");
	}

	@Test
	void modifyDomainSendsFilledListsAndReadsReply() throws Exception {
		reply = "{\"errcode\":0,\"errmsg\":\"ok\",\"requestdomain\":[\"https://a.com\"],"
				+ "\"wsrequestdomain\":[],\"uploaddomain\":[],\"downloaddomain\":[\"https://d.com\"]}";
		// The list passed as empty and the one passed as null must both be left out of the body,
		// while filled lists are sent.
		Domain domain = DomainUtil.modifyDomain(Domain.ActionType.ADD,
				Arrays.asList("https://a.com", "https://b.com"), Collections.<String>emptyList(),
				null, Arrays.asList("https://d.com"), "TOKEN");

		assertEquals("/wxa/modify_domain?access_token=TOKEN", path);
		assertEquals("add", sent.get("action").getTextValue());
		assertEquals(2, sent.get("requestdomain").size());
		assertEquals("https://d.com", sent.get("downloaddomain").get(0).getTextValue());
		assertFalse(sent.has("wsrequestdomain"));
		assertFalse(sent.has("uploaddomain"));
		assertEquals(0, domain.getErrcode());
		// The result comes from the reply, not the request: two request domains were sent, but one
		// came back.
		assertEquals(List.of("https://a.com"), domain.getRequestDomain());
		assertEquals(List.of("https://d.com"), domain.getDownloadDomain());
	}

	@Test
	void modifyDomainGivesNullForReplyThatIsNotJson() throws Exception {
		reply = "<html>busy</html>";
		// A reply that is not JSON gives null instead of an exception.
		assertNull(DomainUtil.modifyDomain(Domain.ActionType.GET, null, null, null, null, "TOKEN"));
	}

	@Test
	void modifyDomainThrowsWhenNothingListens() {
		// With the server stopped nothing answers on the port, so the connection fails.
		server.stop(0);
		assertThrows(WeixinMessageException.class,
				() -> DomainUtil.modifyDomain(Domain.ActionType.GET, null, null, null, null, "TOKEN"));
	}

	@Test
	void setWebViewDomainSendsNullListAndReadsReply() throws Exception {
		reply = "{\"errcode\":0,\"errmsg\":\"ok\",\"webviewdomain\":[\"https://w.com\"]}";
		WebViewDomain domain = DomainUtil.setWebViewDomain(Domain.ActionType.GET, null, "TOKEN");

		assertEquals("/wxa/setwebviewdomain?access_token=TOKEN", path);
		// Unlike modifyDomain, setWebViewDomain sends a null list as an explicit JSON null under
		// its key.
		assertTrue(sent.has("webviewdomain"));
		assertTrue(sent.get("webviewdomain").isNull());
		assertEquals(List.of("https://w.com"), domain.getWebViews());
	}
}
